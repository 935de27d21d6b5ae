package com.alsania.zymk.been;

/**
 * Reply of a file's comments: the same shape as a course's.
 */
public class FileCommentBeen extends CommentBeen {
}
