/*
 * Tests how the cloud disk opens its files when the device holds the local copies recorded in the
 * app's greenDAO table. The table maps each server path to a device path. A first tap asks through
 * the download dialog, fetches the file into a ZYMK_files folder, writes a record and starts a
 * VIEW intent on the copy. A later tap finds that record and opens the copy with no dialog. A
 * recorded copy that has disappeared is fetched again, a failed fetch writes no record, and a
 * local .swf file only shows a toast.
 */
package com.alsania.zymk.disk;

import android.content.Intent;
import android.os.Bundle;

import com.alsania.zymk.MyApplication;
import com.alsania.zymk.R;
import com.alsania.zymk.activity.ClouddiskActivity;
import com.alsania.zymk.activity.FolderActivity;
import com.alsania.zymk.been.UpFilePath;
import com.alsania.zymk.greendao.UpFilePathDao;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Opening a disk file: the local copy when one is recorded, else a download that is recorded and opened. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest extends DiskBase {

    /**
     * The records come from the application's DAO session, so they are the same rows the screens
     * under test read and write.
     */
    private static UpFilePathDao records() {
        return MyApplication.getInstances().getDaoSession().getUpFilePathDao();
    }

    /**
     * The list loads from the test server after setup, so taps have no row to hit until the
     * adapter reports at least one item.
     */
    private ClouddiskActivity disk() {
        ClouddiskActivity a = Robolectric.buildActivity(ClouddiskActivity.class).setup().get();
        waitFor(() -> rows(a, R.id.mCloudRv) > 0);
        return a;
    }

    @Test
    public void aFileIsDownloadedRecordedAndOpenedThenOpenedFromTheDevice() throws Exception {
        login("teacher");
        ClouddiskActivity a = disk();
        download(a, "课程大纲");
        // Recording runs after the download finishes, so the test waits for it instead of reading
        // the table at once.
        waitFor(() -> records().loadAll().size() == 1);
        UpFilePath record = records().loadAll().get(0);
        assertEquals("/disk/2/f1.pdf", record.getNETPath());
        File copy = new File(record.getSDPath());
        // For the file named 课程大纲 with type pdf, the copy is expected at ZYMK_files/课程大纲.pdf,
        // built from the row's name and type.
        assertEquals("ZYMK_files/课程大纲.pdf", copy.getParentFile().getName() + "/" + copy.getName());
        assertEquals("课程大纲\n", new String(Files.readAllBytes(copy.toPath()), StandardCharsets.UTF_8));
        // peek leaves the intent queued, so the next line can still take it.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(copy.getPath(), open.getData().getPath());

        // If no new dialog appears, the second tap went straight to the local copy without asking
        // to download.
        int dialogs = ShadowDialog.getShownDialogs().size();
        row(list(a, R.id.mCloudRv), R.id.mDataName, "课程大纲").performClick();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(copy.getPath(), shadowOf(a).getNextStartedActivity().getData().getPath());
    }

    @Test
    public void aRecordedCopyThatVanishedIsDownloadedAgain() throws Exception {
        login("teacher");
        // A record whose device path holds no file, so the disk cannot use it and must fetch the
        // file again.
        records().insert(new UpFilePath("/disk/2/f1.pdf", "/nowhere/课程大纲.pdf"));
        ClouddiskActivity a = disk();
        download(a, "课程大纲");
        // load looks up by the server path, so that path is the record's key.
        waitFor(() -> new File(records().load("/disk/2/f1.pdf").getSDPath()).isFile());
        // A count of one shows the stale record was overwritten, not joined by a second one.
        assertEquals(1, records().loadAll().size());
    }

    @Test
    public void aLocalSwfIsNotOpened() throws Exception {
        login("teacher");
        // A real file at the recorded path, so the tap takes the branch for a local copy rather
        // than the download.
        File swf = deviceFile("ZYMK_files/互动动画.swf", "swf");
        records().insert(new UpFilePath("/disk/2/f11.swf", swf.getPath()));
        ClouddiskActivity a = disk();
        // The search narrows the list to the one matching row.
        enter(a.findViewById(R.id.mSearch), "互动");
        waitFor(() -> rows(a, R.id.mCloudRv) == 1);
        row(list(a, R.id.mCloudRv), R.id.mDataName, "互动动画").performClick();
        // The toast is the only answer; no viewer is started for this type.
        assertEquals("手机不支持该文件格式", lastToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void aFailedDownloadIsToldAndNotRecorded() throws Exception {
        login("teacher");
        // The row is added straight to the server's disk table and no file is stored at its path,
        // so the download of this listed entry cannot succeed.
        JsonObject gone = new JsonObject();
        gone.addProperty("userId", 2);
        gone.addProperty("parent", "/");
        gone.addProperty("name", "丢失的文件");
        gone.addProperty("type", "pdf");
        gone.addProperty("path", "/disk/2/gone.pdf");
        gone.addProperty("updateTime", 1600000000000L);
        server.store.table("disk").add(gone);
        ClouddiskActivity a = disk();
        download(a, "丢失的文件");
        waitFor(() -> "下载失败".equals(lastToast()));
        assertEquals(0, records().loadAll().size());
    }

    @Test
    public void aFileDownloadedInAFolderOpensFromTheDeviceAtTheNextTap() throws Exception {
        login("teacher");
        Bundle path = new Bundle();
        path.putString("path", "/disk/2/teach");
        // The folder screen reads its folder path from a Bundle extra named "path".
        FolderActivity a = Robolectric.buildActivity(FolderActivity.class, new Intent().putExtra("path", path)).setup().get();
        waitFor(() -> rows(a, R.id.mCloudRv) == 3);
        download(a, "习题答案");
        // Taking the intent here empties the queue, so the check at the end can only see the
        // intent from the second tap.
        waitFor(() -> shadowOf(a).getNextStartedActivity() != null);
        int dialogs = ShadowDialog.getShownDialogs().size();
        row(list(a, R.id.mCloudRv), R.id.mDataName, "习题答案").performClick();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        List<UpFilePath> all = records().loadAll();
        // After one download the table holds exactly one record, so its device path is the one the
        // second tap must open.
        assertEquals(all.get(0).getSDPath(), shadowOf(a).getNextStartedActivity().getData().getPath());
    }
}
