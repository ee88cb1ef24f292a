/*
 * Helpers for drawing code that trim a path to a fraction of its length, close streams quietly,
 * resize bitmaps, cache the screen density and read a matrix's scale. The trimming and matrix
 * helpers borrow per-thread PathMeasure, Path and float[] objects from ThreadLocal caches, so
 * repeated calls allocate no scratch objects and each thread works on its own copies.
 */
package app.graphics.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.io.Closeable;

import com.airbnb.lottie.L;

public final class GraphicUtils {
    public static final ThreadLocal<PathMeasure> measureCache = new ThreadLocal<PathMeasure>() {
        @Override
        public PathMeasure initialValue() {
            return new PathMeasure();
        }
    };

    public static final ThreadLocal<Path> pathCache = new ThreadLocal<Path>() {
        @Override
        public Path initialValue() {
            return new Path();
        }
    };
    public static final ThreadLocal<Path> tempPathCache = new ThreadLocal<Path>() {
        @Override
        public Path initialValue() {
            return new Path();
        }
    };
    public static final ThreadLocal<float[]> matrixPointCache = new ThreadLocal<float[]>() {
        @Override
        public float[] initialValue() {
            return new float[4];
        }
    };

    public static final float HALF_SQRT2 = (float) (Math.sqrt(2) / 2);

    public static void closeQuietly(Closeable closeable) {
        // Runtime exceptions from close propagate, checked ones are dropped, and a null argument
        // does nothing.
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (RuntimeException rethrown) {
            throw rethrown;
        } catch (Exception ignored) {
        }
    }

    public static void applyTrimPathIfNeeded(Path path, float startValue, float endValue,
                                             float offsetValue) {
        PathMeasure pathMeasure = measureCache.get();
        Path trimPath = pathCache.get();
        Path tempPath = tempPathCache.get();

        // getLength measures only the first contour, since setPath starts there and nextContour is
        // never called.
        pathMeasure.setPath(path, false);
        final float pathLength = pathMeasure.getLength();

        // Start 1 with end 0, a span of about the whole length such as 0 to 1, or a length under 1
        // leave the path unchanged.
        if (startValue == 1f && endValue == 0f) {
            L.endSection("applyTrimPathIfNeeded");
            return;
        }
        if (pathLength < 1f || Math.abs(endValue - startValue - 1f) < 0.01) {
            L.endSection("applyTrimPathIfNeeded");
            return;
        }

        // Fractions become distances and are ordered, so start 0.6 and end 0.2 on length 100 give
        // 20 to 60 before the offset is added.
        float start = startValue * pathLength;
        float end = endValue * pathLength;
        float newStart = Math.min(start, end);
        float newEnd = Math.max(start, end);

        float offset = offsetValue * pathLength;

        newStart += offset;
        newEnd += offset;

        // Both ends are wrapped only when both lie past the end; a span straddling it, such as 90
        // to 110, is kept and split below.
        if (newStart >= pathLength && newEnd >= pathLength) {
            newStart = MathUtils.wrapPosition(newStart, pathLength);
            newEnd = MathUtils.wrapPosition(newEnd, pathLength);
        }

        if (newStart < 0) {
            newStart = MathUtils.wrapPosition(newStart, pathLength);
        }
        if (newEnd < 0) {
            newEnd = MathUtils.wrapPosition(newEnd, pathLength);
        }
        if (newStart == newEnd) {
            path.reset();
            L.endSection("applyTrimPathIfNeeded");
            return;
        }
        if (newStart >= newEnd) {
            // the trimmed range wraps around the start of the path
            newStart -= pathLength;
        }
        trimPath.reset();

        // For length 100 and span 90 to 110 this copies 90 to 100 and the next branch appends 0 to
        // 10; each piece begins with its own moveTo.
        pathMeasure.getSegment(newStart, newEnd, trimPath, true);

        if (newEnd > pathLength) {
            tempPath.reset();
            pathMeasure.getSegment(0, newEnd % pathLength, tempPath, true);
            trimPath.addPath(tempPath);
        } else if (newStart < 0) {
            tempPath.reset();

            pathMeasure.getSegment(newStart + pathLength, pathLength, tempPath, true);
            trimPath.addPath(tempPath);
        }

        path.set(trimPath);
        L.endSection("applyTrimPathIfNeeded");
    }

    /**
     * When sizes differ the input bitmap is recycled and must not be used again; at matching size
     * the same instance comes back.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            bitmap.recycle();
            return scaledBitmap;
        }
        return bitmap;
    }

    public static float density = -1f;
    /**
     * -1 means not yet read; the first call reads the system display metrics and later calls reuse
     * that value.
     */
    public static float getDensity(){
        if(density==-1f){
            density = Resources.getSystem().getDisplayMetrics().density;
        }
        return density;
    }

    /**
     * Get scale value from the given 2D matrix. This method will <b>ONLY</b> handle the scale of
     * the given matrix.
     *
     * @param m The 2D matrix
     * @return The scale value. Note that the result is an absolute value, which means it will
     *     never be negative
     */
    public static float getMatrixScale(Matrix m) {
        // Maps the origin and a unit vector at 45 degrees and returns the length of their
        // difference, so translation cancels; scale 2 gives 2, while x scale 2 with y scale 1 maps
        // to about (1.414, 0.707) and gives about 1.58.
        float[] mValues = matrixPointCache.get();
        mValues[0] = 0;
        mValues[1] = 0;
        mValues[2] = HALF_SQRT2;
        mValues[3] = HALF_SQRT2;
        m.mapPoints(mValues);
        float sx = mValues[2] - mValues[0];
        float sy = mValues[3] - mValues[1];
        return (float) Math.hypot(sx, sy);
    }
}
