/*
 * Drives one chat connection over Netty. On connect it sends a login message, and when the
 * server's login receipt arrives it starts a heartbeat and notifies every registered ChatHandler.
 * Later messages, except the heartbeat type, go to each handler's onReceiveMsg. The static
 * channel, set on activation and on every read, is shared by the heartbeat task and sendMessage.
 */
package com.evvedex.app.socket.proto;

import android.util.Log;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ClientHandler extends ChannelInboundHandlerAdapter {
    public static Channel channel;
    /**
     * Listeners are called in list order for each login receipt or message.
     */
    public static List<ChatHandler> handlers = new ArrayList<>();
    /** The logged-in user's id, set before connecting; the login and the heartbeat carry it. */
    public static String userId = "";
    private ScheduledExecutorService beatService;

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        // Activation is passed down the pipeline first, and then the login carrying userId is
        // written.
        ctx.fireChannelActive();
        ChatModelOuterClass.ChatModel.Builder builder = ChatModelOuterClass.ChatModel.newBuilder();
        builder.setFromUserID(userId);
        builder.setDeviceType("Android");
        builder.setMessageType("/user/login");
        ChatModelOuterClass.ChatModel cm = builder.build();
        channel = ctx.channel();
        ctx.writeAndFlush(cm);
    }

    /**
     * Each call replaces this handler's previous scheduler thread. The task writes through the static channel, so
     * it uses whichever channel was last active or read.
     */
    public void doBeat(final ChannelHandlerContext ctx) {
        //循环发送心跳消息
        Runnable runnable = new Runnable() {
            // The message is rebuilt on each tick, so a changed userId appears in later beats.
            public void run() {
                ChatModelOuterClass.ChatModel.Builder builder = ChatModelOuterClass.ChatModel.newBuilder();
                builder.setFromUserID(userId);
                builder.setDeviceType("Android");
                builder.setMessageType("/beat/beat");
                ChatModelOuterClass.ChatModel cm = builder.build();
                channel.writeAndFlush(cm);

            }
        };
        if (beatService != null) {
            beatService.shutdownNow();
        }
        ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor();
        beatService = service;

        // 10秒后开始，每3秒发送一次
        service.scheduleAtFixedRate(runnable, 10, 3, TimeUnit.SECONDS);
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        // Stops the heartbeat and clears the field so that a later doBeat starts fresh.
        if (beatService != null) {
            beatService.shutdownNow();
            beatService = null;
        }
        ctx.fireChannelInactive();
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) {
        channel = ctx.channel();
        // The cast assumes an earlier pipeline stage decoded msg into a ChatModel. Anything else
        // throws ClassCastException.
        ChatModelOuterClass.ChatModel chatModel = (ChatModelOuterClass.ChatModel) msg;
        String messageType = chatModel.getMessageType();
        // A login receipt starts or restarts the heartbeat before the listeners are told.
        if (messageType.equals("/receipt/login")) {
            doBeat(ctx);
            Log.e("即时通讯","登陆成功");
            for (ChatHandler ch : handlers) {
                ch.onLoginSuc(chatModel);
            }
        } else if (messageType.equals("beatID")) {
            //心跳

        } else {
            //处理其它类型的信息
            for (ChatHandler ch : handlers) {
                ch.onReceiveMsg(chatModel);
            }
        }
    }

    //发送消息
    public static void sendMessage(ChatModelOuterClass.ChatModel chatModel) {
        // channel stays null until a connection becomes active, so this must not be called before
        // then.
        channel.writeAndFlush(chatModel);
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        // The exception is only printed and is not passed on to later handlers.
        cause.printStackTrace();
    }

}
