/*
 * Starts the app's launcher activity under Robolectric and walks through the screens it opens. For
 * each screen, the main looper is idled in real time for a set number of seconds. The visible
 * texts of the screen and of any showing dialog are then printed, and the drawn window is saved as
 * a PNG. The next started activity, if any, is built and becomes the current screen. In the paused
 * looper mode, main-thread work runs only through the explicit idling.
 */
package jp.co.galrezo.tobupointapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README: bash scripts/start.sh): runs the manifest's launcher activity under Robolectric,
 * lets real time pass while the app works, prints the texts each screen shows and saves a PNG of it
 * under target/screens/, then follows the app to the next screens it opens.
 * Not a test of the suite: surefire leaves it out unless named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartApp {
    /**
     * Real seconds each screen is watched, from the start.seconds system property, default 8.
     */
    static final long SECONDS_PER_SCREEN = Long.getLong("start.seconds", 8);
    /**
     * At most this many screens are shown, from start.screens, default 4.
     */
    static final int MAX_SCREENS = Integer.getInteger("start.screens", 4);

    static {
        if (Boolean.getBoolean("start.log")) {
            // With -Dstart.log=true, Robolectric's log output goes to the console.
            ShadowLog.stream = System.out;
        }
    }

    @Test
    public void start() throws Exception {
        // Installed before any activity runs, so app code asking for the AndroidKeyStore gets the
        // in-memory one.
        TestKeyStore.install();
        String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), "UTF-8");
        // Captures the name of the first activity tag that is followed by the launcher category
        // with no closing activity tag in between; DOTALL lets the match span lines.
        Matcher m = Pattern.compile("<activity[^>]*android:name=\"([^\"]+)\"((?!</activity>).)*android.intent.category.LAUNCHER",
                Pattern.DOTALL).matcher(manifest);
        if (!m.find()) {
            fail("the manifest names no launcher activity yet");
        }
        // A name starting with a dot is relative to the application id, so ".ui.Main" becomes the
        // application id followed by ".ui.Main".
        String name = m.group(1).startsWith(".") ? BuildConfig.APPLICATION_ID + m.group(1) : m.group(1);
        Class<? extends Activity> launcher;
        try {
            launcher = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            fail(name + " is not in the build yet (not-built.txt)");
            return;
        }
        Intent next = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        next.setClassName(BuildConfig.APPLICATION_ID, name);
        // the window is attached before onStart, whose server calls may answer with a dialog at once
        Activity activity = Robolectric.buildActivity(launcher, next).create().visible().start().postCreate(null).resume().get();
        // The loop ends after MAX_SCREENS screens, or when a screen starts nothing.
        for (int screen = 1; activity != null && screen <= MAX_SCREENS; screen++) {
            long end = System.currentTimeMillis() + SECONDS_PER_SCREEN * 1000;
            Intent started = null;
            // Polls every 100 ms until the deadline passes or the screen starts another activity,
            // whichever comes first; the screen is shown either way.
            while (System.currentTimeMillis() < end && started == null) {
                shadowOf(Looper.getMainLooper()).idle();
                started = shadowOf(activity).getNextStartedActivity();
                Thread.sleep(100);
            }
            show(activity, screen);
            // An intent without a component names no class to build, so the walk stops there as
            // well.
            if (started == null || started.getComponent() == null) {
                break;
            }
            Class<? extends Activity> cls = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("-> " + cls.getName());
            activity = Robolectric.buildActivity(cls, started).create().visible().start().postCreate(null).resume().get();
        }
    }

    static void show(Activity activity, int screen) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        System.out.println("== screen " + screen + ": " + activity.getClass().getName());
        printTexts(root);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   [dialog]");
            printTexts(dialog.getWindow().getDecorView());
        }
        // createBitmap rejects a zero width or height, so an unmeasured root still yields a 1x1
        // image.
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Named by screen number and activity, for example 2-HomeActivity.png, so later screens do
        // not overwrite earlier ones.
        File png = new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + png);
    }

    static void printTexts(View view) {
        // Invisible or gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and other TextView subclasses are printed too; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
