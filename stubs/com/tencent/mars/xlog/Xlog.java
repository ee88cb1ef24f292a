// Stand-in for Mars xlog (com.tencent.mars.xlog), whose native library cannot load on the JVM:
// writes the log lines as plain text to <logdir>/<nameprefix>_<yyyyMMdd>.xlog, one file a day,
// and removes the files older than the longest age set.
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog {
    static final int LEVEL_VERBOSE = 0;
    static final int LEVEL_DEBUG = 1;
    static final int LEVEL_INFO = 2;
    static final int LEVEL_WARNING = 3;
    static final int LEVEL_ERROR = 4;
    private static final String LEVELS = "VDIWE";

    private long maxAliveSeconds = 10L * 24 * 60 * 60;
    private int level = LEVEL_VERBOSE;
    private File dir;
    private String prefix;

    /** The settings of an appender; Log.appenderOpen takes them one by one. */
    public static class XLogConfig {
        public int level;
        public int mode;
        public String logdir;
        public String nameprefix;
        public int compressmode;
        public int compresslevel;
        public String cachedir;
        public int cachedays;
    }

    public Xlog() {
    }

    /** How long a log file is kept; the first argument names the appender (one here). */
    public void setMaxAliveTime(long logInstance, long aliveSeconds) {
        maxAliveSeconds = aliveSeconds;
    }

    synchronized void open(int level, String logDir, String namePrefix) {
        this.level = level;
        dir = new File(logDir);
        dir.mkdirs();
        prefix = namePrefix;
        long oldest = System.currentTimeMillis() - maxAliveSeconds * 1000L;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.getName().startsWith(prefix + "_") && f.lastModified() < oldest) {
                    f.delete();
                }
            }
        }
    }

    synchronized void write(int level, String tag, String msg) {
        if (dir == null || level < this.level) {
            return;
        }
        Date now = new Date();
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now);
        File file = new File(dir, prefix + "_" + day + ".xlog");
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            out.write("[" + LEVELS.charAt(level) + "][" + time + "][" + Thread.currentThread().getName() + "]["
                    + tag + "] " + msg + "\n");
        } catch (IOException ignored) {
            // a line that cannot be written is lost, as with a full disk
        }
    }
}
