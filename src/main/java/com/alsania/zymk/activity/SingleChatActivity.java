/*
 * Presents a one-to-one chat screen: a title bar, a message list and an input row. onCreate
 * inflates the layout, binds the views with ButterKnife, and tints the status bar on API 19 or
 * lower. It then gives the list its layout manager before adding the divider and ChatListAdapter.
 * Taps on the bound views reach onClick, which closes the screen, opens SinglePeopleActivity, or
 * sends the typed text to the intent's toUserID through InforFragment.sendMsg and clears the
 * field.
 */
package com.alsania.zymk.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alsania.zymk.R;
import com.alsania.zymk.fragment.InforFragment;
import com.alsania.zymk.adapter.ChatListAdapter;
import com.alsania.zymk.util.RecycleViewDivider;
import com.alsania.zymk.util.SetStatusbar;

public class SingleChatActivity extends AppCompatActivity {
    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.mTitleSearch)
    ImageView mTitleSearch;
    @BindView(R.id.mSingleChatRv)
    RecyclerView mSingleChatRv;
    @BindView(R.id.mVoice)
    ImageView mVoice;
    @BindView(R.id.mLine)
    TextView mLine;
    @BindView(R.id.mMore)
    ImageView mMore;
    @BindView(R.id.mBrow)
    ImageView mBrow;
    @BindView(R.id.mInforText)
    EditText mInforText;
    @BindView(R.id.mSendRl)
    RelativeLayout mSendRl;
    @BindView(R.id.mSendInfor)
    TextView mSendInfor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // Must follow setContentView so the annotated fields can be found in the inflated layout;
        // every later use of them depends on this.
        ButterKnife.bind(this);
        //修改状态栏
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            // Runs only when the device's API level is 19 or lower; on newer levels the status bar
            // is not touched here.
            SetStatusbar.setColor(this, getResources().getColor(R.color.theme));
        }

        titleContent.setText("单聊");
        mBack.setVisibility(View.VISIBLE);
        mTitleSearch.setImageResource(R.drawable.chat_icon);
        // initView runs before setAdapter so the RecyclerView already has its layout manager when
        // the adapter is attached.
        initView();
        setAdapter();

    }

    private void setAdapter() {
        // Adds a divider between vertical rows, passing 16 and the bg colour to
        // RecycleViewDivider.
        mSingleChatRv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 16, getResources().getColor(R.color.bg)));
        ChatListAdapter chatListAdapter = new ChatListAdapter(this);
        mSingleChatRv.setAdapter(chatListAdapter);
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mSingleChatRv.setLayoutManager(linearLayoutManager);
    }

    /**
     * All six ids are routed here by the binding. Only mBack (close), mTitleSearch (open
     * SinglePeopleActivity) and mSendInfor (send the typed text) have actions.
     */
    @OnClick({R.id.mBack, R.id.mTitleSearch, R.id.mVoice, R.id.mMore, R.id.mBrow, R.id.mSendInfor})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.mTitleSearch:
                startActivity(new Intent(this, SinglePeopleActivity.class));
                break;
            case R.id.mVoice:
                break;
            case R.id.mMore:
                break;
            case R.id.mBrow:
                break;
            case R.id.mSendInfor:
                // The recipient id is read from the launching intent on each tap, and the third
                // argument is always an empty string. The text is passed as typed, with no check
                // for an empty field.
                InforFragment.sendMsg(mInforText.getText().toString(), getIntent().getStringExtra("toUserID"), "");
                // Clears the input only after the send call has returned.
                mInforText.setText("");
                break;
        }
    }
}
