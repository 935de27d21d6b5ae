/*
 * Parses three section attachments from single-quoted JSON, which Gson reads because its string
 * parsing is lenient, and feeds them to the attachment sheet. Each pass opens a new sheet, taps
 * one row and reads the intent it starts. The intent carries the attachment converted into the
 * bean the viewer screens read. The video and audio attachments both go to the video screen, and
 * the document goes to the PDF screen.
 */
package com.alsania.zymk.disk;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alsania.zymk.R;
import com.alsania.zymk.activity.PdfPttActivity;
import com.alsania.zymk.activity.VideoDetailsActivity;
import com.alsania.zymk.been.CourseDetailBeen.BodyBean.ChaptersBean.SectionsBean.FilesBean;
import com.alsania.zymk.been.FindFilesBeen;
import com.alsania.zymk.util.MyCourseFilesDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A course section's attachments: listed in a sheet, each opened by the screen of its category. */
@RunWith(RobolectricTestRunner.class)
public class CourseFilesTest extends DiskBase {

    @Test
    public void attachmentsOpenByCategory() throws Exception {
        // The categories are what choose the screen: 'video' and 'audio' go to one screen and
        // 'document' goes to the other.
        List<FilesBean> files = new Gson().fromJson("["
                + "{'fileId':1,'name':'第一讲','type':'mp4','category':'video','path':'/files/v1.mp4'},"
                + "{'fileId':2,'name':'朗读','type':'mp3','category':'audio','path':'/files/a1.mp3'},"
                + "{'fileId':3,'name':'讲义','type':'pdf','category':'document','path':'/files/d1.pdf'}]",
                new TypeToken<List<FilesBean>>() { }.getType());
        // A bare activity is enough to host the dialog, and its shadow records the intents the
        // dialog starts from it.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        String[] opened = new String[3];
        for (int i = 0; i < 3; i++) {
            // A new sheet is built on every pass because the tap dismisses the sheet, as the check
            // below shows.
            MyCourseFilesDialog dialog = new MyCourseFilesDialog(a, files);
            dialog.show();
            RecyclerView rv = list(dialog.getWindow().getDecorView(), R.id.mCourseFilesRv);
            // The whole list is expected laid out, so row i can be read by its child index.
            assertEquals(3, rv.getChildCount());
            assertEquals(files.get(i).getName(), text(rv.getChildAt(i), R.id.mFilesName));
            rv.getChildAt(i).performClick();
            idle();
            assertFalse(dialog.isShowing());
            Intent open = shadowOf(a).getNextStartedActivity();
            // The attachment travels as a Serializable named "file" inside a Bundle extra that is
            // also named "file", as a FindFilesBeen.BodyBean and not as the FilesBean the sheet
            // was given.
            FindFilesBeen.BodyBean file = (FindFilesBeen.BodyBean) open.getBundleExtra("file").getSerializable("file");
            // The path is the field that survives the conversion, so it ties the opened file to
            // row i.
            assertEquals(files.get(i).getPath(), file.getPath());
            opened[i] = open.getComponent().getClassName();
        }
        // Index 1 is the audio attachment, and it is still expected on the video screen.
        assertEquals(VideoDetailsActivity.class.getName(), opened[0]);
        assertEquals(VideoDetailsActivity.class.getName(), opened[1]);
        assertEquals(PdfPttActivity.class.getName(), opened[2]);
    }
}
