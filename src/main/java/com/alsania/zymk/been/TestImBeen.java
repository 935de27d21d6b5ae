package com.alsania.zymk.been;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity//实体类
public class TestImBeen {
    @Id(autoincrement = true)
    private Long id;
    private String fromUserID;
    private String toUserID;
    private String fromPortrait;
    private String nickName;
    private String messageType;
    private String contenType;
    private long sendTime;
    private String chatType;
    private String noDisturb;
    private String content;
    private String groupID;

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getContent() {
        return content==""?"":content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNoDisturb() {
        return noDisturb==""?"":noDisturb;
    }

    public void setNoDisturb(String noDisturb) {
        this.noDisturb = noDisturb;
    }

    public String getChatType() {
        return chatType==""?"":chatType;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public String getContenType() {
        return contenType==""?"":contenType;
    }

    public void setContenType(String contenType) {
        this.contenType = contenType;
    }

    public String getMessageType() {
        return messageType==""?"":messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getNickName() {
        return nickName==""?"":nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFromPortrait() {
        return fromPortrait==""?"":fromPortrait;
    }

    public void setFromPortrait(String fromPortrait) {
        this.fromPortrait = fromPortrait;
    }

    public String getToUserID() {
        return toUserID==""?"":toUserID;
    }

    public void setToUserID(String toUserID) {
        this.toUserID = toUserID;
    }

    public String getFromUserID() {
        return fromUserID==""?"":fromUserID;
    }

    public void setFromUserID(String fromUserID) {
        this.fromUserID = fromUserID;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public TestImBeen(Long id, String fromUserID, String toUserID, String fromPortrait, String nickName, String messageType, String contenType, long sendTime, String chatType, String noDisturb, String content) {
        this.id = id;
        this.fromUserID = fromUserID;
        this.toUserID = toUserID;
        this.fromPortrait = fromPortrait;
        this.nickName = nickName;
        this.messageType = messageType;
        this.contenType = contenType;
        this.sendTime = sendTime;
        this.chatType = chatType;
        this.noDisturb = noDisturb;
        this.content = content;
    }

    @Generated(hash = 976736969)
    public TestImBeen() {
    }
}
