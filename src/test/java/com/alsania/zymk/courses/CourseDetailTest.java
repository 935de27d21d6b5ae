/*
 * Robolectric tests of the course details screen, which talk to the stub server and its JSON store
 * inherited from CoursesBase. screen() starts the activity with a course id and serial id bundle,
 * then waits until the tab pager has an adapter. page() then selects a tab and looks for a
 * fragment of the wanted type, either at the top level or inside a fragment's own child tabs. Some
 * tests change server.store before opening the screen to set up a case. Others act on the screen
 * and then check the tables the server wrote to.
 */
package com.alsania.zymk.courses;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.activity.CoursedetailsActivity;
import com.alsania.zymk.activity.VideoDetailsActivity;
import com.alsania.zymk.been.FindFilesBeen;
import com.alsania.zymk.fragment.CatalogFagment;
import com.alsania.zymk.fragment.DiscussFagmentFm1;
import com.alsania.zymk.fragment.DiscussFagmentFm2;
import com.alsania.zymk.fragment.NoticeCourseFragment;
import com.alsania.zymk.fragment.SummaryFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CourseDetailTest extends CoursesBase {

    /**
     * Shorthand for tests that need only the activity, not its controller.
     */
    CoursedetailsActivity open(int courseId) {
        return screen(courseId).get();
    }

    ActivityController<CoursedetailsActivity> screen(int courseId) {
        Bundle b = new Bundle();
        // The screen reads the course id as a string inside the courseInfor bundle.
        b.putString("courseId", "" + courseId);
        b.putString("serialId", "1");
        ActivityController<CoursedetailsActivity> c = Robolectric.buildActivity(CoursedetailsActivity.class,
                new Intent().putExtra("courseInfor", b)).setup();
        ViewPager pager = c.get().findViewById(R.id.mViewPagerTab);
        // The pager adapter is set only after the course loads, so callers get a screen whose tabs
        // already exist.
        waitFor(() -> pager.getAdapter() != null);
        return c;
    }

    /** The page of a type, among the activity's tabs and the comment tab's own tabs. */
    @SuppressWarnings("unchecked")
    <T extends Fragment> T page(CoursedetailsActivity a, int tab, Class<T> type) {
        ((ViewPager) a.findViewById(R.id.mViewPagerTab)).setCurrentItem(tab);
        // Tries up to 50 times, idling between passes, until the fragment exists and has created
        // its view. After that it fails with the type's name.
        for (int i = 0; i < 50; i++) {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) return (T) f;
                // Also searches each page's own child fragments, where the two discussion lists
                // sit.
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(c) && c.getView() != null) return (T) c;
                }
            }
            idle();
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    @Test
    public void aPassedStudentSeesTheCatalogWithProgressAndTheNotices() throws Exception {
        login("student");
        CoursedetailsActivity a = open(1);
        // The join button is hidden for a student who has already joined course 1.
        assertEquals(View.GONE, a.findViewById(R.id.mCourseJoin).getVisibility());
        assertEquals(5, ((ViewPager) a.findViewById(R.id.mViewPagerTab)).getAdapter().getCount());
        SummaryFragment summary = page(a, 0, SummaryFragment.class);
        assertEquals("Java程序设计", ((TextView) summary.getView().findViewById(R.id.mCourseName)).getText().toString());

        View catalog = page(a, 1, CatalogFagment.class).getView();
        RecyclerView chapters = list(catalog, R.id.mCatalogRv);
        // Course 1 has two chapters. The next two lines go into chapter 0, then section 0, to
        // reach its video list.
        assertEquals(2, rows(chapters));
        RecyclerView sections = list(chapters.getChildAt(0), R.id.mSectionRv);
        RecyclerView videos = list(sections.getChildAt(0), R.id.mSectionItemRv);
        // 150 of 300 seconds seen
        assertEquals("50%", text(videos.getChildAt(0), R.id.mVideoRate));
        assertEquals("0%", text(videos.getChildAt(1), R.id.mVideoRate));
        // Tapping the second video makes its title the screen title, once the load finishes.
        videos.getChildAt(1).performClick();
        waitFor(() -> "1.1.2 第一个程序".equals(((TextView) a.findViewById(R.id.titleContent)).getText().toString()));
        // the section's files: the video opens its detail screen
        sections.getChildAt(0).findViewById(R.id.mSectionFiles).performClick();
        // Taps the second entry of the section's file dialog. That entry opens
        // VideoDetailsActivity with file id 5 in its bundle.
        list(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.mCourseFilesRv).getChildAt(1).performClick();
        Intent file = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), file.getComponent().getClassName());
        assertEquals(5, ((FindFilesBeen.BodyBean) file.getBundleExtra("file").getSerializable("file")).getFileId());

        View notices = page(a, 2, NoticeCourseFragment.class).getView();
        // Notices load after the tab is shown, so the wait is for two rows.
        waitFor(() -> rows(list(notices, R.id.mNoticeRv)) == 2);
        assertEquals("第一次作业", text(list(notices, R.id.mNoticeRv).getChildAt(0), R.id.mSummaryTitle));
    }

    @Test
    public void aCourseWhoseFirstVideoIsStillTranscodingOpens() throws Exception {
        login("student");
        // the first video has no file yet
        JsonObject chapter = server.store.find("courses", "courseId", "1").getAsJsonArray("chapters").get(0).getAsJsonObject();
        JsonObject set = chapter.getAsJsonArray("sections").get(0).getAsJsonObject().getAsJsonArray("videos").get(0).getAsJsonObject();
        set.getAsJsonArray("videos").get(0).getAsJsonObject().remove("file");
        CoursedetailsActivity a = open(1);
        // The screen still opens: it shows the transcoding toast, and the catalog still lists both
        // chapters.
        assertEquals("视频正在转码中，请稍后再试...", lastToast());
        assertEquals(2, rows(list(page(a, 1, CatalogFagment.class).getView(), R.id.mCatalogRv)));
    }

    @Test
    public void collectingACourseListsItAmongTheFollowsAndUncollectingDropsIt() throws Exception {
        // login returns the user record, whose userId must match the stored collect entry.
        JsonObject me = login("student");
        CoursedetailsActivity a = open(2);
        CheckBox collect = page(a, 0, SummaryFragment.class).getView().findViewById(R.id.mCourseCollect);
        assertEquals(View.VISIBLE, collect.getVisibility());
        collect.setChecked(true);
        // Checking the box writes exactly one courseCollects entry; a dialog then appears.
        waitFor(() -> server.store.table("courseCollects").size() == 1);
        assertEquals(me.get("userId"), server.store.table("courseCollects").get(0).getAsJsonObject().get("userId"));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);

        // Unchecking removes that entry, and the toast confirms the cancellation.
        collect.setChecked(false);
        waitFor(() -> server.store.table("courseCollects").size() == 0);
        waitFor(() -> "取消收藏成功".equals(lastToast()));
    }

    @Test
    public void joiningACourseThatIsReviewedLeavesItApplied() throws Exception {
        login("student");
        CoursedetailsActivity a = open(2);
        TextView join = a.findViewById(R.id.mCourseJoin);
        // Course 2 is not joined, so the button offers to join.
        assertEquals("参加", join.getText().toString());
        join.performClick();
        // The store starts with two applications, so the new one is at index 2 and stays applied
        // rather than accepted.
        waitFor(() -> server.store.table("courseApplies").size() == 3);
        assertEquals("applied", server.store.table("courseApplies").get(2).getAsJsonObject().get("apply").getAsString());

        // Reopening the course shows the button as under review; the pager still has five tabs.
        CoursedetailsActivity again = open(2);
        assertEquals("审核中", ((TextView) again.findViewById(R.id.mCourseJoin)).getText().toString());
        assertEquals(5, ((ViewPager) again.findViewById(R.id.mViewPagerTab)).getAdapter().getCount());
    }

    /**
     * Taps a button that opens the input dialog, then types into that newest dialog's text box.
     */
    private static Dialog write(View button, String text) {
        button.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.mCommitEdit)).setText(text);
        return d;
    }

    @Test
    public void aCommentWithStarsIsStoredAndListedFirst() throws Exception {
        login("student");
        CoursedetailsActivity a = open(1);
        View comments = page(a, 4, DiscussFagmentFm1.class).getView();
        waitFor(() -> rows(list(comments, R.id.mDiscussRv)) == 1);
        Dialog d = write(comments.findViewById(R.id.mComment), "作业有点多");
        ((ViewGroup) d.findViewById(R.id.ratingBar)).getChildAt(3).performClick();
        d.findViewById(R.id.mCommitSure).performClick();
        waitFor(() -> rows(list(comments, R.id.mDiscussRv)) == 2);
        RecyclerView rv = list(comments, R.id.mDiscussRv);
        // The new comment is listed first, ahead of the one already stored.
        assertEquals("作业有点多", text(rv.getChildAt(0), R.id.mDisCont));
        assertEquals(4, server.store.table("courseComments").get(1).getAsJsonObject().get("score").getAsInt());
        assertEquals("评论成功", lastToast());
        // the row shows four lit stars and one unlit
        int[] stars = {R.id.mDisStarImg, R.id.mDisStarImg1, R.id.mDisStarImg2, R.id.mDisStarImg3, R.id.mDisStarImg4};
        for (int i = 0; i < stars.length; i++) {
            ImageView star = rv.getChildAt(0).findViewById(stars[i]);
            // Stars one to four must come from the lit drawable and star five from the unlit one.
            assertEquals("star " + (i + 1), i < 4 ? R.drawable.star_select : R.drawable.star_unselect,
                    shadowOf(star.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void theCourseScreenIsRecreatedWithItsNoticesAndDiscussion() throws Exception {
        login("student");
        ActivityController<CoursedetailsActivity> c = screen(1);
        // the notices and both discussion tabs have been shown when the system re-creates the screen
        page(c.get(), 2, NoticeCourseFragment.class);
        page(c.get(), 4, DiscussFagmentFm2.class);
        c.recreate();
        idle();
        // After re-creating, the pager gets its adapter again, so the wait repeats before pages
        // are looked up.
        waitFor(() -> ((ViewPager) c.get().findViewById(R.id.mViewPagerTab)).getAdapter() != null);
        View notices = page(c.get(), 2, NoticeCourseFragment.class).getView();
        waitFor(() -> rows(list(notices, R.id.mNoticeRv)) == 2);
        View qa = page(c.get(), 4, DiscussFagmentFm2.class).getView();
        waitFor(() -> rows(list(qa, R.id.mDiscussRv)) == 1);
        // The comment list is found under tab 4 as well, being one of that tab's own child pages.
        View comments = page(c.get(), 4, DiscussFagmentFm1.class).getView();
        waitFor(() -> rows(list(comments, R.id.mDiscussRv)) == 1);
    }

    @Test
    public void aStudentWhoHasNotJoinedMayNotComment() throws Exception {
        login("student");
        CoursedetailsActivity a = open(2);
        // On course 2 the comment page is reached from tab 3, and its comment button is hidden.
        View comments = page(a, 3, DiscussFagmentFm1.class).getView();
        assertEquals(View.GONE, comments.findViewById(R.id.mComment).getVisibility());
    }

    @Test
    public void aQuestionIsAskedAndTheTeacherAnswersIt() throws Exception {
        login("student");
        CoursedetailsActivity a = open(1);
        View qa = page(a, 4, DiscussFagmentFm2.class).getView();
        waitFor(() -> rows(list(qa, R.id.mDiscussRv)) == 1);
        // the answers stay folded until asked for, and fold again
        View row = list(qa, R.id.mDiscussRv).getChildAt(0);
        // The reply list starts folded; each tap on the reply label toggles it and swaps the label
        // text.
        View answers = row.findViewById(R.id.mDiscussRv_reply);
        assertEquals("查看回复(1)", text(row, R.id.text_reply));
        assertEquals(View.GONE, answers.getVisibility());
        row.findViewById(R.id.text_reply).performClick();
        assertEquals(View.VISIBLE, answers.getVisibility());
        assertEquals("收起回复", text(row, R.id.text_reply));
        row.findViewById(R.id.text_reply).performClick();
        assertEquals(View.GONE, answers.getVisibility());
        assertEquals("查看回复(1)", text(row, R.id.text_reply));
        // Two spaces count as empty: the question is refused with a toast. The dialog is closed so
        // the next write finds the new one.
        Dialog empty = write(qa.findViewById(R.id.mComment), "  ");
        empty.findViewById(R.id.mCommitSure).performClick();
        assertEquals("输入问题不能为空！", lastToast());
        empty.dismiss();
        write(qa.findViewById(R.id.mComment), "第二章什么时候更新？").findViewById(R.id.mCommitSure).performClick();
        waitFor(() -> rows(list(qa, R.id.mDiscussRv)) == 2);
        // The new question is listed first.
        assertEquals("第二章什么时候更新？", text(list(qa, R.id.mDiscussRv).getChildAt(0), R.id.item_discussfagment_mDisCont));

        // The teacher sees a reply button on the question and answers it in the same dialog.
        login("teacher");
        CoursedetailsActivity t = open(1);
        View tqa = page(t, 4, DiscussFagmentFm2.class).getView();
        waitFor(() -> rows(list(tqa, R.id.mDiscussRv)) == 2);
        View reply = list(tqa, R.id.mDiscussRv).getChildAt(0).findViewById(R.id.item_discussfagment_reply);
        assertEquals(View.VISIBLE, reply.getVisibility());
        write(reply, "下周更新").findViewById(R.id.mCommitSure).performClick();
        // The student's question is the second stored one. The wait is for its answers array to
        // gain that single reply.
        JsonObject asked = server.store.table("courseQuestions").get(1).getAsJsonObject();
        waitFor(() -> asked.getAsJsonArray("answers").size() == 1);
        assertEquals("下周更新", asked.getAsJsonArray("answers").get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void anUnknownCourseSaysSoAndShowsNoPages() throws Exception {
        login("student");
        Bundle b = new Bundle();
        // Course 99 is not in the store. The screen shows the login-expired toast and never sets a
        // pager adapter.
        b.putString("courseId", "99");
        b.putString("serialId", "1");
        ActivityController<CoursedetailsActivity> screen = Robolectric.buildActivity(CoursedetailsActivity.class,
                new Intent().putExtra("courseInfor", b)).setup();
        CoursedetailsActivity a = screen.get();
        waitFor(() -> lastToast() != null);
        assertEquals("登录已过期，请重新登录!", lastToast());
        assertNull(((ViewPager) a.findViewById(R.id.mViewPagerTab)).getAdapter());
        // and the screen can be left
        screen.pause().stop().destroy();
    }
}
