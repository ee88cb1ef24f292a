/*
 * Holds one route's configuration and matches that route against route strings. An instance is
 * created with a request code, and configure then fills in the keys, target class, provider,
 * interceptors and flags. matchSegment tests a route against the shared static pattern and caches
 * the result per index in matchResults. matchAndExtract builds on matchSegment: it walks a
 * placeholder template alongside an actual route and copies the extracted name-value pairs into a
 * Bundle. The pattern and the separator are static and shared by every instance.
 */
package app.nav.core;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.q.bdo.StringDecoder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.common.codec.decode.impl.ByteStringDecoder;
import app.util2.StringHelper;
import app.activityresult.Plugin;
import app.nav.router.module.AdContainerHolder;
import app.util4.Logger;
import app.util4.TextUtils2;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class RouteSpec {
    public static Pattern pattern;
    public static String separator;

    static {
        // separator and pattern come from one decoded string. String.split treats its argument as
        // a regex, so splitting cuts routes at exactly the places the pattern finds.
        String decode = StringDecoder.decode(new byte[]{}, 252);
        separator = decode;
        pattern = Pattern.compile(decode);
    }

    /**
     * Per-index cache for matchSegment. Null means not yet checked, and a stored false stays in
     * effect for that index. The index must be 0 to 2.
     */
    public Boolean[] matchResults = new Boolean[3];
    public static final String TAG = RouteSpec.class.getSimpleName();

    public Class<?> targetClass;
    /** A service's alias and feature (for filtering) and its priority (higher first). */
    public String alias;
    public Object feature;
    public int priority;
    /**
     * routeKey, category and path are annotated NonNull but stay null until configure assigns
     * them.
     */
    @NonNull
    public String routeKey;
    @NonNull
    public String category;
    @NonNull
    public String path;
    @Nullable
    public String [] pathParams;

    public InstanceProvider provider;

    public boolean isLoginRequired;

    @Nullable
    public AdContainerHolder<?> callback;
    public int requestCode;

    public String title;

    public Intent intent;
    public int flags;
    public int minArgs;
    public int minLevel;

    public boolean caseSensitive;

    @Nullable
    public Class<? extends Plugin>[] interceptors;

    public static RouteSpec of(int requestCode) {
        return new RouteSpec(requestCode);
    }

    /**
     * Only requestCode is set here; every other field keeps its default until configure or direct
     * assignment.
     */
    public RouteSpec(int requestCode) {
        this.requestCode = requestCode;
    }

    public boolean isValid() {
        // True when at least one of routeKey, category or path passes TextUtils2.isValid, so the
        // other two may still be unset.
        return TextUtils2.isValid(routeKey) || TextUtils2.isValid(category) || TextUtils2.isValid(path);
    }

    /**
     * 设置路由配置参数
     */
    public RouteSpec configure(String routeKey,
                               String category,
                               String path,
                               Class<?> targetClass,
                               InstanceProvider provider,
                               Class<? extends Plugin>[] interceptors,
                               String[] pathParams,
                               int flags,
                               int minArgs,
                               boolean caseSensitive) {
        // Overwrites every listed field, null included, and returns this so the call can chain
        // after of().
        this.routeKey = routeKey;
        this.category = category;
        this.path = path;
        this.targetClass = targetClass;
        this.provider = provider;

        this.interceptors = interceptors;
        this.pathParams = pathParams;

        this.flags = flags;
        this.minArgs = minArgs;

        this.caseSensitive = caseSensitive;
        return this;
    }

    /**
     * @param index                匹配结果缓存的下标
     * @param anotherRoute         带参数占位符的路由
     * @param anotherCaseSensitive 用于提取参数的实际路由
     * @param params               提取出的参数写入的bundle
     * @return 未参与匹配或匹配成功时为 true
     */
    public final boolean matchAndExtract(int index, @NonNull String anotherRoute, @Nullable String anotherCaseSensitive, Bundle params) {
        // The method returns true without touching params in two cases: the segment check fails,
        // or no actual route is given.
        if (matchSegment(index, anotherRoute)) {
            if (anotherCaseSensitive != null) {
                //匹配上的取参数逻辑
                Bundle matchedBundle = new Bundle();
                // The template and the actual route are each rebuilt through StringHelper before
                // splitting. The later prefix and equality checks run on these rebuilt strings,
                // not on the raw arguments.
                StringBuilder routeBuilder = new StringBuilder();
                StringHelper.appendDecodedString(new byte[]{-74, -10}, 163, routeBuilder, anotherRoute);
                String route = StringHelper.appendDecodedAndReturn(new byte[]{}, 249, routeBuilder);
                StringBuilder caseSensitiveBuilder = new StringBuilder();
                StringHelper.appendDecodedString(new byte[]{-122, -58}, 27, caseSensitiveBuilder, anotherCaseSensitive);
                String caseSensitive = StringHelper.appendDecodedReturn(new byte[]{}, 82, caseSensitiveBuilder);
                // Splitting on the placeholder regex leaves the literal pieces that sit between
                // placeholders. For example, with three pieces the first two passes each extract
                // one parameter, and the last pass compares what remains. matchedBundle reaches
                // params only on full success, so a partial match leaves params unchanged.
                String[] routes = route.split(separator);
                for (int i = 0; i < routes.length; i++) {
                    int j = i + 1;
                    if (j < routes.length) {
                        String key = routes[i];
                        // The template starts with this piece because earlier passes already
                        // stripped the previous piece and its placeholder.
                        route = route.substring(key.length());
                        // If the actual route lacks this literal, the loop ends and the method
                        // warns and returns false.
                        if (!caseSensitive.startsWith(key)) {
                            break;
                        }
                        caseSensitive = caseSensitive.substring(key.length());

                        // The first pattern match in the remaining template is the placeholder
                        // that follows the stripped literal. With no match, the name is empty.
                        Matcher keyMatcher = pattern.matcher(route);
                        String rawKey;
                        if (keyMatcher.find()) {
                            rawKey = keyMatcher.group();
                        } else {
                            rawKey = "";
                        }

                        // Two decoded markers are removed from the placeholder, leaving the bare
                        // parameter name.
                        String paramKey = rawKey.replace(ByteStringDecoder.decode(new byte[]{}, 194), "");
                        paramKey = paramKey.replace(ByteStringDecoder.decode(new byte[]{}, 142), "");

                        // The value is the text of the actual route up to the first occurrence of
                        // the next literal.
                        int position = caseSensitive.indexOf(routes[j]);
                        String paramValue = caseSensitive.substring(0, position);
                        // An empty parameter name stops extraction, and the method then returns
                        // false.
                        if (TextUtils2.isEmpty(paramKey)) {
                            break;
                        } else {
                            matchedBundle.putString(paramKey, paramValue);
                        }
                        // Both strings advance past the placeholder and its value, so the next
                        // pass starts at the next literal.
                        route = route.substring(rawKey.length());
                        caseSensitive = caseSensitive.substring(position);
                    } else {
                        // On the last piece, success requires an exact match of the remaining
                        // text; only then are the collected values copied into params.
                        if (caseSensitive.equals(route)) {
                            Logger.DEFAULT.error(ByteStringDecoder.decode(new byte[]{}, 97), anotherRoute, anotherCaseSensitive, matchedBundle);
                            params.putAll(matchedBundle);
                            return true;
                        }
                    }
                }
                // Reached after any break or a mismatch on the last piece.
                Logger.DEFAULT.warn(StringDecoder.decode(new byte[]{}, 16), anotherRoute, anotherCaseSensitive);
                return false;
            }
        }
        return true;
    }

    public String getTargetSimpleName() {
        // Null when no target class has been configured.
        return targetClass != null ? targetClass.getSimpleName() : null;
    }

    /**
     * @param index    当前注册表的匹配结果
     * @param anotherRoute 即将比较的路由
     * @return true-有效 false 无效
     */
    public final boolean matchSegment(int index, String anotherRoute) {
        // A cached false returns at once. A cached true or null reruns find, so a later failure
        // can overwrite an earlier success.
        if (matchResults[index] != null && !matchResults[index]) {
            return false;
        }
        // find accepts a match anywhere in anotherRoute, not only a match of the whole string.
        matchResults[index] = pattern.matcher(anotherRoute).find();
        return matchResults[index];
    }
}
