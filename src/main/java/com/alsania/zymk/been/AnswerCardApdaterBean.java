/*
 * Serializable, so instances can pass through Java serialization; fields are public and unchecked.
 */
package com.alsania.zymk.been;

import java.io.Serializable;

/**
 * Class: 答题卡适配器对应的Bean对象
 */
public class AnswerCardApdaterBean implements Serializable {

    public String type;
    public int index;
}
