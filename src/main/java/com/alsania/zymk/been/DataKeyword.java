/*
 * Mutable holder for one keyword string, set through the constructor or setter; the no-argument
 * constructor leaves it null.
 */
package com.alsania.zymk.been;

public class DataKeyword {
    private String KeyWord;

    public String getKeyWord() {
        return KeyWord;
    }

    public void setKeyWord(String keyWord) {
        KeyWord = keyWord;
    }

    public DataKeyword(String KeyWord) {
        this.KeyWord=KeyWord;
    }

    public DataKeyword() {
    }
}
