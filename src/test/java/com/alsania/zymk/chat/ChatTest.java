/*
 * Robolectric tests that drive the message list fragment and the chat screens against a stub chat
 * server listening on a local port. Setup starts that server and logs in as the student. Most
 * tests then call openList, which waits for the login receipt row. After that they connect extra
 * users over plain sockets with user() and send ChatModel messages built by chat(). The checks
 * cover list rows, the TestImBeen records saved in the app's database, and what each socket
 * receives. Teardown clears the static ClientHandler state and closes every socket, so no
 * connection carries into the next test.
 */
package com.alsania.zymk.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsania.zymk.MyApplication;
import com.alsania.zymk.R;
import com.alsania.zymk.TestSupport;
import com.alsania.zymk.activity.AddFriendActivity;
import com.alsania.zymk.activity.CodeActivity;
import com.alsania.zymk.activity.CodeInforActivity;
import com.alsania.zymk.activity.ContactsActivity;
import com.alsania.zymk.activity.DetailedInformationActivity;
import com.alsania.zymk.activity.GroupChatActivity;
import com.alsania.zymk.activity.GroupChatDetileActivity;
import com.alsania.zymk.activity.GroupNameChangeActivity;
import com.alsania.zymk.activity.GroupNoticeActivity;
import com.alsania.zymk.activity.InforComplaintActivity;
import com.alsania.zymk.activity.SingleChatActivity;
import com.alsania.zymk.activity.SinglePeopleActivity;
import com.alsania.zymk.activity.SystemInforActivity;
import com.alsania.zymk.activity.SystemInforDetailsActivity;
import com.alsania.zymk.been.TestImBeen;
import com.alsania.zymk.fragment.InforFragment;
import com.alsania.zymk.server.ChatStubServer;
import com.evvedex.app.socket.proto.ChatModelOuterClass.ChatContentModel;
import com.evvedex.app.socket.proto.ChatModelOuterClass.ChatModel;
import com.evvedex.app.socket.proto.ClientHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatTest extends TestSupport {
    /**
     * Port returned by the shared stub server; user() opens its sockets to it.
     */
    private int port;
    /**
     * Every socket opened by user() is kept here so closeChat can close each one after the test.
     */
    private final List<Socket> sockets = new ArrayList<>();
    /**
     * Set only by openList; rows() and row() dereference list, so a test must call openList before
     * using them.
     */
    private FragmentActivity host;
    private InforFragment list;

    @Before
    public void startChat() throws Exception {
        // Starts the stub server, or reuses the running one, and keeps its port for the raw client
        // sockets.
        port = ChatStubServer.startShared();
        // Each test begins logged in as the student; the teacher test logs in a second time over
        // this.
        login("student");
    }

    @After
    public void closeChat() throws Exception {
        idle(); // lets ButterKnife's click debouncing enable clicks again before the looper is reset
        // The client's handler list and channel are static. They are reset here; otherwise the
        // next test would start with this test's handlers and open connection.
        ClientHandler.handlers.clear();
        if (ClientHandler.channel != null) {
            // sync() blocks until the close has completed, so the field is cleared only once the
            // channel is really shut.
            ClientHandler.channel.close().sync();
            ClientHandler.channel = null;
        }
        // Closes the raw client sockets; the stub server side is left running.
        for (Socket s : sockets) {
            s.close();
        }
    }

    // ---- the message list and the socket

    @Test
    public void messageListStoresTheLoginReceiptAndShowsAnIncomingMessage() throws Exception {
        // Row 0 is the login receipt that openList waited for.
        openList();
        assertEquals("系统消息", text(row(0), R.id.mInforName));

        Socket other = user("2");
        // User 2 sends to user 1, the logged-in student, so the list grows from one row to two.
        send(other, chat("2", "1", "明天交作业"));
        waitFor(() -> rows().getAdapter().getItemCount() == 2);
        assertEquals("明天交作业", text(row(1), R.id.mInforCotent));
        // Index 1 in the stored records is the incoming message, saved after the login receipt at
        // index 0.
        TestImBeen stored = stored().get(1);
        assertEquals("2", stored.getFromUserID());
        assertEquals("1", stored.getToUserID());
        // The time column comes from the message's send time; a value starting with 1970 would
        // mean a zero timestamp was shown.
        assertFalse(text(row(1), R.id.mInforTime).startsWith("1970"));
    }

    @Test
    public void theTeacherLogsInAsHerselfAndSeesTheMessagesSentToHer() throws Exception {
        // After this login the receipt row names user 2, so the teacher's id is 2. The next
        // message is therefore sent from user 1 to user 2.
        login("teacher");
        openList();
        assertEquals("用户2登录成功", text(row(0), R.id.mInforCotent));
        send(user("1"), chat("1", "2", "老师好"));
        waitFor(() -> rows().getAdapter().getItemCount() == 2);
        assertEquals("老师好", text(row(1), R.id.mInforCotent));
    }

    @Test
    public void messageRowsAndTitleIconOpenTheirScreens() throws Exception {
        openList();
        Socket other = user("2");
        // Sends three messages one at a time and waits for each, so the rows arrive in order. The
        // third message gives four rows: the receipt plus three.
        for (int i = 1; i <= 3; i++) {
            send(other, chat("2", "1", "第" + i + "条"));
            // Copies the loop variable into a final local so the lambda can read it; for i = 2 the
            // wait is for 3 rows.
            final int n = i + 1;
            waitFor(() -> rows().getAdapter().getItemCount() == n);
        }
        // Screen chosen by row position: row 0 opens system messages, row 1 the group chat, and
        // rows 2 and 3 a single chat.
        assertOpens(row(0), SystemInforActivity.class);
        assertOpens(row(1), GroupChatActivity.class);
        assertOpens(row(2), SingleChatActivity.class);
        assertOpens(row(3), SingleChatActivity.class);
        assertOpens(list.getView().findViewById(R.id.mTitleSearch), ContactsActivity.class);
    }

    @Test
    public void aSingleChatFromARowSendsToThatRowsSenderOnly() throws Exception {
        openList();
        Socket bystander = user("3");
        Socket teacher = user("2");
        // The bystander writes first, so the teacher's message becomes row 2, the row that is
        // opened below.
        send(bystander, chat("3", "1", "第一条"));
        waitFor(() -> rows().getAdapter().getItemCount() == 2);
        send(teacher, chat("2", "1", "下午开会吗"));
        waitFor(() -> rows().getAdapter().getItemCount() == 3);
        // Taps row 2 and starts the chat with the intent that row produced, so the chat is
        // addressed to that row's sender.
        SingleChatActivity chat = Robolectric.buildActivity(SingleChatActivity.class, opened(row(2))).setup().get();
        EditText input = chat.findViewById(R.id.mInforText);
        input.setText("下午开会");
        click(chat.findViewById(R.id.mSendInfor));
        // After a send the input box is cleared.
        assertEquals("", input.getText().toString());

        ChatModel got = received(teacher);
        assertEquals("1", got.getFromUserID());
        assertEquals("下午开会", got.getContent().getText());
        // Gives the bystander half a second. Any message arriving in that time fails the test;
        // only a SocketTimeoutException passes.
        bystander.setSoTimeout(500);
        try {
            fail("user 3 got " + ChatModel.parseDelimitedFrom(bystander.getInputStream()));
        } catch (SocketTimeoutException expected) {
        }
        // The list still has three rows, so the student's own outgoing message is not added to it.
        assertEquals("nothing comes back to the sender", 3, rows().getAdapter().getItemCount());
    }

    @Test
    public void aHeartbeatAddsNoRow() throws Exception {
        openList();
        // Writes a heartbeat straight onto the client's channel, bypassing the chat screens.
        ClientHandler.channel.writeAndFlush(ChatModel.newBuilder().setFromUserID("1")
                .setDeviceType("Android").setMessageType("/beat/beat").build());
        // A normal message follows the heartbeat, so once its row appears the heartbeat has
        // already been handled.
        InforFragment.sendMsg("心跳之后", "1", "");
        waitFor(() -> rows().getAdapter().getItemCount() >= 2);
        // Extra idle lets any late row appear. Two stored records, the receipt and this message,
        // show the heartbeat was not saved.
        idle();
        assertEquals(2, stored().size());
        assertEquals("心跳之后", stored().get(1).getContent());
    }

    @Test
    public void aMessageForAnOfflineUserWaitsForTheLogin() throws Exception {
        Socket other = user("2");
        // The message is sent before the list is opened. The test expects it to appear as row 1
        // once the list is shown.
        send(other, chat("2", "1", "离线消息"));
        openList();
        waitFor(() -> rows().getAdapter().getItemCount() == 2);
        assertEquals("离线消息", text(row(1), R.id.mInforCotent));
    }

    @Test
    public void aGroupMessageReachesTheOtherMembersOnly() throws Exception {
        openList();
        Socket member = user("2");
        Socket outsider = user("3");
        // An empty recipient with group id 1 makes this a group message.
        send(member, chat("2", "", "群消息").toBuilder().setGroupID("1").build());
        waitFor(() -> rows().getAdapter().getItemCount() == 2);
        assertEquals("群消息", text(row(1), R.id.mInforCotent));
        // Neither the sending member nor user 3 may receive anything within 300 ms; only the
        // student's list gets the group message.
        for (Socket s : new Socket[]{member, outsider}) {
            s.setSoTimeout(300);
            try {
                fail("got " + ChatModel.parseDelimitedFrom(s.getInputStream()));
            } catch (SocketTimeoutException expected) {
            }
        }
    }

    // ---- the other screens

    @Test
    public void systemMessagesOpenTheirDetails() {
        SystemInforActivity a = Robolectric.buildActivity(SystemInforActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.mSystemRv);
        // The system message screen shows ten rows without any server data.
        assertEquals(10, rv.getAdapter().getItemCount());
        assertOpens(row(rv, 2), SystemInforDetailsActivity.class);
        SystemInforDetailsActivity d = Robolectric.buildActivity(SystemInforDetailsActivity.class).setup().get();
        assertEquals("消息详情", text(d.getWindow().getDecorView(), R.id.titleContent));
        // The back button in the title bar finishes the details screen.
        click(d.findViewById(R.id.titleBack));
        assertTrue(d.isFinishing());
    }

    @Test
    public void singleChatLeadsToTheContactAndTheComplaint() {
        SingleChatActivity chat = Robolectric.buildActivity(SingleChatActivity.class).setup().get();
        RecyclerView rv = chat.findViewById(R.id.mSingleChatRv);
        // The single chat screen starts with nine rows without any server data.
        assertEquals(9, rv.getAdapter().getItemCount());
        assertOpens(chat.findViewById(R.id.mTitleSearch), SinglePeopleActivity.class);
        SinglePeopleActivity people = Robolectric.buildActivity(SinglePeopleActivity.class).setup().get();
        assertOpens(people.findViewById(R.id.mComplaint), InforComplaintActivity.class);

        InforComplaintActivity complaint = Robolectric.buildActivity(InforComplaintActivity.class).setup().get();
        EditText edit = complaint.findViewById(R.id.mCommitEdit);
        // Fills the complaint box to 200 characters, the limit. The counter then reads 200.
        edit.setText(repeat("投", 200));
        assertEquals("200", text(complaint.getWindow().getDecorView(), R.id.mCommentTxtNum));
        // Places the cursor after the 200th character before one more is appended.
        edit.setSelection(200);
        edit.getText().append("诉");
        // The 201st character is rejected: the length stays 200 and a toast warns about the limit.
        assertEquals(200, edit.getText().length());
        assertEquals("你输入的字数已经超过了限制！", lastToast());
    }

    @Test
    public void theGroupChatOfAGroupMessageSendsIntoThatGroup() throws Exception {
        openList();
        Socket member = user("2");
        send(member, chat("2", "", "群消息").toBuilder().setGroupID("1").build());
        waitFor(() -> rows().getAdapter().getItemCount() == 2);
        // Opens the group chat with the intent from the group row, which carries group id 1 into
        // the screen.
        GroupChatActivity group = Robolectric.buildActivity(GroupChatActivity.class, opened(row(1))).setup().get();
        assertEquals("群聊", text(group.getWindow().getDecorView(), R.id.titleContent));
        ((EditText) group.findViewById(R.id.mInforText)).setText("大家好");
        click(group.findViewById(R.id.mSendInfor));
        // Member 2 receives the student's reply with both sender 1 and group 1 set.
        ChatModel got = received(member);
        assertEquals("1", got.getFromUserID());
        assertEquals("1", got.getGroupID());
        assertEquals("大家好", got.getContent().getText());

        assertOpens(group.findViewById(R.id.mTitleSearch), GroupChatDetileActivity.class);
        GroupChatDetileActivity details = Robolectric.buildActivity(GroupChatDetileActivity.class).setup().get();
        assertOpens(details.findViewById(R.id.mGroupName), GroupNameChangeActivity.class);
        assertOpens(details.findViewById(R.id.mGroupNotice), GroupNoticeActivity.class);
        GroupNoticeActivity notice = Robolectric.buildActivity(GroupNoticeActivity.class).setup().get();
        assertEquals("群公告", text(notice.getWindow().getDecorView(), R.id.titleContent));
        assertEquals("保存", text(notice.getWindow().getDecorView(), R.id.titleHandle));
    }

    @Test
    public void contactsOpenAddFriendVerificationsAndTheTappedContact() throws Exception {
        openList();
        // The nickname on the incoming message is what the contact list later shows.
        send(user("2"), chat("2", "1", "你好").toBuilder().setNickName("李老师").build());
        waitFor(() -> rows().getAdapter().getItemCount() == 2);

        ContactsActivity contacts = Robolectric.buildActivity(ContactsActivity.class).setup().get();
        LinearLayout people = contacts.findViewById(R.id.mContacts);
        // Exactly one contact is listed, the user who just wrote.
        assertEquals(1, people.getChildCount());
        assertEquals("李老师", ((TextView) people.getChildAt(0)).getText().toString());
        // Tapping the contact must start DetailedInformationActivity; that intent is then used to
        // build it and check the name.
        Intent contact = opened(people.getChildAt(0));
        assertEquals(DetailedInformationActivity.class.getName(), contact.getComponent().getClassName());
        DetailedInformationActivity details = Robolectric.buildActivity(DetailedInformationActivity.class, contact).setup().get();
        assertEquals("李老师", text(details.getWindow().getDecorView(), R.id.mName));
        assertOpens(contacts.findViewById(R.id.mAddFriend), AddFriendActivity.class);
        assertOpens(contacts.findViewById(R.id.mCode), CodeActivity.class);
        CodeActivity code = Robolectric.buildActivity(CodeActivity.class).setup().get();
        assertEquals("验证消息", text(code.getWindow().getDecorView(), R.id.titleContent));
    }

    @Test
    public void addFriendSearchesAndSendsAVerification() {
        AddFriendActivity add = Robolectric.buildActivity(AddFriendActivity.class).setup().get();
        EditText search = add.findViewById(R.id.mSearch);
        // Pressing enter on an empty search shows the no-result view and hides the friend details.
        enter(search);
        assertEquals(View.VISIBLE, add.findViewById(R.id.mNoFriend).getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.mFriendinfor).getVisibility());
        // A number search shows the friend details instead.
        search.setText("20180001");
        enter(search);
        assertEquals(View.GONE, add.findViewById(R.id.mNoFriend).getVisibility());
        assertEquals(View.VISIBLE, add.findViewById(R.id.mFriendinfor).getVisibility());
        assertEquals("详细资料", text(add.getWindow().getDecorView(), R.id.titleContent));
        assertOpens(add.findViewById(R.id.mAdd), CodeInforActivity.class);

        CodeInforActivity code = Robolectric.buildActivity(CodeInforActivity.class).setup().get();
        // Sending with an empty box only shows a toast.
        click(code.findViewById(R.id.mSend));
        assertEquals("评论内容不能为空", lastToast());
        EditText text = code.findViewById(R.id.mSearch);
        // The verification text is capped at 50 characters. Appending a 51st leaves 50, and the
        // counter reads 50.
        text.setText(repeat("好", 50));
        text.setSelection(50);
        text.getText().append("友");
        assertEquals(50, text.getText().length());
        assertEquals("50", text(code.getWindow().getDecorView(), R.id.mCommentTxtNum));
        click(code.findViewById(R.id.mSend));
        assertEquals("评论成功", lastToast());
    }

    // ---- helpers

    /** Shows the message list in a plain host activity and waits for the login receipt row. */
    private void openList() {
        // A plain FragmentActivity hosts the fragment so the list is tested apart from the app's
        // own screens.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        list = new InforFragment();
        // commitNow attaches the fragment at once, so list.getView() is available right after this
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        // The adapter is set only later, so the wait checks it for null before reading the count.
        waitFor(() -> rows().getAdapter() != null && rows().getAdapter().getItemCount() >= 1);
    }

    private RecyclerView rows() {
        return list.getView().findViewById(R.id.mInforRv);
    }

    private View row(int position) {
        return row(rows(), position);
    }

    /**
     * Measures and lays out the list at a fixed 480 by 4000 pixels so its rows get view holders.
     * Without a view holder at that position the lookup returns null and itemView throws.
     */
    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<TestImBeen> stored() {
        // Reads every stored message record through the application's DAO session.
        return MyApplication.getInstances().getDaoSession().getTestImBeenDao().loadAll();
    }

    /** Taps the view and returns what it started. */
    private static Intent opened(View view) {
        // The view must belong to an Activity, because the started intent is read from that
        // activity's shadow.
        Activity from = (Activity) view.getContext();
        click(view);
        // Takes the next started intent from the queue. It is null if the tap started nothing, and
        // then assertOpens throws on it.
        return shadowOf(from).getNextStartedActivity();
    }

    /** The next message the socket receives, waiting at most 5 s. */
    private static ChatModel received(Socket s) throws Exception {
        // Waits up to 5000 ms; if nothing arrives, the read throws SocketTimeoutException.
        s.setSoTimeout(5000);
        return ChatModel.parseDelimitedFrom(s.getInputStream());
    }

    /**
     * Compares class names only, not the extras the intent carries.
     */
    private void assertOpens(View view, Class<? extends Activity> screen) {
        assertEquals(screen.getName(), opened(view).getComponent().getClassName());
    }

    private static void enter(EditText edit) {
        // Sends only the key-down event for enter.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    private static String repeat(String s, int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(s);
        }
        return b.toString();
    }

    /** A second chat client on a plain socket (the same varint32 framing), logged in as the user. */
    private Socket user(String id) throws Exception {
        // Each call opens a new connection and registers it for closing in closeChat.
        Socket s = new Socket("127.0.0.1", port);
        sockets.add(s);
        send(s, ChatModel.newBuilder().setFromUserID(id).setDeviceType("Android").setMessageType("/user/login").build());
        // Consumes the login receipt, so later reads on this socket return only messages sent
        // afterwards.
        assertEquals("/receipt/login", ChatModel.parseDelimitedFrom(s.getInputStream()).getMessageType());
        return s;
    }

    private static void send(Socket s, ChatModel m) throws Exception {
        // writeDelimitedTo writes a varint32 length before the bytes, the same framing
        // parseDelimitedFrom reads back.
        m.writeDelimitedTo(s.getOutputStream());
        s.getOutputStream().flush();
    }

    private static ChatModel chat(String from, String to, String text) {
        // Builds a plain text user-to-user message stamped with the current time.
        return ChatModel.newBuilder().setMessageType("/chat/normal").setContenType("text").setChatType("userChat")
                .setFromUserID(from).setToUserID(to).setContent(ChatContentModel.newBuilder().setText(text))
                .setSendTime(System.currentTimeMillis()).build();
    }
}
