package com.alsania.zymk.courses;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alsania.zymk.R;
import com.alsania.zymk.TestSupport;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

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

    /** The text of the latest toast, shown with the app's own toast view. */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        TextView m = t.getView() == null ? null : t.getView().findViewById(R.id.message);
        return m != null ? m.getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
