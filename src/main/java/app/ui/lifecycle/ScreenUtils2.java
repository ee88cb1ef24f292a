/*
 * Measures the screen and window in pixels and dp, resizes or detaches views, and detects a
 * display notch. hasNotch chains a standard cutout check with several reflective and
 * package-manager probes, most of which catch their failures and fall back to false or 0.
 * getContentHeightDp ties the parts together: it switches the activity to immersive mode, reads
 * the real display height, subtracts a named dimension resource when a notch is reported and
 * converts the result with pxToDp. Every method is static and only the two constants are shared.
 */
package app.ui.lifecycle;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.text.codec.TextDecoder;
import com.strings.decode.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Screen-sizing, view-sizing and notch/cutout detection helpers.
 */
public class ScreenUtils2 {

    /**
     * ITEM_SIZE is passed as the int argument of the reflective call in hasNotchFlag.
     */
    public static final int ITEM_SIZE = 32;
    public static final int SPACING = 8;

    // ========== Notch / Cutout Detection ==========

    /**
     * Returns true if any of the cutout or reflective checks reports a notch.
     */
    public static boolean hasNotch(Activity activity) {
        // The checks run left to right with short-circuit ||, so the first one that reports a
        // notch skips the rest; the reflective int lookup counts only when it returns exactly 1,
        // and it yields 0 whenever the lookup cannot run.
        return hasDisplayCutout(activity)
                || invokeStringInt(TextDecoder.decode(new byte[]{}, 46), activity) == 1
                || hasVendorNotch(activity)
                || hasFeature(activity)
                || hasNotchFlag(activity);
    }

    /**
     * Android P+ standard cutout detection.
     */
    public static boolean hasDisplayCutout(Activity activity) {
        // Below Android P there is no DisplayCutout API, so older devices get false here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                // getRootWindowInsets returns null until the decor view is attached, which is
                // treated the same as no cutout.
                WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
                DisplayCutout cutout = insets != null ? insets.getDisplayCutout() : null;
                return cutout != null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static boolean hasFeature(Context context) {
        // The feature name passes through normalizeName first; unlike the reflective probes,
        // nothing here catches an exception, so one would reach the caller.
        return context.getPackageManager().hasSystemFeature(normalizeName(StringDecoder.decode(new byte[]{}, 196)));
    }

    public static int invokeStringInt(String key, Activity activity) {
        int value = 0;
        // hasClass guards the lookup, so when its class is absent the method returns 0 without
        // attempting reflection.
        if (hasClass()) {
            try {
                Class<?> loadedClass = activity.getClassLoader().loadClass(TextDecoder.decode(new byte[]{}, 35));
                Class<?>[] paramTypes = {String.class, int.class};
                Method method = loadedClass.getMethod(TextDecoder.decode(new byte[]{}, 221), paramTypes);
                // Passing the Class object as the receiver works only for a static method;
                // otherwise invoke throws IllegalArgumentException, which is caught below and
                // leaves value at 0.
                Object result = method.invoke(loadedClass, new String(key), new Integer(0));
                // Each caught failure below leaves value at its initial 0, which hasNotch reads as
                // no notch.
                value = ((Integer) result).intValue();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    public static boolean hasVendorNotch(Context context) {
        try {
            Class<?> featureClass = context.getClassLoader().loadClass(TextDecoder.decode(new byte[]{}, 217));
            Method method = featureClass.getMethod(TextDecoder.decode(new byte[]{}, 176));
            // Catching Throwable covers a missing class, a missing method, a failed invocation or
            // a non-boolean result, all mapped to false.
            return (boolean) method.invoke(featureClass);
        } catch (Throwable e) {
            // falls back to false
        }
        return false;
    }

    public static boolean hasNotchFlag(Context context) {
        boolean notch = false;
        try {
            Class<?> loadedClass = context.getClassLoader().loadClass(TextDecoder.decode(new byte[]{}, 253));
            Method method = loadedClass.getMethod(TextDecoder.decode(new byte[]{}, 202), int.class);
            // ITEM_SIZE (32) is autoboxed as the single int argument; a false result or any
            // failing step leaves notch false.
            notch = (boolean) method.invoke(loadedClass, ITEM_SIZE);
        } catch (Throwable e) {
            // falls back to false
        }
        return notch;
    }

    public static String normalizeName(String name) {
        // TextUtils.isEmpty treats null and an empty string alike, so both return an empty string.
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        String result;
        // At most one substitution is applied: the first branch when the first marker is present,
        // otherwise the second when its own marker is present; a name matching neither gives an
        // empty string.
        if (name.contains(TextDecoder.decode(new byte[]{}, 154))) {
            result = name.replace(StringDecoder.decode(new byte[]{}, 48), StringDecoder.decode(new byte[]{}, 30));
        } else {
            result = name.contains(StringDecoder.decode(new byte[]{}, 48)) ? name.replace(StringDecoder.decode(new byte[]{}, 111), TextDecoder.decode(new byte[]{}, 57)) : "";
        }
        return result;
    }

    public static boolean hasClass() {
        try {
            // Class.forName both looks up and initializes the class; any Exception is taken to
            // mean it is absent.
            Class.forName(StringDecoder.decode(new byte[]{}, 59));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // ========== Screen Dimension Helpers ==========

    /**
     * Returns the real screen dimensions [width, height] in pixels.
     */
    public static int[] getScreenSize(Context context) {
        int[] screenSize = {0, 0};
        // A null context yields {0, 0} rather than throwing.
        if (context == null) {
            return screenSize;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(TextDecoder.decode(new byte[]{}, 202));
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics reports the full display size including areas under system bars, whereas
        // getScreenWidth and getWindowHeight read the app's display metrics.
        display.getRealMetrics(metrics);
        screenSize[0] = metrics.widthPixels;
        screenSize[1] = metrics.heightPixels;
        return screenSize;
    }

    /**
     * Returns the pixel size of a dimension resource looked up by name, or 0 if it is not found.
     */
    public static float getResourceDimension(Context context) {
        Resources resources = context.getApplicationContext().getResources();
        int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, 97), StringDecoder.decode(new byte[]{}, 121), TextDecoder.decode(new byte[]{}, 242));
        // getIdentifier returns 0 when no resource matches, so 0 pixels is returned instead of
        // calling getDimensionPixelSize with an invalid id.
        if (resourceId > 0) {
            return context.getApplicationContext().getResources().getDimensionPixelSize(resourceId);
        }
        return 0.0F;
    }

    /**
     * Returns the real screen height in pixels of the default display.
     */
    public static int getRealScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(TextDecoder.decode(new byte[]{}, 32));
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * Returns the width of the screen in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Returns the screen width converted to dp.
     */
    public static float getScreenWidthDp(Context context) {
        float scale = context.getResources().getDisplayMetrics().density;
        // A non-positive density is replaced by 1 so the division can neither divide by zero nor
        // flip the sign.
        if (scale <= 0.0F) {
            scale = 1.0F;
        }
        // The 0.5 is added but the result stays a float: 1080 px at density 2.75 gives 392.7 + 0.5
        // = 393.2.
        return (float) (context.getResources().getDisplayMetrics().widthPixels / scale) + 0.5F;
    }

    /**
     * Returns the window height plus {@link #getResourceDimension(Context)}, in pixels.
     */
    public static int getFullScreenHeight(Context context) {
        // Both terms are widened to float and the sum truncated to int; for example 2200 px plus
        // 80.0 px gives 2280.
        return (int) ((float) getWindowHeight(context) + (float) getResourceDimension(context));
    }

    /**
     * Returns the height of the application window in pixels.
     */
    public static int getWindowHeight(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Switches to immersive mode and returns the real screen height in dp,
     * minus {@link #getResourceDimension(Context)} when a notch is reported.
     */
    public static float getContentHeightDp(Activity activity) {
        // Entering immersive mode is a side effect every caller gets before the height is read.
        setImmersive(activity);
        int screenHeight = getRealScreenHeight(activity);
        int dimensionHeight;
        int contentHeight;
        // Example: a 2400 px display, an 80 px dimension and density 3 give pxToDp(2320) =
        // (int)(773.3 + 0.5) = 773 with a notch, and 800 without one.
        if (hasNotch(activity)) {
            dimensionHeight = (int) getResourceDimension(activity);
            contentHeight = screenHeight - dimensionHeight;
            return pxToDp(activity, contentHeight);
        }
        return pxToDp(activity, screenHeight);
    }

    /**
     * Sets immersive mode with a hidden navigation bar and a translucent navigation flag.
     */
    public static void setImmersive(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            // FLAG_TRANSLUCENT_NAVIGATION lets content draw behind the navigation bar, on top of
            // the hide flags set above.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets a fixed size for a view based on its parent layout type
     * (FrameLayout, RelativeLayout, or LinearLayout).
     */
    public static void setViewSize(View view, int width, int height) {
        // The parent type picks which LayoutParams subclass to cast to; FrameLayout is tested
        // first, so its subclasses take that branch, and a parent of any other type leaves the
        // view unchanged.
        if (view.getParent() instanceof FrameLayout) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
            // requestLayout schedules a new measure and layout pass so the new size takes effect.
            view.requestLayout();
        } else if (view.getParent() instanceof RelativeLayout) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
            view.requestLayout();
        } else if (view.getParent() instanceof LinearLayout) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
            view.requestLayout();
        }
    }

    public static void removeFromParent(View view) {
        // A null view, a detached view or one whose parent is not a ViewGroup is left as is.
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) parent;
                group.removeView(view);
            }
        }
    }

    public static int pxToDp(Context context, float pxValue) {
        float densityScale = context.getResources().getDisplayMetrics().density;
        if (densityScale <= 0.0F) {
            densityScale = 1.0F;
        }
        // Adding 0.5 before the int cast rounds non-negative values to nearest: 2400 px at density
        // 3 gives 800, and 1000 px at 2.75 gives (int)(363.6 + 0.5) = 364.
        return (int) (pxValue / densityScale + 0.5F);
    }

    public static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Example: 100 dp at density 2.5 gives (int)(250.0 + 0.5) = 250 px.
        return (int) ((float) (dpValue * scale) + 0.5F);
    }

    public static int getHeightFor16x9(Context context, int width) {
        // The width argument is in dp and is converted to pixels before the ratio is applied.
        int widthPx = dpToPx(context, width);
        // Integer division by 16 happens before the multiply: 100 dp at density 2 is 200 px, 200 /
        // 16 = 12, and 12 * 9 gives 108.
        return widthPx / 16 * 9;
    }
}
