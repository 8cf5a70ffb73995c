/*
 * Launches the app from the manifest's launcher intent under Robolectric, with native graphics on
 * a 360×640 dp xhdpi screen, and follows the first activity the launcher starts. It then prints
 * that screen's visible texts and renders its root view to a PNG. The backend started at the
 * beginning is stopped in finally, so it does not outlive the run even when a step throws.
 */
package com.norvania.careenzo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.norvania.careenzo.backend.Backend;
import com.squareup.picasso.PicassoProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app in its host, Robolectric, against the backend stand-in. It launches the
 * manifest's launcher activity as a user would (permissions granted), follows it to the screen it
 * opens, prints that screen's visible texts and saves it as target/start.png. Not a test of a job:
 * run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample {

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start();
        try {
            // Registers Picasso's content provider, which initialises Picasso, so screens that
            // load images can run.
            Robolectric.setupContentProvider(PicassoProvider.class);
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.VIBRATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            // The launcher class is taken from the package manager, so the run follows whatever
            // the manifest declares.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
            // Two seconds of looper time let a start the launcher has posted within that time run;
            // the first intent started after it is followed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

            Intent next = shadowOf(app).getNextStartedActivity();
            Activity screen = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // Runs the posted layout and other pending work so the views have sizes before
            // drawing.
            shadowOf(Looper.getMainLooper()).idle();

            View root = screen.getWindow().getDecorView();
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            printTexts(root);
            // The bitmap is sized from the laid-out root, and a zero width or height would make
            // createBitmap throw; with native graphics, draw produces real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The relative path resolves against the working directory, and the stream cannot be
            // opened unless target already exists.
            File out = new File("target/start.png");
            try (FileOutputStream png = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
            System.out.println("Picture: " + out.getAbsolutePath());
        } finally {
            backend.stop();
        }
    }

    /**
     * Depth-first over shown views only: isShown is false under a hidden ancestor, so a hidden
     * group skips its whole subtree, and empty TextViews are left out.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
