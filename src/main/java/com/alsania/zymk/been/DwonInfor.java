package com.alsania.zymk.been;

/**
 * A downloaded file, keyed by its network address. DaoSession registers it; no screen reads it yet.
 */
public class DwonInfor {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public DwonInfor(String url) {
        this.url = url;
    }

    public DwonInfor() {
    }
}
