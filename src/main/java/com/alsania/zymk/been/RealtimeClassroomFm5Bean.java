/*
 * Declares an empty class with no fields or methods.
 */
package com.alsania.zymk.been;

public class RealtimeClassroomFm5Bean {
}
