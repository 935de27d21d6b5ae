/*
 * Holds one face result: the face and large-face rectangles, their point arrays and a frontal-face
 * score. The constructor allocates both Rects but leaves the point arrays null. toString() reports
 * only bound.
 */
package com.alsania.zymk.util;

import android.graphics.Point;
import android.graphics.Rect;

public class FaceRect {
    public Rect bound; // 脸的矩形
    public Point[] point; //脸的坐标
    public float score; // 正脸分数
    public Rect raw_bound; // 大脸的矩形
    public Point[] raw_point; //大脸的坐标

    public FaceRect() {
        bound = new Rect();
        raw_bound = new Rect();
    }
// 打印
    @Override
    public String toString() {
        return bound.toString();
    }
};
