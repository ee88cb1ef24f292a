// Stand-in for the AppLog analytics SDK (com.bytedance.applog): nothing is sent; what the app hands
// over is kept in the local log <files dir>/standin/applog.log (see standin.LocalLog). The device id
// is made once and kept in <files dir>/standin/applog.did.
package com.bytedance.applog;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

import standin.LocalLog;

public class AppLog {
    private static Context context;
    private static String did = "";

    /** config: the app's AppLog settings, kept in the log as text. */
    public static synchronized void init(Context context, Object config) {
        AppLog.context = context.getApplicationContext();
        did = loadDid(AppLog.context);
        LocalLog.append(AppLog.context, "applog", "init " + config);
    }

    /** The device id; empty before init. */
    public static synchronized String getDid() {
        return did;
    }

    /** Requests are neither encrypted nor compressed: there is no server to agree it with. */
    public static boolean getEncryptAndCompress() {
        return false;
    }

    /** Kept in the log; no OAID is to be had on this device, so the observer is never called. */
    public static synchronized void setOaidObserver(Object observer) {
        LocalLog.append(context, "applog", "oaid observer " + observer);
    }

    private static String loadDid(Context context) {
        File file = LocalLog.file(context, "applog.did");
        try {
            if (file.isFile()) {
                String id = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
                if (!id.isEmpty()) {
                    return id;
                }
            }
            String id = UUID.randomUUID().toString();
            Files.write(file.toPath(), id.getBytes(StandardCharsets.UTF_8));
            return id;
        } catch (IOException e) {
            return "";
        }
    }
}
