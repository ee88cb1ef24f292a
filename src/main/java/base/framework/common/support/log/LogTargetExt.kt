package base.framework.common.support.log

import base.framework.common.target.LogTarget

/** A line at info level, in the form the modules call it (`LogTarget.log(tag, text)`). */
fun LogTarget.log(tag: String, message: String) = info(tag, message)
