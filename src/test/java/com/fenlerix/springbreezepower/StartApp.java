/*
 * Runs the app's cold start and a short scripted session inside one Robolectric test. start()
 * finds the launcher activity and then advances in half-second steps, each sleeping in real time
 * and idling the main looper by the same amount. Scripted taps are matched by exact text, and each
 * step drains the intents the app started. At the end the chosen window's texts are printed and
 * drawn to a PNG.
 */
package com.fenlerix.springbreezepower;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android's launcher would, here under Robolectric: the application from the manifest, the
 * MAIN/LAUNCHER activity with a launcher intent, then the main looper as time passes (-Dstart.seconds, 12 by
 * default; the app's threads see the same time pass). Each activity the app starts is brought to the front, as
 * Android would. Prints the activity in front and the texts on its screen and dialogs, and saves target/start.png.
 * The user's taps can be given as the texts tapped, in order, one every 2 seconds (-Dstart.taps=Agree,...).
 * Run: mvn -q test -Dtest=StartApp (not part of the test run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // Resolves this package's launcher entry through the package manager and uses the first
        // match, so a manifest without a MAIN/LAUNCHER activity ends the run with an
        // IndexOutOfBoundsException at get(0).
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launch, 0);
        launch.setClassName(context, found.get(0).activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Activity front = start(launch);
        // Each second is two loop steps, so the default of 12 gives 24 steps of 500 ms.
        int seconds = Integer.getInteger("start.seconds", 12);
        List<String> taps = new ArrayList<>(Arrays.asList(System.getProperty("start.taps", "").split(",")));
        // An unset property splits into one empty string, and removing it leaves no taps;
        // "Agree,OK" gives two taps.
        taps.remove("");
        for (int i = 0; i < seconds * 2; i++) {
            Thread.sleep(500); // the app's own threads and timers run on real time
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // i % 4 == 3 fires at i = 3, 7, 11 and so on, which is after 2 s, 4 s and 6 s of idled
            // time, one tap each until the list is empty.
            if (i % 4 == 3 && !taps.isEmpty()) {
                String text = taps.remove(0);
                View tapped = null;
                for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                    // The null check keeps the first showing dialog that has the text, so dialogs
                    // are searched before the activity below them.
                    if (dialog.isShowing() && tapped == null) tapped = find(dialog.getWindow().getDecorView(), text);
                }
                if (tapped == null) tapped = find(front.getWindow().getDecorView(), text);
                // performClick() returns false when the view has no click listener, and that is
                // reported the same way as no match.
                System.out.println("[start] tap on \"" + text + "\"" + (tapped != null && tapped.performClick() ? "" : ": nothing to tap"));
            }
            Intent next;
            // getNextStartedActivity() removes each intent it returns, so this loop drains every
            // start request made during the step.
            while ((next = shadowOf(front.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(context.getPackageName())) {
                    front = start(next);
                } else {
                    System.out.println("[start] the app asked Android for: " + next);
                }
            }
        }
        System.out.println("[start] in front: " + front.getClass().getName() + (front.isFinishing() ? " (finishing)" : ""));
        printTexts(front.getWindow().getDecorView(), "screen");
        View shot = front.getWindow().getDecorView();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                printTexts(dialog.getWindow().getDecorView(), "dialog");
                // Reassigned for every showing dialog, so the picture is of the last one in
                // getShownDialogs(), or of the activity window when none is showing.
                shot = dialog.getWindow().getDecorView();
            }
        }
        save(shot, new File("target/start.png"));
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        System.out.println("[start] starting " + intent.getComponent().getClassName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, so its views exist before
        // the next step looks for taps.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Depth-first search in child order that returns the first visible TextView whose text equals
     * the string exactly; a hidden or gone view prunes its whole subtree.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void printTexts(View view, String where) {
        // Uses the same pruning as find(), so texts inside hidden containers are not printed, and
        // empty texts are skipped.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("[start] " + where + " text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i), where);
        }
    }

    private static void save(View view, File file) throws Exception {
        // A window that was never laid out has zero size, and createBitmap rejects zero
        // dimensions, so such a window is drawn into a 320 by 470 bitmap instead.
        int width = view.getWidth() > 0 ? view.getWidth() : 320, height = view.getHeight() > 0 ? view.getHeight() : 470;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] picture: " + file.getAbsolutePath());
    }
}
