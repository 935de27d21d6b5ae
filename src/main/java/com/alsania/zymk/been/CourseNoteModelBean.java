package com.alsania.zymk.been;

/**
 * Class: 笔记内容
 */
public class CourseNoteModelBean {

    /**
     * The field names match the keys in JSONString.notice, where noteId arrives as a quoted
     * string.
     */
    public int noteId;  //笔记的Id
    public String time;    //日期
    public String content; //笔记内容
}
