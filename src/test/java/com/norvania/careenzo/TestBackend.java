package com.norvania.careenzo;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.lifecycle.LiveData;
import com.norvania.careenzo.backend.Backend;

/** One backend stand-in for the tests, emptied for each test, and a wait for a ViewModel's reply. */
public final class TestBackend {

    private TestBackend() {
    }

    /** The running backend with no stored data (the app's Retrofit keeps its connections, so it stays up). */
    public static Backend fresh() {
        Backend backend = Backend.current() != null ? Backend.current() : Backend.start();
        backend.reset();
        return backend;
    }

    /** Runs the main looper until the LiveData holds the reply, as a screen's observer would get it. */
    public static <T> T await(LiveData<T> data) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (data.getValue() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no reply", data.getValue());
        return data.getValue();
    }
}
