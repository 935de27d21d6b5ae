package com.alsania.zymk.been;

/**
 * A course search keyword kept as history; the keyword itself is the key.
 */
public class KeywordInfor {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public KeywordInfor(String keyword) {
        this.keyword = keyword;
    }

    public KeywordInfor() {
    }
}
