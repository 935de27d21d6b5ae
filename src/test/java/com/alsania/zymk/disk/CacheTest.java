/*
 * Tests the offline cache screen over files written to the device, and the downloading and
 * finished tabs of the cache manager. The first test places files both inside and outside the
 * app's ZYMK_files folder, and expects only the inside ones to be listed, searched and opened. The
 * download tests start a download from the teacher's cloud disk inside a block synchronized on
 * server.store. They check the downloading tab inside that block, then wait after it for the row
 * to leave that tab. tab looks up the manager's fragment by type and returns its list.
 */
package com.alsania.zymk.disk;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alsania.zymk.R;
import com.alsania.zymk.activity.CacheManageActivity;
import com.alsania.zymk.activity.ClouddiskActivity;
import com.alsania.zymk.activity.MyCacheActivity;
import com.alsania.zymk.fragment.EndDownFragment;
import com.alsania.zymk.fragment.IsDownFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The offline cache of downloaded files and the cache manager's downloading and finished tabs. */
@RunWith(RobolectricTestRunner.class)
public class CacheTest extends DiskBase {

    @Test
    public void theOfflineCacheListsSearchesAndOpensDownloadedFiles() throws Exception {
        deviceFile("ZYMK_files/课程大纲.pdf", "outline");
        File slides = deviceFile("ZYMK_files/第一章.ppt", "slides");
        // A file in Download is not one the app downloaded, so it must not be counted: 2 rows, not
        // 3.
        deviceFile("Download/other.txt", "not downloaded by the app");
        MyCacheActivity a = Robolectric.buildActivity(MyCacheActivity.class).setup().get();
        assertEquals(2, rows(a, R.id.mMyDataRv));

        ((EditText) a.findViewById(R.id.activity_my_cache_mSearch)).setText("第一");
        RecyclerView rv = list(a, R.id.mMyDataRv);
        assertEquals(1, rv.getChildCount());
        View row = rv.getChildAt(0);
        assertEquals("第一章.ppt", text(row, R.id.mycache_item_mDataName));
        // The type label shows the file's extension.
        assertEquals("ppt", text(row, R.id.mycache_item_mDataImg));
        row.performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The row opens the file with an ACTION_VIEW intent whose data path is the file's own path
        // on the device.
        assertEquals(slides.getPath(), open.getData().getPath());

        a.findViewById(R.id.mTitleSearch).performClick();
        assertEquals(CacheManageActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    private static RecyclerView tab(CacheManageActivity m, Class<? extends Fragment> type, int list) {
        for (Fragment f : m.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return list(f.getView(), list);
        }
        // A missing tab fails with its class name instead of a NullPointerException.
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    @Test
    public void theCacheManagerShowsARunningDownloadThenTheFinishedFile() throws Exception {
        login("teacher");
        CacheManageActivity manager = Robolectric.buildActivity(CacheManageActivity.class).setup().get();
        idle();
        // Before any download, both tabs are empty.
        assertEquals(0, tab(manager, IsDownFragment.class, R.id.mIsDownRv).getChildCount());
        assertEquals(0, tab(manager, EndDownFragment.class, R.id.mEndDownRv).getChildCount());

        ClouddiskActivity disk = Robolectric.buildActivity(ClouddiskActivity.class).setup().get();
        // The disk's first page, 10 rows, must be in before a row can be downloaded.
        waitFor(() -> rows(disk, R.id.mCloudRv) == 10);
        // The stand-in serves no file while its store is held, so the download stays running.
        synchronized (server.store) {
            download(disk, "课程大纲");
            idle();
            RecyclerView running = tab(manager, IsDownFragment.class, R.id.mIsDownRv);
            assertEquals(1, running.getChildCount());
            assertEquals("课程大纲.pdf", text(running.getChildAt(0), R.id.mDownTitle));
        }
        // Once the block ends the download can complete. It leaves the downloading tab and appears
        // once in the finished tab under its full file name.
        waitFor(() -> tab(manager, IsDownFragment.class, R.id.mIsDownRv).getChildCount() == 0);
        RecyclerView done = tab(manager, EndDownFragment.class, R.id.mEndDownRv);
        assertEquals(1, done.getChildCount());
        assertEquals("课程大纲.pdf", text(done.getChildAt(0), R.id.mycache_item_mDataName));
    }

    @Test
    public void aDownloadStartedBeforeTheManagerOpensIsListedUntilItEnds() throws Exception {
        login("teacher");
        ClouddiskActivity disk = Robolectric.buildActivity(ClouddiskActivity.class).setup().get();
        waitFor(() -> rows(disk, R.id.mCloudRv) == 10);
        CacheManageActivity manager;
        synchronized (server.store) {
            download(disk, "课程大纲");
            idle();
            // The manager is opened after the download has started, so it must pick up a download
            // that is already running rather than only ones it sees begin.
            manager = Robolectric.buildActivity(CacheManageActivity.class).setup().get();
            RecyclerView running = tab(manager, IsDownFragment.class, R.id.mIsDownRv);
            assertEquals(1, running.getChildCount());
            assertEquals("课程大纲.pdf", text(running.getChildAt(0), R.id.mDownTitle));
        }
        waitFor(() -> tab(manager, IsDownFragment.class, R.id.mIsDownRv).getChildCount() == 0);
    }
}
