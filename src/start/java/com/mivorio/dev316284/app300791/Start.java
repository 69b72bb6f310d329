/*
 * Resolves the launcher activity through the package manager and drives it through Robolectric's
 * lifecycle. It then polls the main looper until every laid-out list row has an icon. The start
 * test prints the title and each row's text, and renders the decor view into an ARGB bitmap that
 * it saves as a PNG. The other tests reuse launch and waitUntil as their common entry point, so
 * they all depend on this waiting rule.
 */
package com.mivorio.dev316284.app300791;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

/**
 * The start command (README): starts the app in Robolectric, the app's host here, the way a
 * user does, through the manifest's MAIN/LAUNCHER activity, then prints what the screen shows
 * and writes a picture of the window to target/start.png.
 * Run it with: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * Starts the activity that the launcher starts and waits until its list rows have icons.
     */
    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The intent's component names the launcher class, which is loaded by name and narrowed to
        // Activity so that buildActivity accepts it.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start and resume, and visible attaches the window so that the list
        // lays out real rows for getChildCount to count.
        final Activity activity = Robolectric.buildActivity(launcher, intent).setup().visible().get();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                ListView list = (ListView) activity.findViewById(R.id.list);
                for (int i = 0; i < list.getChildCount(); i++) {
                    // A single row still without a drawable means some icon load is pending, so
                    // the wait keeps polling.
                    if (((ImageView) list.getChildAt(i).findViewById(R.id.dashboard_thumbnail)).getDrawable() == null) {
                        return false;
                    }
                }
                // An empty list counts as not ready, so the wait can never succeed before any rows
                // are laid out.
                return list.getChildCount() > 0;
            }
        });
        return activity;
    }

    /**
     * Runs the main looper, where the loader threads deliver, until condition holds (10 s at
     * most).
     */
    static void waitUntil(Callable<Boolean> condition) throws Exception {
        // The deadline uses the wall clock because loader threads run in real time. Sleeping 10 ms
        // between idles gives them time to post their results.
        long end = System.currentTimeMillis() + 10000;
        // Idling once before the first check delivers anything already queued, so an already-true
        // condition returns without sleeping.
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        System.out.println("Started " + activity.getClass().getSimpleName() + ": " + activity.getTitle());
        ListView list = (ListView) activity.findViewById(R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView subtitle = (TextView) row.findViewById(R.id.dashboard_subtitle);
            System.out.println("  row " + i + ": " + ((TextView) row.findViewById(R.id.dashboard_title)).getText()
                    + (subtitle.getVisibility() == View.VISIBLE ? " - " + subtitle.getText() : ""));
        }
        View window = activity.getWindow().getDecorView();
        // The bitmap is sized from the laid-out decor view; a zero width or height would make
        // createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        File file = new File("target/start.png");
        OutputStream out = new FileOutputStream(file);
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Picture of the screen: " + file.getAbsolutePath());
    }
}
