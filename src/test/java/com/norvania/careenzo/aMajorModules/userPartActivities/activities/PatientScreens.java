/*
 * Static helpers shared by the patient tests, with no state of their own. patient() resets the
 * backend and signs up and saves a patient, so tests call it before creating their other data.
 * Screen changes go through open, which clicks and then follows the start: started takes the
 * intent that was recorded, checks its target, builds that screen and lets the main looper run.
 * Because backend replies arrive off the main thread, waitUntil and waitForText keep idling until
 * a condition holds. texts reads what is visible for the waits and assertions, crop answers an
 * image cropper with a generated picture, and text and noFile build the multipart parts that
 * ViewModel calls take.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.norvania.careenzo.TestBackend;
import com.norvania.careenzo.backend.Backend;
import com.norvania.careenzo.pojoClasses.RegisterPojo;
import com.norvania.careenzo.utils.App;
import com.squareup.picasso.PicassoProvider;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The patient jobs' shared steps: a signed-up patient's home, following started screens, waits and crops. */
final class PatientScreens {

    /**
     * Holds only static helpers and is never instantiated.
     */
    private PatientScreens() {
    }

    /** An empty backend with a signed-up patient whose reply is saved as login saves it. */
    static RegisterPojo patient(Activity host) throws InterruptedException {
        // Starts each test from an empty backend.
        Backend backend = TestBackend.fresh();
        assertNotNull(backend);
        // Registers Picasso's provider, which screens that load images need under Robolectric.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Grants camera, storage and location permissions up front, so screens that check them go
        // ahead without a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        RegisterPojo reply = TestBackend.signUp(host, "Pat Ient", "pat@mail.example", "1", "");
        // Saves the sign-up reply as the logged-in profile, so MainActivity opens as it would for
        // a saved patient.
        App.getSharedPre().setProfileData(reply);
        return reply;
    }

    static AppCompatActivity host() {
        // A plain activity used only as the context for ViewModel calls.
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** The patient's home, as SplashActivity opens it. */
    static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work that MainActivity posted while starting, so its first views are in place when
        // the method returns.
        idle();
        return main;
    }

    /** Clicks the view and builds the screen it starts, which must be the expected one. */
    static <T extends Activity> T open(Activity from, int viewId, Class<T> expected) {
        from.findViewById(viewId).performClick();
        return follow(from, expected);
    }

    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        return started(from, expected).get();
    }

    /** The screen that the given one started, built and shown. */
    static <T extends Activity> ActivityController<T> started(Activity from, Class<T> expected) {
        // Runs posted work first, so a start that follows a click has been recorded.
        idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        // The started screen must be the expected class, or the test fails here.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // setup takes the screen through create, start and resume, and idling afterwards runs what
        // those posted.
        ActivityController<T> screen = Robolectric.buildActivity(expected, next).setup();
        idle();
        return screen;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (the stand-in's replies arrive on OkHttp threads). */
    static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        // Fails with the named condition when TestBackend.idleUntil reports that the condition
        // never held.
        assertTrue("timed out: " + what, TestBackend.idleUntil(condition, Duration.ofMillis(10)));
    }

    static void waitForText(Activity screen, String text) throws InterruptedException {
        try {
            waitUntil("\"" + text + "\" on " + screen.getClass().getSimpleName(), () -> texts(screen).contains(text));
        } catch (AssertionError e) {
            // Rethrows with everything the screen shows, to tell a missing text from a wrong one.
            throw new AssertionError(e.getMessage() + "; it shows:\n" + texts(screen));
        }
    }

    /** The texts the screen shows, one per line. */
    static String texts(Activity screen) {
        StringBuilder out = new StringBuilder();
        // Starts from the window's decor view, so every view of the screen is covered.
        collect(screen.getWindow().getDecorView(), out);
        return out.toString();
    }

    static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not VISIBLE ends the walk for its whole subtree, so hidden texts are
        // never collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Buttons and EditTexts are TextViews too, so labels and typed input are collected as
            // well.
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            // Children are visited in order, depth first, so texts appear in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The first view with this id that is shown (a list holds one per row, hidden ones among them). */
    static View shown(View root, int id) {
        // isShown also requires every ancestor to be visible, not only this view.
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        // The instanceof check in the loop condition makes a plain view end the loop at once.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = shown(((ViewGroup) root).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        // No shown view with this id in the whole tree.
        return null;
    }

    /** Answers the cropper that the screen started with a small picture as the user's crop. */
    static void crop(Activity screen) throws Exception {
        // The cropper's start for a result; its intent is reused both to build the cropper and to
        // deliver the result.
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), started.getComponent().getClassName());
        Intent listed = shadowOf(screen).peekNextStartedActivity();
        // If the same start also sits among the plain started screens, it is removed, so a later
        // open or follow from this screen sees the screen after the crop.
        if (listed != null && CropImageActivity.class.getName().equals(listed.getComponent().getClassName())) {
            shadowOf(screen).getNextStartedActivity();
        }
        // nanoTime keeps each picture's file name separate across crops within a test run.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 4 by 4 ARGB bitmap written as PNG is enough to stand for a picture.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class,
                new Intent(started).setData(Uri.fromFile(picture))).setup().get();
        // Delivers the cropper's result code and intent to the screen as the answer to its
        // request.
        shadowOf(screen).receiveResult(started, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // Runs what the screen posted while handling the result.
        idle();
    }

    static RequestBody text(String value) {
        // A text/plain part, as the ViewModels' multipart calls take their fields.
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    static MultipartBody.Part noFile(String name) {
        // A form-data part with an empty file name and an empty body, given where a call expects a
        // file but the test has none.
        return MultipartBody.Part.createFormData(name, "", RequestBody.create(MediaType.parse("multipart/form-data"), ""));
    }
}
