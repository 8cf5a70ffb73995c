package com.norvania.careenzo;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import androidx.lifecycle.LiveData;
import com.norvania.careenzo.backend.Backend;
import com.norvania.careenzo.pojoClasses.RegisterPojo;
import com.norvania.careenzo.retrofit.ApiClient;
import com.norvania.careenzo.viewModel.RegisterVm;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * One backend stand-in for the tests, emptied for each test; a wait for a ViewModel's reply; and
 * sign-up as RegisterActivity does it.
 */
public final class TestBackend {

    private TestBackend() {
    }

    /**
     * The running backend with no stored data (the app's Retrofit keeps its connections, so it stays up).
     * A test class in another Robolectric sandbox (another @Config or @GraphicsMode) has its own backend
     * and points the JVM-wide proxy at it, so the proxy is pointed back and the pooled connections dropped.
     */
    public static Backend fresh() {
        Backend backend = Backend.current() != null ? Backend.current() : Backend.start();
        backend.reset();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.port()));
        ((OkHttpClient) ApiClient.apiClient().callFactory()).connectionPool().evictAll();
        return backend;
    }

    /** True when the app's HTTP client runs no call: every request that a screen sent is answered. */
    public static boolean nothingFetching() {
        return ((OkHttpClient) ApiClient.apiClient().callFactory()).dispatcher().runningCallsCount() == 0;
    }

    /** Runs the main looper until the LiveData holds the reply, as a screen's observer would get it. */
    public static <T> T await(LiveData<T> data) throws InterruptedException {
        idleUntil(() -> data.getValue() != null, Duration.ZERO);
        assertNotNull("no reply", data.getValue());
        return data.getValue();
    }

    /**
     * Runs the main looper, moving its clock on by clockStep each round, until the condition holds
     * (the stand-in's replies come on OkHttp threads and are posted to it); false after 10 s.
     */
    public static boolean idleUntil(BooleanSupplier condition, Duration clockStep) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(clockStep);
            Thread.sleep(10);
        }
        return condition.getAsBoolean();
    }

    /**
     * Signs up through RegisterVm.registerUser as RegisterActivity does, without a photo: type "1"
     * patient side or "2" provider, userType "" patient, "1" doctor ... "5" agency. The password is
     * "secret12", the device token email + "-device", the phone "98765" + type + userType padded.
     */
    public static RegisterPojo signUp(Activity activity, String name, String email, String type, String userType)
            throws InterruptedException {
        MultipartBody.Part noImage = MultipartBody.Part.createFormData("image", "",
                RequestBody.create(MediaType.parse("multipart/form-data"), ""));
        RegisterPojo reply = await(new RegisterVm().registerUser(activity, text(name), text(email), text("secret12"),
                text("Android"), text(email + "-device"), text(type), text(userType), text("English"), noImage,
                text(String.format("98765%s%-4s", type, userType).replace(' ', '0')), text("Male"), text("91"), text("1"),
                text("LIC-1"), text("2"), text("Heart Clinic"), text("Main road 1"), text("0"), text(""), text("30.7"),
                text("76.7"), text("1"), text("1990-01-01")));
        if (!"1".equals(reply.getSuccess())) {
            throw new AssertionError("sign-up refused: " + reply.getMessage());
        }
        return reply;
    }

    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
