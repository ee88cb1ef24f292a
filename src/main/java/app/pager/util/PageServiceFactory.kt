package app.pager.util

/** The page service the tab pages are made with (a service of the service table). */
interface PageServiceFactory
