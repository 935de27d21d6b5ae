/*
 * Pairs a file name with its path. Both are set through the constructor but stay public and can be
 * changed afterwards.
 */
package com.alsania.zymk.been;

public class SDFile {
    // 文件名
    public String name;
    // 文件路径
    public String filepath;

    public SDFile(String name, String filepath) {
        this.name = name;
        this.filepath = filepath;
    }
}
