/*
 * Drives the account screens against the test server: mail reset, contacting the counsellor,
 * profile rows by role, binding a phone, the update offer and a new portrait. Tests log in through
 * TestSupport.login where a user is needed, click views and then poll with waitFor until the
 * server's reply shows up as a toast, a finished activity or changed preferences. Some tests also
 * read or change server.store to check what the server kept or to make it answer differently.
 */
package com.alsania.zymk.account;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.TestSupport;
import com.alsania.zymk.activity.BindMobileActivity;
import com.alsania.zymk.activity.FindMailActivity;
import com.alsania.zymk.activity.PersonalActivity;
import com.alsania.zymk.activity.UpdateActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends TestSupport {

    @Test
    public void resetByMailChecksTheAddressThenAsksTheServer() {
        // The first toast is read right after the click with no wait, so a malformed address is
        // refused before any request is sent. idle() then runs the post that re-enables clicks.
        FindMailActivity a = Robolectric.buildActivity(FindMailActivity.class).setup().get();
        EditText mail = a.findViewById(R.id.mMail);
        mail.setText("not-an-address");
        a.findViewById(R.id.mNext).performClick();
        assertEquals("邮箱格式错误", lastToast());
        idle();

        mail.setText("nobody@example.com");
        a.findViewById(R.id.mNext).performClick();
        waitFor(() -> "该邮箱未绑定账号".equals(lastToast()));

        mail.setText("student@example.com");
        a.findViewById(R.id.mNext).performClick();
        waitFor(() -> "找回密码成功，请去邮箱查看".equals(lastToast()));
        // A successful reset is also checked on the server side: the student's stored password is
        // no longer the one every test logs in with.
        assertNotEquals("123456", server.store.find("users", "username", "student").get("password").getAsString());
    }

    @Test
    public void contactCounsellorAsksForThePermissionThenTextsOrCalls() {
        FindMailActivity a = Robolectric.buildActivity(FindMailActivity.class).setup().get();
        a.findViewById(R.id.mContact).performClick();
        clickInLatestDialog("打电话");
        // Index 1 of the request is CALL_PHONE, so the first click only asks for permissions and
        // does not place the call.
        assertEquals("asked first", Manifest.permission.CALL_PHONE,
                shadowOf(a).getLastRequestedPermission().requestedPermissions[1]);
        idle();
        // With both permissions granted, the same dialog starts an ACTION_CALL intent for a call
        // and an smsto: intent for a text.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS,
                Manifest.permission.CALL_PHONE);
        a.findViewById(R.id.mContact).performClick();
        clickInLatestDialog("打电话");
        assertEquals(Intent.ACTION_CALL, shadowOf(a).getNextStartedActivity().getAction());
        idle();
        a.findViewById(R.id.mContact).performClick();
        clickInLatestDialog("发短信");
        assertEquals("smsto", shadowOf(a).getNextStartedActivity().getData().getScheme());
    }

    /** The value shown beside a profile label, or null where its row is hidden. */
    private static String row(PersonalActivity a, String label) {
        // Finds the label's TextView, takes its parent row and reads the row's second child. A
        // label that is not on the screen throws a NullPointerException here.
        ViewGroup row = (ViewGroup) findText(a.getWindow().getDecorView(), label).getParent();
        return row.getVisibility() == View.VISIBLE ? ((TextView) row.getChildAt(1)).getText().toString() : null;
    }

    @Test
    public void profileRowsAreLabelledByWhatTheyShow() throws Exception {
        // The student's rows come from the server's student record. Logging in as the teacher at
        // 564 overwrites the Infor preferences, and a new activity reads those.
        login("student");
        PersonalActivity student = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        assertEquals("学生", row(student, "身份"));
        assertEquals("男", row(student, "性别"));
        assertEquals("20170001", row(student, "学号/工号"));
        assertEquals("软件工程", row(student, "专业"));
        assertEquals("软件1班", row(student, "班级"));
        login("teacher");
        PersonalActivity teacher = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        assertEquals("讲师", row(teacher, "职称"));
        // For the teacher the major and class rows are hidden, so row returns null.
        assertNull(row(teacher, "专业"));
        assertNull(row(teacher, "班级"));
    }

    @Test
    public void bindPhoneFromTheProfileWithTheServersCode() throws Exception {
        login("student");
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        personal.findViewById(R.id.mSetPhone).performClick();
        Intent next = shadowOf(personal).getNextStartedActivity();
        assertEquals(BindMobileActivity.class.getName(), next.getComponent().getClassName());

        // The activity is built with the intent the profile started, so whatever extras that
        // intent carries arrive here.
        BindMobileActivity a = Robolectric.buildActivity(BindMobileActivity.class, next).setup().get();
        ((EditText) a.findViewById(R.id.mPhone)).setText("13900000009");
        a.findViewById(R.id.mGetCode).performClick();
        // The code the server sends is put into the code box, so the test waits for six characters
        // instead of typing them.
        waitFor(() -> text(a, R.id.mCode).length() == 6);
        ((EditText) a.findViewById(R.id.mPassword)).setText("wrong");
        a.findViewById(R.id.mSure).performClick();
        waitFor(() -> "密码错误".equals(lastToast()));
        // A wrong password leaves the screen open, so the phone can be tried again.
        assertTrue("a wrong password changes nothing", !a.isFinishing());

        ((EditText) a.findViewById(R.id.mPassword)).setText("123456");
        a.findViewById(R.id.mSure).performClick();
        // On success the screen finishes. Both a new profile screen and a fresh login then show
        // the new number.
        waitFor(a::isFinishing);
        assertEquals("13900000009", text(Robolectric.buildActivity(PersonalActivity.class).setup().get(), R.id.mMyPhone));
        assertEquals("13900000009", login("student").get("phone").getAsString());
    }

    @Test
    public void aboutOffersTheUpdateOnlyWhenTheServerHasANewerVersion() throws Exception {
        login("student");
        UpdateActivity same = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        // With equal versions the label settles on the no-update text, and a click only changes
        // the label.
        waitFor(() -> text(same, R.id.mUpEdition).equals("无更新"));
        same.findViewById(R.id.mUpEdition).performClick();
        assertEquals("当前已经是最新的版本！", text(same, R.id.mUpEdition));

        // Raising the version in the server's app record makes the next check see a newer version.
        server.store.data.getAsJsonObject("app").addProperty("androidVersion", "2");
        UpdateActivity newer = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        waitFor(() -> text(newer, R.id.mUpEdition).equals("更新"));
        assertEquals("the server's version alone", "示例大学资源库平台2", text(newer, R.id.mEditionText));
        newer.findViewById(R.id.mUpEdition).performClick();
        clickInLatestDialog("更新");
        // After the download is accepted, the label counts up to 100%. The test then waits until
        // no apk is left at that path.
        waitFor(() -> text(newer, R.id.mUpEdition).equals("100%"));
        File apk = new File(Environment.getExternalStorageDirectory(), "app_cdzy/示例大学资源库平台.apk");
        waitFor(() -> !apk.exists());
    }

    @Test
    public void newPortraitIsPickedCroppedAndSent() throws Exception {
        login("student");
        // Both permissions are granted in advance, so the click opens the image picker directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PersonalActivity a = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        a.findViewById(R.id.mMyHeadImgRl).performClick();
        idle();
        ShadowActivity shadow = shadowOf(a);
        Intent picker = shadow.getNextStartedActivity();
        assertEquals("me.nereo.multi_image_selector.MultiImageSelectorActivity", picker.getComponent().getClassName());

        File picked = image("picked.png");
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picked.getPath());
        // The picker's result carries a one-item "select_result" list, and the activity answers
        // with a crop intent that names its output Uri.
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        Intent crop = shadow.getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri out = crop.getParcelableExtra("output");
        // No crop app runs, so the test writes the cropped image to the output path itself before
        // it sends the result.
        copy(image("cropped.png"), new File(out.getPath()));
        shadow.receiveResult(crop, Activity.RESULT_OK, null);

        // The old value is read before the upload has been answered. The wait ends when the
        // preference changes, and the new path must be served by the server and returned by a
        // fresh login.
        String old = a.getSharedPreferences("Infor", Context.MODE_PRIVATE).getString("portrait", "");
        waitFor(() -> !old.equals(a.getSharedPreferences("Infor", Context.MODE_PRIVATE).getString("portrait", "")));
        String now = a.getSharedPreferences("Infor", Context.MODE_PRIVATE).getString("portrait", "");
        assertNotNull("the server serves the new portrait", server.store.file(now));
        assertEquals(now, login("student").get("portrait").getAsString());
    }

    private static File image(String name) throws Exception {
        // An 8x8 blue PNG is written to the root of external storage, which is enough for the
        // picker and crop steps.
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        File f = new File(Environment.getExternalStorageDirectory(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    private static void copy(File from, File to) throws Exception {
        // REPLACE_EXISTING overwrites a file already at the crop output path instead of failing.
        java.nio.file.Files.copy(from.toPath(), to.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }
}
