// Stand-in for Mars xlog (com.tencent.mars.xlog): the logging front. Once an Xlog is set and its
// appender opened, the lines go to its file; with the console open they also go to android.util.Log.
package com.tencent.mars.xlog;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.IllegalFormatException;

public class Log {
    private static Xlog imp;
    private static boolean console;

    public static void setLogImp(Xlog xlog) {
        imp = xlog;
    }

    public static void setConsoleLogOpen(boolean open) {
        console = open;
    }

    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix,
                                    int cacheDays) {
        Xlog x = imp;
        if (x != null) {
            x.open(level, logDir, namePrefix);
        }
    }

    public static void v(String tag, String msg) {
        log(Xlog.LEVEL_VERBOSE, tag, msg);
    }

    public static void d(String tag, String msg) {
        log(Xlog.LEVEL_DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        log(Xlog.LEVEL_INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        log(Xlog.LEVEL_WARNING, tag, msg);
    }

    public static void e(String tag, String msg) {
        log(Xlog.LEVEL_ERROR, tag, msg);
    }

    /** An error line: the formatted message and the stack trace. */
    public static void printErrStackTrace(String tag, Throwable tr, String format, Object... args) {
        String msg;
        try {
            msg = format == null ? "" : String.format(format, args);
        } catch (IllegalFormatException e) {
            msg = format;
        }
        StringWriter trace = new StringWriter();
        if (tr != null) {
            tr.printStackTrace(new PrintWriter(trace));
        }
        log(Xlog.LEVEL_ERROR, tag, msg + "  " + trace);
    }

    private static void log(int level, String tag, String msg) {
        Xlog x = imp;
        if (x != null) {
            x.write(level, tag, msg);
        }
        if (console) {
            android.util.Log.println(android.util.Log.VERBOSE + level, tag, msg);
        }
    }
}
