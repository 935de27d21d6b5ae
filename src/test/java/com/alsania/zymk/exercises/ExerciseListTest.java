package com.alsania.zymk.exercises;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.alsania.zymk.R;
import com.alsania.zymk.activity.PraxisdetailsActivity;
import com.alsania.zymk.fragment.ExercisesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ExerciseListTest extends ExercisesBase {

    @Test
    public void myExerciseSetsOpenTheNextSetToAnswer() throws Exception {
        login("student");
        FragmentActivity host = host(new ExercisesFragment());
        waitFor(() -> rows(host.findViewById(R.id.mExercisesRv)) > 0);
        RecyclerView rv = list(host, R.id.mExercisesRv);
        // four sets, one of them answered
        assertEquals("待答题：3", text(rv.getChildAt(0), R.id.mCourseChapter));
        rv.getChildAt(0).performClick();
        Intent i = started(host, PraxisdetailsActivity.class);
        assertEquals("101", i.getStringExtra("exerciseSetId"));
        assertEquals("1", RuntimeEnvironment.getApplication().getSharedPreferences("Infor", 0).getString("courseId", ""));
    }
}
