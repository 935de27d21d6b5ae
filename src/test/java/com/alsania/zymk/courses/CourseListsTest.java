/*
 * Drives the course-list screens against the server's in-memory store: the popular and newest
 * category lists, keyword search with its kept history, a major's filtered list, and the teachers
 * list with a teacher's detail. Each test logs in as the student and builds an activity with the
 * extras the app's own screens pass. It waits until a RecyclerView reaches an expected row count,
 * then checks names, toasts, started intents or the locally kept keywords. The paging test also
 * adds rows to the server's course table partway through, so a later pull-up returns them.
 */
package com.alsania.zymk.courses;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.MyApplication;
import com.alsania.zymk.activity.CourseSearchActivity;
import com.alsania.zymk.activity.CoursedetailsActivity;
import com.alsania.zymk.activity.MajorActivity;
import com.alsania.zymk.activity.NewestCourseActivity;
import com.alsania.zymk.activity.TeacherActivity;
import com.alsania.zymk.activity.TeacherdetailsActivity;
import com.alsania.zymk.util.MyViewGroupScreen;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CourseListsTest extends CoursesBase {

    /**
     * The category travels as a Bundle keyed "CourseCategory" inside an intent extra of the same
     * name; DiscoverTest reads the "newest" link back the same way, with getBundleExtra and then
     * getString.
     */
    private NewestCourseActivity category(String category) {
        Bundle b = new Bundle();
        b.putString("CourseCategory", category);
        return Robolectric.buildActivity(NewestCourseActivity.class,
                new Intent().putExtra("CourseCategory", b)).setup().get();
    }

    @Test
    public void popularCoursesArePagedByPullingUp() throws Exception {
        login("student");
        moreCourses(8);
        NewestCourseActivity a = category("popular");
        // Eight copies plus the four seed courses make 12. The first page shows 10 rows, so the
        // pull-up below should bring the remaining 2, for 12 rows.
        waitFor(() -> rows(list(a, R.id.mNewestCourseRv)) == 10);
        RecyclerView rv = list(a, R.id.mNewestCourseRv);
        // The seed course still heads the popular list after eight copies are added.
        assertEquals("数据结构", text(rv.getChildAt(0), R.id.mCourseName));
        pullUp(a.findViewById(R.id.refreshLayout));
        waitFor(() -> rows(list(a, R.id.mNewestCourseRv)) == 12);
        // Only the class of the started screen is checked here, not its extras.
        list(a, R.id.mNewestCourseRv).getChildAt(0).performClick();
        assertEquals(CoursedetailsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // courses added after the short last page come with the next pull-up
        com.google.gson.JsonArray courses = server.store.table("courses");
        // These ids, 200 to 202, stay clear of the 100 to 107 that moreCourses used. The copies
        // keep the seed's name because only courseId and studentsCount are overwritten.
        for (int i = 0; i < 3; i++) {
            com.google.gson.JsonObject c = courses.get(0).getAsJsonObject().deepCopy();
            c.addProperty("courseId", 200 + i);
            c.addProperty("studentsCount", -1);
            courses.add(c);
        }
        // The last page was short, with only 2 of 10 rows, yet this pull-up must still fetch the
        // three new rows: 12 + 3 = 15.
        pullUp(a.findViewById(R.id.refreshLayout));
        waitFor(() -> rows(list(a, R.id.mNewestCourseRv)) == 15);
    }

    @Test
    public void newestCoursesComeLatestStartFirst() throws Exception {
        login("student");
        NewestCourseActivity a = category("newest");
        // Without moreCourses only the four seed courses are listed.
        waitFor(() -> rows(list(a, R.id.mNewestCourseRv)) == 4);
        assertEquals("机械制图", text(list(a, R.id.mNewestCourseRv).getChildAt(0), R.id.mCourseName));
        assertEquals("最新课程", ((TextView) a.findViewById(R.id.titleContent)).getText().toString());
    }

    @Test
    public void searchFindsByKeywordAndKeepsTheKeyword() throws Exception {
        login("student");
        CourseSearchActivity a = Robolectric.buildActivity(CourseSearchActivity.class).setup().get();
        enter(a.findViewById(R.id.mSearch), "数据");
        waitFor(() -> rows(list(a, R.id.mSearchCourseRv)) == 1);
        assertEquals("数据结构", text(list(a, R.id.mSearchCourseRv).getChildAt(0), R.id.mCourseName));
        // The keyword is read back from the app's local keyword table through the DAO session, not
        // from the server.
        assertEquals("数据", MyApplication.getInstances().getDaoSession().getKeywordInforDao().loadAll().get(0).getKeyword());

        // a second visit shows the kept keyword as a chip that fills the box; delete clears the history
        CourseSearchActivity again = Robolectric.buildActivity(CourseSearchActivity.class).setup().get();
        ((android.widget.CheckBox) ((android.view.ViewGroup) again.findViewById(R.id.mSearchHistory)).getChildAt(0)).setChecked(true);
        // Checking the kept-keyword chip copies its text into the search box.
        assertEquals("数据", ((EditText) again.findViewById(R.id.mSearch)).getText().toString());
        // The delete button removes every kept keyword, so loadAll returns an empty list.
        again.findViewById(R.id.mSearchDet).performClick();
        assertEquals(0, MyApplication.getInstances().getDaoSession().getKeywordInforDao().loadAll().size());
    }

    @Test
    public void anEmptySearchIsToldAndListsEveryCourse() throws Exception {
        login("student");
        CourseSearchActivity a = Robolectric.buildActivity(CourseSearchActivity.class).setup().get();
        // Pressing the button with an empty box searches for all courses and shows the
        // empty-condition toast.
        a.findViewById(R.id.mCancel).performClick();
        assertEquals("搜索条件为空，当前搜索是全部课程", lastToast());
        waitFor(() -> rows(list(a, R.id.mSearchCourseRv)) == 4);
        // An empty search is not stored as a keyword.
        assertEquals(0, MyApplication.getInstances().getDaoSession().getKeywordInforDao().loadAll().size());
    }

    /** The course list of the 计算机 major, opened as the discover page opens it. */
    private MajorActivity major() {
        // These are the same extras the discover page passes; DiscoverTest checks that its second
        // major item carries courseID 12.
        Bundle b = new Bundle();
        b.putString("majorName", "计算机");
        b.putInt("majorID", 1);
        b.putInt("courseID", 12);
        return Robolectric.buildActivity(MajorActivity.class, new Intent().putExtra("major", b)).setup().get();
    }

    @Test
    public void majorListIsNarrowedByTheChosenFilter() throws Exception {
        login("student");
        MajorActivity a = major();
        // Only one seed course belongs to this major.
        waitFor(() -> rows(list(a, R.id.mSearchCourseRv)) == 1);
        assertEquals("数据结构", text(list(a, R.id.mSearchCourseRv).getChildAt(0), R.id.mCourseName));

        a.findViewById(R.id.mScreen).performClick();
        // The filter popup exists only after its filter sets have loaded, so the test polls the
        // private field before using it.
        waitFor(() -> ReflectionHelpers.getField(a, "mPopupWindow") != null);
        PopupWindow popup = ReflectionHelpers.getField(a, "mPopupWindow");
        RecyclerView sets = list(popup.getContentView(), R.id.mScreenRv);
        // This takes the second filter set's row and then the second checkbox inside it, which is
        // the autumn choice the later check relies on.
        MyViewGroupScreen autumn = sets.getChildAt(1).findViewById(R.id.mFilter);
        ((android.widget.CheckBox) autumn.getChildAt(1)).setChecked(true);
        popup.getContentView().findViewById(R.id.mSure).performClick();
        // 计算机 has no autumn course: the list empties, and shows no other major's
        waitFor(() -> "没有更多数据了".equals(lastToast()));
        // The toast alone is not enough: the list must also drop to zero rows rather than fall
        // back to other majors' courses.
        assertEquals(0, rows(list(a, R.id.mSearchCourseRv)));
    }

    @Test
    public void aMajorLeftBeforeItsFiltersArriveShowsNoDrawer() throws Exception {
        login("student");
        MajorActivity a = major();
        // The filter button is pressed and the screen is finished before the filter response
        // arrives.
        a.findViewById(R.id.mScreen).performClick();
        a.finish();
        // A non-null body shows that the filter response was handled after finish; even then, no
        // popup may have been created.
        waitFor(() -> ReflectionHelpers.getField(a, "body") != null);
        assertNull(ReflectionHelpers.getField(a, "mPopupWindow"));
    }

    @Test
    public void teachersListOpensTheTeachersDetailWithCourses() throws Exception {
        login("student");
        TeacherActivity a = Robolectric.buildActivity(TeacherActivity.class).setup().get();
        // Two teachers are listed, and the second row is the one opened below.
        waitFor(() -> rows(list(a, R.id.mTeachRv)) == 2);
        assertEquals("张老师", text(list(a, R.id.mTeachRv).getChildAt(1), R.id.mTeacherName));
        list(a, R.id.mTeachRv).getChildAt(1).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(TeacherdetailsActivity.class.getName(), open.getComponent().getClassName());

        // The detail screen is built from the exact intent the list started, so it receives the
        // teacher extra unchanged.
        TeacherdetailsActivity d = Robolectric.buildActivity(TeacherdetailsActivity.class, open).setup().get();
        waitFor(() -> rows(list(d, R.id.mRelevantRv)) == 2);
        assertEquals("张老师", ((TextView) d.findViewById(R.id.mTeacherName)).getText().toString());
        assertEquals("电路分析", text(list(d, R.id.mRelevantRv).getChildAt(0), R.id.mFindRecommendText));
        // The summary only has to contain the keyword; the rest of its text is left free.
        assertTrue(((TextView) d.findViewById(R.id.mSummaryText)).getText().toString().contains("电路"));
    }
}
