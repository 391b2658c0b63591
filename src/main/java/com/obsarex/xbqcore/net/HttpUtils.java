/*
 * Builds and caches one Retrofit instance for the sign-in server and hands out service proxies
 * from it. getService asks retrofit() for the instance, which is rebuilt when baseUrl() differs
 * from the URL it was built with. DataResponseCallAdapterFactory makes each DataResponse method
 * run its request on the caller's thread through execute. execute maps every error to a failure
 * result.
 */
package com.obsarex.xbqcore.net;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.JsonParseException;
import com.obsarex.xbqcore.utils.PublicUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit services on the sign-in server, whose base URL is the manifest meta-data XBQ_BASE_URL
 * (DEFAULT_BASE_URL when absent). Service methods returning {@link DataResponse} block and return
 * the answer itself; a request that fails (no server, HTTP error, unreadable body) returns a
 * DataResponse whose success() is false instead of throwing.
 */
public final class HttpUtils {
    static final String BASE_URL_KEY = "XBQ_BASE_URL";
    static final String DEFAULT_BASE_URL = "https://api.vendor.example/";

    /**
     * Shared by all callers; it is read and replaced only inside the synchronized retrofit(), so
     * two threads never build it at once.
     */
    private static Retrofit retrofit;

    private HttpUtils() {
    }

    public static <T> T getService(Class<T> service) {
        return retrofit().create(service);
    }

    /** Built on first use, and again if the base URL setting has changed since. */
    private static synchronized Retrofit retrofit() {
        String baseUrl = baseUrl();
        // The cached instance's URL is compared with the current setting on every getService call,
        // so the next service created follows the setting.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addCallAdapterFactory(new DataResponseCallAdapterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /** The setting with a trailing "/", as Retrofit requires of a base URL. */
    static String baseUrl() {
        String url = PublicUtils.metadata(BASE_URL_KEY);
        if (TextUtils.isEmpty(url)) {
            url = DEFAULT_BASE_URL;
        }
        // Example: a setting ending in /api becomes .../api/, so relative service paths resolve
        // under api/ instead of replacing its last segment.
        return url.endsWith("/") ? url : url + "/";
    }

    /** Runs the call at once and turns every failure into {@link DataResponse#failure}. */
    static <T> DataResponse<T> execute(Call<DataResponse<T>> call) {
        try {
            // Blocks the calling thread until the server answers or the connection fails.
            Response<DataResponse<T>> response = call.execute();
            if (!response.isSuccessful()) {
                // E.g. a 404 answer gives code 404 and a message starting with HTTP 404.
                return DataResponse.failure(response.code(), "HTTP " + response.code() + " " + response.message());
            }
            DataResponse<T> body = response.body();
            // A 2xx status with no body, such as 204, still counts as a failure.
            if (body == null) {
                return DataResponse.failure(response.code(), "empty body");
            }
            return body;
        } catch (IOException | JsonParseException e) {
            return DataResponse.failure(0, String.valueOf(e));
        }
    }

    /** Adapts service methods whose return type is DataResponse&lt;T&gt;. */
    static final class DataResponseCallAdapterFactory extends CallAdapter.Factory {
        @Nullable
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Returning null tells Retrofit this factory does not handle the return type, so
            // Retrofit tries its other adapters.
            if (getRawType(returnType) != DataResponse.class) {
                return null;
            }
            return new CallAdapter<DataResponse<Object>, DataResponse<Object>>() {
                @Override
                public Type responseType() {
                    // The whole DataResponse<T> type is what Gson decodes, so the server's
                    // envelope is parsed directly into the object adapt returns.
                    return returnType;
                }

                @Override
                public DataResponse<Object> adapt(Call<DataResponse<Object>> call) {
                    return execute(call);
                }
            };
        }
    }
}
