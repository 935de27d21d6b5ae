/*
 * Covers the teacher's correcting flow from the course manage tab. The teacher picks a course,
 * then a set's submitting students, then corrects one student's short answer with a score slider.
 * marking() logs in, hosts the manage fragment, opens its first course and waits for the student
 * list; every test except the permission one starts with it. Scores go back to the server and show
 * up in the student's detail score. The other cases check an empty set, a student without
 * permission, switching sets through the popup, and a student's file fetched once and then opened
 * locally.
 */
package com.alsania.zymk.exercises;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.alsania.zymk.MyApplication;
import com.alsania.zymk.R;
import com.alsania.zymk.activity.CorrectingActivity;
import com.alsania.zymk.activity.MarkingActivity;
import com.alsania.zymk.been.UpFilePath;
import com.alsania.zymk.fragment.CoursesManageFragment;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The teacher's marking: the courses to correct, the students of a set, correcting one of them. */
@RunWith(RobolectricTestRunner.class)
public class MarkingTest extends ExercisesBase {

    /** The marking screen the manage tab opens for the teacher's course. */
    static MarkingActivity marking() throws Exception {
        // Logging in first makes the manage fragment load the teacher's courses.
        login("teacher");
        FragmentActivity host = host(new CoursesManageFragment());
        // The course list fills after setup, so the click waits until it has rows.
        waitFor(() -> rows(host.findViewById(R.id.mCourseRv)) > 0);
        list(host, R.id.mCourseRv).getChildAt(0).performClick();
        Intent i = started(host, MarkingActivity.class);
        MarkingActivity m = Robolectric.buildActivity(MarkingActivity.class, i).setup().get();
        // The marking screen loads its students after setup, so callers get it only once it lists
        // at least one.
        waitFor(() -> rows(m.findViewById(R.id.mMarkRv)) > 0);
        return m;
    }

    @Test
    public void aTeachersScoresGradeTheStudentsSet() throws Exception {
        MarkingActivity m = marking();
        RecyclerView students = list(m, R.id.mMarkRv);
        assertEquals("李同学", text(students.getChildAt(0), R.id.mMarkName));
        // The first student's set starts as 未批阅, not yet corrected.
        assertEquals("未批阅", text(students.getChildAt(0), R.id.mMarkState));
        students.getChildAt(0).performClick();
        CorrectingActivity c = Robolectric.buildActivity(CorrectingActivity.class, started(m, CorrectingActivity.class)).setup().get();
        RecyclerView topics = list(c, R.id.mTopicRv);
        // one short-answer question to mark, its score slider from 0 to 10
        assertEquals(1, rows(topics));
        // The slider sits on the first row of the topic's nested list.
        SeekBar bar = list(topics.getChildAt(0), R.id.mTopicCorretRv).getChildAt(0).findViewById(R.id.mSeekBar);
        assertEquals(10, bar.getMax());
        // SeekBar clamps progress to its max, so 12 becomes 10, the full score.
        bar.setProgress(12);
        // The score is taken when tracking stops, so the listener is called by hand as if a drag
        // had ended.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        c.findViewById(R.id.mMarked).performClick();
        waitFor(() -> "批阅成功".equals(lastToast()));
        // The list reloads after the save, so the test waits for rows and for the state to read
        // 已批阅.
        waitFor(() -> list(m, R.id.mMarkRv).getChildCount() > 0
                && "已批阅".equals(text(list(m, R.id.mMarkRv).getChildAt(0), R.id.mMarkState)));
        // marked again, the slider starts from the saved score
        list(m, R.id.mMarkRv).getChildAt(0).performClick();
        CorrectingActivity again = Robolectric.buildActivity(CorrectingActivity.class, started(m, CorrectingActivity.class)).setup().get();
        View page = list(again, R.id.mTopicRv).getChildAt(0);
        // 10, not 12, which is the clamped value that was saved.
        assertEquals(10, ((SeekBar) list(page, R.id.mTopicCorretRv).getChildAt(0).findViewById(R.id.mSeekBar)).getProgress());

        login("student");
        // the slider stops at the full score: 10 for the short answer, 5 for the single choice
        assertEquals("15分", text(detail("104").getWindow().getDecorView(), R.id.mCourseFraction));
    }

    @Test
    public void aSubmittedSetWithoutQuestionsOpensWithNothingToMark() throws Exception {
        // Gson's add replaces the set's questions with an empty array in the server store before
        // the teacher opens it.
        server.store.find("exercises", "exerciseSetId", "104").add("questions", new JsonArray());
        MarkingActivity m = marking();
        list(m, R.id.mMarkRv).getChildAt(0).performClick();
        CorrectingActivity c = Robolectric.buildActivity(CorrectingActivity.class, started(m, CorrectingActivity.class)).setup().get();
        // A submission with no questions opens with an empty topic list instead of failing.
        assertEquals(0, rows(list(c, R.id.mTopicRv)));
    }

    @Test
    public void onlyTheCoursesTeacherSeesItsSubmissions() throws Exception {
        login("student");
        Bundle b = new Bundle();
        b.putString("correctedSetId", "104");
        b.putString("courseId", "1");
        b.putString("serialId", "1");
        // The student opens the marking screen directly, with the set, course and serial ids in a
        // Bundle under "correctedSetId".
        MarkingActivity m = Robolectric.buildActivity(MarkingActivity.class, new Intent().putExtra("correctedSetId", b)).setup().get();
        waitFor(() -> "没有该习题的批阅权限".equals(lastToast()));
        // After the refusal toast the list stays empty.
        assertEquals(0, rows(m.findViewById(R.id.mMarkRv)));
    }

    @Test
    public void theSetPopupSwitchesTheSet() throws Exception {
        MarkingActivity m = marking();
        m.findViewById(R.id.mTitleSearch).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup loads its catalogue, so the test waits for its two chapters.
        waitFor(() -> rows(list(popup.getContentView(), R.id.mPraxisCatalog)) == 2);
        RecyclerView chapter1 = list(list(popup.getContentView(), R.id.mPraxisCatalog).getChildAt(0), R.id.mSectionRv);
        ListView sets = chapter1.getChildAt(0).findViewById(R.id.id_listview);
        // performItemClick needs a view, so one is taken from the adapter for the first set of the
        // first section.
        sets.performItemClick(sets.getAdapter().getView(0, null, sets), 0, 0);
        // set 101 has no submissions yet
        waitFor(() -> "没有更多数据了".equals(lastToast()));
        assertEquals(0, rows(m.findViewById(R.id.mMarkRv)));
        // Picking a set closes the popup even when the set has no submissions.
        assertTrue(!popup.isShowing());
    }

    @Test
    public void aStudentsFileIsDownloadedOnceThenOpenedLocally() throws Exception {
        MarkingActivity m = marking();
        list(m, R.id.mMarkRv).getChildAt(0).performClick();
        CorrectingActivity c = Robolectric.buildActivity(CorrectingActivity.class, started(m, CorrectingActivity.class)).setup().get();
        View page = list(c, R.id.mTopicRv).getChildAt(0);
        // The first file the student attached to the answer.
        list(page, R.id.mCorrectFileRv).getChildAt(0).performClick();
        clickInLatestDialog("下载");
        waitStarted(Intent.ACTION_VIEW);
        List<UpFilePath> records = MyApplication.getInstances().getDaoSession().getUpFilePathDao().loadAll();
        assertEquals("/exercise/a1031.txt", records.get(0).getNETPath());
        // The record's device path points at a real file after the download.
        assertTrue(new File(records.get(0).getSDPath()).isFile());
        // the next tap opens the local copy without asking
        list(page, R.id.mCorrectFileRv).getChildAt(0).performClick();
        // The intent is read at once, with no wait, because no dialog or download comes before it.
        assertEquals(Intent.ACTION_VIEW, shadowOf(c).getNextStartedActivity().getAction());
    }
}
