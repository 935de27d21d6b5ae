/*
 * Checks that a question's files and its explanation files are fetched once and then opened from
 * the device. The student fetches the question file from the short-answer page through the file
 * sheet and the download dialog. Then the teacher corrects the same question and opens it straight
 * away, because the record written on the first download is still in the app's table. The
 * explanation file is not recorded yet, so it still asks for a download. The recorded server paths
 * are compared in order after each step.
 */
package com.alsania.zymk.exercises;

import android.content.Intent;
import android.view.View;

import com.alsania.zymk.MyApplication;
import com.alsania.zymk.R;
import com.alsania.zymk.activity.AnswersActivity;
import com.alsania.zymk.activity.CorrectingActivity;
import com.alsania.zymk.activity.MarkingActivity;
import com.alsania.zymk.been.UpFilePath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A question's files and explanation files: listed, downloaded once, then opened locally. */
@RunWith(RobolectricTestRunner.class)
public class FilesTest extends ExercisesBase {

    /** Taps the first file of the latest file sheet. */
    static void firstFileOfTheSheet() {
        // The sheet is the dialog shown last, and its list is found from the dialog's decor view.
        list(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.mCourseFilesRv).getChildAt(0).performClick();
    }

    /**
     * The server paths of every download record, in the order the table loads them.
     */
    static List<String> recorded() {
        List<String> paths = new ArrayList<>();
        for (UpFilePath p : MyApplication.getInstances().getDaoSession().getUpFilePathDao().loadAll()) paths.add(p.getNETPath());
        return paths;
    }

    @Test
    public void questionAndExplanationFilesAreDownloadedOnceThenOpenedLocally() throws Exception {
        login("student");
        // Page 4 is the short answer, question 1005, whose files are listed.
        AnswersActivity a = AnswersTest.answer("101");
        AnswersTest.page(a, 4).findViewById(R.id.textView_annex).performClick();
        firstFileOfTheSheet();
        clickInLatestDialog("下载");
        waitStarted(Intent.ACTION_VIEW);
        // The question file is now recorded by its server path.
        assertEquals("[/exercise/q1005.txt]", recorded().toString());

        // marking() logs in as the teacher, but the records stay in the app's table.
        MarkingActivity m = MarkingTest.marking();
        list(m, R.id.mMarkRv).getChildAt(0).performClick();
        // The first student's submission opens the correcting screen for the same set.
        CorrectingActivity c = Robolectric.buildActivity(CorrectingActivity.class, started(m, CorrectingActivity.class)).setup().get();
        View page = list(c, R.id.mTopicRv).getChildAt(0);
        // the same question file, already on the device
        page.findViewById(R.id.textView_annex).performClick();
        firstFileOfTheSheet();
        // The intent is taken at once, with no dialog answered and no wait, because the copy is
        // already on the device.
        assertEquals(Intent.ACTION_VIEW, shadowOf(c).getNextStartedActivity().getAction());
        page.findViewById(R.id.annex).performClick();
        firstFileOfTheSheet();
        clickInLatestDialog("下载");
        waitStarted(Intent.ACTION_VIEW);
        // Only the explanation file was added, so the question file was not downloaded a second
        // time.
        assertEquals("[/exercise/q1005.txt, /exercise/e1005.txt]", recorded().toString());
    }
}
