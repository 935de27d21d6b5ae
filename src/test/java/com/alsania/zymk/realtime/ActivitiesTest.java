/*
 * Drives the realtime classroom's activities tab for course 1 as a student: the lists by state,
 * answering an objective activity, its countdown, the ranking of an ended activity, and a
 * subjective activity's screens. page moves both nested pagers to a state tab, and chapters lays
 * out that tab's RecyclerView so that every chapter's ListView exists. open clicks one row and
 * returns the intent it started; each test then builds the target activity from that intent
 * itself. pick selects an option on one question page, and records reads the server's rtRecords
 * table to check what was stored.
 */
package com.alsania.zymk.realtime;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.TestSupport;
import com.alsania.zymk.activity.EndObjectiveActivityActivity;
import com.alsania.zymk.activity.EndSubjectiveActivity;
import com.alsania.zymk.activity.ObjectiveActivity;
import com.alsania.zymk.activity.RealtimeClassroomActivity;
import com.alsania.zymk.activity.SubjectiveActivity;
import com.alsania.zymk.fragment.RealtimeClassroomFragment2;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Classroom activities: the lists by state, answering, the countdown, the ranking, subjective screens (jobs 3, 4, 5, 9). */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest extends TestSupport {

    /** The activity rows of one state tab (0 all, 1 started, 2 ended) of course 1, by chapter. */
    private List<ListView> chapters(RealtimeClassroomActivity act, int tab) {
        // page switches both pagers and idles first, so the returned fragment already has a view.
        final RecyclerView rv = page(act, tab).getView().findViewById(R.id.id_recyclerview);
        waitFor(() -> rv.getAdapter() != null);
        // Without a real layout pass no view holders exist; measuring and laying out into a
        // 4000-pixel-tall area creates a holder for each chapter, so
        // findViewHolderForAdapterPosition does not return null.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 4000);
        List<ListView> lists = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            lists.add((ListView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.chapter_list));
        }
        return lists;
    }

    /** The page of one state tab (0 all, 1 started, 2 ended) of the activities tab. */
    private Fragment page(RealtimeClassroomActivity act, int tab) {
        ((ViewPager) act.findViewById(R.id.mViewPager)).setCurrentItem(1);
        // Index 1 of the classroom pager is the activities tab; idling lets its fragments be
        // created before they are searched.
        idle();
        Fragment outer = null;
        // Keeps the last RealtimeClassroomFragment2 found; if there is none, the next line throws
        // a NullPointerException.
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (f instanceof RealtimeClassroomFragment2) outer = f;
        }
        ((ViewPager) outer.getView().findViewById(R.id.vp_realtimeclassroom)).setCurrentItem(tab);
        idle();
        // Assumes the child fragment manager lists the state pages in tab order and that the
        // requested page has already been created.
        return outer.getChildFragmentManager().getFragments().get(tab);
    }

    private Intent open(RealtimeClassroomActivity act, ListView chapter, int row) {
        // Builds the row from the adapter instead of using a laid-out child; the click goes to the
        // row's inner layout, which starts the activity.
        View v = chapter.getAdapter().getView(row, null, chapter);
        v.findViewById(R.id.item_list_fragment1_realtimeclassroomfm2_layout).performClick();
        // getNextStartedActivity removes the intent it returns, so each open call sees the
        // activity started by its own click.
        return shadowOf(act).getNextStartedActivity();
    }

    private RealtimeClassroomActivity classroom() {
        // Each call builds a fresh classroom from the same course intent.
        return Robolectric.buildActivity(RealtimeClassroomActivity.class, RealtimeCourseTest.classroom()).setup().get();
    }

    private void pick(ObjectiveActivity act, int page, int option) {
        // page is a position in the answer activity's fragment manager.
        Fragment f = act.getSupportFragmentManager().getFragments().get(page);
        RecyclerView rv = f.getView().findViewById(R.id.select_done_recyclerview);
        // A page without select_done_recyclerview falls back to fragment_multiselect_recyclerview,
        // so one helper serves both layouts.
        if (rv == null) rv = f.getView().findViewById(R.id.fragment_multiselect_recyclerview);
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 2000);
        // option is the adapter position, 0 for the first option; the click goes to the letter
        // view inside that row.
        rv.findViewHolderForAdapterPosition(option).itemView.findViewById(R.id.item_select_done_letter).performClick();
    }

    private List<JsonObject> records(int activityId) {
        List<JsonObject> out = new ArrayList<>();
        // Scans every stored record and keeps those whose activityId matches; an entry without
        // activityId would throw.
        for (JsonElement e : server.store.table("rtRecords")) {
            if (e.getAsJsonObject().get("activityId").getAsInt() == activityId) out.add(e.getAsJsonObject());
        }
        return out;
    }

    @Test
    public void startedActivityIsAnsweredAndGraded() throws Exception {
        login("student");
        RealtimeClassroomActivity act = classroom();
        // The all tab holds four activities across its chapters, and two of them appear in the
        // started tab.
        assertEquals(4, countRows(chapters(act, 0)));
        List<ListView> started = chapters(act, 1);
        assertEquals(2, countRows(started));
        View row = started.get(0).getAdapter().getView(0, null, started.get(0));
        assertEquals("已有0/30人参与", ((TextView) row.findViewById(R.id.item_list_fragment1_realtimeclassroomfm2_txt2)).getText().toString());
        Intent intent = open(act, started.get(0), 0);
        assertEquals(ObjectiveActivity.class.getName(), intent.getComponent().getClassName());

        ObjectiveActivity answer = Robolectric.buildActivity(ObjectiveActivity.class, intent).setup().get();
        assertEquals("提交", ((TextView) answer.findViewById(R.id.titleHandle)).getText().toString());
        assertEquals("共2题基础10分", ((TextView) answer.findViewById(R.id.totle)).getText().toString());
        // Question one gets option 0 and question two gets options 0 and 2; with these picks the
        // stored grade is 10, the total the header shows.
        pick(answer, 0, 0);
        pick(answer, 1, 0);
        pick(answer, 1, 2);
        answer.findViewById(R.id.titleHandle).performClick();
        waitFor(answer::isFinishing);
        // One submit both stores a graded record and raises the activity's joinedCount from 0 to
        // 1.
        assertEquals(10, records(1).get(0).get("grade").getAsInt());
        assertEquals(1, server.store.find("rtActivities", "activityId", "1").get("joinedCount").getAsInt());
        // a pull on the list of all activities reloads it with the new count
        ClassroomTest.drag((View) page(act, 0).getView().findViewById(R.id.id_recyclerview).getParent(), 50, 300);
        // The row is rebuilt on each check because the reload replaces the adapter's data.
        waitFor(() -> {
            ListView first = chapters(act, 0).get(0);
            View r = first.getAdapter().getView(0, null, first);
            return "已有1/30人参与".equals(((TextView) r.findViewById(R.id.item_list_fragment1_realtimeclassroomfm2_txt2)).getText().toString());
        });

        // the same screen opened again from the stale list: the stand-in refuses a second answer
        ObjectiveActivity again = Robolectric.buildActivity(ObjectiveActivity.class, intent).setup().get();
        // The same intent opens the same activity a second time; the submit is refused, so the
        // screen stays open and no second record is stored.
        again.findViewById(R.id.titleHandle).performClick();
        // A refused submit gives no finish to wait for, so the test sleeps and drains the main
        // looper before it checks.
        Thread.sleep(500);
        idle();
        assertFalse(again.isFinishing());
        assertEquals(1, records(1).size());
    }

    @Test
    public void anAnswerGoesOnAfterTheSystemRecreatesTheScreen() throws Exception {
        login("student");
        RealtimeClassroomActivity act = classroom();
        Intent intent = open(act, chapters(act, 1).get(0), 0);
        ActivityController<ObjectiveActivity> c = Robolectric.buildActivity(ObjectiveActivity.class, intent).setup();
        pick(c.get(), 0, 0);
        // recreate destroys and rebuilds the activity; the grade of 10 below is reached only if
        // the pick on question one survives this.
        c.recreate();
        idle();
        ObjectiveActivity answer = c.get();
        pick(answer, 1, 0);
        pick(answer, 1, 2);
        answer.findViewById(R.id.titleHandle).performClick();
        waitFor(answer::isFinishing);
        assertEquals(10, records(1).get(0).get("grade").getAsInt());
    }

    @Test
    public void countdownSubmitsWhenTimeRunsOutAndVotesHideIt() throws Exception {
        login("student");
        RealtimeClassroomActivity act = classroom();
        List<ListView> started = chapters(act, 1);
        Intent intent = open(act, started.get(0), 0);
        // Backdating updateTime by 597,000 ms lets the four seconds idled below run the countdown
        // out, after which the activity submits on its own.
        intent.putExtra("updateTime", System.currentTimeMillis() - 597000L);
        ObjectiveActivity answer = Robolectric.buildActivity(ObjectiveActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, answer.findViewById(R.id.jishi).getVisibility());
        // Advances the main looper clock by four seconds so that the countdown's scheduled ticks
        // run.
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        waitFor(answer::isFinishing);
        assertEquals(1, records(1).size());

        Intent vote = open(act, started.get(1), 0);
        // The second started activity is a vote, which shows no timer.
        assertEquals("vote", vote.getStringExtra("type"));
        ObjectiveActivity voting = Robolectric.buildActivity(ObjectiveActivity.class, vote).setup().get();
        assertEquals(View.GONE, voting.findViewById(R.id.jishi).getVisibility());
        assertEquals("投票", ((TextView) voting.findViewById(R.id.type)).getText().toString());
    }

    @Test
    public void endedActivityShowsTheRanking() throws Exception {
        login("student");
        RealtimeClassroomActivity act = classroom();
        List<ListView> ended = chapters(act, 2);
        ObjectiveActivity result = Robolectric.buildActivity(ObjectiveActivity.class, open(act, ended.get(0), 0)).setup().get();
        // An ended activity's screen offers the ranking in the title button instead of a submit.
        assertEquals("排名", ((TextView) result.findViewById(R.id.titleHandle)).getText().toString());
        result.findViewById(R.id.titleHandle).performClick();
        Intent intent = shadowOf(result).getNextStartedActivity();
        assertEquals(EndObjectiveActivityActivity.class.getName(), intent.getComponent().getClassName());

        EndObjectiveActivityActivity rank = Robolectric.buildActivity(EndObjectiveActivityActivity.class, intent).setup().get();
        final ListView list = rank.findViewById(R.id.paiming_list);
        // The ranking loads asynchronously; three participants are expected.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        // This student is second with 10 points; the rows are checked in rank order.
        assertEquals("第2名", ((TextView) rank.findViewById(R.id.mingci)).getText().toString());
        assertEquals("10", ((TextView) rank.findViewById(R.id.score)).getText().toString());
        String[] order = {"张同学", "李同学", "赵同学"};
        for (int i = 0; i < 3; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(order[i], ((TextView) row.findViewById(R.id.name)).getText().toString());
            // "" + (i + 1) turns the index into the expected rank text, so index 0 gives "1".
            assertEquals("" + (i + 1), ((TextView) row.findViewById(R.id.paiming)).getText().toString());
        }
    }

    @Test
    public void subjectiveActivityOpensItsScreens() throws Exception {
        login("student");
        RealtimeClassroomActivity act = classroom();
        List<ListView> all = chapters(act, 0);
        // Row 1 of the second chapter in the all tab is the subjective activity.
        Intent intent = open(act, all.get(1), 1);
        assertEquals(SubjectiveActivity.class.getName(), intent.getComponent().getClassName());
        SubjectiveActivity subjective = Robolectric.buildActivity(SubjectiveActivity.class, intent).setup().get();
        subjective.findViewById(R.id.show).performClick();
        // show reveals the student list, and the title button then opens the ended-subjective
        // screen.
        assertEquals(View.VISIBLE, subjective.findViewById(R.id.stu_list).getVisibility());
        subjective.findViewById(R.id.titleHandle).performClick();
        assertEquals(EndSubjectiveActivity.class.getName(), shadowOf(subjective).getNextStartedActivity().getComponent().getClassName());
    }

    private static int countRows(List<ListView> chapters) {
        int n = 0;
        // Sums the adapter counts, so every row in every chapter is counted, not only the laid-out
        // children.
        for (ListView l : chapters) n += l.getAdapter().getCount();
        return n;
    }
}
