package com.alsania.zymk.util;

import android.content.Context;

import com.alsania.zymk.been.UpFilePath;
import com.alsania.zymk.greendao.UpFilePathDao;
import com.alsania.zymk.been.StudentListBeen;

import java.util.List;

/**
 * Downloads a file a student attached to an answer (CorrectAdapter), recording it through the
 * adapter's dao and in its loaded list, so the next tap opens the local copy. netPath is the net
 * path of an existing record whose copy is lost, or "".
 */
public class CorrectDownDialog extends FileDownDialog {

    public CorrectDownDialog(Context context, StudentListBeen.BodyBean.ExerciseSetBean.QuestionsBean.FilesBean file,
                             UpFilePathDao upFilePathDao, List<UpFilePath> upFilePaths, String netPath) {
        super(context, file.getName(), file.getPath(), upFilePathDao, upFilePaths);
    }
}
