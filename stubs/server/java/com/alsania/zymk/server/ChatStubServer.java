/*
 * Stand-in for the chat server that the app's socket client (com.evvedex.app.socket.proto.Client)
 * talks to, which cannot be had here. A netty server on loopback with the same framing (a varint32
 * length before each message) and the same protobuf codec of ChatModel. It records each logged-in
 * user's channels, answers "/user/login" with "/receipt/login", takes "/beat/beat" as a sign of life
 * without answering, and relays "/chat/normal" to every channel of toUserID, or to the members of
 * groupID but the sender; a message for a user who is offline waits for that user's next login.
 */
package com.alsania.zymk.server;

import com.evvedex.app.socket.proto.ChatModelOuterClass.ChatContentModel;
import com.evvedex.app.socket.proto.ChatModelOuterClass.ChatModel;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.protobuf.ProtobufDecoder;
import io.netty.handler.codec.protobuf.ProtobufEncoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;
import io.netty.handler.timeout.IdleStateEvent;
import io.netty.handler.timeout.IdleStateHandler;
import io.netty.util.AttributeKey;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class ChatStubServer {
    /** A session silent for this long (the app beats every 3 s, after 10 s) is dropped. */
    static final int IDLE_SECONDS = 30;
    private static final AttributeKey<String> USER = AttributeKey.valueOf("user");
    private static ChatStubServer running;

    /** Logged-in users: user id to the channels they logged in on. */
    final Map<String, Set<Channel>> online = new ConcurrentHashMap<>();
    /** Messages waiting for a user who was offline. */
    final Map<String, List<ChatModel>> queued = new ConcurrentHashMap<>();
    /** Chat groups: group id to its members' user ids (the seed users 1 and 2 share group 1). */
    final Map<String, List<String>> groups = new ConcurrentHashMap<>();
    private final AtomicLong messageIds = new AtomicLong();
    private final EventLoopGroup group = new NioEventLoopGroup(2);
    private final Channel server;

    public ChatStubServer(int port) throws InterruptedException {
        groups.put("1", new CopyOnWriteArrayList<>(Arrays.asList("1", "2")));
        server = new ServerBootstrap().group(group).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new ProtobufVarint32FrameDecoder(),
                                new ProtobufDecoder(ChatModel.getDefaultInstance()),
                                new ProtobufVarint32LengthFieldPrepender(),
                                new ProtobufEncoder(),
                                new IdleStateHandler(IDLE_SECONDS, 0, 0),
                                new Session());
                    }
                })
                .bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port)).sync().channel();
    }

    public int port() {
        return ((InetSocketAddress) server.localAddress()).getPort();
    }

    public void stop() {
        server.close();
        group.shutdownGracefully();
    }

    /** Starts one server for this class loader (any free port), points the app at it and returns its port. */
    public static synchronized int startShared() throws InterruptedException {
        if (running == null) {
            running = new ChatStubServer(0);
            System.setProperty("zymk.chat", "127.0.0.1:" + running.port());
        }
        return running.port();
    }

    private class Session extends SimpleChannelInboundHandler<ChatModel> {
        @Override
        protected void channelRead0(ChannelHandlerContext ctx, ChatModel msg) {
            switch (msg.getMessageType()) {
                case "/user/login":
                    login(ctx.channel(), msg.getFromUserID());
                    break;
                case "/chat/normal":
                    relay(msg);
                    break;
                default:
                    // "/beat/beat" and anything else: the read itself keeps the session alive.
                    break;
            }
        }

        @Override
        public void userEventTriggered(ChannelHandlerContext ctx, Object evt) {
            if (evt instanceof IdleStateEvent) {
                ctx.close();
            }
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            String user = ctx.channel().attr(USER).get();
            Set<Channel> channels = user == null ? null : online.get(user);
            if (channels != null) {
                channels.remove(ctx.channel());
            }
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            ctx.close();
        }
    }

    private void login(Channel channel, String user) {
        channel.attr(USER).set(user);
        online.computeIfAbsent(user, k -> ConcurrentHashMap.newKeySet()).add(channel);
        channel.writeAndFlush(ChatModel.newBuilder()
                .setMessageType("/receipt/login")
                .setFromUserID("0")
                .setToUserID(user)
                .setNickName("系统消息")
                .setContent(ChatContentModel.newBuilder().setText("用户" + user + "登录成功"))
                .setSendTime(System.currentTimeMillis())
                .build());
        List<ChatModel> waiting = queued.remove(user);
        if (waiting != null) {
            for (ChatModel m : waiting) {
                channel.writeAndFlush(m);
            }
        }
    }

    private void relay(ChatModel msg) {
        ChatModel.Builder stamped = msg.toBuilder().setMessageID(String.valueOf(messageIds.incrementAndGet()));
        if (msg.getSendTime() == 0) {
            stamped.setSendTime(System.currentTimeMillis());
        }
        ChatModel out = stamped.build();
        if (!msg.getGroupID().isEmpty()) {
            List<String> members = groups.get(msg.getGroupID());
            for (String member : members == null ? new ArrayList<String>() : members) {
                if (!member.equals(msg.getFromUserID())) {
                    deliver(member, out);
                }
            }
        } else {
            deliver(msg.getToUserID(), out);
        }
    }

    private void deliver(String user, ChatModel msg) {
        Set<Channel> channels = online.get(user);
        if (channels == null || channels.isEmpty()) {
            queued.computeIfAbsent(user, k -> new CopyOnWriteArrayList<>()).add(msg);
            return;
        }
        for (Channel c : channels) {
            c.writeAndFlush(msg);
        }
    }
}
