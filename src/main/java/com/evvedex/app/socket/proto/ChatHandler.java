/*
 * Callback contract for received chat messages and confirmed logins.
 */
package com.evvedex.app.socket.proto;

public interface ChatHandler {
    public void onReceiveMsg(ChatModelOuterClass.ChatModel chatModel);
    public void onLoginSuc(ChatModelOuterClass.ChatModel chatModel);
}
