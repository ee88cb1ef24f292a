/*
 * Creates Retrofit services on top of four lazily built OkHttp clients, one per combination of
 * redirect following and offline caching. Each client ignores proxies and carries the shared auth
 * interceptor, optionally the offline cache interceptor, a 10 MiB disk cache, the configurer's
 * changes and, when debugLogging is set, a LoggingInterceptor. init must run before the first
 * client is built, because the cache directory and the connectivity check both come from its
 * Context. The hook, configurer and debugLogging are read only when a service or client is
 * created, so they must be set before the calls they are meant to affect.
 */
package app.network.retrofit;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.protect.strings.StringDecoder;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.binding.util.NetworkUtils;
import app.binding4.LogUtils;
import app.network.logging.LogLevel;
import app.network.logging.LogPrinter;
import app.network.logging.LoggingInterceptor;
import app.util2.StringBuilderUtils;

import app.core.sdk.api.GsonProvider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rxsupport.adapter.call.factory.RxAdapterFactory;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitClients {
    public static final int RETRY_LIMIT = 12;
    private static Context appContext;
    /**
     * Indexed by clientIndex; a slot is filled the first time its combination is requested and
     * reused afterwards.
     */
    private static OkHttpClient[] clients = new OkHttpClient[4];
    private static AdapterFactoryHook adapterHook;
    private static RetrofitConfigurer configurer;

    public static boolean debugLogging;

    private RetrofitClients() {

    }

    public static void setAdapterHook(AdapterFactoryHook adapterHook1) {
        adapterHook = adapterHook1;
    }

    public static void setConfigurer(RetrofitConfigurer configurer1) {
        configurer = configurer1;
    }

    private static final AdapterFactoryHook passThroughHook = new AdapterFactoryHook() {
        @Override
        public CallAdapter.Factory wrapCallAdapter(CallAdapter.Factory base) {
            return base;
        }

        @Override
        public Converter.Factory wrapConverter(Converter.Factory base) {
            return base;
        }
    };
    private static final AuthInterceptor authInterceptor;

    static {
        StringBuilder builder = new StringBuilder();
        // The auth base value is a decoded prefix, the SDK version number and a decoded suffix,
        // built once when the class loads.
        builder.append(StringDecoder.decodeString(new byte[] {}, 23));
        builder.append(Build.VERSION.SDK_INT);
        String h = StringBuilderUtils.StringHelper
                .appendDecodedAndReturn(new byte[] {}, 202, builder);
        authInterceptor = new AuthInterceptor(h);
    }

    private static final Interceptor cacheInterceptor;

    static {
        // Works on the response after the rest of the chain returns; while connected the response
        // passes through unchanged.
        cacheInterceptor = chain -> {
            okhttp3.Response response = chain.proceed(chain.request());
            boolean connected = NetworkUtils.isConnected(getContext());
            if (connected) return response;
            // 60 * 60 * 24 * 7 * 4 = 2,419,200.
            int maxAge = 60 * 60 * 24 * 7 * 4; // 4 weeks, in seconds
            String headerName = StringDecoder.decodeString(new byte[] {}, 57);
            String valuePrefix = StringDecoder.decodeString(new byte[] {}, 43);
            // header() replaces any existing value of that name instead of adding a second one.
            return response.newBuilder()
                           .header(headerName, valuePrefix + maxAge)
                           .build();
        };
    }

    public static final String USER_AGENT = app.util.crypto.StringDecoder
            .decodeString(new byte[] {}, 255);

    public static void init(Context context) {
        // Only the first call stores a context and later calls are ignored; the application
        // context is kept rather than the caller's own.
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }

    public static <S> S createService(Class<S> serviceClass, String baseApi, boolean followRedirects,
            boolean cache) {
        // Null becomes empty, and a non-empty base whose last character is not '/' gets a decoded
        // suffix appended; an empty base is left as it is.
        if (baseApi == null) {
            baseApi = "";
        }
        else if (baseApi.length() > 0 && baseApi.charAt(baseApi.length() - 1) != '/') {
            StringBuilder builder = StringBuilderUtils.StringHelper.newBuilderOf(baseApi);
            baseApi = StringBuilderUtils.StringHelper
                    .appendDecodedAndReturn(new byte[] {}, 109, builder);
        }
        AdapterFactoryHook adapterHook1 = RetrofitClients.adapterHook;
        // Without a hook the Gson converter and Rx call adapter factories are added unwrapped.
        if (adapterHook1 == null) adapterHook1 = passThroughHook;
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(baseApi)
                .addConverterFactory(
                        adapterHook1.wrapConverter(
                                GsonConverterFactory.create(
                                        GsonProvider.getInstance().call())))
                .addCallAdapterFactory(
                        adapterHook1.wrapCallAdapter(
                                RxAdapterFactory.create(Schedulers.io())));
        // Services created with the same two flags share one cached client, and with it one
        // connection pool and disk cache.
        final OkHttpClient client = createClient(followRedirects, cache);
        retrofitBuilder.client(client);
        // Runs after the client is set, so the configurer can still replace it or add factories
        // before build.
        if (configurer != null) configurer.configureRetrofit(serviceClass, retrofitBuilder);
        return retrofitBuilder.build().create(serviceClass);
    }

    private static int clientIndex(boolean followRedirects, boolean cache) {
        // Example: followRedirects false with cache true gives 3, and true with false gives 0.
        return followRedirects ? (cache ? 1 : 0) : (cache ? 3 : 2);
    }

    public static OkHttpClient createClient(boolean followRedirects, boolean cache) {
        int i = clientIndex(followRedirects, cache);
        OkHttpClient c = clients[i];
        if (c == null) {
            // The selector answers NO_PROXY for every URI, so system proxy settings are not used,
            // and connectFailed does nothing.
            OkHttpClient.Builder b = new OkHttpClient.Builder().proxySelector(new ProxySelector() {
                @Override
                public List<Proxy> select(URI uri) {
                    return Collections.singletonList(Proxy.NO_PROXY);
                }

                @Override
                public void connectFailed(URI uri,
                        SocketAddress socketAddress,
                        IOException e) {
                }
            });

            // Application interceptors run in the order added: auth, cache, the configurer's, then
            // logging, so the logger sees the auth header and sees responses before the offline
            // rewrite.
            b.addInterceptor(authInterceptor);
            if (cache) b.addInterceptor(cacheInterceptor);
            // 10mb limit
            File cacheControl = new File(getContext().getCacheDir(),
                    app.util.crypto.StringDecoder.decodeString(new byte[] {}, 125));
            b.cache(new Cache(cacheControl, 10 * 1024 * 1024));
            if (configurer != null) configurer.configureClient(b);
            // Checked only while a client is built, so changing debugLogging later leaves existing
            // clients as they are.
            if (debugLogging) {
                LogUtils.Logger.logWarn(StringDecoder.decodeString(new byte[] {}, 21));
                b.addInterceptor(new LoggingInterceptor.LoggingInterceptorBuilder()
                        .setLogBodies(true)
                        .setLevel(LogLevel.BODY)
                        .setLogLevel(Log.INFO)
                        .setLogger(new LogPrinter())
                        .setRequestTag(app.util.crypto.StringDecoder
                                .decodeString(new byte[] {}, 82))
                        .setResponseTag(app.util.crypto.StringDecoder
                                .decodeString(new byte[] {}, 54))
                        .addHeader(StringDecoder.decodeString(new byte[] {}, 21),
                                app.util.crypto.StringDecoder.decodeString(new byte[] {}, 17))
                        .build3());
            }
            else {
                LogUtils.Logger.logWarn(app.util.crypto.StringDecoder.decodeString(new byte[] {}, 91));
            }
            // Turning off both stops plain redirects and redirects that switch between HTTP and
            // HTTPS.
            if (!followRedirects) {
                b.followRedirects(false);
                b.followSslRedirects(false);
            }
            // These run after configureClient, so they override any timeouts the configurer set.
            b.connectTimeout(10, TimeUnit.SECONDS);
            b.writeTimeout(30, TimeUnit.SECONDS);
            b.readTimeout(30, TimeUnit.SECONDS);
            clients[i] = c = b.build();
        }
        return c;
    }

    public static Context getContext() {
        return appContext;
    }

    public static void setAuthToken(String token) {
        authInterceptor.appendToken(token);
    }

    public static class AuthInterceptor implements Interceptor {
        /**
         * Base header value.
         */
        private String baseValue;
        /**
         * Current header value.
         */
        private String value;

        private AuthInterceptor(String value) {
            this.baseValue = value;
            this.value = value;
        }

        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Read once into a local so the check and the header use the same value even if
            // appendToken runs in between.
            String current = this.value;
            if (!TextUtils.isEmpty(current)) {
                Request.Builder b = request.newBuilder();
                // header() replaces any value already on the request under that name.
                b.header(StringDecoder.decodeString(new byte[] {}, 238), current);
                b.method(request.method(), request.body());
                request = b.build();
                return chain.proceed(request);
            }
            else {
                return chain.proceed(request);
            }
        }

        /**
         * Each call starts from baseValue, so tokens never pile up: a non-empty token gives
         * baseValue followed by that token, and null or empty restores baseValue alone.
         */
        public synchronized void appendToken(String version) {
            if (!TextUtils.isEmpty(version)) {
                value = this.baseValue + version;
            }
            else {
                value = this.baseValue;
            }
        }
    }

    public interface AdapterFactoryHook {
        Converter.Factory wrapConverter(Converter.Factory base);

        CallAdapter.Factory wrapCallAdapter(CallAdapter.Factory base);
    }

    /**
     * configureClient runs once per cached client, before logging, redirect and timeout settings;
     * configureRetrofit runs for every service created.
     */
    public interface RetrofitConfigurer {
        void configureClient(OkHttpClient.Builder b);

        void configureRetrofit(Class<?> serviceClass, Retrofit.Builder b);
    }
}
