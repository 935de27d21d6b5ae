package com.alsania.zymk.exercises;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alsania.zymk.TestSupport;
import com.alsania.zymk.activity.PraxisdetailsActivity;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the exercise tests share: started screens, the set detail screen. */
abstract class ExercisesBase extends TestSupport {

    /** The next activity the given one started, checked to be of the given class. */
    static Intent started(Activity from, Class<?> type) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Waits for the app to start an activity of the given class or action (others meanwhile are skipped). */
    static Intent waitStarted(Class<?> type) {
        return waitStarted(type.getName());
    }

    static Intent waitStarted(String classOrAction) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i; (i = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (classOrAction.equals(i.getAction()) || i.getComponent() != null && classOrAction.equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The detail screen of a set, once its detail has loaded. */
    static PraxisdetailsActivity detail(String exerciseSetId) {
        Bundle b = new Bundle();
        b.putString("exerciseSetId", exerciseSetId);
        b.putString("name", "Java程序设计");
        return detail(new Intent().putExtras(b));
    }

    static PraxisdetailsActivity detail(Intent intent) {
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), PraxisdetailsActivity.class);
        PraxisdetailsActivity a = Robolectric.buildActivity(PraxisdetailsActivity.class, intent).setup().get();
        TextView title = a.findViewById(com.alsania.zymk.R.id.praxisdetails_tielename);
        waitFor(() -> title.getText().length() > 0);
        return a;
    }
}
