package com.alsania.zymk.courses;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alsania.zymk.TestSupport;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.robolectric.Robolectric;

/** What the courses tests share: a host for a fragment, laid-out lists and the custom toasts' text. */
abstract class CoursesBase extends TestSupport {

    static FragmentActivity host(Fragment f) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return host;
    }

    /** The list, laid out tall enough that every row is a child. */
    static RecyclerView list(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 20000);
        return rv;
    }

    static RecyclerView list(Activity a, int id) {
        return list(a.getWindow().getDecorView(), id);
    }

    static int rows(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A finger dragging the list up past its end, which asks for the next page. */
    static void pullUp(TwinklingRefreshLayout layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 1500, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 1400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    /** Adds copies of the first seed course under new ids, so that lists have more than one page. */
    static void moreCourses(int n) {
        com.google.gson.JsonArray courses = server.store.table("courses");
        for (int i = 0; i < n; i++) {
            com.google.gson.JsonObject c = courses.get(0).getAsJsonObject().deepCopy();
            c.addProperty("courseId", 100 + i);
            c.addProperty("name", "选修课" + i);
            c.addProperty("studentsCount", i);
            courses.add(c);
        }
    }
}
