// Stand-in for Retrofit's OkHttpCall (package-private, as is parseResponse): a Call that turns a raw OkHttp response into a typed one.
package http;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public interface OkHttpCall<T> extends Call<T> {
    Response<T> parseResponse(okhttp3.Response rawResponse) throws IOException;
}
