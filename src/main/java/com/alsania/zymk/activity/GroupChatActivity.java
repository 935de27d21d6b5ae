/*
 * Shows a group chat screen: a vertical message list filled by ChatGroupListAdapter above an input
 * row. onCreate binds the views, tints the status bar on KitKat and older, sets the title to 群聊,
 * turns the right title icon into the group icon, then sets the layout manager before attaching
 * the adapter. Back closes the page and the title icon opens GroupChatDetileActivity. The send
 * button passes the typed text and the groupID from the starting Intent to the static
 * InforFragment.sendMsg, then empties the input. Taps on voice, emoji and more are bound but do
 * nothing.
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
import com.alsania.zymk.adapter.ChatGroupListAdapter;
import com.alsania.zymk.util.RecycleViewDivider;
import com.alsania.zymk.util.SetStatusbar;

/**
 * Description : 群聊
 */
public class GroupChatActivity extends AppCompatActivity {

    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.mTitleSearch)
    ImageView mTitleSearch;
    @BindView(R.id.mGroupChatRv)
    RecyclerView mGroupChatRv;
    @BindView(R.id.mVoice)
    ImageView mVoice;
    @BindView(R.id.mInforText)
    EditText mInforText;
    @BindView(R.id.mBrow)
    ImageView mBrow;
    @BindView(R.id.mLine)
    TextView mLine;
    @BindView(R.id.mSendInfor)
    TextView mSendInfor;
    @BindView(R.id.mMore)
    ImageView mMore;
    @BindView(R.id.mSendRl)
    RelativeLayout mSendRl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chat);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            SetStatusbar.setColor(GroupChatActivity.this, getResources().getColor(R.color.theme));
        }
        titleContent.setText("群聊");
        mBack.setVisibility(View.VISIBLE);
        // This title view acts as the button that opens GroupChatDetileActivity in onClick.
        mTitleSearch.setImageResource(R.drawable.groupchat_icon);
        initView();
        setAdapter();
    }

    private void setAdapter() {
        //添加分割线
        mGroupChatRv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 16, getResources().getColor(R.color.bg)));
        // The adapter gets only the context; no message list is passed from here.
        ChatGroupListAdapter chatListAdapter=new ChatGroupListAdapter(GroupChatActivity.this);
        mGroupChatRv.setAdapter(chatListAdapter);
    }

    private void initView() {
        // A LinearLayoutManager with no orientation set lays items out vertically.
        LinearLayoutManager layoutManager=new LinearLayoutManager(GroupChatActivity.this);
        mGroupChatRv.setLayoutManager(layoutManager);
    }

    @OnClick({R.id.mBack, R.id.mTitleSearch, R.id.mVoice, R.id.mBrow, R.id.mSendInfor, R.id.mMore})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.mTitleSearch:
                startActivity(new Intent(GroupChatActivity.this,GroupChatDetileActivity.class));
                break;
            case R.id.mVoice:
                break;
            case R.id.mBrow:
                break;
            case R.id.mSendInfor:
                // groupID is read from the starting Intent each time; if the extra is absent, null
                // is passed. The input is emptied even when the text was empty.
                InforFragment.sendMsg(mInforText.getText().toString(), "", getIntent().getStringExtra("groupID"));
                mInforText.setText("");
                break;
            case R.id.mMore:
                break;
        }
    }
}
