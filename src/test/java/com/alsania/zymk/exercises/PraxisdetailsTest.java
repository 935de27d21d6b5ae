/*
 * Opens the set detail screen for sets 101, 103 and 104 as a student and checks the action
 * button's label and enabled state. It then opens the catalog popup and follows a set from it to a
 * new detail screen. The second test writes courseId and serialId into the "Infor" preferences
 * before the detail opens. getPrefs is package-visible so NewtestTest can edit the same file.
 */
package com.alsania.zymk.exercises;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.support.v7.widget.RecyclerView;

import com.alsania.zymk.R;
import com.alsania.zymk.activity.PraxisdetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A set's detail: the button by state and deadline, and the catalog popup. */
@RunWith(RobolectricTestRunner.class)
public class PraxisdetailsTest extends ExercisesBase {

    @Test
    public void theButtonFollowsTheStateAndTheDeadline() throws Exception {
        login("student");
        // Set 101 is open and unanswered: the start button is enabled, the score summary is shown
        // and the answers section is hidden.
        PraxisdetailsActivity open = detail("101");
        Button btn = open.findViewById(R.id.praxisdetails_btn);
        assertEquals("开始答题", btn.getText().toString());
        assertTrue(btn.isEnabled());
        assertEquals("单选题：共1题 共5分", text(open.getWindow().getDecorView(), R.id.text1));
        assertEquals(View.GONE, open.findViewById(R.id.activity_answers_layout).getVisibility());

        // Set 103 is past its deadline, so the button shows the closed label and is disabled.
        Button late = detail("103").findViewById(R.id.praxisdetails_btn);
        assertEquals("已截止", late.getText().toString());
        assertFalse(late.isEnabled());

        // Set 104 was already submitted; only the label is checked here.
        assertEquals("已提交", ((Button) detail("104").findViewById(R.id.praxisdetails_btn)).getText().toString());
    }

    @Test
    public void theCatalogPopupOpensAnotherSet() throws Exception {
        login("student");
        getPrefs().edit().putString("courseId", "1").putString("serialId", "1").commit();
        PraxisdetailsActivity a = detail("101");
        a.findViewById(R.id.mTitleSearch).performClick();
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView chapters = list(popup.getContentView(), R.id.mPraxisCatalog);
        // chapters is looked up before rows exist; the wait looks the list up again on each check,
        // and once two rows are present chapters.getChildAt(1) is chapter two.
        waitFor(() -> rows(list(popup.getContentView(), R.id.mPraxisCatalog)) == 2);
        RecyclerView sections = list(chapters.getChildAt(1), R.id.mSectionRv);
        // chapter two: its section 2.1 with set 104, then its own set 103
        assertEquals("习题：第二章 作业", text(sections.getChildAt(1), R.id.mSection));
        ListView sets = sections.getChildAt(0).findViewById(R.id.id_listview);
        View row = sets.getAdapter().getView(0, null, sets);
        assertEquals("习题：2.1 课堂作业", text(row, R.id.item_newtestlist_jieitemtxt));
        // Clicking a set row must start a new detail for that set, finish the current screen and
        // dismiss the popup.
        row.performClick();
        Intent i = started(a, PraxisdetailsActivity.class);
        assertEquals("104", i.getStringExtra("exerciseSetId"));
        assertTrue(a.isFinishing());
        assertFalse(popup.isShowing());
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    static android.content.SharedPreferences getPrefs() {
        return org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("Infor", 0);
    }
}
