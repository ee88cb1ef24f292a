package app.base.framework.lib.ui

/** Marks the app's full-screen ad and function hosts (counted apart by AppRuntime). */
interface DialogActivity
