package com.alsania.zymk.util;

import android.content.Context;

import com.alsania.zymk.been.PraxisdetailsBeen;

/**
 * Downloads a file of a question the student answers (ExercisesDialog). netPath is the net path of
 * an existing record whose copy is lost, or "".
 */
public class TiGanDialog extends FileDownDialog {

    public TiGanDialog(Context context, PraxisdetailsBeen.QuestionsBean.QuestionFilesBean file, String netPath) {
        super(context, file.getName(), file.getPath(), null, null);
    }
}
