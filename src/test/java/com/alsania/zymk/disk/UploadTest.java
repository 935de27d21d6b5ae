/*
 * Walks an upload from the disk's upload button to the new entry in the listing. The file chooser
 * lists the device files, takes a checked row and hands its path to the information form. The form
 * gets a category from the category picker through startActivityForResult and uploads under the
 * typed name. It then returns to the disk with CLEAR_TOP. Each screen is built by hand from the
 * intent the previous one started, and results are fed back through the shadows. Two further cases
 * check that the chooser refuses to go on with nothing checked and that the form refuses an upload
 * without a session.
 */
package com.alsania.zymk.disk;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alsania.zymk.R;
import com.alsania.zymk.activity.ChoiceFileActivity;
import com.alsania.zymk.activity.ClouddiskActivity;
import com.alsania.zymk.activity.DiskChooseActivity;
import com.alsania.zymk.activity.FillInforActivity;
import com.alsania.zymk.util.MyViewGroup;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Uploading a device file into the cloud disk: choose it, name it, pick its category, send it. */
@RunWith(RobolectricTestRunner.class)
public class UploadTest extends DiskBase {

    /**
     * Fails with the name in the message when the server's disk table holds no row of that name.
     */
    private static JsonObject diskRow(String name) {
        JsonObject row = server.store.find("disk", "name", name);
        assertTrue("no disk row " + name, row != null);
        return row;
    }

    @Test
    public void aChosenFileIsUploadedAndListedInTheDisk() throws Exception {
        login("teacher");
        // A second device file, so the chooser must show two rows and the test has to pick by
        // name.
        deviceFile("Documents/notes.txt", "some notes");
        File report = deviceFile("Download/report.pdf", "the report");
        ClouddiskActivity disk = Robolectric.buildActivity(ClouddiskActivity.class).setup().get();
        disk.findViewById(R.id.mUpload).performClick();
        Intent choose = shadowOf(disk).getNextStartedActivity();
        assertEquals(ChoiceFileActivity.class.getName(), choose.getComponent().getClassName());

        ChoiceFileActivity choice = Robolectric.buildActivity(ChoiceFileActivity.class, choose).setup().get();
        RecyclerView files = list(choice, R.id.mFileRv);
        // The chooser fills its list after setup, so the test waits for both rows.
        waitFor(() -> files.getChildCount() == 2);
        View row = row(files, R.id.mDataName, "report.pdf");
        assertEquals("pdf", text(row, R.id.mDataType));
        row.performClick();
        // The list is looked up again after the tap, and the checkbox of the report.pdf row must
        // be checked.
        assertTrue(((CheckBox) row(list(choice, R.id.mFileRv), R.id.mDataName, "report.pdf").findViewById(R.id.mFileChoose)).isChecked());
        choice.findViewById(R.id.mNext).performClick();
        Intent fill = shadowOf(choice).getNextStartedActivity();
        // The form receives the chosen file's absolute device path in the "filePath" extra.
        assertEquals(report.getPath(), fill.getStringExtra("filePath"));

        FillInforActivity form = Robolectric.buildActivity(FillInforActivity.class, fill).setup().get();
        assertEquals("report.pdf", ((TextView) form.findViewById(R.id.mDataName)).getText().toString());
        form.findViewById(R.id.mType).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        // Request code 1 is the one the form must get back in receiveResult below.
        assertEquals(1, pick.requestCode);
        // startActivityForResult also lands in the plain started queue; taking it here leaves the
        // queue empty, so the wait after the upload sees only the return to the disk.
        shadowOf(form).getNextStartedActivity();
        DiskChooseActivity chooser = Robolectric.buildActivity(DiskChooseActivity.class, pick.intent).setup().get();
        ((MyViewGroup) chooser.findViewById(R.id.mField)).getChildAt(6).performClick();
        ((MyViewGroup) chooser.findViewById(R.id.mType)).getChildAt(3).performClick();
        // Confirming should finish the picker with RESULT_OK, and its result intent carries the
        // choice back to the form.
        chooser.findViewById(R.id.mSure).performClick();
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        // Robolectric does not deliver the result by itself, so the picker's code and intent are
        // handed to the form under the original request intent.
        shadowOf(form).receiveResult(pick.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // The category shows as the two picked labels joined by one space, and this same string is
        // what the server stores.
        assertEquals("大数据 文档doc", ((TextView) form.findViewById(R.id.mTypeName)).getText().toString());

        ((EditText) form.findViewById(R.id.mDataNameNew)).setText("期末报告");
        // Lets the form's handling of the new name run before the upload reads it.
        idle();
        form.findViewById(R.id.mUpload).performClick();
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent back = shadowOf(form).getNextStartedActivity();
        assertEquals(ClouddiskActivity.class.getName(), back.getComponent().getClassName());
        // CLEAR_TOP returns to the existing disk screen instead of stacking a new one on the form.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals("上传成功", lastToast());

        JsonObject stored = diskRow("期末报告");
        assertEquals("pdf", stored.get("type").getAsString());
        assertEquals("大数据 文档doc", stored.get("category").getAsString());
        // The stored file must hold the device file's bytes, read back through the server store by
        // the row's path.
        assertEquals("the report", new String(Files.readAllBytes(server.store.file(stored.get("path").getAsString()).toPath()),
                StandardCharsets.UTF_8));
        // The disk is rebuilt from the return intent, so it reloads and must now list 10 rows.
        ClouddiskActivity again = Robolectric.buildActivity(ClouddiskActivity.class, back).setup().get();
        waitFor(() -> rows(again, R.id.mCloudRv) == 10);
        View listed = list(again, R.id.mCloudRv).getChildAt(1);
        assertEquals("期末报告", text(listed, R.id.mDataName));
        // The image view of the row shows the type text, here "pdf".
        assertEquals("pdf", text(listed, R.id.mDataImg));
    }

    @Test
    public void nothingGoesOnBeforeAFileIsChosen() throws Exception {
        login("teacher");
        deviceFile("Download/report.pdf", "the report");
        // Although a device file exists, nothing is checked, so the next button must only show a
        // toast.
        ChoiceFileActivity choice = Robolectric.buildActivity(ChoiceFileActivity.class).setup().get();
        choice.findViewById(R.id.mNext).performClick();
        assertEquals("请选择文件", lastToast());
        assertNull(shadowOf(choice).getNextStartedActivity());
    }

    @Test
    public void anUploadWithoutASessionIsRefusedAndTheFormStays() throws Exception {
        // No login is done, so the form has no session when it uploads.
        File report = deviceFile("Download/report.pdf", "the report");
        // The row count before the upload, so that any row added by a refused upload would show.
        int rows = server.store.table("disk").size();
        FillInforActivity form = Robolectric.buildActivity(FillInforActivity.class,
                new Intent().putExtra("filePath", report.getPath())).setup().get();
        form.findViewById(R.id.mUpload).performClick();
        waitFor(() -> "请先登录".equals(lastToast()));
        // The form stays open after the refusal, so the user keeps what was filled in.
        assertFalse(form.isFinishing());
        assertEquals(rows, server.store.table("disk").size());
    }
}
