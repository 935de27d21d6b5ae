/*
 * Shows a screen for adding complaint text, with a live character counter and a 200-character
 * limit. onCreate binds the views, tints the status bar on KitKat and older and attaches
 * mTextWatcher to the input. The watcher shows the current length on each edit, and above 200 it
 * removes the character before the cursor and resets the text. Only back has an action; it closes
 * the page.
 */
package com.alsania.zymk.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alsania.zymk.R;
import com.alsania.zymk.util.CustomToast;
import com.alsania.zymk.util.SetStatusbar;

/**
 * Description : 补充投诉信息
 */
public class InforComplaintActivity extends AppCompatActivity {

    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.titleContent)
    TextView titleContent;
    /**
     * Here the title-right view is a TextView; its clicks reach onClick but match no case, so they
     * do nothing.
     */
    @BindView(R.id.mTitleSearch)
    TextView mTitleSearch;
    @BindView(R.id.mCommitEdit)
    EditText mCommitEdit;
    @BindView(R.id.mCommentTxtAll)
    TextView mCommentTxtAll;
    @BindView(R.id.mCommentTxtNum)
    TextView mCommentTxtNum;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infor_complaint);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            SetStatusbar.setColor(InforComplaintActivity.this, getResources().getColor(R.color.theme));
        }
        // Attached once in onCreate; the counter stays unchanged until the first edit.
        mCommitEdit.addTextChangedListener(mTextWatcher);
    }

    @OnClick({R.id.mBack, R.id.mTitleSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
        }
    }
    //投诉内容输入监听器，限制最多200字
    TextWatcher mTextWatcher = new TextWatcher() {
        private CharSequence temp;//当前文本
        private int editStart;//光标开始位置
        private int editEnd;//光标结束位置
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // afterTextChanged counts the length of this saved text.
            temp = s;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
        @Override
        public void afterTextChanged(Editable s) {
            editStart = mCommitEdit.getSelectionStart();
            editEnd = mCommitEdit.getSelectionEnd();
            // setText below runs this watcher again, so the counter also shows the length after
            // the trim.
            mCommentTxtNum.setText(""+temp.length());
            if (temp.length() > 200) {
                CustomToast.showToast(InforComplaintActivity.this,"你输入的字数已经超过了限制！");
                // One character before the cursor is removed. Example: 201 characters with the
                // cursor at 201 deletes the range 200 to 201, leaving 200.
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                mCommitEdit.setText(s);
                mCommitEdit.setSelection(tempSelection);
            }
        }
    };
}
