/*
 * Exercises the realtime classroom's notes, course details and attendance pages for course 1 as a
 * student, and its restore after recreation. tab builds the classroom and moves its pager to a
 * page index. drag sends a synthetic down, move, move, up gesture that the tests use to page the
 * notes; ActivitiesTest reuses it to pull its list. Attendance is driven two ways: by picking a
 * date range through DatePickerDialogs, and by returning a scanned code string as the scanner's
 * activity result, with counts and toast texts checked.
 */
package com.alsania.zymk.realtime;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.TestSupport;
import com.alsania.zymk.activity.CustomScanAct;
import com.alsania.zymk.activity.RealtimeClassroomActivity;
import com.google.zxing.client.android.Intents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The classroom's notes, details and attendance tabs (jobs 6, 7, 8). */
@RunWith(RobolectricTestRunner.class)
public class ClassroomTest extends TestSupport {

    private RealtimeClassroomActivity tab(int index) {
        // The tests below use page index 2 for notes, 3 for details and 4 for attendance.
        RealtimeClassroomActivity act = Robolectric.buildActivity(RealtimeClassroomActivity.class, RealtimeCourseTest.classroom()).setup().get();
        ((ViewPager) act.findViewById(R.id.mViewPager)).setCurrentItem(index);
        idle();
        return act;
    }

    static void drag(View v, float fromY, float toY) {
        // All events share one down time, and each one is 10 ms after the one before; the first
        // move sits halfway so the view sees a continuous drag.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, (fromY + toY) / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, toY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    @Test
    public void notesArePagedAndDetailsShown() throws Exception {
        login("student");
        RealtimeClassroomActivity act = tab(2);
        final ListView notes = act.findViewById(R.id.fragment3_listview);
        waitFor(() -> notes.getAdapter() != null && notes.getAdapter().getCount() == 10);
        View first = notes.getAdapter().getView(0, null, notes);
        assertEquals("期末复习资料已上传。", ((TextView) first.findViewById(R.id.content)).getText().toString());
        notes.setSelection(9);
        idle();
        // With the tenth note selected, dragging up from 300 to 50 asks for more notes; the count
        // then goes from 10 to 12.
        drag((View) notes.getParent(), 300, 50);
        waitFor(() -> notes.getAdapter().getCount() == 12);

        ((ViewPager) act.findViewById(R.id.mViewPager)).setCurrentItem(3);
        idle();
        assertEquals("数据结构", text(act, R.id.mCourseName));
        assertEquals("讲师：王老师", text(act, R.id.mCourseTeacherName));
    }

    @Test
    public void theClassroomIsRecreatedWithItsTabs() throws Exception {
        login("student");
        ActivityController<RealtimeClassroomActivity> c = Robolectric.buildActivity(RealtimeClassroomActivity.class, RealtimeCourseTest.classroom()).setup();
        ViewPager tabs = c.get().findViewById(R.id.mViewPager);
        // Visits every page from 4 down to 0 so each page's fragment exists before the recreate.
        for (int i = 4; i >= 0; i--) {
            tabs.setCurrentItem(i);
            idle();
        }
        // Switches the first page to its type view; after the recreate that page must be back on
        // chapters, with type_list absent.
        c.get().findViewById(R.id.text2_type).performClick();
        idle();
        c.recreate();
        idle();
        RealtimeClassroomActivity act = c.get();
        // the first tab starts again on the chapters alone
        final ListView sections = act.findViewById(R.id.zhangjie_list);
        // Three chapters are expected once the reloaded adapter is set.
        waitFor(() -> sections.getAdapter() != null && sections.getAdapter().getCount() == 3);
        assertNull(act.findViewById(R.id.type_list));
        ((ViewPager) act.findViewById(R.id.mViewPager)).setCurrentItem(3);
        idle();
        assertEquals("讲师：王老师", text(act, R.id.mCourseTeacherName));
        ((ViewPager) act.findViewById(R.id.mViewPager)).setCurrentItem(2);
        final ListView notes = act.findViewById(R.id.fragment3_listview);
        // After the recreate the notes page loads its first ten notes again.
        waitFor(() -> notes.getAdapter() != null && notes.getAdapter().getCount() == 10);
    }

    private void pickDate(RealtimeClassroomActivity act, int field, int year, int month, int day) {
        act.findViewById(field).performClick();
        // The click is expected to show a DatePickerDialog; getLatestDialog returns the most
        // recently shown dialog.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // month is zero-based as in DatePicker, so 2 selects the third month, which the field
        // shows as 3, followed by a trailing space.
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void attendanceOfARangeCountsAndListsAbnormalRecords() throws Exception {
        login("student");
        final RealtimeClassroomActivity act = tab(4);
        pickDate(act, R.id.visittime, 2026, 2, 1);
        // Day 31 of the same zero-based month 2 makes the range cover that whole month.
        pickDate(act, R.id.visittime1, 2026, 2, 31);
        assertEquals("2026-3-1 ", text(act, R.id.visittime));
        act.findViewById(R.id.fragment5_realtimeclassroom_commit).performClick();
        // The range is expected to hold four records: two normal, one in the first abnormal group
        // and one in the second.
        waitFor(() -> "4".equals(text(act, R.id.fragment5_realtimeclassroom_totalCount)));
        assertEquals("2", text(act, R.id.fragment5_realtimeclassroom_normalCount));
        ListView groups = act.findViewById(R.id.listview);
        String[] kinds = {"迟到", "缺勤"};
        for (int i = 0; i < 2; i++) {
            View row = groups.getAdapter().getView(i, null, groups);
            // Each abnormal group holds exactly one record, whose type label is checked against
            // kinds.
            assertEquals("1", ((TextView) row.findViewById(R.id.times)).getText().toString());
            ListView records = row.findViewById(R.id.mlistview);
            View record = records.getAdapter().getView(0, null, records);
            assertEquals(kinds[i], ((TextView) record.findViewById(R.id.kaoqin_type)).getText().toString());
        }
    }

    private void scan(RealtimeClassroomActivity act, String code) {
        act.findViewById(R.id.sign).performClick();
        // The sign button must start CustomScanAct for a result; receiveResult then delivers the
        // code under the zxing result key, as a finished scan would.
        ShadowActivity.IntentForResult request = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(CustomScanAct.class.getName(), request.intent.getComponent().getClassName());
        shadowOf(act).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, code));
    }

    @Test
    public void scannedCodeSignsInOnceAndWrongCodesAreRefused() throws Exception {
        login("student");
        final RealtimeClassroomActivity act = tab(4);
        // Waiting for a total of 0 first means the attendance page has loaded before any scan.
        waitFor(() -> "0".equals(text(act, R.id.fragment5_realtimeclassroom_totalCount)));
        scan(act, "RT1-OPEN-IN");
        waitFor(() -> "考勤成功！".equals(lastToast()));
        waitFor(() -> "1".equals(text(act, R.id.fragment5_realtimeclassroom_totalCount)));
        assertEquals("1", text(act, R.id.fragment5_realtimeclassroom_normalCount));

        // The same code a second time, a code for another classroom and an unknown code each get
        // their own refusal toast.
        scan(act, "RT1-OPEN-IN");
        waitFor(() -> "已经考勤过了".equals(lastToast()));
        scan(act, "RT2-OPEN-IN");
        waitFor(() -> "不是本课堂的考勤码".equals(lastToast()));
        scan(act, "NO-SUCH-CODE");
        waitFor(() -> "无效的考勤码".equals(lastToast()));
    }
}
