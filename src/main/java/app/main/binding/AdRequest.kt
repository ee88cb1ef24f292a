package app.main.binding

/** An ad's landing page that waits for the landing WebViewActivity (com.calrinex.web): its address. */
class AdRequest(val url: String)
