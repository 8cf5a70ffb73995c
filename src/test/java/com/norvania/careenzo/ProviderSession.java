package com.norvania.careenzo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.github.barteksc.pdfviewer.PDFView;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.SplashActivity;
import com.norvania.careenzo.pojoClasses.RegisterPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.RegisterVm;
import com.squareup.picasso.PicassoProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * A provider's session as the provider tests need it: signed in as the login screens do it, the
 * app started from SplashActivity, the screens it starts followed, the cropper answered with a
 * picked image, and what a screen shows read back.
 */
public final class ProviderSession {

    private ProviderSession() {
    }

    /**
     * Signs in through RegisterVm.loginResult as LoginWithEmailActivity does (type "2", check "1")
     * and saves the reply as the app's profile.
     */
    public static RegisterPojo signIn(Activity activity, String email, String userType) throws InterruptedException {
        RegisterPojo reply = TestBackend.await(new RegisterVm().loginResult(activity, "2", email, "secret12",
                email + "-device", "android", userType, "English", "1"));
        assertEquals(reply.getMessage(), "1", reply.getSuccess());
        App.getSharedPre().setProfileData(reply);
        return reply;
    }

    /** Starts the app at SplashActivity, as the launcher does, and builds the home it opens. */
    public static Activity startApp() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.VIBRATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return follow(shadowOf(app).getNextStartedActivity());
    }

    /** Builds the screen that the given activity started last. */
    public static Activity next(Activity from) {
        return follow(shadowOf(from).getNextStartedActivity());
    }

    public static Activity follow(Intent intent) {
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                    intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds, as the user waits for the backend's reply. */
    public static void idleUntil(String what, BooleanSupplier condition) throws InterruptedException {
        assertTrue("waited for " + what, waitFor(condition));
    }

    /** Waits until the activity's screen shows the text. */
    public static void idleUntilShown(Activity activity, String text) throws InterruptedException {
        assertTrue("\"" + text + "\" not in " + texts(activity.getWindow().getDecorView()), waitFor(() -> shows(activity, text)));
    }

    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return TestBackend.idleUntil(condition, Duration.ofMillis(20));
    }

    public static boolean shows(Activity activity, String text) {
        return texts(activity.getWindow().getDecorView()).contains(text);
    }

    /** The texts of the shown TextViews under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root != null) {
            collect(root, out);
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The shown TextView with exactly this text, or null. */
    public static TextView withText(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view and lets the screen act on it. */
    public static void tap(View view) {
        assertTrue("tapped a hidden view", view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list row (a RecyclerView's child) that shows the text. */
    public static View row(View root, String text) {
        View view = withText(root, text);
        assertTrue("no row shows " + text, view != null);
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the list row that shows the text. */
    public static void tapRow(Activity activity, String text) {
        tap(row(activity.getWindow().getDecorView(), text));
    }

    /** A small PNG in the app's cache, as a picked gallery image. */
    public static File image(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Answers the cropper that the activity started last: the user picks the image in the gallery
     * pick that the cropper opens, and the whole image is kept as the crop.
     */
    public static void crop(Activity activity, File image) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        Activity cropper = follow(started.intent);
        ShadowActivity.IntentForResult pick = shadowOf(cropper).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(cropper).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        shadowOf(activity).receiveResult(started.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    /** The bytes the PDF view was given (the stand-in draws nothing). */
    public static byte[] document(View pdf) {
        try {
            Field field = PDFView.class.getDeclaredField("document");
            field.setAccessible(true);
            return (byte[]) field.get(pdf);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
