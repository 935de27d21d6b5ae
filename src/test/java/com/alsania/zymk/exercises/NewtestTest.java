/*
 * Drives the course tests fragment with course 1 and serial 1 in its arguments, then checks the
 * chapter and section rows it builds and the detail screen each set opens. Each chapter row holds
 * a nested section RecyclerView, and each section row holds a ListView of sets. Clearing the saved
 * courseId before set 104 is opened shows that the detail screen's catalog still finds the course.
 */
package com.alsania.zymk.exercises;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alsania.zymk.R;
import com.alsania.zymk.activity.PraxisdetailsActivity;
import com.alsania.zymk.fragment.NewtestFagment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tests tab of a course: its sets by chapter and section, each with this user's state. */
@RunWith(RobolectricTestRunner.class)
public class NewtestTest extends ExercisesBase {

    @Test
    public void theCourseTestsListTheSetsByChapterAndOpenThem() throws Exception {
        login("student");
        NewtestFagment f = new NewtestFagment();
        Bundle args = new Bundle();
        args.putString("courseId", "1");
        args.putString("serialId", "1");
        f.setArguments(args);
        FragmentActivity host = host(f);
        // Children of the chapter list exist only once the adapter has data, so getChildAt is read
        // after two rows appear.
        waitFor(() -> rows(host.findViewById(R.id.mCatalogRv)) == 2);
        RecyclerView chapter2 = list(list(host, R.id.mCatalogRv).getChildAt(1), R.id.mSectionRv);
        // section 2.1, then the chapter's own set, past its deadline
        assertEquals(2, rows(chapter2));
        assertEquals("习题：第二章 作业", text(chapter2.getChildAt(1), R.id.item_newtestlist_jie_title));
        assertEquals("已截止", text(chapter2.getChildAt(1), R.id.item_newtestlist_jie_titleright));
        ListView sets = chapter2.getChildAt(0).findViewById(R.id.id_listview);
        // Asks the adapter for row 0 rather than reading a laid-out child, so the set row exists
        // whatever the nested ListView's layout state.
        View set104 = sets.getAdapter().getView(0, null, sets);
        assertEquals("已提交", text(set104, R.id.item_newtestlist_jieitemtxtright));

        RecyclerView chapter1 = list(list(host, R.id.mCatalogRv).getChildAt(0), R.id.mSectionRv);
        // The third row of chapter one is expected to be a chapter-level set whose title click
        // opens the detail for set 102.
        chapter1.getChildAt(2).findViewById(R.id.item_newtestlist_jie_title).performClick();
        assertEquals("102", started(host, PraxisdetailsActivity.class).getStringExtra("exerciseSetId"));
        // Blanks the shared courseId in the same "Infor" preferences that ScheduleTest reads, so
        // the catalog check below cannot pass on a value left from earlier.
        PraxisdetailsTest.getPrefs().edit().putString("courseId", "").commit();
        set104.findViewById(R.id.item_newtestlist_jieitemtxt).performClick();
        Intent opened = started(host, PraxisdetailsActivity.class);
        assertEquals("104", opened.getStringExtra("exerciseSetId"));
        // Opening a set also finishes the hosting screen.
        assertTrue(host.isFinishing());
        // the section's set knows its course: its catalog lists the course's two chapters
        detail(opened).findViewById(R.id.mTitleSearch).performClick();
        // The popup is the one the title click just showed; its catalog fills asynchronously,
        // hence the wait for two chapter rows.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        waitFor(() -> rows(list(popup.getContentView(), R.id.mPraxisCatalog)) == 2);
    }
}
