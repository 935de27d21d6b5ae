/*
 * Browses the cloud disk: paging by pull-up, how folder and file rows are drawn, a disk for each
 * user, refusal without a session, name search across the whole disk, and folders opened in
 * FolderActivity with their own search. Each test builds ClouddiskActivity, or a FolderActivity
 * from the intent the disk started. It waits for an expected row count before checking names and
 * labels.
 */
package com.alsania.zymk.disk;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alsania.zymk.R;
import com.alsania.zymk.activity.ClouddiskActivity;
import com.alsania.zymk.activity.FolderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Browsing the cloud disk: its pages, rows by type, the search by name and the folders. */
@RunWith(RobolectricTestRunner.class)
public class ClouddiskTest extends DiskBase {

    private static ClouddiskActivity disk() {
        return Robolectric.buildActivity(ClouddiskActivity.class).setup().get();
    }

    @Test
    public void theDiskIsPagedAndShowsRowsByType() throws Exception {
        login("teacher");
        ClouddiskActivity a = disk();
        // The teacher's disk holds 12 entries, and the first page shows 10 of them.
        waitFor(() -> rows(a, R.id.mCloudRv) == 10);
        RecyclerView rv = list(a, R.id.mCloudRv);
        View folder = rv.getChildAt(0);
        assertEquals("教学资料", text(folder, R.id.mDataName));
        // A folder row shows a folder label in place of an extension and hides its size; the file
        // row below shows both.
        assertEquals("目录", text(folder, R.id.mDataImg));
        assertEquals(View.GONE, folder.findViewById(R.id.mDatasize).getVisibility());
        View pdf = rv.getChildAt(1);
        assertEquals("课程大纲", text(pdf, R.id.mDataName));
        assertEquals("pdf", text(pdf, R.id.mDataImg));
        assertEquals(View.VISIBLE, pdf.findViewById(R.id.mDatasize).getVisibility());
        // Only the first ten characters, the date, are compared, so the time part of the label's
        // format is not fixed by this check.
        assertEquals("2018-01-21", text(pdf, R.id.mData_Time).substring(0, 10));

        pullUp(a.findViewById(R.id.refreshLayout));
        // The pull-up loads the last 2 entries, 10 + 2 = 12, and the final row's name is checked.
        waitFor(() -> rows(a, R.id.mCloudRv) == 12);
        assertEquals("互动动画", text(list(a, R.id.mCloudRv).getChildAt(11), R.id.mDataName));
        pullUp(a.findViewById(R.id.refreshLayout));
        // A further pull-up finds nothing more; the app shows the end-of-list toast, and the row
        // count stays at 12.
        waitFor(() -> "没有更多数据了".equals(lastToast()));
        assertEquals(12, rows(a, R.id.mCloudRv));
    }

    @Test
    public void eachUserSeesOnlyTheirOwnDisk() throws Exception {
        login("student");
        ClouddiskActivity a = disk();
        // The student's disk holds one entry, none of the teacher's.
        waitFor(() -> rows(a, R.id.mCloudRv) == 1);
        assertEquals("学习笔记", text(list(a, R.id.mCloudRv).getChildAt(0), R.id.mDataName));
    }

    @Test
    public void withoutASessionTheServersRefusalIsShown() throws Exception {
        // No login is done here, so the request goes out without a session.
        ClouddiskActivity a = disk();
        waitFor(() -> "请先登录".equals(lastToast()));
        assertEquals(0, rows(a, R.id.mCloudRv));
    }

    @Test
    public void searchFindsNamesInTheWholeDisk() throws Exception {
        login("teacher");
        ClouddiskActivity a = disk();
        waitFor(() -> rows(a, R.id.mCloudRv) == 10);
        enter(a.findViewById(R.id.mSearch), "课件");
        // Two matches come from different levels: one at the root and one inside the teach/slides
        // folder, which shows the search is not limited to the top level.
        waitFor(() -> rows(a, R.id.mCloudRv) == 2);
        RecyclerView rv = list(a, R.id.mCloudRv);
        assertEquals("课件", text(rv.getChildAt(0), R.id.mDataName));
        assertEquals("第二章 课件", text(rv.getChildAt(1), R.id.mDataName));
    }

    @Test
    public void foldersOpenInTheirOwnScreenWithTheirOwnSearch() throws Exception {
        login("teacher");
        ClouddiskActivity a = disk();
        waitFor(() -> rows(a, R.id.mCloudRv) == 10);
        // row finds the entry by its name, so the test does not depend on where the folder sits.
        row(list(a, R.id.mCloudRv), R.id.mDataName, "教学资料").performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(FolderActivity.class.getName(), open.getComponent().getClassName());
        // The folder's full path is passed as a String in the "path" bundle.
        assertEquals("/disk/2/teach", open.getBundleExtra("path").getString("path"));

        FolderActivity folder = Robolectric.buildActivity(FolderActivity.class, open).setup().get();
        waitFor(() -> rows(folder, R.id.mCloudRv) == 3);
        // Pending work is allowed to run, and the count is checked again, so a late extra load
        // would show up as more than 3 rows.
        idle();
        assertEquals(3, rows(folder, R.id.mCloudRv));
        RecyclerView rv = list(folder, R.id.mCloudRv);
        assertEquals("课件", text(rv.getChildAt(0), R.id.mDataName));
        assertEquals("习题答案", text(rv.getChildAt(1), R.id.mDataName));

        rv.getChildAt(0).performClick();
        Intent sub = shadowOf(folder).getNextStartedActivity();
        // Opening a subfolder appends its name to the parent's path.
        assertEquals("/disk/2/teach/slides", sub.getBundleExtra("path").getString("path"));
        FolderActivity slides = Robolectric.buildActivity(FolderActivity.class, sub).setup().get();
        waitFor(() -> rows(slides, R.id.mCloudRv) == 1);
        assertEquals("第二章 课件", text(list(slides, R.id.mCloudRv).getChildAt(0), R.id.mDataName));

        // Searching inside a folder covers only that folder, so just its own 习题答案 matches, not the
        // slides found by the disk-wide search.
        enter(folder.findViewById(R.id.mSearch), "答案");
        waitFor(() -> rows(folder, R.id.mCloudRv) == 1);
        assertEquals("习题答案", text(list(folder, R.id.mCloudRv).getChildAt(0), R.id.mDataName));
    }
}
