package com.alsania.zymk.util;

import android.content.Context;

import com.alsania.zymk.been.StudentListBeen;

/**
 * Downloads an explanation file of a question being corrected (YoursAnswersDialog1). netPath is the
 * net path of an existing record whose copy is lost, or "".
 */
public class JieXiDialog1 extends FileDownDialog {

    public JieXiDialog1(Context context, StudentListBeen.BodyBean.ExerciseSetBean.QuestionsBean.ExplainFiles file, String netPath) {
        super(context, file.getName(), file.getPath(), null, null);
    }
}
