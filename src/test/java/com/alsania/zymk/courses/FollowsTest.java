/*
 * Covers the courses tab of My Follows and the feedback screen. The first test puts a
 * courseCollects row for the logged-in user directly into the server store, opens
 * MyFollowActivity, and finds the FollowCouseFragment among its fragments to read the list. The
 * feedback tests grant camera and storage permissions and return a real JPEG path as the picker's
 * result. They then check what reaches the server's feedback table, or that nothing does when the
 * text is empty.
 */
package com.alsania.zymk.courses;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alsania.zymk.R;
import com.alsania.zymk.activity.CoursedetailsActivity;
import com.alsania.zymk.activity.FollowActivity;
import com.alsania.zymk.activity.MyFollowActivity;
import com.alsania.zymk.fragment.FollowCouseFragment;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FollowsTest extends CoursesBase {

    @Test
    public void myFollowsListTheCollectedCourses() throws Exception {
        // login returns the user's JSON, and its userId ties the collect row to this user.
        JsonObject me = login("student");
        JsonObject c = new JsonObject();
        c.add("userId", me.get("userId"));
        c.addProperty("courseId", 2);
        c.addProperty("serialId", 1);
        server.store.table("courseCollects").add(c);
        MyFollowActivity a = Robolectric.buildActivity(MyFollowActivity.class).setup().get();
        Fragment courses = null;
        // The loop keeps the last matching fragment. If none matches, courses stays null and the
        // next line throws.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof FollowCouseFragment) courses = f;
        RecyclerView rv = courses.getView().findViewById(R.id.mCourseRv);
        waitFor(() -> rows(list(rv, R.id.mCourseRv)) == 1);
        assertEquals("数据结构", text(list(rv, R.id.mCourseRv).getChildAt(0), R.id.mCourseName));
        list(rv, R.id.mCourseRv).getChildAt(0).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(CoursedetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2", open.getBundleExtra("courseInfor").getString("courseId"));
    }

    @Test
    public void feedbackWithAPictureIsStored() throws Exception {
        login("student");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FollowActivity a = Robolectric.buildActivity(FollowActivity.class).setup().get();
        // The first album cell starts the picker for a result, and that request is captured below.
        list(a, R.id.mAlbumrV).getChildAt(0).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        File picture = File.createTempFile("shot", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // An 8x8 bitmap is compressed to JPEG at quality 90, so the returned path points to a
            // real image file that the upload can read.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture.getPath());
        // The result is delivered against the same request intent, with the chosen paths under
        // "select_result".
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));

        ((EditText) a.findViewById(R.id.mCommitEdit)).setText("视频加载有点慢");
        a.findViewById(R.id.mSubmit).performClick();
        // The store is polled because the submit reaches the server asynchronously.
        waitFor(() -> server.store.table("feedback").size() == 1);
        JsonObject f = server.store.table("feedback").get(0).getAsJsonObject();
        assertEquals("视频加载有点慢", f.get("suggestion").getAsString());
        assertEquals(1, f.getAsJsonArray("images").size());
        // The screen finishes after a successful submit, and the success toast is checked only
        // after that.
        waitFor(a::isFinishing);
        assertEquals("提交反馈成功！", lastToast());
    }

    @Test
    public void emptyFeedbackIsNotSent() throws Exception {
        login("student");
        FollowActivity a = Robolectric.buildActivity(FollowActivity.class).setup().get();
        a.findViewById(R.id.mSubmit).performClick();
        assertEquals("请输入反馈内容！", lastToast());
        // Pending work is allowed to run, so a request sent late would already have landed before
        // the table is counted.
        idle();
        assertEquals(0, server.store.table("feedback").size());
        assertTrue(!a.isFinishing());
    }
}
