package app.util.log

import app.device.props.PropsStore

/** The ad logger's warn line in the short form that the Baidu adapters call. */
fun PropsStore.AdLogLevel.w(subTag: String, msg: String) = PropsStore.warn(subTag, msg)
