/*
 * Stand-in for Android's launcher and screen: starts the server stand-ins on loopback, launches SplashActivity under
 * Robolectric as the launcher would, runs the app's main looper and follows each activity the app opens, printing
 * its name and visible texts and saving a screenshot (target/screens). Given -Dzymk.user and -Dzymk.password it types
 * them into the login screen and presses its button, as a user would. It does the host's part and no more.
 * Run: see README ("Start").
 */
package com.alsania.zymk.launcher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.activity.LoginActivity;
import com.alsania.zymk.activity.SplashActivity;
import com.alsania.zymk.server.ChatStubServer;
import com.alsania.zymk.server.StubServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result r = JUnitCore.runClasses(Launcher.class);
        r.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        StubServer.startShared();
        ChatStubServer.startShared();
        String user = System.getProperty("zymk.user"), password = System.getProperty("zymk.password");
        int steps = Integer.getInteger("zymk.steps", 6);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity current = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        for (int step = 1; step <= steps && current != null; step++) {
            // The main looper runs only when idled here: each step advances four seconds of looper
            // time and runs what is due, whereas on Android it runs continuously.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            show(step, current);
            if (current instanceof LoginActivity && user != null) {
                ((EditText) current.findViewById(R.id.mId)).setText(user);
                ((EditText) current.findViewById(R.id.mPassword)).setText(password);
                System.out.println("  typed the user name and password, pressed the login button");
                current.findViewById(R.id.mSign).performClick();
                user = null;
                for (int i = 0; i < 50 && shadowOf(current).peekNextStartedActivity() == null; i++) {
                    Thread.sleep(100);
                    shadowOf(Looper.getMainLooper()).idle();
                }
            }
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null || next.getComponent() == null) break;
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            // Unlike Android, which pauses and stops the previous activity when a newly started
            // one comes to the front, this loop builds the next activity with setup() and leaves
            // the old one resumed, with no back stack.
            current = Robolectric.buildActivity(cls, next).setup().get();
        }
    }

    private static void show(int step, Activity a) throws Exception {
        String name = a.getClass().getSimpleName();
        System.out.println("== " + step + " " + name);
        StringBuilder texts = new StringBuilder();
        collect(a.getWindow().getDecorView(), texts);
        System.out.println(texts);
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap shot = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File dir = new File("target/screens");
        dir.mkdirs();
        File f = new File(dir, step + "-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot: " + f.getPath());
    }

    private static void collect(View v, StringBuilder into) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            into.append("  [").append(((TextView) v).getText()).append("]");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), into);
        }
    }
}
