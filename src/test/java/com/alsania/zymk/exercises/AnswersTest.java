/*
 * Drives a student through exercise sets on the answering screen. The screen is a ViewPager with
 * one fragment per question. The test answers each kind, attaches an uploaded file to the short
 * answer and submits. It then checks the record the server stored: objective scores, answers and
 * file paths. A second set goes through the answer card, which jumps to a page and submits, and
 * the graded detail opens the analysis with the key and the user's choice. A third case re-creates
 * the screen and checks that the kept pages rebuild their questions.
 */
package com.alsania.zymk.exercises;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.activity.AnswerCardActivity;
import com.alsania.zymk.activity.AnswersActivity;
import com.alsania.zymk.activity.PraxisdetailsActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Answering a set page by page, the answer card, and the graded set's analysis. */
@RunWith(RobolectricTestRunner.class)
public class AnswersTest extends ExercisesBase {

    /** The answering screen the detail's button opens. */
    static AnswersActivity answer(String exerciseSetId) {
        // The detail loads the set first, and its button is what starts the answering screen with
        // the set's intent.
        PraxisdetailsActivity d = detail(exerciseSetId);
        d.findViewById(R.id.praxisdetails_btn).performClick();
        Intent i = started(d, AnswersActivity.class);
        return Robolectric.buildActivity(AnswersActivity.class, i).setup().get();
    }

    /** The view of the shown page. */
    static View page(AnswersActivity a, int index) {
        // Moving without smooth scrolling and then idling lets the pager attach the page's
        // fragment at once.
        ViewPager pager = a.findViewById(R.id.viewpager);
        pager.setCurrentItem(index, false);
        idle();
        // The fragment for the index comes from the adapter, and its root view is the page under
        // test.
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, index);
        return f.getView();
    }

    /**
     * The record of the given set for user id 1, or null when the server holds none.
     */
    static JsonObject record(int setId) {
        for (JsonElement e : server.store.table("exerciseRecords")) {
            JsonObject r = e.getAsJsonObject();
            // Both ids are compared as ints, so string and number ids in the store match alike.
            if (r.get("exerciseSetId").getAsInt() == setId && r.get("userId").getAsInt() == 1) return r;
        }
        return null;
    }

    @Test
    public void aSetIsAnsweredPageByPageAndSubmitted() throws Exception {
        login("student");
        AnswersActivity a = answer("101");
        // The first page is a single choice, so the header shows its kind.
        assertEquals("单选题", ((TextView) a.findViewById(R.id.textView1)).getText().toString());
        // The tap picks the second option of the single choice.
        list(page(a, 0), R.id.select_done_recyclerview).getChildAt(1).performClick();
        // On the multiple choice the first and third options are both picked.
        RecyclerView multi = list(page(a, 1), R.id.fragment_multiselect_recyclerview);
        multi.getChildAt(0).performClick();
        list(page(a, 1), R.id.fragment_multiselect_recyclerview).getChildAt(2).performClick();
        // The judgement is answered "true".
        page(a, 2).findViewById(R.id.mjudge_done_Title_layouttrue).performClick();
        RecyclerView blanks = list(page(a, 3), R.id.mcompletion_done_answer_recyclerview);
        ((EditText) blanks.getChildAt(0).findViewById(R.id.completion_item_input)).setText("java");
        ((EditText) blanks.getChildAt(1).findViewById(R.id.completion_item_input)).setText("Class ");
        ((EditText) page(a, 4).findViewById(R.id.short_answer_input)).setText("JDK = JRE + 工具, 用于\"开发\"");
        // a file attached to the short answer is uploaded, and its URL goes with the answers
        page(a, 4).findViewById(R.id.add).performClick();
        // The attach button asks the system for content, and the reply below stands in for the
        // file the user picks.
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File file = new File(a.getCacheDir(), "答题.txt");
        Files.write(file.toPath(), "JDK 与 JRE".getBytes("UTF-8"));
        // The picked file's Uri goes back as an OK result, which the screen uploads before listing
        // it under the short answer.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitFor(() -> "上传成功".equals(lastToast()));
        // One attached file is listed after the upload.
        assertEquals(1, ((ListView) page(a, 4).findViewById(R.id.short_answer_files)).getAdapter().getCount());
        Button next = a.findViewById(R.id.next1);
        // On the fifth and last page the next button reads 提交 and submits instead of paging on.
        assertEquals("提交", next.getText().toString());
        next.performClick();
        // Submitting returns to the set's detail, and waitStarted skips any other starts made in
        // between.
        waitStarted(PraxisdetailsActivity.class);

        JsonObject r = record(101);
        assertEquals("commited", r.get("state").getAsString());
        // the objective questions are graded against the key; the short answer waits for the teacher
        assertEquals("{\"1001\":5,\"1002\":5,\"1003\":5,\"1004\":5}", r.get("scores").toString());
        // The attached file's server path is stored under the question id 1005, as the path of the
        // first entry.
        String url = r.getAsJsonObject("files").getAsJsonArray("1005").get(0).getAsJsonObject().get("path").getAsString();
        assertEquals("JDK 与 JRE", new String(Files.readAllBytes(server.store.file(url).toPath()), "UTF-8"));
        // The stored answer is compared with the typed text, with the '=' expected as ':' and the
        // quotes kept.
        assertEquals("JDK : JRE + 工具, 用于\"开发\"", r.getAsJsonObject("answers").getAsJsonObject("1005").get("0").getAsString());
        // A fresh detail screen reads the new state, and the button changes to 已提交.
        assertEquals("已提交", ((Button) detail("101").findViewById(R.id.praxisdetails_btn)).getText().toString());
    }

    @Test
    public void theAnswerCardJumpsAndSubmitsAndTheGradedSetShowsTheKey() throws Exception {
        login("student");
        AnswersActivity a = answer("102");
        // The single choice of set 102 gets its first option.
        list(page(a, 0), R.id.select_done_recyclerview).getChildAt(0).performClick();
        // judgement answered wrongly
        page(a, 1).findViewById(R.id.mjudge_done_Title_layoutfalse).performClick();
        // Going back to the first page makes the card's jump to page 1 visible below.
        page(a, 0);
        a.findViewById(R.id.titleHandle).performClick();
        Intent cardIntent = started(a, AnswerCardActivity.class);
        AnswerCardActivity card = Robolectric.buildActivity(AnswerCardActivity.class, cardIntent).setup().get();
        RecyclerView judge = list(card, R.id.mJudgeRv);
        // The judgement is the second question, so the first judgement cell of the card is
        // numbered 2.
        assertEquals("2", text(judge.getChildAt(0), R.id.mCardItem));
        judge.getChildAt(0).findViewById(R.id.mCardItem).performClick();
        idle();
        // The card moves the pager of the answering screen, which is still alive, to the judgement
        // page.
        assertEquals(1, ((ViewPager) a.findViewById(R.id.viewpager)).getCurrentItem());

        // A fresh card is built from the same intent for the submit.
        card = Robolectric.buildActivity(AnswerCardActivity.class, cardIntent).setup().get();
        card.findViewById(R.id.mSubmitTest).performClick();
        waitStarted(PraxisdetailsActivity.class);
        // After the submit, the server stored this set's record as "graded".
        assertEquals("graded", record(102).get("state").getAsString());

        PraxisdetailsActivity d = detail("102");
        // The detail shows the recorded score with the 分 suffix and opens the answers section.
        assertEquals("10分", text(d.getWindow().getDecorView(), R.id.mCourseFraction));
        assertEquals(View.VISIBLE, d.findViewById(R.id.activity_answers_layout).getVisibility());
        assertEquals("答案解析", ((Button) d.findViewById(R.id.praxisdetails_btn)).getText().toString());
        d.findViewById(R.id.praxisdetails_btn).performClick();
        // For a graded set the same button opens the answering screen as the analysis.
        AnswersActivity analysis = Robolectric.buildActivity(AnswersActivity.class, started(d, AnswersActivity.class)).setup().get();
        View judgePage = page(analysis, 1);
        // The analysis of the judgement shows the key, 正确, next to the choice made, 错误.
        assertEquals("正确答案：正确", text(judgePage, R.id.judge_done_Analysis_text1));
        assertEquals("你的选择：错误", text(judgePage, R.id.judge_done_Analysis_text2));
    }

    @Test
    public void theAnsweringScreenIsRecreatedWithItsPages() throws Exception {
        login("student");
        PraxisdetailsActivity d = detail("101");
        d.findViewById(R.id.praxisdetails_btn).performClick();
        ActivityController<AnswersActivity> c = Robolectric.buildActivity(AnswersActivity.class, started(d, AnswersActivity.class)).setup();
        // once shown, the pages of all five kinds are kept, and the system re-creates them
        for (int i = 4; i >= 0; i--) page(c.get(), i);
        // recreate destroys the activity and builds a new one from its saved state, so c.get()
        // returns the new instance.
        c.recreate();
        idle();
        assertEquals("单选题", text(c.get(), R.id.textView1));
        // The header shows the current page against five pages, starting at 1/5.
        assertEquals("1/5", text(c.get(), R.id.textView2));
        // the re-created pages show their questions again: the choices' options, the completion's two blanks
        assertEquals(4, rows(list(page(c.get(), 0), R.id.select_done_recyclerview)));
        assertEquals(3, rows(list(page(c.get(), 1), R.id.fragment_multiselect_recyclerview)));
        assertEquals(2, rows(list(page(c.get(), 3), R.id.mcompletion_done_answer_recyclerview)));
    }
}
