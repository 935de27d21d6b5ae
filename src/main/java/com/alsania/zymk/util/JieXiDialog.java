package com.alsania.zymk.util;

import android.content.Context;

import com.alsania.zymk.been.StudentListBeen;

/**
 * Downloads a file of a question being corrected (YoursAnswersDialog). netPath is the net path of
 * an existing record whose copy is lost, or "".
 */
public class JieXiDialog extends FileDownDialog {

    public JieXiDialog(Context context, StudentListBeen.BodyBean.ExerciseSetBean.QuestionsBean.QuestionFilesBean file, String netPath) {
        super(context, file.getName(), file.getPath(), null, null);
    }
}
