package com.alsania.zymk.been;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity//实体类
public class UpFilePath {
    @Id
    private String NETPath;
    private String SDPath;

    public String getSDPath() {
        return SDPath;
    }

    public void setSDPath(String SDPath) {
        this.SDPath = SDPath;
    }

    public String getNETPath() {
        return NETPath;
    }

    public void setNETPath(String NETPath) {
        this.NETPath = NETPath;
    }

    public UpFilePath(String NETPath, String SDPath) {
        this.NETPath = NETPath;
        this.SDPath = SDPath;
    }
    @Generated(hash = 958604810)
    public UpFilePath() {
    }
}
