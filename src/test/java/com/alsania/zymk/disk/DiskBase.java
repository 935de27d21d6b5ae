package com.alsania.zymk.disk;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alsania.zymk.R;
import com.alsania.zymk.TestSupport;
import com.alsania.zymk.util.CouldDownDialog;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the disk tests share: row counts and rows, device files, the download dialog and gestures. */
abstract class DiskBase extends TestSupport {

    /** The user has let the app use the storage, which the disk asks for when it opens. */
    @Before
    public void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static int rows(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The row of the list whose name view shows name. */
    static View row(RecyclerView rv, int nameId, String name) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (text(rv.getChildAt(i), nameId).equals(name)) return rv.getChildAt(i);
        }
        throw new AssertionError("no row " + name);
    }

    /** Taps the disk row named name and answers the download dialog it shows with 下载. */
    static void download(Activity a, String name) {
        row(list(a, R.id.mCloudRv), R.id.mDataName, name).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof CouldDownDialog && d.isShowing());
        d.findViewById(R.id.mCouldDown).performClick();
    }

    /** A file on the device's storage, under the given path. */
    static File deviceFile(String path, String content) throws IOException {
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
        return f;
    }
}
