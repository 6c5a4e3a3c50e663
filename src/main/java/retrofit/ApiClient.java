/*
 * Builds the Retrofit client that parses replies with Gson.
 */
package retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    // The video API server; tests point it at their own server.
    public static String BASE_URL = "http://localhost:8080/";

    /**
     * A new client is built on every call, so a change to BASE_URL applies from the next call;
     * Retrofit rejects a base URL that does not end in a slash.
     */
    public static Retrofit getClient() {
        return new Retrofit.Builder().baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create()).build();
    }
}
