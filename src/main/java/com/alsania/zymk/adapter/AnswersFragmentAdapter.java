/*
 * Declares an empty public class with no members in the adapter package.
 */
package com.alsania.zymk.adapter;

public class AnswersFragmentAdapter {

}
