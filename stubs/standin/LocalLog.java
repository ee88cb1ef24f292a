// Shared by the analytics stand-ins under stubs/ (com.bytedance.applog, com.umeng): instead of
// sending, they keep what they are given as lines in a log file under the app's files dir.
package standin;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class LocalLog {
    private LocalLog() {
    }

    /** The file <files dir>/standin/<name>. */
    public static File file(Context context, String name) {
        File dir = new File(context.getApplicationContext().getFilesDir(), "standin");
        dir.mkdirs();
        return new File(dir, name);
    }

    /** Appends one line, "time<TAB>text", to <files dir>/standin/<name>.log. */
    public static synchronized void append(Context context, String name, String text) {
        if (context == null) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        try (Writer out = new OutputStreamWriter(
                new FileOutputStream(file(context, name + ".log"), true), StandardCharsets.UTF_8)) {
            out.write(time + "\t" + text.replace('\n', ' ') + "\n");
        } catch (IOException ignored) {
            // the log is best effort; the app goes on without it
        }
    }
}
