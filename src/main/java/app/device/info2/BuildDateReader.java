/*
 * Returns a build date string by reading a property through a reflectively loaded class and
 * returning the text after its first delimiter. Otherwise it formats Build.TIME with a fixed
 * pattern, and any reflection or invocation failure is swallowed and also falls back to that
 * formatted time.
 */
package app.device.info2;

import android.annotation.SuppressLint;
import android.os.Build;

import com.strings.codec.StringDecoder;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BuildDateReader {
    @SuppressLint({"PrivateApi", "SimpleDateFormat"})
    public static String getBuildDate() {
        long time = Build.TIME;
        Date date = new Date(time); // Build.TIME
        // The formatter is built up front so every fallback path shares it.
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decodeString(new byte[]{}, 161));

        try {
            // Reads a property value through a reflectively loaded class
            Class<?> reflectedClass = Class.forName(StringDecoder.decodeString(new byte[]{}, 132));
            String methodName = app.util.text.codec.impl.TextDecoder.decodeString(new byte[]{}, 192);
            Method accessor = reflectedClass.getMethod(methodName, String.class);

            String property = app.util.text.codec.impl.TextDecoder.decodeString(new byte[]{}, 230);

            String propertyValue = (String) accessor.invoke(reflectedClass,  property);

            if (propertyValue != null && !propertyValue.isEmpty()) {
                // split treats its argument as a regular expression. A value without a match
                // yields a single part, which takes the fallback below.
                String[] parts = propertyValue.split(StringDecoder.decodeString(new byte[]{}, 137));
                // Falls back to the formatted build time when there is no usable second part
                if (parts.length <= 1 || parts[1].isEmpty()) {
                    return sdf.format(date);
                }
                // Only the second part is returned; any later parts are dropped.
                return parts[1];
            }
        } catch (Exception e) {
        }
        return sdf.format(date);
    }
}
