/*
 * Retrofit GET to a full URL given by the caller. @Streaming means the body is read as it arrives
 * rather than buffered whole in memory.
 */
package app.data.network;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface StreamApi {
    @GET
    @Streaming
    Observable<ResponseBody> streamFile(@Url String url);
}
