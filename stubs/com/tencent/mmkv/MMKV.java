// Stand-in for MMKV (com.tencent:mmkv), whose AAR needs libmmkv.so and cannot load on the JVM.
// A small key-value store with the members the app calls: each id is one file under
// <files dir>/mmkv, rewritten after every change, so the values outlive the process.
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class MMKV {
    public static final int MULTI_PROCESS_MODE = 2;

    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> instances = new HashMap<>();
    private static String rootDir;

    private final File file;
    private final Map<String, String> values = new LinkedHashMap<>();

    private MMKV(File file) {
        this.file = file;
        load();
    }

    public static String initialize(Context context) {
        File dir = new File(context.getApplicationContext().getFilesDir(), "mmkv");
        dir.mkdirs();
        synchronized (instances) {
            rootDir = dir.getAbsolutePath();
        }
        return rootDir;
    }

    public static String getRootDir() {
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    public static MMKV mmkvWithID(String mmapID) {
        return mmkvWithID(mmapID, 1);
    }

    // One process here, so the mode changes nothing.
    public static MMKV mmkvWithID(String mmapID, int mode) {
        synchronized (instances) {
            if (rootDir == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            MMKV kv = instances.get(mmapID);
            if (kv == null) {
                kv = new MMKV(new File(rootDir, mmapID));
                instances.put(mmapID, kv);
            }
            return kv;
        }
    }

    // ---- writing ----

    public boolean encode(String key, boolean value) {
        return put(key, "Z" + value);
    }

    public boolean encode(String key, int value) {
        return put(key, "I" + value);
    }

    public boolean encode(String key, long value) {
        return put(key, "J" + value);
    }

    public boolean encode(String key, float value) {
        return put(key, "F" + value);
    }

    public boolean encode(String key, double value) {
        return put(key, "D" + value);
    }

    public boolean encode(String key, String value) {
        return value == null ? removeKey(key) : put(key, "S" + value);
    }

    public boolean encode(String key, byte[] value) {
        return value == null ? removeKey(key) : put(key, "B" + Base64.encodeToString(value, Base64.NO_WRAP));
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            return removeKey(key);
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, "B" + Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP));
        } finally {
            parcel.recycle();
        }
    }

    public MMKV putBoolean(String key, boolean value) {
        encode(key, value);
        return this;
    }

    public MMKV remove(String key) {
        removeKey(key);
        return this;
    }

    public void clearAll() {
        synchronized (this) {
            values.clear();
            save();
        }
    }

    // ---- reading ----

    public boolean decodeBool(String key, boolean defaultValue) {
        String v = get(key);
        return v != null && v.charAt(0) == 'Z' ? Boolean.parseBoolean(v.substring(1)) : defaultValue;
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return decodeBool(key, defaultValue);
    }

    public int decodeInt(String key, int defaultValue) {
        Number n = number(key);
        return n != null ? n.intValue() : defaultValue;
    }

    public long decodeLong(String key, long defaultValue) {
        Number n = number(key);
        return n != null ? n.longValue() : defaultValue;
    }

    public float decodeFloat(String key, float defaultValue) {
        Number n = number(key);
        return n != null ? n.floatValue() : defaultValue;
    }

    public double decodeDouble(String key, double defaultValue) {
        Number n = number(key);
        return n != null ? n.doubleValue() : defaultValue;
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        String v = get(key);
        return v != null && v.charAt(0) == 'S' ? v.substring(1) : defaultValue;
    }

    public byte[] decodeBytes(String key) {
        String v = get(key);
        return v != null && v.charAt(0) == 'B' ? Base64.decode(v.substring(1), Base64.NO_WRAP) : null;
    }

    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        byte[] bytes = decodeBytes(key);
        if (bytes == null || tClass == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Field field = tClass.getField("CREATOR");
            Parcelable.Creator<?> creator = (Parcelable.Creator<?>) field.get(null);
            return tClass.cast(creator.createFromParcel(parcel));
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    // ---- storage ----

    private synchronized String get(String key) {
        return values.get(key);
    }

    private Number number(String key) {
        String v = get(key);
        if (v == null) {
            return null;
        }
        try {
            switch (v.charAt(0)) {
                case 'I':
                case 'J':
                    return Long.parseLong(v.substring(1));
                case 'F':
                case 'D':
                    return Double.parseDouble(v.substring(1));
                default:
                    return null;
            }
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private synchronized boolean put(String key, String typedValue) {
        values.put(key, typedValue);
        return save();
    }

    private synchronized boolean removeKey(String key) {
        if (values.remove(key) != null) {
            return save();
        }
        return true;
    }

    // One entry per line: the key and the typed value, each escaped so they hold no tab or newline.
    private void load() {
        if (!file.isFile()) {
            return;
        }
        try (BufferedReader in = new BufferedReader(
                new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                int tab = line.indexOf('\t');
                if (tab > 0) {
                    values.put(unescape(line.substring(0, tab)), unescape(line.substring(tab + 1)));
                }
            }
        } catch (java.io.IOException ignored) {
            // an unreadable file starts empty
        }
    }

    private boolean save() {
        File tmp = new File(file.getPath() + ".tmp");
        try (Writer out = new OutputStreamWriter(new FileOutputStream(tmp), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, String> e : values.entrySet()) {
                out.write(escape(e.getKey()));
                out.write('\t');
                out.write(escape(e.getValue()));
                out.write('\n');
            }
        } catch (java.io.IOException e) {
            return false;
        }
        return tmp.renameTo(file);
    }

    private static String escape(String s) {
        return s.replace("\\", "\\\\").replace("\t", "\\t").replace("\n", "\\n").replace("\r", "\\r");
    }

    private static String unescape(String s) {
        StringBuilder b = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length()) {
                char n = s.charAt(++i);
                b.append(n == 't' ? '\t' : n == 'n' ? '\n' : n == 'r' ? '\r' : n);
            } else {
                b.append(c);
            }
        }
        return b.toString();
    }
}
