/*
 * Exercises the discover page, hosted in a FragmentActivity: its popular, newest, teacher and
 * major lists, the screens and extras each click starts, the refusal of a course outside the
 * user's college, and a refresh the server rejects. open logs in, hosts the fragment, and treats a
 * filled teacher list as the sign that the page has loaded. The refresh test swaps the server's
 * discovery handler for a failing one and puts the original back in a finally block. That way
 * later requests on the same server get normal answers even if the wait fails.
 */
package com.alsania.zymk.courses;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.alsania.zymk.R;
import com.alsania.zymk.activity.CoursedetailsActivity;
import com.alsania.zymk.activity.MajorActivity;
import com.alsania.zymk.activity.NewestCourseActivity;
import com.alsania.zymk.activity.TeacherActivity;
import com.alsania.zymk.activity.TeacherdetailsActivity;
import com.alsania.zymk.fragment.FindCourseFragment;
import com.alsania.zymk.server.Store;
import com.alsania.zymk.server.StubServer;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DiscoverTest extends CoursesBase {

    private FragmentActivity open() throws Exception {
        login("student");
        FragmentActivity host = host(new FindCourseFragment());
        RecyclerView teachers = host.findViewById(R.id.mFindTeacherRv);
        // The adapter is set only once data arrives, so both conditions are checked before any
        // child is read.
        waitFor(() -> teachers.getAdapter() != null && teachers.getChildCount() > 0);
        return host;
    }

    @Test
    public void discoverShowsEachListAndOpensItsScreens() throws Exception {
        FragmentActivity host = open();
        RecyclerView popular = list(host, R.id.mFindRecommendRv);
        // the most followed course first, its name beside its own cover
        assertEquals("数据结构", text(popular.getChildAt(0), R.id.mFindRecommendText));
        RecyclerView newest = list(host, R.id.mFindNewestRv);
        assertEquals("机械制图", text(newest.getChildAt(0), R.id.mFindRecommendText));

        popular.getChildAt(0).performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(CoursedetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The course id is passed as a String inside the "courseInfor" bundle, so the check
        // compares it with "2", not the int 2.
        assertEquals("2", detail.getBundleExtra("courseInfor").getString("courseId"));

        list(host, R.id.mFindTeacherRv).getChildAt(0).performClick();
        Intent teacher = shadowOf(host).getNextStartedActivity();
        assertEquals(TeacherdetailsActivity.class.getName(), teacher.getComponent().getClassName());
        assertEquals("2", teacher.getBundleExtra("teacherID").getString("teacherID"));

        list(host, R.id.mFindMajorRv).getChildAt(1).performClick();
        Intent major = shadowOf(host).getNextStartedActivity();
        assertEquals(MajorActivity.class.getName(), major.getComponent().getClassName());
        // Here courseID is an int, 12, the same value that CourseListsTest's major helper passes.
        assertEquals(12, major.getBundleExtra("major").getInt("courseID"));

        host.findViewById(R.id.mNewestReplace).performClick();
        Intent more = shadowOf(host).getNextStartedActivity();
        assertEquals(NewestCourseActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("newest", more.getBundleExtra("CourseCategory").getString("CourseCategory"));
        // Pending work runs before the teacher "more" button is pressed, so the started-intent
        // queue holds only that new screen.
        idle();
        host.findViewById(R.id.mFindTeacherMore).performClick();
        assertEquals(TeacherActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCourseOutsideTheUsersCollegeIsRefused() throws Exception {
        FragmentActivity host = open();
        // The top newest course lies outside the student's college, so the click gives a toast
        // instead of starting the detail screen.
        list(host, R.id.mFindNewestRv).getChildAt(0).performClick();
        assertEquals("无权访问该课程", lastToast());
    }

    @Test
    public void aRefusedRefreshKeepsTheListsAndWhatTheyOpen() throws Exception {
        FragmentActivity host = open();
        // The private handler map is read so the working discovery handler can be put back
        // afterwards.
        Map<String, StubServer.Handler> handlers = ReflectionHelpers.getField(server, "handlers");
        StubServer.Handler discovery = handlers.get("MobileCourseService/discovery");
        // From here on, every discovery request answers with a failure carrying a busy message,
        // which the app shows as a toast.
        server.on("MobileCourseService/discovery", req -> Store.fail("服务器繁忙"));
        try {
            ((TwinklingRefreshLayout) host.findViewById(R.id.refreshLayout)).startRefresh();
            waitFor(() -> "服务器繁忙".equals(lastToast()));
        } finally {
            server.on("MobileCourseService/discovery", discovery);
        }
        // After the failed refresh the lists from the first load must stay in place and still open
        // course 2.
        list(host, R.id.mFindRecommendRv).getChildAt(0).performClick();
        assertEquals("2", shadowOf(host).getNextStartedActivity().getBundleExtra("courseInfor").getString("courseId"));
    }
}
