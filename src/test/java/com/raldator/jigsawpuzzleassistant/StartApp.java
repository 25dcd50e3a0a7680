/*
 * Drives the app's launch under Robolectric on a 360x640dp xhdpi screen (720x1280 px), following
 * each activity the current one starts, for up to six steps. Each step idles the main looper for 2
 * s and then prints the top activity and saves a PNG of its window through show. After that it
 * does one of three things: it presses tvKnow when the agree property is set and that view is
 * shown, it moves to the next started activity through start, or it stops once the top activity is
 * finishing. An activity that does none of these is shown again on the following step.
 */
package com.raldator.jigsawpuzzleassistant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.tencent.bugly.crashreport.CrashReport;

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
 * Starts the app as its launcher does, under Robolectric (App.onCreate first), lets it run, and
 * prints the activity on top after each step with a PNG of its window under target/. With
 * -Dagree=true it presses the privacy notice's agree button.
 *   mvn -q test -Dtest=StartApp [-Dagree=true]
 * Not matched by surefire's test patterns, so `mvn test` does not run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // Set before any activity is built, so crash reports raised during the run go to
        // AppDriver.CRASH_SERVER.
        CrashReport.setServerUrl(AppDriver.CRASH_SERVER);
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // The launcher intent names its activity as an explicit component, which start needs in
        // order to load the class; a package with no launcher activity gives null here and start
        // then throws.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Activity top = start(launch);
        // Boolean.getBoolean reads the system property agree and is true only for "true" in any
        // case; an absent property means false.
        boolean agree = Boolean.getBoolean("agree");
        for (int step = 1; step <= 6 && top != null; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            show(top, step);
            View know = top.getWindow().getDecorView().findViewById(R.id.tvKnow);
            if (agree && know != null && know.isShown()) {
                System.out.println("Pressing agree");
                know.performClick();
                // Skips the started-activity check for this step; whatever the click starts is
                // picked up after the next 2 s idle.
                continue;
            }
            Intent next = shadowOf(top).getNextStartedActivity();
            if (next != null) {
                top = start(next);
            } else if (top.isFinishing()) {
                System.out.println("Finished: " + top.getClass().getSimpleName());
                top = null;
            }
        }
    }

    private static Activity start(Intent intent) throws Exception {
        // Loads the class the component names; asSubclass throws ClassCastException if that class
        // is not an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // visible attaches the window so the decor view is laid out and has the size that show
        // draws at.
        return Robolectric.buildActivity(cls, intent).setup().visible().get();
    }

    private static void show(Activity activity, int step) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("Step " + step + ": on top " + activity.getClass().getSimpleName());
        // createBitmap throws if the decor view has a zero width or height, for example when it
        // has not been laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must already
        // exist or FileOutputStream throws.
        File png = new File("target/start-" + step + "-" + activity.getClass().getSimpleName() + ".png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screen: " + png);
    }
}
