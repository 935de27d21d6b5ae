/*
 * Exercises the resources area under Robolectric against the server that TestSupport exposes as
 * server, whose store the tests read to check what the app wrote. The helpers build screens the
 * way the app does. resourcesTab hosts FindDataFragment in a bare FragmentActivity, file and extra
 * wrap a seed row as the Serializable bean a list hands on, and openDetail starts PdfPttActivity
 * and waits until its detail and comments have arrived. Clicks on list rows go through row, which
 * lays the list out first so its holders exist, and nextStarted and toast read what a click
 * caused. The @Before reset of ButterKnife's click gate runs before every test, so a click from an
 * earlier test cannot swallow the first click of the next.
 */
package com.alsania.zymk.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alsania.zymk.MyApplication;
import com.alsania.zymk.R;
import com.alsania.zymk.TestSupport;
import com.alsania.zymk.activity.CourseDataSearchActivity;
import com.alsania.zymk.activity.MessageDataVideoActivity;
import com.alsania.zymk.activity.MessageVideoActivity;
import com.alsania.zymk.activity.PdfPttActivity;
import com.alsania.zymk.activity.VideoDetailsActivity;
import com.alsania.zymk.been.FindFilesBeen;
import com.alsania.zymk.been.LoginData;
import com.alsania.zymk.been.RealtimeClassroomFragment1Bean;
import com.alsania.zymk.been.TypeFragment2Bean;
import com.alsania.zymk.fragment.FindDataFragment;
import com.alsania.zymk.fragment.FollowDataFragment;
import com.alsania.zymk.net.Network;
import com.alsania.zymk.server.Store;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Field;
import java.io.Serializable;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/** The resources area: the resources tab, search, document detail, collect, comment, download, share, previews. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest extends TestSupport {

    // ---- helpers -------------------------------------------------------------------------

    private static Store store() {
        return server.store;
    }

    /** The file of the seed as the list hands it to a detail screen. */
    private static FindFilesBeen.BodyBean file(int id) throws Exception {
        // fileId is matched as a string, so 1 is looked up as "1". Gson maps the row's JSON onto
        // the bean and drops fields the bean does not declare.
        return new Gson().fromJson(store().find("files", "fileId", "" + id), FindFilesBeen.BodyBean.class);
    }

    private static Intent extra(Class<?> screen, String key, Serializable value) {
        // The value goes into a Bundle under key, and that Bundle goes into the intent under the
        // same key. A screen therefore reads it with getBundleExtra(key).getSerializable(key), as
        // the first tab test does for "file".
        Bundle bundle = new Bundle();
        bundle.putSerializable(key, value);
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, bundle);
    }

    /** ButterKnife drops a click until the re-enable posted by the previous one has run. */
    @Before
    public void clicksEnabled() throws Exception {
        // The field is private and static, hence setAccessible and the null target. If the library
        // has no field by this name, getDeclaredField throws and every test in the class fails
        // before it starts.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Lays the view out, tall enough for every row of a list. */
    private static void layout(View v) {
        // EXACTLY specs force the 1080 x 40000 size whatever the view's layout params say, so the
        // paged list can bind all 14 of its rows.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 40000);
    }

    private static View row(RecyclerView rv, int position) {
        layout(rv);
        // findViewHolderForAdapterPosition returns null for a position with no laid-out holder, so
        // a position beyond the list's rows fails here with a NullPointerException.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A pull-up gesture at the end of a list: its refresh layout asks for the next page. */
    private static void pullUp(RecyclerView list) {
        layout(list);
        // The gesture goes to the list's parent, which is cast to View and is expected to be the
        // refresh layout.
        View layout = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        // The touch goes down at y 400, moves to 350 and then 0, and lifts at 0, all at x 100: a
        // 400-pixel upward drag. Every event shares the timestamp t.
        int[] ys = {400, 350, 0};
        for (int i = 0; i < ys.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 100, ys[i], 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 0, 0));
    }

    /** The resources tab as MainActivity shows it; answers its pager. */
    private static ViewPager resourcesTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FindDataFragment tab = new FindDataFragment();
        // commitNow adds the fragment synchronously, so getView() is non-null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ViewPager pager = tab.getView().findViewById(R.id.mViewPagerTab);
        // Measuring the pager makes it populate its pages, which page() then reaches through the
        // adapter.
        layout(pager);
        return pager;
    }

    private static RecyclerView page(ViewPager pager, int i) {
        // This relies on getItem(i) returning the fragment the pager already shows. If it built a
        // new fragment, getView() would be null and the call would throw.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.mDataVPrV);
    }

    /** The text of the latest CustomToast (a toast with its own view). */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // The result is null when no toast has been shown. Otherwise the toast's view must contain
        // R.id.message, or the lookup throws.
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.message)).getText().toString();
    }

    private static Intent nextStarted() {
        // getNextStartedActivity removes the intent it returns, so consecutive calls see
        // consecutive starts, and null once none is left; the teachers-only check relies on that
        // null.
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private PdfPttActivity openDetail(int fileId) throws Exception {
        PdfPttActivity a = Robolectric.buildActivity(PdfPttActivity.class, extra(PdfPttActivity.class, "file", file(fileId))).setup().get();
        // The wait needs at least one comment row, so this helper suits only files that already
        // have comments, such as file 1 with two.
        waitFor(() -> text(a, R.id.mComment).startsWith("评论") && rows(a.findViewById(R.id.mDiscussRv)) > 0);
        return a;
    }

    private static int collects(int userId, int fileId) {
        // Every matching row counts, so a duplicate collect would show as 2 rather than 1.
        int n = 0;
        for (JsonElement e : store().table("fileCollects")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("userId").getAsInt() == userId && o.get("fileId").getAsInt() == fileId) n++;
        }
        return n;
    }

    // ---- job 1: the resources tab -------------------------------------------------------

    @Test
    public void resourcesTabPagesThroughAllFilesAndOpensEachByItsType() throws Exception {
        login("student");
        RecyclerView all = page(resourcesTab(), 0);
        // The first page shows ten files before any paging.
        waitFor(() -> rows(all) == 10);

        // The pull-up loads the next page, which adds four files for fourteen in all.
        pullUp(all);
        waitFor(() -> rows(all) == 14);

        // Positions follow the seed order: position 0 is file 1, a document, and position 4 opens
        // the video player.
        row(all, 0).performClick();
        Intent doc = nextStarted();
        assertEquals(PdfPttActivity.class.getName(), doc.getComponent().getClassName());
        assertEquals(1, ((FindFilesBeen.BodyBean) doc.getBundleExtra("file").getSerializable("file")).getFileId());
        row(all, 4).performClick();
        assertEquals(VideoDetailsActivity.class.getName(), nextStarted().getComponent().getClassName());
        row(all, 6).performClick();   // an mp3 outside the video category still goes to the player
        assertEquals(VideoDetailsActivity.class.getName(), nextStarted().getComponent().getClassName());
        row(all, 9).performClick();   // teachers only
        assertNull(nextStarted());
        // A refused file starts nothing; instead it shows this message in the custom toast.
        assertEquals("无权访问该资料", toast());
    }

    @Test
    public void eachTabPageListsItsCategoryAndTheTeacherMayOpenTeacherFiles() throws Exception {
        login("teacher");
        ViewPager pager = resourcesTab();
        // These are the expected row counts per pager page: 10 for the first, which is one page of
        // the paged list, and 8, 3 and 2 for the three category pages.
        int[] sizes = {10, 8, 3, 2};
        for (int page = 0; page < 4; page++) {
            pager.setCurrentItem(page, false);
            layout(pager);
            RecyclerView rv = page(pager, page);
            // The count is copied into an effectively final local, because the lambda cannot
            // capture the changing loop variable page.
            int expected = sizes[page];
            waitFor(() -> rows(rv) == expected);
            if (page == 1) {
                // Signed in as the teacher, this teachers-only document opens instead of being
                // refused.
                row(rv, 4).performClick();   // the teachers-only document
                assertEquals(PdfPttActivity.class.getName(), nextStarted().getComponent().getClassName());
            }
            if (page == 3) {
                row(rv, 0).performClick();   // pictures open in the document viewer
                assertEquals(PdfPttActivity.class.getName(), nextStarted().getComponent().getClassName());
            }
        }
    }

    // ---- job 2: search --------------------------------------------------------------------

    @Test
    public void searchKeepsEachKeywordOnceAndOffersItAsAChip() throws Exception {
        login("student");
        CourseDataSearchActivity a = Robolectric.buildActivity(CourseDataSearchActivity.class).setup().get();
        EditText box = a.findViewById(R.id.mSearch);
        RecyclerView rv = a.findViewById(R.id.mDataSearchRV);
        enter(box, "数据");
        // The first search for the word gives two results.
        waitFor(() -> rows(rv) == 2);
        enter(box, "数据");   // the same new word a second time
        waitFor(() -> rows(rv) == 2);
        // The keyword table is read straight from the app's DAO session. Entering the same word
        // twice leaves one stored keyword.
        assertEquals(1, MyApplication.getInstances().getDaoSession().getDataKeywordDao().loadAll().size());

        // A new search screen shows the stored keywords as chips, one per word.
        CourseDataSearchActivity again = Robolectric.buildActivity(CourseDataSearchActivity.class).setup().get();
        ViewGroup chips = again.findViewById(R.id.mSearchHistory);
        assertEquals(1, chips.getChildCount());
        ((CheckBox) chips.getChildAt(0)).setChecked(true);
        // Checking a chip copies its word into the search box.
        assertEquals("数据", ((EditText) again.findViewById(R.id.mSearch)).getText().toString());
        // The delete button hides the history block and removes the stored keywords. A new search
        // stores the word again, so the table goes from 1 to 0 to 1.
        click(again.findViewById(R.id.mSearchDet));
        assertEquals(View.GONE, again.findViewById(R.id.mSerchLl).getVisibility());
        assertEquals(0, MyApplication.getInstances().getDaoSession().getDataKeywordDao().loadAll().size());
        enter((EditText) again.findViewById(R.id.mSearch), "数据");   // stored again after the delete
        assertEquals(1, MyApplication.getInstances().getDaoSession().getDataKeywordDao().loadAll().size());
    }

    @Test
    public void filterDrawerSendsTheChosenConditions() throws Exception {
        login("student");
        CourseDataSearchActivity a = Robolectric.buildActivity(CourseDataSearchActivity.class).setup().get();
        // The popup is awaited rather than read at once, because the drawer appears only after the
        // filter data arrives.
        a.findViewById(R.id.mScreen).performClick();
        waitFor(() -> shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View drawer = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView rows = drawer.findViewById(R.id.mScreenRv);
        // Row 0 of the drawer's list holds the type boxes and row 1 the major boxes. row() lays
        // the list out so that both holders exist.
        ViewGroup types = row(rows, 0).findViewById(R.id.mFilter);
        ViewGroup majors = row(rows, 1).findViewById(R.id.mFilter);
        assertEquals(4, types.getChildCount());
        ((CheckBox) types.getChildAt(3)).setChecked(true);   // pictures, then reset: every row's boxes clear
        drawer.findViewById(R.id.mReset).performClick();
        assertFalse(((CheckBox) types.getChildAt(3)).isChecked());

        ((CheckBox) types.getChildAt(1)).setChecked(true);   // videos
        ((CheckBox) majors.getChildAt(1)).setChecked(true);  // of computer science
        // The chosen type and major are sent with the search. Three results remain, and the first
        // opens the video player.
        drawer.findViewById(R.id.mSure).performClick();
        RecyclerView rv = a.findViewById(R.id.mDataSearchRV);
        waitFor(() -> rows(rv) == 3);
        row(rv, 0).performClick();
        assertEquals(VideoDetailsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aSearchLeftBeforeTheFiltersArriveShowsNoDrawer() throws Exception {
        login("student");
        CourseDataSearchActivity a = Robolectric.buildActivity(CourseDataSearchActivity.class).setup().get();
        a.findViewById(R.id.mScreen).performClick();
        // The screen is finished before the filter request returns.
        a.finish();
        // The wait ends once the response has filled the private field body, read by name through
        // ReflectionHelpers. The popup check after it therefore runs after the filter data came
        // back to the finished screen.
        waitFor(() -> ReflectionHelpers.getField(a, "body") != null);
        assertNull(shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    // ---- jobs 3 and 4: detail, collect ---------------------------------------------------------

    @Test
    public void documentDetailShowsTheServersFieldsPagesAndComments() throws Exception {
        login("student");
        PdfPttActivity a = openDetail(1);
        // The expected values are file 1's seed data: a score of 4.0, two comments, one praise,
        // 121 views and a three-page document.
        assertEquals("软件工程导论", text(a, R.id.titleContent));
        assertEquals("上传人：王老师", text(a, R.id.mUpload));
        // Only the prefix is fixed; the text inside the parentheses is not checked.
        assertTrue(text(a, R.id.mUploadCourse).startsWith("软件工程/pdf("));
        assertEquals("4.0", text(a, R.id.mScore));
        assertEquals("评论 2", text(a, R.id.mComment));
        assertEquals("好评 1", text(a, R.id.mPraise));
        assertEquals("浏览 121", text(a, R.id.mBrowse));
        assertEquals("3", text(a, R.id.mPttNumAll));
        assertEquals(2, rows(a.findViewById(R.id.mDiscussRv)));
        // The seed has no collect by the student for file 1, so the box starts unchecked.
        assertFalse(((CheckBox) a.findViewById(R.id.mCourseCollect)).isChecked());
    }

    @Test
    public void collectAndUncollectAreKeptPerUser() throws Exception {
        login("student");
        PdfPttActivity a = openDetail(1);
        CheckBox box = a.findViewById(R.id.mCourseCollect);
        box.performClick();
        // The counts use user 1 for the student signed in above.
        waitFor(() -> collects(1, 1) == 1);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FollowDataFragment follows = new FollowDataFragment();   // My follows: the collected files
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, follows).commitNow();
        RecyclerView followed = follows.getView().findViewById(R.id.mDataVPrV);
        // The follows list shows two files: file 1, just collected, and file 5, which the seed
        // already lists as collected.
        waitFor(() -> rows(followed) == 2);

        PdfPttActivity again = openDetail(1);
        CheckBox box2 = again.findViewById(R.id.mCourseCollect);
        assertTrue(box2.isChecked());
        // The second click removes the collect, and the wait ends on the success toast, after
        // which the row is gone.
        box2.performClick();
        waitFor(() -> "取消收藏成功".equals(toast()));
        assertEquals(0, collects(1, 1));
        assertEquals(1, collects(1, 5));   // the seed's other collection stays
    }

    // ---- job 5: rate and comment -------------------------------------------------------------

    @Test
    public void ratingAndCommentUpdateTheCountsAndTheRunningScore() throws Exception {
        login("student");
        PdfPttActivity a = openDetail(1);
        click(a.findViewById(R.id.mCourseComment));
        Dialog d = ShadowDialog.getLatestDialog();
        ((ViewGroup) d.findViewById(R.id.ratingBar)).getChildAt(4).performClick();
        ((EditText) d.findViewById(R.id.mCommitEdit)).setText("讲得清楚");
        d.findViewById(R.id.mCommitSure).performClick();
        // The comments rise from 2 to 3 and the praise from 1 to 2. The score becomes 13 / 3 =
        // 4.333, shown with one decimal as 4.3.
        waitFor(() -> "评论成功".equals(toast()));
        assertEquals("评论 3", text(a, R.id.mComment));
        assertEquals("好评 2", text(a, R.id.mPraise));
        assertEquals("4.3", text(a, R.id.mScore));   // (2 x 4.0 + 5) / 3
        RecyclerView rv = a.findViewById(R.id.mDiscussRv);
        waitFor(() -> rows(rv) == 3);
        // The new comment is listed first, at position 0.
        assertEquals("讲得清楚", ((TextView) row(rv, 0).findViewById(R.id.mCommentContent)).getText().toString());

        PdfPttActivity again = openDetail(1);   // the server computed the same
        assertEquals("4.3", text(again, R.id.mScore));
        assertEquals("好评 2", text(again, R.id.mPraise));
    }

    @Test
    public void aCommentWithoutSignInIsRefusedWithTheServersMessage() throws Exception {
        // This test has no login() call, and the token is replaced before the screen opens.
        LoginData.getInstance().setToken("");
        PdfPttActivity a = openDetail(1);
        click(a.findViewById(R.id.mCourseComment));
        TextView send = ShadowDialog.getLatestDialog().findViewById(R.id.mCommitSure);
        // Send is pressed without a rating or any text.
        send.performClick();
        waitFor(() -> "请先登录".equals(toast()));
        assertEquals("评论 2", text(a, R.id.mComment));
        // Neither the count on screen nor the comment table changed; the seed's two comments
        // remain.
        assertEquals(2, store().table("fileComments").size());
        // the button is back, so the user may retry
        assertEquals("评论", send.getText().toString());
        assertTrue(send.isClickable());
    }

    // ---- job 6: download -------------------------------------------------------------------------

    @Test
    public void downloadSavesTheFileRaisesTheCountAndCanCollect() throws Exception {
        login("student");
        // The storage permissions are granted up front, so the download does not wait on a runtime
        // permission request.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        PdfPttActivity a = openDetail(1);
        click(a.findViewById(R.id.mCourseDwon));
        Dialog d = ShadowDialog.getLatestDialog();
        // This choice both downloads and collects. The file must appear as ZYMK_files/ plus the
        // title and .pdf under external storage, the download count must read 13 on screen and in
        // the store, and a collect row must exist for user 1.
        d.findViewById(R.id.mDwonAndCollect).performClick();
        File saved = new File(Environment.getExternalStorageDirectory(), "ZYMK_files/软件工程导论.pdf");
        waitFor(() -> saved.isFile() && "下载 13".equals(text(a, R.id.mDwonNumber)));
        assertEquals(13, store().find("files", "fileId", "1").get("download").getAsInt());
        waitFor(() -> collects(1, 1) == 1);
        assertTrue(((CheckBox) a.findViewById(R.id.mCourseCollect)).isChecked());
    }

    // ---- job 7: share ---------------------------------------------------------------------------

    @Test
    public void shareSheetOffersSixTargetsThatAreNotYetOnline() throws Exception {
        PdfPttActivity a = openDetail(1);
        click(a.findViewById(R.id.mCourseShare));
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView targets = d.findViewById(R.id.mShareRv);
        assertEquals(6, rows(targets));
        // Pressing the third of the six targets shows the not-yet-online message instead of
        // sharing.
        row(targets, 2).performClick();
        assertEquals("下个版本即将上线", toast());
        d.findViewById(R.id.mClose).performClick();
        // The close button dismisses the sheet.
        assertFalse(d.isShowing());
    }

    // ---- job 8: previews of course video attachments ------------------------------------------------

    @Test
    public void attachmentPreviewsPlayTheFileFromTheServer() throws Exception {
        // One JSON object serves both bean types, since each is read here from a baseInfo with a
        // name and a path.
        String json = "{\"baseInfo\":{\"name\":\"Java基础 第一讲\",\"path\":\"/files/res/java1.mp4\"}}";
        Activity[] screens = {
                Robolectric.buildActivity(MessageVideoActivity.class, extra(MessageVideoActivity.class, "files",
                        new Gson().fromJson(json, RealtimeClassroomFragment1Bean.SectionsBean.FilesBean.class))).setup().get(),
                Robolectric.buildActivity(MessageDataVideoActivity.class, extra(MessageDataVideoActivity.class, "files",
                        new Gson().fromJson(json, TypeFragment2Bean.FilesBean.class))).setup().get()};
        for (Activity a : screens) {
            assertEquals("预览", text(a, R.id.titleContent));
            JCVideoPlayerStandard player = a.findViewById(R.id.mJCplayer);
            // The player's URL is the server base from Network.netWork with the relative path
            // appended, and its title is the file name.
            assertEquals(Network.netWork + "/files/res/java1.mp4", player.url);
            assertEquals("Java基础 第一讲", player.titleTextView.getText().toString());
            // Back must finish each preview screen.
            click(a.findViewById(R.id.mBack));
            assertTrue(a.isFinishing());
        }
    }
}
