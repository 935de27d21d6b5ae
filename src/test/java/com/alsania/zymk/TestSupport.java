package com.alsania.zymk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alsania.zymk.been.LoginData;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.net.Params;
import com.alsania.zymk.net.SharePreferce;
import com.alsania.zymk.server.ChatStubServer;
import com.evvedex.app.socket.proto.ClientHandler;
import com.alsania.zymk.server.StubServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Base of the Robolectric tests: the server stand-in, a logged-in user, and waiting for replies. */
public abstract class TestSupport {

    protected static StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.startShared();
        ChatStubServer.startShared();
        server.store.reset();
        LoginData.getInstance().setToken("");
        assertEquals("the app talks to the stand-in", server.url(), Network.netWork);
    }

    /** ButterKnife's click debouncing is re-enabled by a post: run it, or later tests' clicks are ignored. */
    @After
    public void runPending() throws Exception {
        // A reply still on its way lands in this test, not on the next test's screens.
        Dispatcher calls = OkHttpUtils.client().dispatcher();
        long end = System.currentTimeMillis() + 5000;
        while (calls.runningCallsCount() + calls.queuedCallsCount() > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The chat client's state is static: no test hands its socket or fragments on to the next.
        ClientHandler.handlers.clear();
        if (ClientHandler.channel != null) {
            ClientHandler.channel.close().sync();
            ClientHandler.channel = null;
        }
    }

    /** Logs in at the stand-in and stores what LoginActivity stores on success. */
    protected static JsonObject login(String username) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : Params.login(username, "123456").entrySet()) {
            form.add(e.getKey(), e.getValue());
        }
        String reply = new OkHttpClient().newCall(new Request.Builder().url(Network.login).post(form.build()).build())
                .execute().body().string();
        JsonObject body = new JsonParser().parse(reply).getAsJsonObject().getAsJsonObject("body");
        Context app = RuntimeEnvironment.getApplication();
        SharePreferce.getInstance(app).setCache("userId", body.get("userId").getAsString());
        SharedPreferences.Editor edit = app.getSharedPreferences("Infor", Context.MODE_PRIVATE).edit();
        edit.putString("username", username);
        edit.putString("password", "123456");
        edit.putInt("userId", body.get("userId").getAsInt());
        for (String key : new String[]{"token", "realName", "nickName", "gende", "role", "college", "department",
                "major", "portrait", "phone", "userClass", "academicTitle", "workNumber"}) {
            edit.putString(key, body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null);
        }
        edit.commit();
        LoginData.getInstance().setToken(body.get("token").getAsString());
        return body;
    }

    /** Runs the main looper until the condition holds, waiting for the stand-in's replies; fails after 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The text of the latest toast (CustomToast/CustomToastLogin put it in the view's "message"), or null. */
    protected static String lastToast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        if (t.getView() != null && t.getView().findViewById(R.id.message) != null) {
            return ((TextView) t.getView().findViewById(R.id.message)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** The first shown view under root that is a TextView (or Button) with exactly this text, or null. */
    protected static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = findText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Clicks the button of the latest dialog that shows this text (e.g. a NormalDialog's "确定"). */
    protected static void clickInLatestDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog is shown", d);
        View v = findText(d.getWindow().getDecorView(), text);
        assertNotNull("the dialog shows " + text, v);
        v.performClick();
        idle();
    }

    /** Runs what is pending on the main looper, after letting replies in flight arrive. */
    protected static void idle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows the fragment in a plain host activity. */
    protected static FragmentActivity host(Fragment f) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return host;
    }

    /** The list, laid out tall enough that every row is a child. */
    protected static RecyclerView list(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 20000);
        return rv;
    }

    protected static RecyclerView list(Activity a, int id) {
        return list(a.getWindow().getDecorView(), id);
    }

    protected static int rows(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks and lets the main looper run, as ButterKnife's click debouncing waits for it. */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** Types the text into the box and presses enter. */
    protected static void enter(EditText box, String text) {
        box.setText(text);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /** A finger dragging the list up past its end, which asks for the next page. */
    protected static void pullUp(TwinklingRefreshLayout layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 1500, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 1400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 100, 0));
    }
}
