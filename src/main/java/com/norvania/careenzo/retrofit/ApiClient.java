package com.norvania.careenzo.retrofit;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit that every ViewModel uses for the backend's REST API.
 */
public class ApiClient {

    /** The backend's address: the one setting for the API. */
    public static final String BASE_URL = "http://api.example/index.php/api/user/";

    private static Retrofit retrofit;

    public static Retrofit apiClient() {
        if (retrofit == null) {
            Handler mainThread = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    // Callbacks run on the main thread, as Retrofit does on a device.
                    .callbackExecutor(mainThread::post)
                    .build();
        }
        return retrofit;
    }
}
