/*
 * Shows stored chat rows in a list, keeps the list updated from a chat socket client, and sends
 * text messages. onCreateView loads all rows from the greenDAO table into a list for InforAdapter
 * and registers this fragment in ClientHandler.handlers. It then stores the user id and connects
 * Client on a background thread. Login and message callbacks post to the main thread, where
 * addData inserts a row into the table and the list and setAdapter rebuilds the adapter.
 * onDestroyView unregisters the fragment, and the static sendMsg uses the ClientHandler.userId
 * that onCreateView sets.
 */
package com.alsania.zymk.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvedex.app.socket.proto.ChatHandler;
import com.evvedex.app.socket.proto.ChatModelOuterClass;
import com.evvedex.app.socket.proto.Client;
import com.evvedex.app.socket.proto.ClientHandler;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.alsania.zymk.MyApplication;
import com.alsania.zymk.R;
import com.alsania.zymk.activity.ContactsActivity;
import com.alsania.zymk.activity.GroupChatActivity;
import com.alsania.zymk.activity.SingleChatActivity;
import com.alsania.zymk.activity.SystemInforActivity;
import com.alsania.zymk.adapter.InforAdapter;
import com.alsania.zymk.been.TestImBeen;
import com.alsania.zymk.greendao.TestImBeenDao;
import com.alsania.zymk.util.CustomToast;
import com.alsania.zymk.util.RecycleViewDivider;

import java.util.Date;
import java.util.List;

public class InforFragment extends Fragment implements ChatHandler {

    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.mTitleSearch)
    ImageView mTitleSearch;
    @BindView(R.id.mSearch)
    EditText mSearch;
    @BindView(R.id.mSearchHint)
    RelativeLayout mSearchHint;
    @BindView(R.id.mInforRv)
    RecyclerView mInforRv;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    private LinearLayoutManager layoutManager;
    private InforAdapter inforAdapter;
    /**
     * Shared by the adapter built over it in setAdapter, by addData, which appends each new row,
     * and by the click handler, which reads rows from it by position.
     */
    private List<TestImBeen> testImBeens;
    private TestImBeenDao testImBeenDao;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.infor_fragment, null);
        ButterKnife.bind(this, view);
        //数据库
        testImBeenDao = MyApplication.getInstances().getDaoSession().getTestImBeenDao();
        // Logs the stored row count; the table is read again on the next line for the rows
        // themselves.
        Log.e("size", testImBeenDao.loadAll().size() + "");
        // Rows are read when the view is created; addData adds each new row to this list, which
        // setAdapter hands to the adapter.
        testImBeens = testImBeenDao.loadAll();
        // Registration lets the client deliver onLoginSuc and onReceiveMsg here; it must be undone
        // in onDestroyView or the fragment would keep getting callbacks after its views are gone.
        ClientHandler.handlers.add(this);
        titleContent.setText("消息");
        mTitleSearch.setImageResource(R.drawable.maillist);
        initView();
        setAdapter();
        //Client客户端连接
        ClientHandler.userId = "" + getActivity().getSharedPreferences("Infor", Context.MODE_PRIVATE).getInt("userId", 0);
        // Connecting runs off the main thread, since Android forbids network work there; a failure
        // is only printed and there is no retry.
        new Thread(new Runnable() {
            public void run() {
                try {
                    // The chat server is set by the zymk.chat property, "host" or "host:port" (port 8889 if none).
                    String[] chat = (System.getProperty("zymk.chat", "192.168.5.220") + ":8889").split(":");
                    // connect takes the port first and the host second.
                    Client.getInstance().connect(Integer.parseInt(chat[1]), chat[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
        setListernSerch();
        setListen();

        return view;
    }

    private void setListen() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Pull to refresh and load more both end at once; no data is fetched.
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                refreshLayout.finishLoadmore();

            }
        });
    }

    private void initView() {

        // 设置下拉头部
        ProgressLayout headerView = new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(headerView);
        headerView.setColorSchemeResources(R.color.theme, R.color.refresh);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setOverScrollRefreshShow(false);
        layoutManager = new LinearLayoutManager(getActivity());
        mInforRv.setLayoutManager(layoutManager);
        mInforRv.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.line)));

    }

    private void setAdapter() {
        inforAdapter = new InforAdapter(getActivity(), testImBeens);
        mInforRv.setAdapter(inforAdapter);
        inforAdapter.setOnItemClickListener(new InforAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                CustomToast.showToast(getActivity(), "点击了" + position + "位置");

                // The screen opened depends only on the position: 0 and 4 or more open the system
                // message screen, 1 the group chat, and 2 and 3 the single chat.
                if (position == 0 || position >= 4) {
                    startActivity(new Intent(getActivity(), SystemInforActivity.class));
                }
                // A chat screen sends to the row's group, or to the row's sender.
                if (position == 1) {
                    startActivity(new Intent(getActivity(), GroupChatActivity.class).putExtra("groupID", testImBeens.get(position).getGroupID()));
                }
                if (position == 2 || position == 3) {
                    startActivity(new Intent(getActivity(), SingleChatActivity.class).putExtra("toUserID", testImBeens.get(position).getFromUserID()));
                }
            }
        });
    }

    private void setListernSerch() {
        mSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 监听回车键
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    mSearch.getText().toString().trim();
                    //隐藏键盘
                    View view = getActivity().getWindow().peekDecorView();
                    InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // Returning false leaves every key event unconsumed, so the EditText still handles
                // Enter and all typing.
                return false;
            }
        });
        //光标监听
        mSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    // The hint covers the empty field and is hidden while it has focus; it is
                    // shown again only if the field is left empty.
                    mSearchHint.setVisibility(View.GONE);
                } else {
                    String mSearchContent = mSearch.getText().toString().trim();

                    if (mSearchContent.equals("") || mSearchContent == null) {

                        mSearchHint.setVisibility(View.VISIBLE);
                    }

                }
            }
        });
    }

    @OnClick(R.id.mTitleSearch)
    public void onClick() {
        // Bound to the title icon through InforFragment_ViewBinding, this opens the contacts
        // screen.
        startActivity(new Intent(getActivity(), ContactsActivity.class));
    }

    @Override
    public void onDestroyView() {
        // Unregistering first stops new callbacks from reaching this fragment while its views are
        // torn down.
        ClientHandler.handlers.remove(this);
        super.onDestroyView();
    }


    /**
     * Builds a text message from the logged-in user to toUserID, or into the group groupID when it is
     * not empty, and writes it to the shared channel. Any exception, including one from a missing
     * channel, is logged and not rethrown.
     */
    public static void sendMsg(String text, String toUserID, String groupID) {

        // Message type, content type, chat type and the no-disturb flag are fixed, so a group
        // message still carries chat type "userChat"; only sender, receiver, group, text and time
        // vary.
        ChatModelOuterClass.ChatModel.Builder chatModelRaw = ChatModelOuterClass.ChatModel.newBuilder();
        chatModelRaw.setMessageType("/chat/normal");
        chatModelRaw.setContenType("text");
        chatModelRaw.setChatType("userChat");
        chatModelRaw.setNoDisturb("1");
        chatModelRaw.setFromUserID(ClientHandler.userId);
        chatModelRaw.setToUserID(toUserID);
        chatModelRaw.setGroupID(groupID);
        ChatModelOuterClass.ChatContentModel.Builder content = ChatModelOuterClass.ChatContentModel.newBuilder();
        content.setText(text);
        chatModelRaw.setContent(content.build());
        // Send time is the current time in milliseconds since the epoch.
        chatModelRaw.setSendTime(new Date().getTime());
        ChatModelOuterClass.ChatModel chatModel = chatModelRaw.build();
        try {
            ClientHandler.sendMessage(chatModel);
        } catch (Exception e) {
            Log.e("err", e.toString());
        }


    }


    /**
     * Each login reply and each incoming message is stored, and then a new adapter is set on the
     * list, on the main thread (the callbacks come on the netty thread).
     */
    @Override
    public void onLoginSuc(final ChatModelOuterClass.ChatModel chatModel) {

        Log.e("login", chatModel.toString());
        // addData runs before setAdapter, so the rebuilt adapter already includes the new row.
        new Handler(Looper.getMainLooper()).post(() -> {
            addData(chatModel);
            setAdapter();
        });
    }

    @Override
    public void onReceiveMsg(final ChatModelOuterClass.ChatModel chatModel) {
        Log.e("onReceiveMsg", chatModel.toString());
        new Handler(Looper.getMainLooper()).post(() -> {
            addData(chatModel);
            setAdapter();
        });

    }

    /**
     * Every call inserts a new row, with no duplicate check, and adds it to the list shown. Chat
     * type, content text, portrait, user ids, nick name, send time and group are copied from the message.
     */
    private void addData(ChatModelOuterClass.ChatModel chatModel) {
        TestImBeen testImBeen = new TestImBeen();
        testImBeen.setChatType(chatModel.getChatType());
        ChatModelOuterClass.ChatContentModel content = chatModel.getContent();
        testImBeen.setContent(content.getText());
        testImBeen.setChatType(chatModel.getChatType());
        testImBeen.setFromPortrait(chatModel.getFromPortrait());
        testImBeen.setFromUserID(chatModel.getFromUserID());
        testImBeen.setToUserID(chatModel.getToUserID());
        testImBeen.setSendTime(chatModel.getSendTime());
        testImBeen.setNickName(chatModel.getNickName());
        testImBeen.setGroupID(chatModel.getGroupID());
        // The row is written to the table before it joins the shown list, so it is still listed
        // after the view is recreated and onCreateView reloads the table.
        testImBeenDao.insert(testImBeen);
        testImBeens.add(testImBeen);

    }
}
