/*
 * Tests the file details screen: collecting a file and finding it again under My Follows, a
 * collect refused once the session has expired, posting a rated comment, and the share and
 * download dialogs. open parses the server's files row into the screen's BodyBean extra and builds
 * the activity. A non-empty uploader label is its sign that the details have loaded. Collects,
 * comments and downloads go through the server, so each test waits on a server table or on the
 * screen's own views.
 */
package com.alsania.zymk.courses;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.activity.MyFollowActivity;
import com.alsania.zymk.activity.VideoDetailsActivity;
import com.alsania.zymk.been.FindFilesBeen;
import com.alsania.zymk.been.LoginData;
import com.alsania.zymk.fragment.FollowDataFragment;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailsTest extends CoursesBase {

    private VideoDetailsActivity open(int fileId) {
        // Gson turns the stored row into the serializable BodyBean. It is passed in a bundle keyed
        // "file", inside an intent extra also named "file".
        FindFilesBeen.BodyBean file = new Gson().fromJson(server.store.find("files", "fileId", "" + fileId), FindFilesBeen.BodyBean.class);
        Bundle b = new Bundle();
        b.putSerializable("file", file);
        VideoDetailsActivity a = Robolectric.buildActivity(VideoDetailsActivity.class, new Intent().putExtra("file", b)).setup().get();
        waitFor(() -> ((TextView) a.findViewById(R.id.mUpload)).getText().length() > 0);
        return a;
    }

    @Test
    public void aCollectedVideoIsAmongMyFollowedFilesAndOpensAgain() throws Exception {
        login("student");
        VideoDetailsActivity a = open(5);
        assertEquals("上传人：王老师", ((TextView) a.findViewById(R.id.mUpload)).getText().toString());
        ((CheckBox) a.findViewById(R.id.mCourseCollect)).setChecked(true);
        // Checking the box sends the collect to the server, which should store exactly one
        // fileCollects row.
        waitFor(() -> server.store.table("fileCollects").size() == 1);

        MyFollowActivity follows = Robolectric.buildActivity(MyFollowActivity.class).setup().get();
        Fragment files = null;
        // As in FollowsTest, the last matching fragment is kept, and a missing one leaves files
        // null.
        for (Fragment f : follows.getSupportFragmentManager().getFragments()) if (f instanceof FollowDataFragment) files = f;
        RecyclerView rv = files.getView().findViewById(R.id.mDataVPrV);
        waitFor(() -> rows(list(rv, R.id.mDataVPrV)) == 1);
        list(rv, R.id.mDataVPrV).getChildAt(0).performClick();
        Intent again = shadowOf(follows).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), again.getComponent().getClassName());
        // The reopened screen gets the same file, with id 5, serialized through the bundle.
        assertEquals(5, ((FindFilesBeen.BodyBean) again.getBundleExtra("file").getSerializable("file")).getFileId());
    }

    @Test
    public void aCollectTheServerRefusesIsUnchecked() throws Exception {
        login("student");
        VideoDetailsActivity a = open(11);
        // the session has expired
        LoginData.getInstance().setToken("");
        CheckBox collect = a.findViewById(R.id.mCourseCollect);
        collect.setChecked(true);
        // The server refuses the blank token, and the screen shows the login toast.
        waitFor(() -> "请先登录".equals(lastToast()));
        // The checkbox is rolled back so it matches the server, which holds no collect for file
        // 11.
        assertFalse("the box is unchecked again", collect.isChecked());
        assertNull(server.store.find("fileCollects", "fileId", "11"));
    }

    @Test
    public void aRatedCommentIsListed() throws Exception {
        login("student");
        VideoDetailsActivity a = open(5);
        // the first comments page is in, so it cannot land after the comment
        waitFor(() -> !(boolean) ReflectionHelpers.getField(a.findViewById(R.id.refreshLayout), "refreshing"));
        a.findViewById(R.id.mCourseComment).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.mCommitEdit)).setText("讲得清楚");
        ((ViewGroup) d.findViewById(R.id.ratingBar)).getChildAt(4).performClick();
        d.findViewById(R.id.mCommitSure).performClick();
        // The comment's own content appears as the only row, so no first-page load has replaced
        // it.
        waitFor(() -> rows(list(a, R.id.mDiscussRv)) == 1);
        assertEquals("讲得清楚", text(list(a, R.id.mDiscussRv).getChildAt(0), R.id.mCommentContent));
    }

    @Test
    public void theShareSheetOpensAndADownloadCountsOnFromTheServersCount() throws Exception {
        login("student");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VideoDetailsActivity a = open(5);
        a.findViewById(R.id.mCourseShare).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.mShareRv));
        // The share dialog is dismissed, and pending work runs, so that getLatestDialog below
        // returns the download dialog instead.
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        a.findViewById(R.id.mCourseDwon).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.mDwonAndCollect) != null);
        // The count starts from the server's value of 15. A download adds one, so the label waits
        // for 16.
        assertEquals("下载 15", text(a, R.id.mDwonNumber));
        ShadowDialog.getLatestDialog().findViewById(R.id.mDwon).performClick();
        waitFor(() -> "下载 16".equals(text(a, R.id.mDwonNumber)));
    }
}
