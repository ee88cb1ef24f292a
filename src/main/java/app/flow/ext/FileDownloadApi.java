/*
 * A Retrofit interface that fetches any full URL given through @Url and returns the raw
 * ResponseBody wrapped in a coroutine Deferred.
 */
package app.flow.ext;

import kotlinx.coroutines.Deferred;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface FileDownloadApi {
    @Streaming
    @GET
    Deferred<ResponseBody> downloadFileStreaming(@Url String url);
    @GET
    Deferred<ResponseBody> downloadFile(@Url String url);
}
