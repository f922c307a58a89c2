package com.torvelix.shradhanjalidigitalcardmaker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import inputtools.TransliterationServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Robolectric as the app's host: starts the manifest's launcher activity, lets time pass and starts each activity the
 * app asks for, as a device would, then prints the activity in front and writes a PNG of its window (target/start.png).
 * It also starts the transliteration stand-in on this machine and points the app's setting at it.
 * Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /** The transliteration stand-in on this machine; the app's setting points at it. */
    public static TransliterationServer transliteration;

    /** Runs the app from its launcher for the given seconds and returns the activity in front. */
    public static Activity start(int seconds) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The device's shared storage, where the app keeps its saved cards.
        ShadowEnvironment.addExternalDir(new File(app.getCacheDir(), "sdcard").getPath());
        if (transliteration == null) {
            transliteration = new TransliterationServer();
            transliteration.start(0);
        }
        app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE).edit()
                .putString("transliteration_url", transliteration.url()).commit();
        Activity front = run(Robolectric.buildActivity(Splash_Screen.class).setup().get(), seconds);
        // The first-run unpack of CardData goes on in the background behind its progress dialog; on a busy machine
        // it outlasts the given seconds.
        for (int i = 0; i < 300 && ShadowDialog.getLatestDialog() instanceof ProgressDialog
                && ShadowDialog.getLatestDialog().isShowing(); i++) {
            front = run(front, 0.1);
        }
        return front;
    }

    /**
     * Lets the given seconds pass in steps, starting each activity the app asks for, and goes on while background
     * tasks still run (up to 30 s more), as a device's clock would; returns the activity in front.
     */
    public static Activity run(Activity front, double seconds) throws Exception {
        ThreadPoolExecutor background = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        for (int i = 0; i < seconds * 10 || (i < seconds * 10 + 300 && background.getActiveCount() > 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                front = Robolectric.buildActivity(type, next).setup().get();
            }
            Thread.sleep(10); // lets background tasks run
        }
        return front;
    }

    static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void startReachesMainScreenWithCardDataUnpacked() throws Exception {
        Activity front = start(5);
        File png = screenshot(front, "start.png");
        System.out.println("In front: " + front.getClass().getSimpleName() + (ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() ? ", with a dialog showing" : "") + "; window: " + png);
        assertTrue(front instanceof Main_Screen);
        assertTrue(new File(front.getFilesDir(), "CardData").isDirectory());
    }
}
