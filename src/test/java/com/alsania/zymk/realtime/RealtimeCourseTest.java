/*
 * Drives the realtime course screens under Robolectric as a signed-in student. It checks three
 * paths: the realtime page of MainActivity's course pager lists ten courses whose cards start
 * RealtimeClassroomActivity, the classroom's section list opens file details and video previews,
 * and its type list does the same. classroom() builds the classroom intent by hand, carrying the
 * course id and teacher name that the first test sees a card send, so the two classroom tests do
 * not depend on the course list. Every count is awaited rather than asserted at once, because the
 * lists are filled only after setup returns. Rows are made directly through getView, with and
 * without a recycled view, to check that each row is bound to its own position.
 */
package com.alsania.zymk.realtime;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alsania.zymk.MainActivity;
import com.alsania.zymk.R;
import com.alsania.zymk.TestSupport;
import com.alsania.zymk.activity.MessageActivity;
import com.alsania.zymk.activity.MessageDataActivity;
import com.alsania.zymk.activity.MessageDataVideoActivity;
import com.alsania.zymk.activity.MessageVideoActivity;
import com.alsania.zymk.activity.RealtimeClassroomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The realtime course list and a classroom's files (jobs 1 and 2). */
@RunWith(RobolectricTestRunner.class)
public class RealtimeCourseTest extends TestSupport {

    /**
     * Builds the launch intent for course 1. Its rtCourseId and realName are the values
     * courseCardsOpenTheClassroom expects a click on the first card to pass, and name,
     * learningAsk, examRule and cover complete the extras.
     */
    static Intent classroom() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), RealtimeClassroomActivity.class);
        intent.putExtra("rtCourseId", "1");
        intent.putExtra("name", "数据结构");
        intent.putExtra("realName", "王老师");
        intent.putExtra("learningAsk", "按时参加课堂活动，课前预习课件。");
        intent.putExtra("examRule", "平时活动40%，考勤20%，期末40%。");
        intent.putExtra("cover", "/files/rt/cover1.png");
        return intent;
    }

    @Test
    public void courseCardsOpenTheClassroom() throws Exception {
        login("student");
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking mRbtn3 brings up the pager checked below, which has three pages; index 2 holds
        // the realtime course list.
        host.findViewById(R.id.mRbtn3).performClick();
        idle();
        ViewPager tabs = host.findViewById(R.id.mViewPagerTab);
        assertEquals(3, tabs.getAdapter().getCount());
        assertEquals("实时", tabs.getAdapter().getPageTitle(2));
        tabs.setCurrentItem(2);
        idle();
        final RecyclerView rv = host.findViewById(R.id.mRealtCourseRv);
        // rv is final because the lambda captures it. The wait ends only once the adapter is
        // attached and holds all ten courses.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 10);
        // measure(0, 0) passes UNSPECIFIED specs, since 0 encodes mode UNSPECIFIED with size 0.
        // The 480 x 4000 layout is tall enough that positions 0 and 2 get bound views;
        // findViewByPosition returns null for a position that was not laid out.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 4000);
        View first = rv.getLayoutManager().findViewByPosition(0);
        assertEquals("数据结构", ((TextView) first.findViewById(R.id.mCourseName)).getText().toString());
        // Rows 0 and 2 carry different status texts in mCourseChapter, so both texts the list can
        // show are covered.
        assertEquals("进行中", ((TextView) first.findViewById(R.id.mCourseChapter)).getText().toString());
        assertEquals("已结束", ((TextView) rv.getLayoutManager().findViewByPosition(2).findViewById(R.id.mCourseChapter)).getText().toString());
        first.performClick();
        // getNextStartedActivity removes the intent it returns, so this is the start caused by the
        // click above.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(RealtimeClassroomActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("rtCourseId"));
        assertEquals("王老师", next.getStringExtra("realName"));
    }

    @Test
    public void chapterFilesOpenTheirDetailAndSearchNarrowsThem() throws Exception {
        login("student");
        RealtimeClassroomActivity act = Robolectric.buildActivity(RealtimeClassroomActivity.class, classroom()).setup().get();
        final ListView sections = act.findViewById(R.id.zhangjie_list);
        // the sections of both chapters
        waitFor(() -> sections.getAdapter() != null && sections.getAdapter().getCount() == 3);
        // Three rows with "2.1 栈" at index 2 means the first chapter fills positions 0 and 1 and
        // the second chapter fills position 2.
        assertEquals("2.1 栈", text(sections.getAdapter().getView(2, null, sections), R.id.jie));
        // the second section's own files open, even after the first row was bound again
        View row0 = sections.getAdapter().getView(0, null, sections);
        View row = sections.getAdapter().getView(1, null, sections);
        // row0 is bound again for position 0 after row was made for position 1. If the two rows
        // shared a nested file adapter or click target, the click below would open position 0's
        // file and the name check would fail.
        sections.getAdapter().getView(0, row0, sections);
        ListView files = row.findViewById(R.id.zhangjie_llist);
        // Each section row holds its own ListView of files, and clicking the first one starts
        // MessageActivity for that file.
        files.getAdapter().getView(0, null, files).performClick();
        Intent detail = shadowOf(act).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), detail.getComponent().getClassName());
        MessageActivity message = Robolectric.buildActivity(MessageActivity.class, detail).setup().get();
        assertEquals("链表练习", ((TextView) message.findViewById(R.id.message_name)).getText().toString());
        // message_play is hidden for this file. For the video found by the search below, the same
        // button is clicked and starts MessageVideoActivity.
        assertEquals(View.GONE, message.findViewById(R.id.message_play).getVisibility());
        // a row recycled for another section shows that section and its files
        View recycled = sections.getAdapter().getView(2, row, sections);
        assertEquals("2.1 栈", text(recycled, R.id.jie));
        files = recycled.findViewById(R.id.zhangjie_llist);
        // Checking the first file's name proves that the recycled row's nested file list was
        // rebound, and not only its section label.
        assertEquals("栈讲义", text(files.getAdapter().getView(0, null, files), R.id.xiaojie_detile_mDataWordName));

        EditText search = act.findViewById(R.id.mSearch);
        search.setText("视频");
        // The search is triggered by an ENTER key-down on the box. Waiting on the count then shows
        // the list shrank from three sections to one.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> sections.getAdapter().getCount() == 1);
        row = sections.getAdapter().getView(0, null, sections);
        files = row.findViewById(R.id.zhangjie_llist);
        files.getAdapter().getView(0, null, files).performClick();
        message = Robolectric.buildActivity(MessageActivity.class, shadowOf(act).getNextStartedActivity()).setup().get();
        message.findViewById(R.id.message_play).performClick();
        Intent video = shadowOf(message).getNextStartedActivity();
        assertEquals(MessageVideoActivity.class.getName(), video.getComponent().getClassName());
        // The preview receives the file inside a Bundle stored under the extra "files", the same
        // wrapping that ResourcesTest.extra builds.
        assertNotNull(video.getBundleExtra("files").getSerializable("files"));

        // A keyword that matches no file leaves zero sections, so sections without a match are
        // dropped rather than shown empty.
        search.setText("无此资料");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> sections.getAdapter().getCount() == 0);

        // after the types were shown and the tab's view was rebuilt, it shows and searches the chapters
        act.findViewById(R.id.text2_type).performClick();
        ViewPager tabs = act.findViewById(R.id.mViewPager);
        // smoothScroll false switches pages at once. After moving to index 2 and back to 0, both
        // the list and the search box are looked up again, because the references taken earlier
        // belong to the views that were replaced.
        tabs.setCurrentItem(2, false);
        idle();
        tabs.setCurrentItem(0, false);
        idle();
        final ListView rebuilt = act.findViewById(R.id.zhangjie_list);
        // The rebuilt page shows all three sections again, although the last search found nothing.
        // Searching from its new box still narrows it to one section.
        waitFor(() -> rebuilt.getAdapter() != null && rebuilt.getAdapter().getCount() == 3);
        search = act.findViewById(R.id.mSearch);
        search.setText("视频");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> rebuilt.getAdapter().getCount() == 1);
    }

    @Test
    public void typeFilesOpenTheirDetail() throws Exception {
        login("student");
        RealtimeClassroomActivity act = Robolectric.buildActivity(RealtimeClassroomActivity.class, classroom()).setup().get();
        // text2_type switches the classroom to its type grouping, whose list must reach four
        // types.
        act.findViewById(R.id.text2_type).performClick();
        idle();
        final ListView types = act.findViewById(R.id.type_list);
        waitFor(() -> types.getAdapter() != null && types.getAdapter().getCount() == 4);
        View row0 = types.getAdapter().getView(0, null, types);
        View row = types.getAdapter().getView(1, null, types);
        // As in the chapter test, position 0 is bound again into row0 after row was made for
        // position 1, and row must still show its own type afterwards.
        types.getAdapter().getView(0, row0, types);
        assertEquals("案例", ((TextView) row.findViewById(R.id.kejian)).getText().toString());
        // a row recycled for another type shows that type and its files
        View other = types.getAdapter().getView(2, null, types);
        // Position 2 is bound once into a fresh view and once into row0, which last showed
        // position 0. Both must give the same type name and the same first file name, so any field
        // left over from position 0 would show here.
        View recycled = types.getAdapter().getView(2, row0, types);
        assertEquals(text(other, R.id.kejian), text(recycled, R.id.kejian));
        ListView otherFiles = other.findViewById(R.id.hide);
        ListView recycledFiles = recycled.findViewById(R.id.hide);
        assertEquals(text(otherFiles.getAdapter().getView(0, null, otherFiles), R.id.kejian_detile_mDataWordName),
                text(recycledFiles.getAdapter().getView(0, null, recycledFiles), R.id.kejian_detile_mDataWordName));
        ListView files = row.findViewById(R.id.hide);
        files.getAdapter().getView(0, null, files).performClick();
        Intent detail = shadowOf(act).getNextStartedActivity();
        assertEquals(MessageDataActivity.class.getName(), detail.getComponent().getClassName());
        MessageDataActivity message = Robolectric.buildActivity(MessageDataActivity.class, detail).setup().get();
        // The first file of the second type opens MessageDataActivity, whose section text joins
        // the chapter title and the section title.
        assertEquals("第一章 线性表 1.1 顺序表", ((TextView) message.findViewById(R.id.message_section)).getText().toString());
        message.findViewById(R.id.message_play).performClick();
        // From the type side, play starts MessageDataVideoActivity rather than the chapter side's
        // MessageVideoActivity.
        assertEquals(MessageDataVideoActivity.class.getName(), shadowOf(message).getNextStartedActivity().getComponent().getClassName());
    }
}
