/*
 * Screen for writing a comment. It binds its views, shows a live character count while the user
 * types in mSearch and cuts input back once it passes 50 characters. On send it only shows a
 * toast, one for empty text and another for any other text. The text watcher is attached in
 * onCreate after ButterKnife.bind, since it reads mSearch and mCommentTxtNum.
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

public class CodeInforActivity extends AppCompatActivity {

    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.mSend)
    TextView mSend;
    @BindView(R.id.mSearch)
    EditText mSearch;
    @BindView(R.id.mCommentTxtAll)
    TextView mCommentTxtAll;
    @BindView(R.id.mCommentTxtNum)
    TextView mCommentTxtNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_infor);
        ButterKnife.bind(this);

        //低版本手动设置状态栏颜色
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            SetStatusbar.setColor(this, getResources().getColor(R.color.theme));
        }
        mSearch.addTextChangedListener(mTextWatcher);
    }

    TextWatcher mTextWatcher = new TextWatcher() {
        private CharSequence temp;//变化后的文本
        private int editStart;//光标开始位置
        private int editEnd;//光标结束位置


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            temp = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The cursor positions are read before any edit, so the cut below can remove the text
            // just before the cursor.
            editStart = mSearch.getSelectionStart();
            editEnd = mSearch.getSelectionEnd();
            mCommentTxtNum.setText("" + temp.length());

            // Past 50 characters, the range from one before editStart up to editEnd is deleted.
            // For example, typing a 51st character at the end gives a cursor at 51, so range
            // 50..51 is removed and 50 characters are left.
            if (temp.length() > 50) {
                CustomToast.showToast(CodeInforActivity.this,"你输入的字数已经超过了限制！");
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                mSearch.setText(s);
                mSearch.setSelection(tempSelection);
            }
        }
    };

    @OnClick({R.id.mBack, R.id.mSend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.mSend:
                // The text is trimmed first, so input made only of spaces counts as empty and gets
                // the empty-content toast.
                String coent = mSearch.getText().toString().trim();
                if (coent.equals("") || coent == null) {
                    CustomToast.showToast(CodeInforActivity.this, "评论内容不能为空");
                } else {
                    CustomToast.showToast(CodeInforActivity.this, "评论成功");
                }
                break;
        }
    }
}
