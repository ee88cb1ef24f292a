package app.security.detect

import app.core.util.ShellRunner as Shell

/** Root check by the shell: whether an su command is found on the path. */
object ShellRunner {

    fun isRooted(): Boolean = Shell.execute("which su").let { it.exitCode == 0 && !it.output.isNullOrBlank() }
}
