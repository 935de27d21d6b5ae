/*
 * Covers the schedule area as a student and as a teacher: the pager tabs each role gets, the
 * joined-course list, the exercise-set list, and a teacher's courses that have pending join
 * requests. Each test logs in, hosts one fragment, waits for its RecyclerView to fill, then clicks
 * the first row and checks the extras of the activity that was started. The last test first has
 * the student apply to course 2 through the course detail screen and only then switches to the
 * teacher account, so the pending list has an entry to show.
 */
package com.alsania.zymk.exercises;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.alsania.zymk.R;
import com.alsania.zymk.activity.CoursedetailsActivity;
import com.alsania.zymk.activity.PraxisdetailsActivity;
import com.alsania.zymk.fragment.CourseFragment;
import com.alsania.zymk.fragment.CoursesPendingFragment;
import com.alsania.zymk.fragment.ExercisesFragment;
import com.alsania.zymk.fragment.ScheduleFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The schedule tab: its tabs by role, my courses, my exercise sets and the courses under review. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest extends ExercisesBase {

    @Test
    public void aTeacherAlsoGetsTheManageAndPendingTabs() throws Exception {
        login("student");
        ViewPager student = host(new ScheduleFragment()).findViewById(R.id.mViewPagerTab);
        // The student pager's first two titles are checked; the teacher check below counts four
        // pages and reads the titles at positions 2 and 3.
        assertEquals("课程", student.getAdapter().getPageTitle(0));
        assertEquals("测试", student.getAdapter().getPageTitle(1));
        login("teacher");
        ViewPager teacher = host(new ScheduleFragment()).findViewById(R.id.mViewPagerTab);
        assertEquals(4, teacher.getAdapter().getCount());
        assertEquals("管理", teacher.getAdapter().getPageTitle(2));
        assertEquals("待审", teacher.getAdapter().getPageTitle(3));
    }

    @Test
    public void myCoursesListTheJoinedCoursesAndOpenTheirDetail() throws Exception {
        login("student");
        FragmentActivity host = host(new CourseFragment());
        waitFor(() -> rows(host.findViewById(R.id.mCourseRv)) > 0);
        RecyclerView rv = list(host, R.id.mCourseRv);
        assertEquals(1, rows(rv));
        assertEquals("Java程序设计", text(rv.getChildAt(0), R.id.mCourseName));
        rv.getChildAt(0).performClick();
        Intent i = started(host, CoursedetailsActivity.class);
        // The course detail receives its id inside a Bundle extra named courseInfor, not as a
        // plain string extra.
        assertEquals("1", i.getBundleExtra("courseInfor").getString("courseId"));
    }

    @Test
    public void myExerciseSetsOpenTheNextSetToAnswer() throws Exception {
        login("student");
        FragmentActivity host = host(new ExercisesFragment());
        waitFor(() -> rows(host.findViewById(R.id.mExercisesRv)) > 0);
        RecyclerView rv = list(host, R.id.mExercisesRv);
        // four sets, one of them answered
        assertEquals("待答题：3", text(rv.getChildAt(0), R.id.mCourseChapter));
        // Clicking the row opens the first unanswered set, 101, and also writes that set's course
        // id into the "Infor" preferences.
        rv.getChildAt(0).performClick();
        Intent i = started(host, PraxisdetailsActivity.class);
        assertEquals("101", i.getStringExtra("exerciseSetId"));
        // Mode 0 is MODE_PRIVATE; the "" default means a missing write fails as a mismatch against
        // "1".
        assertEquals("1", RuntimeEnvironment.getApplication().getSharedPreferences("Infor", 0).getString("courseId", ""));
    }

    @Test
    public void coursesUnderReviewListTheTeachersCoursesWithApplications() throws Exception {
        login("student");
        Bundle b = new Bundle();
        b.putString("courseId", "2");
        b.putString("serialId", "1");
        CoursedetailsActivity course = Robolectric.buildActivity(CoursedetailsActivity.class,
                new Intent().putExtra("courseInfor", b)).setup().get();
        // The join button is clicked only after the pager has an adapter, that is, once the course
        // detail has loaded.
        waitFor(() -> ((ViewPager) course.findViewById(R.id.mViewPagerTab)).getAdapter() != null);
        course.findViewById(R.id.mCourseJoin).performClick();
        // The wait ends once the store holds three applications, the student's new one included.
        waitFor(() -> server.store.table("courseApplies").size() == 3);

        login("teacher");
        FragmentActivity host = host(new CoursesPendingFragment());
        waitFor(() -> rows(host.findViewById(R.id.mRealtCourseRv)) > 0);
        RecyclerView rv = list(host, R.id.mRealtCourseRv);
        // Only course 2 is expected to show for the teacher, so the list holds one row.
        assertEquals(1, rows(rv));
        assertEquals("数据结构", text(rv.getChildAt(0), R.id.mCourseName));
        rv.getChildAt(0).performClick();
        assertEquals("2", started(host, CoursedetailsActivity.class).getBundleExtra("courseInfor").getString("courseId"));
    }
}
