/*
 * A screen for finding and adding a friend. onCreate binds the views, sets up the title bar and
 * installs the search listeners. Pressing Enter in the search box switches the page between a "no
 * result" panel and a detail panel with an add button, and changes the title to match. The add
 * button opens CodeInforActivity, and the back arrow closes this screen.
 */
package com.alsania.zymk.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alsania.zymk.R;
import com.alsania.zymk.util.CircleImageView;
import com.alsania.zymk.util.SetStatusbar;

public class AddFriendActivity extends AppCompatActivity {

    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.mTitleSearch)
    ImageView mTitleSearch;
    @BindView(R.id.mSearch)
    EditText mSearch;
    @BindView(R.id.mSearchHint)
    RelativeLayout mSearchHint;
    @BindView(R.id.mb)
    RelativeLayout mb;
    @BindView(R.id.mNoFriend)
    TextView mNoFriend;
    @BindView(R.id.mHeadImg)
    CircleImageView mHeadImg;
    @BindView(R.id.mIdentity)
    TextView mIdentity;
    @BindView(R.id.mName)
    TextView mName;
    @BindView(R.id.mNumber)
    TextView mNumber;
    @BindView(R.id.mSex)
    TextView mSex;
    @BindView(R.id.mFriendinfor)
    RelativeLayout mFriendinfor;
    @BindView(R.id.mClass)
    TextView mClass;
    @BindView(R.id.mClassRl)
    RelativeLayout mClassRl;
    @BindView(R.id.mAdd)
    Button mAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friend);
        // Binding has to follow setContentView, because the generated binding looks up each view
        // in the inflated layout and throws if a required ID is missing.
        ButterKnife.bind(this);
        // Only on API 19 and below is the status bar tinted with the theme colour, through
        // SetStatusbar.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            SetStatusbar.setColor(this, getResources().getColor(R.color.theme));
        }
        mBack.setVisibility(View.VISIBLE);
        titleContent.setText("添加好友");
        mTitleSearch.setVisibility(View.GONE);
        setListernSerch();

    }

    private void setListernSerch() {
        mSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 66 is KeyEvent.KEYCODE_ENTER. Checking for ACTION_DOWN makes one press run this
                // block once instead of again on key-up.
                if (keyCode == 66 && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String newString = mSearch.getText().toString().trim();
                    View view = AddFriendActivity.this.getWindow().peekDecorView();
                    InputMethodManager inputmanger = (InputMethodManager) AddFriendActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                    // The soft keyboard is hidden before the result panels change, so the panels
                    // are not covered.
                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    // Because the text is trimmed, input made only of spaces counts as empty and
                    // shows the "no result" state.
                    if (newString == null || newString.equals("")) {                  //输入框无内容时
                        mb.setVisibility(View.VISIBLE);
                        mNoFriend.setVisibility(View.VISIBLE);
                        mFriendinfor.setVisibility(View.GONE);
                        mClassRl.setVisibility(View.GONE);
                        mAdd.setVisibility(View.GONE);
                        titleContent.setText("添加好友");
                    } else {
                        mb.setVisibility(View.GONE);
                        mNoFriend.setVisibility(View.GONE);
                        mFriendinfor.setVisibility(View.VISIBLE);
                        mClassRl.setVisibility(View.VISIBLE);
                        mAdd.setVisibility(View.VISIBLE);
                        titleContent.setText("详细资料");
                    }
                }
                // Returning false leaves the key unconsumed, so the EditText still applies its
                // default handling to Enter.
                return false;
            }
        });
        mSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The hint overlay hides while the field has focus. It comes back on blur only
                // when the trimmed text is empty, so it never sits over typed text.
                if (hasFocus) {
                    mSearchHint.setVisibility(View.GONE);
                } else {
                    if (mSearch.getText().toString().trim().equals("") || mSearch.getText().toString().trim() == null) {
                        mSearchHint.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * One handler serves both buttons and branches on the clicked view's ID.
     */
    @OnClick({R.id.mAdd, R.id.mBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mAdd:
                startActivity(new Intent(AddFriendActivity.this, CodeInforActivity.class));
                break;
            case R.id.mBack:
                finish();
                break;
        }
    }
}
