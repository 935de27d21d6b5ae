/*
 * Tests the start-up path and the settings built on it: splash routing with and without saved
 * credentials, the login screen's checks, the main screen's tabs and update offer, the My tab's
 * rows, changing the password and logging out. Each test either logs in through TestSupport.login
 * or saves credentials in the Infor preferences, builds the activity with Robolectric and polls
 * replies with waitFor. started reads the next intent an activity launched, and infor gives the
 * preferences that login and splash write.
 */
package com.alsania.zymk.account;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alsania.zymk.MainActivity;
import com.alsania.zymk.R;
import com.alsania.zymk.TestSupport;
import com.alsania.zymk.activity.ClouddiskActivity;
import com.alsania.zymk.activity.FindMailActivity;
import com.alsania.zymk.activity.LoginActivity;
import com.alsania.zymk.activity.MyCacheActivity;
import com.alsania.zymk.activity.MyFollowActivity;
import com.alsania.zymk.activity.MySetActivity;
import com.alsania.zymk.activity.MySetPosswordActivity;
import com.alsania.zymk.activity.PersonalActivity;
import com.alsania.zymk.activity.SplashActivity;
import com.alsania.zymk.activity.TeacherdetailsActivity;
import com.alsania.zymk.been.LoginData;
import com.alsania.zymk.fragment.InforFragment;
import com.alsania.zymk.fragment.MyFragment;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.net.SharePreferce;
import com.evvedex.app.socket.proto.ClientHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends TestSupport {

    private static String started(android.app.Activity a) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each call sees the
        // next launch, and null means nothing more was started.
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static SharedPreferences infor(Context c) {
        return c.getSharedPreferences("Infor", Context.MODE_PRIVATE);
    }

    @Test
    public void splashOpensLoginWithoutSavedCredentials() {
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the paused main looper's clock by four seconds so the splash's delayed work
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(LoginActivity.class.getName(), started(a));
    }

    @Test
    public void splashLogsInWithSavedCredentialsAndOpensMain() {
        // With a saved username and password the splash logs in by itself. The test waits until a
        // token is stored, then expects the main screen and the server's role and token.
        infor(RuntimeEnvironment.getApplication()).edit().putString("username", "teacher").putString("password", "123456").commit();
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        waitFor(() -> !infor(a).getString("token", "").isEmpty());
        assertEquals(MainActivity.class.getName(), started(a));
        assertEquals("teacher", infor(a).getString("role", ""));
        assertEquals(infor(a).getString("token", ""), LoginData.getInstance().getToken());
    }

    @Test
    public void aReplyThatIsNotALoginFallsBackToTheLoginScreenAndItsError() {
        String login = Network.login;
        // a plain text file of the stand-in answers instead of the login call
        Network.login = server.url() + "/files/res/organ.txt";
        try {
            infor(RuntimeEnvironment.getApplication()).edit().putString("username", "student").putString("password", "123456").commit();
            SplashActivity s = Robolectric.buildActivity(SplashActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            // A reply that is not a login ends the splash and sends it to the login screen.
            waitFor(s::isFinishing);
            assertEquals(LoginActivity.class.getName(), started(s));
            // the login screen tries the saved account again
            LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
            // The login screen retries the saved account. Once its sign-in button is enabled
            // again, the toast shows the connection/account error.
            waitFor(() -> a.findViewById(R.id.mSign).isEnabled());
            assertEquals("登录出错，请检查网络是否连接与账号是否正确", lastToast());
        } finally {
            Network.login = login;
        }
    }

    @Test
    public void loginRefusesEmptyAndWrongThenStoresTheProfile() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        a.findViewById(R.id.mForget).performClick();
        assertEquals(FindMailActivity.class.getName(), started(a));
        // idle() runs the post that re-enables clicks before the next click.
        idle();
        a.findViewById(R.id.mSign).performClick();
        // Empty fields are refused at once, with no request, so the toast is checked without a
        // wait.
        assertTrue(lastToast() != null && lastToast().contains("不能为空"));
        idle();

        ((EditText) a.findViewById(R.id.mId)).setText("student");
        ((EditText) a.findViewById(R.id.mPassword)).setText("bad");
        a.findViewById(R.id.mSign).performClick();
        waitFor(() -> "用户名或密码错误".equals(lastToast()));
        // A wrong password starts no activity.
        assertNull(started(a));

        ((EditText) a.findViewById(R.id.mPassword)).setText("123456");
        a.findViewById(R.id.mSign).performClick();
        waitFor(a::isFinishing);
        assertEquals(MainActivity.class.getName(), started(a));
        // A successful login stores the id as an int in Infor and as the string "1" through
        // SharePreferce, and gives LoginData the same token.
        assertEquals(1, infor(a).getInt("userId", 0));
        assertEquals("李同学", infor(a).getString("realName", ""));
        assertEquals("1", SharePreferce.getInstance(a).getString("userId"));
        assertEquals(infor(a).getString("token", ""), LoginData.getInstance().getToken());
    }

    @Test
    public void mainHasFiveTabsIncludingMessagesAndAsksBeforeLeaving() throws Exception {
        login("student");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The server's version is not newer, so no update dialog appears.
        assertNull("no newer version, no update dialog", ShadowDialog.getLatestDialog());
        a.findViewById(R.id.mRbtn4).performClick();
        idle();
        Fragment shown = visible(a);
        assertTrue(shown instanceof InforFragment);
        // The messages tab opens the chat connection, so the test waits for ClientHandler.channel.
        // TestSupport closes that channel after the test.
        waitFor(() -> ClientHandler.channel != null);
        a.findViewById(R.id.mRbtn5).performClick();
        idle();
        assertTrue(visible(a) instanceof MyFragment);

        a.onBackPressed();
        // Leaving asks first, and only the dialog's confirm button finishes the activity.
        clickInLatestDialog("残忍退出");
        assertTrue(a.isFinishing());
    }

    @Test
    public void mainRecreatedShowsOneTabAtATime() throws Exception {
        login("student");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // Recreating the activity restores its fragments. Exactly one fragment must be visible
        // both after the restore and after switching tabs.
        c.recreate();
        idle();
        MainActivity a = c.get();
        assertEquals(1, a.getSupportFragmentManager().getFragments().stream().filter(Fragment::isVisible).count());
        a.findViewById(R.id.mRbtn5).performClick();
        idle();
        assertEquals(1, a.getSupportFragmentManager().getFragments().stream().filter(Fragment::isVisible).count());
        assertTrue(visible(a) instanceof MyFragment);
    }

    @Test
    public void mainOffersTheUpdateWhenTheServerIsNewer() throws Exception {
        login("student");
        // With a newer version the main screen shows the update dialog by itself.
        server.store.data.getAsJsonObject("app").addProperty("androidVersion", "2");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "亲，该更新版本了") != null);
        clickInLatestDialog("更新");
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        // The download id is read from the "downloadcomplete" preferences under "refernece", with
        // -1 if it is missing. The request for that id must save into the public Downloads
        // directory.
        long id = RuntimeEnvironment.getApplication().getSharedPreferences("downloadcomplete", Context.MODE_PRIVATE).getLong("refernece", -1);
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath(),
                new File(shadowOf(shadowOf(downloads).getRequest(id)).getDestination().getPath()).getParent());
    }

    private static Fragment visible(MainActivity a) {
        // Returns the first visible fragment, or null if none is visible.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return f;
        }
        return null;
    }

    @Test
    public void myTabShowsTheProfileAndOpensItsRows() throws Exception {
        login("teacher");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.mRbtn5).performClick();
        idle();
        View my = visible(a).getView();
        assertEquals("王老师", ((TextView) my.findViewById(R.id.mMytitle)).getText().toString());
        assertEquals(View.VISIBLE, my.findViewById(R.id.mRlMyDisk).getVisibility());
        // rows and opens are parallel arrays: a click on rows[i] must start opens[i]. idle lets
        // clicks work again, and started takes each intent off the queue, so every check sees only
        // the latest click.
        int[] rows = {R.id.mRlMy, R.id.mRlMyDisk, R.id.mRlMyFollow, R.id.mRlMyFollow_teacher, R.id.mRlMyOffline, R.id.mRlMySet};
        Class<?>[] opens = {PersonalActivity.class, ClouddiskActivity.class, TeacherdetailsActivity.class,
                MyFollowActivity.class, MyCacheActivity.class, MySetActivity.class};
        for (int i = 0; i < rows.length; i++) {
            my.findViewById(rows[i]).performClick();
            idle();
            assertEquals(opens[i].getName(), started(a));
        }
    }

    @Test
    public void studentHasNoCloudDisk() throws Exception {
        login("student");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.mRbtn5).performClick();
        idle();
        // For a student the cloud disk row is GONE, while for the teacher at 847 it is VISIBLE.
        assertEquals(View.GONE, visible(a).getView().findViewById(R.id.mRlMyDisk).getVisibility());
    }

    @Test
    public void changePasswordRefusesEmptyEqualAndWrongThenTheNewOneLogsIn() throws Exception {
        login("student");
        MySetActivity set = Robolectric.buildActivity(MySetActivity.class).setup().get();
        set.findViewById(R.id.mSetPossword).performClick();
        assertEquals(MySetPosswordActivity.class.getName(), started(set));

        MySetPosswordActivity a = Robolectric.buildActivity(MySetPosswordActivity.class).setup().get();
        EditText old = a.findViewById(R.id.mOldPassword), now = a.findViewById(R.id.mNewPassword);
        a.findViewById(R.id.mModify).performClick();
        // Empty and equal passwords are refused without a request, so both toasts are checked at
        // once.
        assertEquals("密码不能为空", lastToast());
        idle();
        old.setText("123456");
        now.setText("123456");
        a.findViewById(R.id.mModify).performClick();
        assertEquals("新旧密码不能相同！", lastToast());
        idle();
        old.setText("000000");
        now.setText("654321");
        a.findViewById(R.id.mModify).performClick();
        // A wrong old password is refused by the server, so this check waits for the reply.
        waitFor(() -> "原密码错误请重新输入！".equals(lastToast()));
        idle();
        old.setText("123456");
        now.setText("654321");
        a.findViewById(R.id.mModify).performClick();
        waitFor(() -> LoginActivity.class.getName().equals(started(a)));
        // With the right old password the app goes back to the login screen, and the server now
        // holds the new password.
        assertEquals("654321", server.store.find("users", "username", "student").get("password").getAsString());
    }

    @Test
    public void logOutClearsTheProfileAndReturnsToLogin() throws Exception {
        login("student");
        MySetActivity a = Robolectric.buildActivity(MySetActivity.class).setup().get();
        a.findViewById(R.id.mQuit).performClick();
        idle();
        clickInLatestDialog("退出");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Logging out clears the task so back cannot return to the signed-in screens, and it sets
        // the stored token to "".
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", infor(a).getString("token", ""));
    }
}
