// Stand-in for the filedownloader library's Log: writes to android's log.
package org.wlf.filedownloader.base;

public class Log {
    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
