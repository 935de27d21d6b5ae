/*
 * Defines three protocol-buffer message types for chat traffic: ChatModel, which holds an optional
 * ChatContentModel, which in turn holds an optional PicSize. Each type comes with a builder, a
 * parser and the reflection metadata that GeneratedMessageV3 needs. Bytes become a message through
 * each type's static PARSER, whose private stream constructor reads tagged fields in a loop. A
 * message becomes bytes through writeTo, and getSerializedSize works out the same layout in
 * advance. Messages cannot change once built; edits go through a Builder from newBuilder or
 * toBuilder, whose buildPartial hands its values to a new message. The outer class's static
 * initializer builds the file descriptor first, and every getDescriptor and accessor table reads
 * the static fields it fills.
 */
package com.evvedex.app.socket.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Holds no instance state: the private constructor stops instantiation, so the class serves only
 * as a namespace for the nested message types and the shared static descriptor fields at the
 * bottom.
 */
public final class ChatModelOuterClass {
  private ChatModelOuterClass() {}
  /**
   * The body is empty because none of the three message types here declares extensions, so there
   * is nothing to add to the registry.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // ExtensionRegistry is a subclass of ExtensionRegistryLite, so the explicit cast is what
    // selects the empty Lite overload; without it this call would resolve to this same method and
    // recurse forever.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view shared by ChatModel and ChatModel.Builder, so code that only reads fields can
   * accept either a finished message or one still being filled. Each string field has two getters,
   * one decoding to String and one returning the UTF-8 ByteString. Field 7 is the only repeated
   * field and field 21 the only nested message.
   */
  public interface ChatModelOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.evvedex.app.socket.proto.ChatModel)
      MessageOrBuilder {

    /**
     * <code>string groupID = 1;</code>
     */
    String getGroupID();
    /**
     * <code>string groupID = 1;</code>
     */
    ByteString
        getGroupIDBytes();

    /**
     * <code>string fromUserID = 2;</code>
     */
    String getFromUserID();
    /**
     * <code>string fromUserID = 2;</code>
     */
    ByteString
        getFromUserIDBytes();

    /**
     * <code>string toUserID = 3;</code>
     */
    String getToUserID();
    /**
     * <code>string toUserID = 3;</code>
     */
    ByteString
        getToUserIDBytes();

    /**
     * <code>string fromPortrait = 4;</code>
     */
    String getFromPortrait();
    /**
     * <code>string fromPortrait = 4;</code>
     */
    ByteString
        getFromPortraitBytes();

    /**
     * <code>string toPortrait = 5;</code>
     */
    String getToPortrait();
    /**
     * <code>string toPortrait = 5;</code>
     */
    ByteString
        getToPortraitBytes();

    /**
     * <code>string nickName = 6;</code>
     */
    String getNickName();
    /**
     * <code>string nickName = 6;</code>
     */
    ByteString
        getNickNameBytes();

    /**
     * <code>repeated string atToUserIDs = 7;</code>
     */
    List<String>
        getAtToUserIDsList();
    /**
     * <code>repeated string atToUserIDs = 7;</code>
     */
    int getAtToUserIDsCount();
    /**
     * <code>repeated string atToUserIDs = 7;</code>
     */
    String getAtToUserIDs(int index);
    /**
     * <code>repeated string atToUserIDs = 7;</code>
     */
    ByteString
        getAtToUserIDsBytes(int index);

    /**
     * <code>string messageType = 8;</code>
     */
    String getMessageType();
    /**
     * <code>string messageType = 8;</code>
     */
    ByteString
        getMessageTypeBytes();

    /**
     * <code>string contenType = 9;</code>
     */
    String getContenType();
    /**
     * <code>string contenType = 9;</code>
     */
    ByteString
        getContenTypeBytes();

    /**
     * <code>string chatType = 10;</code>
     */
    String getChatType();
    /**
     * <code>string chatType = 10;</code>
     */
    ByteString
        getChatTypeBytes();

    /**
     * <code>string deviceType = 11;</code>
     */
    String getDeviceType();
    /**
     * <code>string deviceType = 11;</code>
     */
    ByteString
        getDeviceTypeBytes();

    /**
     * <code>string versionCode = 12;</code>
     */
    String getVersionCode();
    /**
     * <code>string versionCode = 12;</code>
     */
    ByteString
        getVersionCodeBytes();

    /**
     * <code>string messageID = 13;</code>
     */
    String getMessageID();
    /**
     * <code>string messageID = 13;</code>
     */
    ByteString
        getMessageIDBytes();

    /**
     * <code>bool byMyself = 14;</code>
     */
    boolean getByMyself();

    /**
     * <code>bool isSend = 15;</code>
     */
    boolean getIsSend();

    /**
     * <code>bool isRead = 16;</code>
     */
    boolean getIsRead();

    /**
     * <code>int64 sendTime = 17;</code>
     */
    long getSendTime();

    /**
     * <code>string beatID = 18;</code>
     */
    String getBeatID();
    /**
     * <code>string beatID = 18;</code>
     */
    ByteString
        getBeatIDBytes();

    /**
     * <code>string groupName = 19;</code>
     */
    String getGroupName();
    /**
     * <code>string groupName = 19;</code>
     */
    ByteString
        getGroupNameBytes();

    /**
     * <code>string noDisturb = 20;</code>
     */
    String getNoDisturb();
    /**
     * <code>string noDisturb = 20;</code>
     */
    ByteString
        getNoDisturbBytes();

    /**
     * <code>.com.evvedex.app.socket.proto.ChatContentModel content = 21;</code>
     */
    boolean hasContent();
    /**
     * <code>.com.evvedex.app.socket.proto.ChatContentModel content = 21;</code>
     */
    ChatContentModel getContent();
    /**
     * <code>.com.evvedex.app.socket.proto.ChatContentModel content = 21;</code>
     */
    ChatContentModelOrBuilder getContentOrBuilder();

    /**
     * <code>bool isSending = 22;</code>
     */
    boolean getIsSending();

    /**
     * <code>float progress = 23;</code>
     */
    float getProgress();

    /**
     * <code>int32 unreadCount = 24;</code>
     */
    int getUnreadCount();

    /**
     * <code>string lastMessage = 25;</code>
     */
    String getLastMessage();
    /**
     * <code>string lastMessage = 25;</code>
     */
    ByteString
        getLastMessageBytes();

    /**
     * <code>string lastTimeString = 26;</code>
     */
    String getLastTimeString();
    /**
     * <code>string lastTimeString = 26;</code>
     */
    ByteString
        getLastTimeStringBytes();

    /**
     * <code>float messageHeight = 27;</code>
     */
    float getMessageHeight();

    /**
     * <code>bool shouldShowTime = 28;</code>
     */
    boolean getShouldShowTime();
  }
  /**
   * Protobuf type {@code com.evvedex.app.socket.proto.ChatModel}
   */
  public  static final class ChatModel extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:com.evvedex.app.socket.proto.ChatModel)
      ChatModelOrBuilder {
    /**
     * ChatModel cannot change once a constructor returns: fields are filled either by
     * Builder.buildPartial or by the stream constructor below, and this class has no setters.
     * String fields are typed Object so each can hold a String or a ByteString; a getter converts
     * on demand and caches the other form.
     */
    private static final long serialVersionUID = 0L;
    // Use ChatModel.newBuilder() to construct.
    private ChatModel(GeneratedMessageV3.Builder<?> builder) {
      // Used by Builder.buildPartial, which assigns every field of the new instance right after
      // this returns; the field values themselves are not taken from the builder here.
      super(builder);
    }
    /**
     * Sets the proto3 defaults (empty strings, false, zero and the shared empty list) so that a
     * message whose fields never appear on the wire reads as all defaults. content_ is left null,
     * which is how hasContent reports absence. The stream constructor calls this first and then
     * overwrites only the fields it actually finds.
     */
    private ChatModel() {
      groupID_ = "";
      fromUserID_ = "";
      toUserID_ = "";
      fromPortrait_ = "";
      toPortrait_ = "";
      nickName_ = "";
      // LazyStringArrayList.EMPTY is a shared immutable list; the parser and the builder each swap
      // it for a fresh list of their own before adding anything, never writing into the shared
      // one.
      atToUserIDs_ = LazyStringArrayList.EMPTY;
      messageType_ = "";
      contenType_ = "";
      chatType_ = "";
      deviceType_ = "";
      versionCode_ = "";
      messageID_ = "";
      byMyself_ = false;
      isSend_ = false;
      isRead_ = false;
      sendTime_ = 0L;
      beatID_ = "";
      groupName_ = "";
      noDisturb_ = "";
      isSending_ = false;
      progress_ = 0F;
      unreadCount_ = 0;
      lastMessage_ = "";
      lastTimeString_ = "";
      messageHeight_ = 0F;
      shouldShowTime_ = false;
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      // The parse loop discards unrecognised fields with skipField instead of storing them, so the
      // set returned here is the empty default, and fields that this schema does not know are not
      // carried through a parse and re-serialize.
      return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Reads one ChatModel from the stream. Each loop turn reads a key whose value is the field
     * number shifted left by three, ORed with the wire type, and dispatches on it. A later
     * occurrence of a scalar field replaces an earlier one, repeated strings accumulate in arrival
     * order, and a repeated nested message is merged. Reached only through
     * PARSER.parsePartialFrom.
     */
    private ChatModel(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // Local presence bits for list fields created during this parse; bit 0x40 records that
      // atToUserIDs_ has been replaced by a private growable list.
      int mutable_bitField0_ = 0;
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of input, or at the end of an enclosing length-limited
          // region when this message is nested, and the case 0 branch uses that to stop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Unknown keys are skipped and their contents thrown away. skipField returns false
              // on an end-group key, which also ends this message.
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            // Key 10 is field 1 with wire type 2 (length-delimited): 1 × 8 + 2.
            // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed UTF-8, so a
            // parsed string field never holds undecodable bytes.
            case 10: {
              String s = input.readStringRequireUtf8();

              groupID_ = s;
              break;
            }
            // Key 18 is field 2, length-delimited: 2 × 8 + 2.
            case 18: {
              String s = input.readStringRequireUtf8();

              fromUserID_ = s;
              break;
            }
            // Key 26 is field 3: 3 × 8 + 2.
            case 26: {
              String s = input.readStringRequireUtf8();

              toUserID_ = s;
              break;
            }
            // Key 34 is field 4: 4 × 8 + 2.
            case 34: {
              String s = input.readStringRequireUtf8();

              fromPortrait_ = s;
              break;
            }
            // Key 42 is field 5: 5 × 8 + 2.
            case 42: {
              String s = input.readStringRequireUtf8();

              toPortrait_ = s;
              break;
            }
            // Key 50 is field 6: 6 × 8 + 2.
            case 50: {
              String s = input.readStringRequireUtf8();

              nickName_ = s;
              break;
            }
            // Key 58 is field 7: 7 × 8 + 2. Each occurrence carries one element, so a list of
            // three ids arrives as three separate key-58 records, appended here in the order read.
            case 58: {
              String s = input.readStringRequireUtf8();
              // On the first element, swap the shared EMPTY list for a private growable one and
              // set bit 0x40, so later elements reuse it and the finally block knows it must
              // freeze it.
              if (!((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
                atToUserIDs_ = new LazyStringArrayList();
                mutable_bitField0_ |= 0x00000040;
              }
              atToUserIDs_.add(s);
              break;
            }
            // Key 66 is field 8: 8 × 8 + 2.
            case 66: {
              String s = input.readStringRequireUtf8();

              messageType_ = s;
              break;
            }
            // Key 74 is field 9: 9 × 8 + 2.
            case 74: {
              String s = input.readStringRequireUtf8();

              contenType_ = s;
              break;
            }
            // Key 82 is field 10: 10 × 8 + 2.
            case 82: {
              String s = input.readStringRequireUtf8();

              chatType_ = s;
              break;
            }
            // Key 90 is field 11: 11 × 8 + 2.
            case 90: {
              String s = input.readStringRequireUtf8();

              deviceType_ = s;
              break;
            }
            // Key 98 is field 12: 12 × 8 + 2.
            case 98: {
              String s = input.readStringRequireUtf8();

              versionCode_ = s;
              break;
            }
            // Key 106 is field 13: 13 × 8 + 2, still small enough for a single key byte.
            case 106: {
              String s = input.readStringRequireUtf8();

              messageID_ = s;
              break;
            }
            // Key 112 is field 14 with wire type 0 (varint): 14 × 8 + 0. readBool treats any
            // nonzero varint as true.
            case 112: {

              byMyself_ = input.readBool();
              break;
            }
            // Key 120 is field 15, varint: 15 × 8.
            case 120: {

              isSend_ = input.readBool();
              break;
            }
            // Key 128 is field 16, varint: 16 × 8 = 128. From here on the key no longer fits in
            // seven bits, so it takes two bytes on the wire.
            case 128: {

              isRead_ = input.readBool();
              break;
            }
            // Key 136 is field 17, varint: 17 × 8. readInt64 reads a plain varint, so a negative
            // sendTime occupies ten bytes.
            case 136: {

              sendTime_ = input.readInt64();
              break;
            }
            // Key 146 is field 18: 18 × 8 + 2.
            case 146: {
              String s = input.readStringRequireUtf8();

              beatID_ = s;
              break;
            }
            // Key 154 is field 19: 19 × 8 + 2.
            case 154: {
              String s = input.readStringRequireUtf8();

              groupName_ = s;
              break;
            }
            // Key 162 is field 20: 20 × 8 + 2.
            case 162: {
              String s = input.readStringRequireUtf8();

              noDisturb_ = s;
              break;
            }
            // Key 170 is field 21: 21 × 8 + 2. If content already arrived earlier in the same
            // input, the new occurrence is merged into it rather than replacing it: the earlier
            // value becomes a builder, the new one is merged on top, and buildPartial freezes the
            // result.
            case 170: {
              ChatContentModel.Builder subBuilder = null;
              if (content_ != null) {
                subBuilder = content_.toBuilder();
              }
              content_ = input.readMessage(ChatContentModel.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(content_);
                content_ = subBuilder.buildPartial();
              }

              break;
            }
            // Key 176 is field 22, varint: 22 × 8.
            case 176: {

              isSending_ = input.readBool();
              break;
            }
            // Key 189 is field 23 with wire type 5: 23 × 8 + 5. Wire type 5 is a fixed four-byte
            // little-endian value, which readFloat decodes as an IEEE-754 float.
            case 189: {

              progress_ = input.readFloat();
              break;
            }
            // Key 192 is field 24, varint: 24 × 8. readInt32 accepts the ten-byte sign-extended
            // form used for negative values.
            case 192: {

              unreadCount_ = input.readInt32();
              break;
            }
            // Key 202 is field 25: 25 × 8 + 2.
            case 202: {
              String s = input.readStringRequireUtf8();

              lastMessage_ = s;
              break;
            }
            // Key 210 is field 26: 26 × 8 + 2.
            case 210: {
              String s = input.readStringRequireUtf8();

              lastTimeString_ = s;
              break;
            }
            // Key 221 is field 27, four-byte fixed: 27 × 8 + 5.
            case 221: {

              messageHeight_ = input.readFloat();
              break;
            }
            // Key 224 is field 28, varint: 28 × 8.
            case 224: {

              shouldShowTime_ = input.readBool();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partly filled message is attached to the exception, so a caller such as
        // Builder.mergeFrom(CodedInputStream) can still merge the fields read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Any other I/O failure is wrapped into the same checked type and carries the same partial
        // message.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike: if this parse created a private list, replace it
        // with an unmodifiable view so nobody can change the finished message through
        // getAtToUserIDsList.
        if (((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
          atToUserIDs_ = atToUserIDs_.getUnmodifiableView();
        }
        // For a message type without extensions this is a no-op in GeneratedMessageV3; it runs
        // last, after the list is frozen.
        makeExtensionsImmutable();
      }
    }
    /**
     * Returns the descriptor that the outer class's static initializer took at position 0 of the
     * file's message types; reflection-based code such as TextFormat reads fields through it.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
      return ChatModelOuterClass.internal_static_com_evvedex_app_socket_proto_ChatModel_descriptor;
    }

    /**
     * Binds each field name in the table to its accessor methods on ChatModel and Builder the
     * first time reflection needs them; later calls find the table already initialized and return
     * it directly.
     */
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
      return ChatModelOuterClass.internal_static_com_evvedex_app_socket_proto_ChatModel_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ChatModel.class, Builder.class);
    }

    private int bitField0_;
    /**
     * Field numbers are the wire identity of each field, used in the parse keys, in writeTo and in
     * hashCode; data written under one number cannot be read back if the number changes.
     */
    public static final int GROUPID_FIELD_NUMBER = 1;
    /**
     * volatile because a getter may swap the stored form from ByteString to String or back after
     * construction; both forms stand for the same text, so two threads racing on the swap only
     * repeat a conversion.
     */
    private volatile Object groupID_;
    /**
     * <code>string groupID = 1;</code>
     */
    public String getGroupID() {
      // Returns the cached String if there is one. Otherwise the field holds a ByteString, put
      // there by getGroupIDBytes or passed over from a builder's setGroupIDBytes, and it is
      // decoded once and stored back as a String so repeated calls skip the decoding.
      Object ref = groupID_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        groupID_ = s;
        return s;
      }
    }
    /**
     * <code>string groupID = 1;</code>
     */
    public ByteString
    getGroupIDBytes() {
      // Mirror image of getGroupID: encodes the String to UTF-8 and caches the bytes. writeTo and
      // getSerializedSize call this for their emptiness test, so after serializing, the field
      // usually holds the byte form until getGroupID converts it back.
      Object ref = groupID_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        groupID_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Every string field is sized the same way: one key byte (18 here), a length varint, then the
     * UTF-8 bytes. A 10-character ASCII id therefore costs 1 + 1 + 10 = 12 bytes.
     */
    public static final int FROMUSERID_FIELD_NUMBER = 2;
    private volatile Object fromUserID_;
    /**
     * <code>string fromUserID = 2;</code>
     */
    public String getFromUserID() {
      // Same String/ByteString caching as getGroupID; after a parse the field already holds a
      // String, so the decoding branch is reached only after getFromUserIDBytes or when the value
      // came from a builder's bytes setter.
      Object ref = fromUserID_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        fromUserID_ = s;
        return s;
      }
    }
    /**
     * <code>string fromUserID = 2;</code>
     */
    public ByteString
    getFromUserIDBytes() {
      Object ref = fromUserID_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        fromUserID_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * An empty toUserID is not written by writeTo and parses back as empty, so on the wire an
     * empty value and an unset one look the same.
     */
    public static final int TOUSERID_FIELD_NUMBER = 3;
    private volatile Object toUserID_;
    /**
     * <code>string toUserID = 3;</code>
     */
    public String getToUserID() {
      Object ref = toUserID_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        toUserID_ = s;
        return s;
      }
    }
    /**
     * <code>string toUserID = 3;</code>
     */
    public ByteString
    getToUserIDBytes() {
      Object ref = toUserID_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        toUserID_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * The length prefix is a varint, so a value longer than 127 UTF-8 bytes needs two prefix
     * bytes: a 200-byte fromPortrait costs 1 + 2 + 200 = 203 bytes.
     */
    public static final int FROMPORTRAIT_FIELD_NUMBER = 4;
    private volatile Object fromPortrait_;
    /**
     * <code>string fromPortrait = 4;</code>
     */
    public String getFromPortrait() {
      Object ref = fromPortrait_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        fromPortrait_ = s;
        return s;
      }
    }
    /**
     * <code>string fromPortrait = 4;</code>
     */
    public ByteString
    getFromPortraitBytes() {
      Object ref = fromPortrait_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        fromPortrait_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 5 uses the same two-form storage; its getters behave like getGroupID and
     * getGroupIDBytes, converting once and caching the result in toPortrait_.
     */
    public static final int TOPORTRAIT_FIELD_NUMBER = 5;
    private volatile Object toPortrait_;
    /**
     * <code>string toPortrait = 5;</code>
     */
    public String getToPortrait() {
      Object ref = toPortrait_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        toPortrait_ = s;
        return s;
      }
    }
    /**
     * <code>string toPortrait = 5;</code>
     */
    public ByteString
    getToPortraitBytes() {
      Object ref = toPortrait_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        toPortrait_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Length prefixes count UTF-8 bytes, not characters: a two-character nickName made of letters
     * outside ASCII can take up to 6 bytes of data.
     */
    public static final int NICKNAME_FIELD_NUMBER = 6;
    private volatile Object nickName_;
    /**
     * <code>string nickName = 6;</code>
     */
    public String getNickName() {
      Object ref = nickName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        nickName_ = s;
        return s;
      }
    }
    /**
     * <code>string nickName = 6;</code>
     */
    public ByteString
    getNickNameBytes() {
      Object ref = nickName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        nickName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 7 is the only repeated field in ChatModel. In proto3 repeated strings are never
     * packed, so each element becomes its own key-plus-length record.
     */
    public static final int ATTOUSERIDS_FIELD_NUMBER = 7;
    /**
     * A LazyStringList lets each element sit as String or ByteString. In a finished message this
     * is either the shared EMPTY list or an unmodifiable view, never a list the message can grow.
     */
    private LazyStringList atToUserIDs_;
    /**
     * <code>repeated string atToUserIDs = 7;</code>
     */
    public ProtocolStringList
        getAtToUserIDsList() {
      // Returns the message's own list. After parsing or buildPartial it is unmodifiable, so
      // callers cannot change the message through it.
      return atToUserIDs_;
    }
    /**
     * <code>repeated string atToUserIDs = 7;</code>
     */
    public int getAtToUserIDsCount() {
      // Counts elements without decoding any of them.
      return atToUserIDs_.size();
    }
    /**
     * <code>repeated string atToUserIDs = 7;</code>
     */
    public String getAtToUserIDs(int index) {
      // Decodes the element to a String if it is stored as bytes; an index outside 0 to count − 1
      // throws IndexOutOfBoundsException from the list.
      return atToUserIDs_.get(index);
    }
    /**
     * <code>repeated string atToUserIDs = 7;</code>
     */
    public ByteString
        getAtToUserIDsBytes(int index) {
      // Returns the element in encoded form, converting from String when needed.
      return atToUserIDs_.getByteString(index);
    }

    /**
     * Field 8, key 66; like the other string fields, it is omitted from the output when empty.
     */
    public static final int MESSAGETYPE_FIELD_NUMBER = 8;
    private volatile Object messageType_;
    /**
     * <code>string messageType = 8;</code>
     */
    public String getMessageType() {
      Object ref = messageType_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        messageType_ = s;
        return s;
      }
    }
    /**
     * <code>string messageType = 8;</code>
     */
    public ByteString
    getMessageTypeBytes() {
      Object ref = messageType_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        messageType_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int CONTENTYPE_FIELD_NUMBER = 9;
    private volatile Object contenType_;
    /**
     * <code>string contenType = 9;</code>
     */
    public String getContenType() {
      Object ref = contenType_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        contenType_ = s;
        return s;
      }
    }
    /**
     * <code>string contenType = 9;</code>
     */
    public ByteString
    getContenTypeBytes() {
      Object ref = contenType_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        contenType_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 10 is written with key 82 (10 × 8 + 2), the value case 82 in the stream constructor
     * expects.
     */
    public static final int CHATTYPE_FIELD_NUMBER = 10;
    private volatile Object chatType_;
    /**
     * <code>string chatType = 10;</code>
     */
    public String getChatType() {
      Object ref = chatType_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        chatType_ = s;
        return s;
      }
    }
    /**
     * <code>string chatType = 10;</code>
     */
    public ByteString
    getChatTypeBytes() {
      Object ref = chatType_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        chatType_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int DEVICETYPE_FIELD_NUMBER = 11;
    private volatile Object deviceType_;
    /**
     * <code>string deviceType = 11;</code>
     */
    public String getDeviceType() {
      Object ref = deviceType_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        deviceType_ = s;
        return s;
      }
    }
    /**
     * <code>string deviceType = 11;</code>
     */
    public ByteString
    getDeviceTypeBytes() {
      Object ref = deviceType_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        deviceType_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int VERSIONCODE_FIELD_NUMBER = 12;
    private volatile Object versionCode_;
    /**
     * <code>string versionCode = 12;</code>
     */
    public String getVersionCode() {
      Object ref = versionCode_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        versionCode_ = s;
        return s;
      }
    }
    /**
     * <code>string versionCode = 12;</code>
     */
    public ByteString
    getVersionCodeBytes() {
      Object ref = versionCode_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        versionCode_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 13, key 106 (13 × 8 + 2), the highest string field whose key still fits in one byte.
     */
    public static final int MESSAGEID_FIELD_NUMBER = 13;
    private volatile Object messageID_;
    /**
     * <code>string messageID = 13;</code>
     */
    public String getMessageID() {
      Object ref = messageID_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        messageID_ = s;
        return s;
      }
    }
    /**
     * <code>string messageID = 13;</code>
     */
    public ByteString
    getMessageIDBytes() {
      Object ref = messageID_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        messageID_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * A bool takes one key byte and one value byte when true, so computeBoolSize(14, true) is 2;
     * false is the default and is not written at all.
     */
    public static final int BYMYSELF_FIELD_NUMBER = 14;
    private boolean byMyself_;
    /**
     * <code>bool byMyself = 14;</code>
     */
    public boolean getByMyself() {
      return byMyself_;
    }

    public static final int ISSEND_FIELD_NUMBER = 15;
    private boolean isSend_;
    /**
     * <code>bool isSend = 15;</code>
     */
    public boolean getIsSend() {
      return isSend_;
    }

    /**
     * From field 16 upward the key reaches 128 (16 × 8) and needs two varint bytes, so a true
     * isRead costs 3 bytes where a true byMyself costs 2.
     */
    public static final int ISREAD_FIELD_NUMBER = 16;
    private boolean isRead_;
    /**
     * <code>bool isRead = 16;</code>
     */
    public boolean getIsRead() {
      return isRead_;
    }

    /**
     * int64 is a plain varint: a sendTime of 1,000 needs 10 bits and so two bytes, while any
     * negative value takes ten.
     */
    public static final int SENDTIME_FIELD_NUMBER = 17;
    private long sendTime_;
    /**
     * <code>int64 sendTime = 17;</code>
     */
    public long getSendTime() {
      return sendTime_;
    }

    /**
     * Field 18, key 146, so an empty beatID saves 2 key bytes plus the length byte by being left
     * out.
     */
    public static final int BEATID_FIELD_NUMBER = 18;
    private volatile Object beatID_;
    /**
     * <code>string beatID = 18;</code>
     */
    public String getBeatID() {
      Object ref = beatID_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        beatID_ = s;
        return s;
      }
    }
    /**
     * <code>string beatID = 18;</code>
     */
    public ByteString
    getBeatIDBytes() {
      Object ref = beatID_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        beatID_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int GROUPNAME_FIELD_NUMBER = 19;
    private volatile Object groupName_;
    /**
     * <code>string groupName = 19;</code>
     */
    public String getGroupName() {
      Object ref = groupName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        groupName_ = s;
        return s;
      }
    }
    /**
     * <code>string groupName = 19;</code>
     */
    public ByteString
    getGroupNameBytes() {
      Object ref = groupName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        groupName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int NODISTURB_FIELD_NUMBER = 20;
    private volatile Object noDisturb_;
    /**
     * <code>string noDisturb = 20;</code>
     */
    public String getNoDisturb() {
      Object ref = noDisturb_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        noDisturb_ = s;
        return s;
      }
    }
    /**
     * <code>string noDisturb = 20;</code>
     */
    public ByteString
    getNoDisturbBytes() {
      Object ref = noDisturb_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        noDisturb_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * The only message-typed field of ChatModel; presence is tracked by content_ being non-null,
     * unlike the scalar fields, where the default value simply means absent.
     */
    public static final int CONTENT_FIELD_NUMBER = 21;
    private ChatContentModel content_;
    /**
     * <code>.com.evvedex.app.socket.proto.ChatContentModel content = 21;</code>
     */
    public boolean hasContent() {
      // True only when content was set or parsed, even if the nested value has all default fields;
      // a present but empty ChatContentModel is still written as key 170 followed by length 0.
      return content_ != null;
    }
    /**
     * <code>.com.evvedex.app.socket.proto.ChatContentModel content = 21;</code>
     */
    public ChatContentModel getContent() {
      // Never returns null: an absent field reads as the shared default ChatContentModel, so only
      // hasContent can tell absent from present-but-empty.
      return content_ == null ? ChatContentModel.getDefaultInstance() : content_;
    }
    /**
     * <code>.com.evvedex.app.socket.proto.ChatContentModel content = 21;</code>
     */
    public ChatContentModelOrBuilder getContentOrBuilder() {
      // A finished message has no nested builder, so the value itself serves as the read-only
      // view.
      return getContent();
    }

    /**
     * Field 22, key 176; as a varint bool above field 15 it costs 3 bytes when true.
     */
    public static final int ISSENDING_FIELD_NUMBER = 22;
    private boolean isSending_;
    /**
     * <code>bool isSending = 22;</code>
     */
    public boolean getIsSending() {
      return isSending_;
    }

    /**
     * Floats are fixed width: computeFloatSize(23, x) is 2 key bytes plus 4 value bytes, 6 bytes
     * for any nonzero x.
     */
    public static final int PROGRESS_FIELD_NUMBER = 23;
    private float progress_;
    /**
     * <code>float progress = 23;</code>
     */
    public float getProgress() {
      return progress_;
    }

    /**
     * int32 is varint-encoded but negatives are sign-extended to 64 bits, so unreadCount = −1
     * takes 10 value bytes plus 2 key bytes.
     */
    public static final int UNREADCOUNT_FIELD_NUMBER = 24;
    private int unreadCount_;
    /**
     * <code>int32 unreadCount = 24;</code>
     */
    public int getUnreadCount() {
      return unreadCount_;
    }

    /**
     * Field 25, key 202; the cached String/ByteString swap works as for groupID.
     */
    public static final int LASTMESSAGE_FIELD_NUMBER = 25;
    private volatile Object lastMessage_;
    /**
     * <code>string lastMessage = 25;</code>
     */
    public String getLastMessage() {
      Object ref = lastMessage_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        lastMessage_ = s;
        return s;
      }
    }
    /**
     * <code>string lastMessage = 25;</code>
     */
    public ByteString
    getLastMessageBytes() {
      Object ref = lastMessage_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        lastMessage_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int LASTTIMESTRING_FIELD_NUMBER = 26;
    private volatile Object lastTimeString_;
    /**
     * <code>string lastTimeString = 26;</code>
     */
    public String getLastTimeString() {
      Object ref = lastTimeString_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        lastTimeString_ = s;
        return s;
      }
    }
    /**
     * <code>string lastTimeString = 26;</code>
     */
    public ByteString
    getLastTimeStringBytes() {
      Object ref = lastTimeString_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        lastTimeString_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 27 is a four-byte float with key 221 (27 × 8 + 5), decoded by readFloat in the stream
     * constructor.
     */
    public static final int MESSAGEHEIGHT_FIELD_NUMBER = 27;
    private float messageHeight_;
    /**
     * <code>float messageHeight = 27;</code>
     */
    public float getMessageHeight() {
      return messageHeight_;
    }

    /**
     * Field 28, key 224, the highest field number in ChatModel; a true value costs 3 bytes.
     */
    public static final int SHOULDSHOWTIME_FIELD_NUMBER = 28;
    private boolean shouldShowTime_;
    /**
     * <code>bool shouldShowTime = 28;</code>
     */
    public boolean getShouldShowTime() {
      return shouldShowTime_;
    }

    /**
     * Cache for isInitialized, using three states in a byte: −1 not yet computed, 1 initialized, 0
     * not initialized.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      // No field in this proto3 message is required, so the first call always stores 1 and returns
      // true; nothing in this class stores 0.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields in ascending field-number order, skipping every scalar equal to its proto3
     * default (empty string, false, 0, 0F) and the nested message only when it is null. Each test
     * here must match getSerializedSize exactly, because serialization sizes its buffer from that
     * method before calling this one.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // The emptiness test goes through getGroupIDBytes rather than getGroupID, so the encoded
      // form is produced and cached once and then reused by writeString, which accepts either
      // stored form.
      if (!getGroupIDBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 1, groupID_);
      }
      if (!getFromUserIDBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 2, fromUserID_);
      }
      if (!getToUserIDBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 3, toUserID_);
      }
      if (!getFromPortraitBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 4, fromPortrait_);
      }
      if (!getToPortraitBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 5, toPortrait_);
      }
      if (!getNickNameBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 6, nickName_);
      }
      // Every element is written, including empty strings: an empty element becomes key 58
      // followed by length 0, so the element count survives a round trip.
      for (int i = 0; i < atToUserIDs_.size(); i++) {
        // getRaw hands over the stored String or ByteString without converting it.
        GeneratedMessageV3.writeString(output, 7, atToUserIDs_.getRaw(i));
      }
      if (!getMessageTypeBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 8, messageType_);
      }
      if (!getContenTypeBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 9, contenType_);
      }
      if (!getChatTypeBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 10, chatType_);
      }
      if (!getDeviceTypeBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 11, deviceType_);
      }
      if (!getVersionCodeBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 12, versionCode_);
      }
      if (!getMessageIDBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 13, messageID_);
      }
      // False is the default and is omitted; only a true value produces the key and a single value
      // byte.
      if (byMyself_ != false) {
        output.writeBool(14, byMyself_);
      }
      if (isSend_ != false) {
        output.writeBool(15, isSend_);
      }
      if (isRead_ != false) {
        output.writeBool(16, isRead_);
      }
      // A sendTime of 0 is never written, so after a round trip it reads the same as a message
      // where sendTime was never set.
      if (sendTime_ != 0L) {
        output.writeInt64(17, sendTime_);
      }
      if (!getBeatIDBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 18, beatID_);
      }
      if (!getGroupNameBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 19, groupName_);
      }
      if (!getNoDisturbBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 20, noDisturb_);
      }
      // Presence, not value, decides here: content set to an all-default ChatContentModel is still
      // written, as key 170 and length 0.
      if (content_ != null) {
        output.writeMessage(21, getContent());
      }
      if (isSending_ != false) {
        output.writeBool(22, isSending_);
      }
      // In Java −0.0F != 0F is false, so negative zero is omitted too and reads back as +0.0F.
      if (progress_ != 0F) {
        output.writeFloat(23, progress_);
      }
      if (unreadCount_ != 0) {
        output.writeInt32(24, unreadCount_);
      }
      if (!getLastMessageBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 25, lastMessage_);
      }
      if (!getLastTimeStringBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 26, lastTimeString_);
      }
      if (messageHeight_ != 0F) {
        output.writeFloat(27, messageHeight_);
      }
      if (shouldShowTime_ != false) {
        output.writeBool(28, shouldShowTime_);
      }
    }

    /**
     * Memoized in memoizedSize, where −1 means not yet computed; since the message cannot change,
     * the cached total stays valid. Each branch mirrors the matching branch in writeTo.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Same emptiness test as writeTo, so a field that writeTo skips adds 0 here.
      if (!getGroupIDBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(1, groupID_);
      }
      if (!getFromUserIDBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(2, fromUserID_);
      }
      if (!getToUserIDBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(3, toUserID_);
      }
      if (!getFromPortraitBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(4, fromPortrait_);
      }
      if (!getToPortraitBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(5, toPortrait_);
      }
      if (!getNickNameBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(6, nickName_);
      }
      {
        // Repeated strings are sized as the sum of each element's length prefix plus bytes, then
        // one key byte per element. Example: ["ab", ""] gives (1 + 2) + (1 + 0) = 4 data bytes
        // plus 2 key bytes, 6 in all.
        int dataSize = 0;
        for (int i = 0; i < atToUserIDs_.size(); i++) {
          dataSize += computeStringSizeNoTag(atToUserIDs_.getRaw(i));
        }
        size += dataSize;
        // Multiplying by 1 reflects the one-byte key of field 7 (58 is below 128); every element
        // has its own key, including empty ones.
        size += 1 * getAtToUserIDsList().size();
      }
      if (!getMessageTypeBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(8, messageType_);
      }
      if (!getContenTypeBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(9, contenType_);
      }
      if (!getChatTypeBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(10, chatType_);
      }
      if (!getDeviceTypeBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(11, deviceType_);
      }
      if (!getVersionCodeBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(12, versionCode_);
      }
      if (!getMessageIDBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(13, messageID_);
      }
      if (byMyself_ != false) {
        // computeBoolSize(14, true) is 1 key byte plus 1 value byte, 2 in all.
        size += CodedOutputStream
          .computeBoolSize(14, byMyself_);
      }
      if (isSend_ != false) {
        size += CodedOutputStream
          .computeBoolSize(15, isSend_);
      }
      if (isRead_ != false) {
        size += CodedOutputStream
          .computeBoolSize(16, isRead_);
      }
      if (sendTime_ != 0L) {
        // Varint size of the value plus 2 key bytes; a sendTime of 1,000 adds 2 + 2 = 4.
        size += CodedOutputStream
          .computeInt64Size(17, sendTime_);
      }
      if (!getBeatIDBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(18, beatID_);
      }
      if (!getGroupNameBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(19, groupName_);
      }
      if (!getNoDisturbBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(20, noDisturb_);
      }
      if (content_ != null) {
        // computeMessageSize covers the key, the length prefix and the nested message's own
        // getSerializedSize, which that nested message memoizes in turn.
        size += CodedOutputStream
          .computeMessageSize(21, getContent());
      }
      if (isSending_ != false) {
        size += CodedOutputStream
          .computeBoolSize(22, isSending_);
      }
      if (progress_ != 0F) {
        size += CodedOutputStream
          .computeFloatSize(23, progress_);
      }
      if (unreadCount_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(24, unreadCount_);
      }
      if (!getLastMessageBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(25, lastMessage_);
      }
      if (!getLastTimeStringBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(26, lastTimeString_);
      }
      if (messageHeight_ != 0F) {
        size += CodedOutputStream
          .computeFloatSize(27, messageHeight_);
      }
      if (shouldShowTime_ != false) {
        size += CodedOutputStream
          .computeBoolSize(28, shouldShowTime_);
      }
      // Storing the total lets writeTo callers and enclosing messages ask again without walking
      // the fields a second time.
      memoizedSize = size;
      return size;
    }

    /**
     * Compares field by field through the getters, so a field held as String and one held as
     * ByteString with the same text are equal. A non-ChatModel argument falls back to the
     * superclass comparison, which works through descriptors.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof ChatModel)) {
        return super.equals(obj);
      }
      ChatModel other = (ChatModel) obj;

      // result is folded with &&, so once any field differs the remaining getter calls and
      // comparisons are short-circuited away.
      boolean result = true;
      result = result && getGroupID()
          .equals(other.getGroupID());
      result = result && getFromUserID()
          .equals(other.getFromUserID());
      result = result && getToUserID()
          .equals(other.getToUserID());
      result = result && getFromPortrait()
          .equals(other.getFromPortrait());
      result = result && getToPortrait()
          .equals(other.getToPortrait());
      result = result && getNickName()
          .equals(other.getNickName());
      // List equality is element-wise and in order, so ["a", "b"] and ["b", "a"] are unequal.
      result = result && getAtToUserIDsList()
          .equals(other.getAtToUserIDsList());
      result = result && getMessageType()
          .equals(other.getMessageType());
      result = result && getContenType()
          .equals(other.getContenType());
      result = result && getChatType()
          .equals(other.getChatType());
      result = result && getDeviceType()
          .equals(other.getDeviceType());
      result = result && getVersionCode()
          .equals(other.getVersionCode());
      result = result && getMessageID()
          .equals(other.getMessageID());
      result = result && (getByMyself()
          == other.getByMyself());
      result = result && (getIsSend()
          == other.getIsSend());
      result = result && (getIsRead()
          == other.getIsRead());
      result = result && (getSendTime()
          == other.getSendTime());
      result = result && getBeatID()
          .equals(other.getBeatID());
      result = result && getGroupName()
          .equals(other.getGroupName());
      result = result && getNoDisturb()
          .equals(other.getNoDisturb());
      // Presence must match first: absent content and present default-valued content are unequal,
      // even though getContent returns the default instance in both cases.
      result = result && (hasContent() == other.hasContent());
      if (hasContent()) {
        result = result && getContent()
            .equals(other.getContent());
      }
      result = result && (getIsSending()
          == other.getIsSending());
      // Floats are compared by bit pattern, so NaN equals NaN here while 0.0F and −0.0F differ.
      result = result && (
          Float.floatToIntBits(getProgress())
          == Float.floatToIntBits(
              other.getProgress()));
      result = result && (getUnreadCount()
          == other.getUnreadCount());
      result = result && getLastMessage()
          .equals(other.getLastMessage());
      result = result && getLastTimeString()
          .equals(other.getLastTimeString());
      result = result && (
          Float.floatToIntBits(getMessageHeight())
          == Float.floatToIntBits(
              other.getMessageHeight()));
      result = result && (getShouldShowTime()
          == other.getShouldShowTime());
      return result;
    }

    /**
     * Memoized in memoizedHashCode, with 0 meaning not yet computed; a hash that happens to be 0
     * is just recomputed on each call with the same result. Starting from 41 and the descriptor's
     * hash means different message types with equal fields still hash differently.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      // Each field contributes its number times 37 and then its value's hash times 53, so the same
      // value in two different fields moves the hash differently.
      hash = (37 * hash) + GROUPID_FIELD_NUMBER;
      hash = (53 * hash) + getGroupID().hashCode();
      hash = (37 * hash) + FROMUSERID_FIELD_NUMBER;
      hash = (53 * hash) + getFromUserID().hashCode();
      hash = (37 * hash) + TOUSERID_FIELD_NUMBER;
      hash = (53 * hash) + getToUserID().hashCode();
      hash = (37 * hash) + FROMPORTRAIT_FIELD_NUMBER;
      hash = (53 * hash) + getFromPortrait().hashCode();
      hash = (37 * hash) + TOPORTRAIT_FIELD_NUMBER;
      hash = (53 * hash) + getToPortrait().hashCode();
      hash = (37 * hash) + NICKNAME_FIELD_NUMBER;
      hash = (53 * hash) + getNickName().hashCode();
      // The list is mixed in only when non-empty and content only when present, so two messages
      // that equals accepts skip or include these terms together.
      if (getAtToUserIDsCount() > 0) {
        hash = (37 * hash) + ATTOUSERIDS_FIELD_NUMBER;
        hash = (53 * hash) + getAtToUserIDsList().hashCode();
      }
      hash = (37 * hash) + MESSAGETYPE_FIELD_NUMBER;
      hash = (53 * hash) + getMessageType().hashCode();
      hash = (37 * hash) + CONTENTYPE_FIELD_NUMBER;
      hash = (53 * hash) + getContenType().hashCode();
      hash = (37 * hash) + CHATTYPE_FIELD_NUMBER;
      hash = (53 * hash) + getChatType().hashCode();
      hash = (37 * hash) + DEVICETYPE_FIELD_NUMBER;
      hash = (53 * hash) + getDeviceType().hashCode();
      hash = (37 * hash) + VERSIONCODE_FIELD_NUMBER;
      hash = (53 * hash) + getVersionCode().hashCode();
      hash = (37 * hash) + MESSAGEID_FIELD_NUMBER;
      hash = (53 * hash) + getMessageID().hashCode();
      hash = (37 * hash) + BYMYSELF_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashBoolean(
          getByMyself());
      hash = (37 * hash) + ISSEND_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashBoolean(
          getIsSend());
      hash = (37 * hash) + ISREAD_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashBoolean(
          getIsRead());
      hash = (37 * hash) + SENDTIME_FIELD_NUMBER;
      // hashLong folds the 64-bit value into an int, so sendTime values that differ only in their
      // high bits still change the hash.
      hash = (53 * hash) + Internal.hashLong(
          getSendTime());
      hash = (37 * hash) + BEATID_FIELD_NUMBER;
      hash = (53 * hash) + getBeatID().hashCode();
      hash = (37 * hash) + GROUPNAME_FIELD_NUMBER;
      hash = (53 * hash) + getGroupName().hashCode();
      hash = (37 * hash) + NODISTURB_FIELD_NUMBER;
      hash = (53 * hash) + getNoDisturb().hashCode();
      if (hasContent()) {
        hash = (37 * hash) + CONTENT_FIELD_NUMBER;
        hash = (53 * hash) + getContent().hashCode();
      }
      hash = (37 * hash) + ISSENDING_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashBoolean(
          getIsSending());
      hash = (37 * hash) + PROGRESS_FIELD_NUMBER;
      // floatToIntBits keeps hashCode consistent with equals, which compares floats by the same
      // bit pattern.
      hash = (53 * hash) + Float.floatToIntBits(
          getProgress());
      hash = (37 * hash) + UNREADCOUNT_FIELD_NUMBER;
      hash = (53 * hash) + getUnreadCount();
      hash = (37 * hash) + LASTMESSAGE_FIELD_NUMBER;
      hash = (53 * hash) + getLastMessage().hashCode();
      hash = (37 * hash) + LASTTIMESTRING_FIELD_NUMBER;
      hash = (53 * hash) + getLastTimeString().hashCode();
      hash = (37 * hash) + MESSAGEHEIGHT_FIELD_NUMBER;
      hash = (53 * hash) + Float.floatToIntBits(
          getMessageHeight());
      hash = (37 * hash) + SHOULDSHOWTIME_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashBoolean(
          getShouldShowTime());
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Every byte-oriented parseFrom hands off to PARSER and throws InvalidProtocolBufferException
     * for malformed input; the parser's initialization check after parsing always passes for this
     * type.
     */
    public static ChatModel parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ChatModel parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ChatModel parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ChatModel parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ChatModel parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ChatModel parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream overloads go through parseWithIOException so a read failure surfaces as IOException
     * instead of being wrapped; the whole stream up to its end is read as one message.
     */
    public static ChatModel parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static ChatModel parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Delimited variants first read a varint length and then parse exactly that many bytes, so
     * several messages can be read back-to-back from one stream; null is returned when the stream
     * is already at its end.
     */
    public static ChatModel parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static ChatModel parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads from the stream's current position until readTag returns 0 or an end-group key is met.
     */
    public static ChatModel parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static ChatModel parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * toBuilder on the default instance returns a fresh empty Builder, so this involves no
     * merging.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies every non-default field of prototype into an empty builder. Immutable values such as
     * strings, the frozen list and the nested message are shared with prototype rather than
     * copied, which is harmless because neither side can change them.
     */
    public static Builder newBuilder(ChatModel prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance takes the short path to an empty builder; any other message is copied
      // through mergeFrom, which skips its default-valued fields, and that gives the same result
      // because a new builder starts at those defaults.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      // The parent link lets edits in this builder notify the enclosing builder through onChanged.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code com.evvedex.app.socket.proto.ChatModel}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:com.evvedex.app.socket.proto.ChatModel)
        ChatModelOrBuilder {
      /**
       * Builder is the mutable counterpart of ChatModel: it keeps its own copy of every field,
       * with setters, clearers and merges, and buildPartial hands those values to a new ChatModel.
       * Its descriptor is the same one the message uses.
       */
      public static final Descriptors.Descriptor
      getDescriptor() {
        return ChatModelOuterClass.internal_static_com_evvedex_app_socket_proto_ChatModel_descriptor;
      }

      protected FieldAccessorTable
      internalGetFieldAccessorTable() {
        return ChatModelOuterClass.internal_static_com_evvedex_app_socket_proto_ChatModel_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ChatModel.class, Builder.class);
      }

      // Construct using ChatModel.newBuilder()
      private Builder() {
        // Reached through newBuilder, toBuilder or newBuilderForType; the field initializers below
        // already hold the proto3 defaults.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        // A builder created this way reports changes to parent through onChanged.
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (ChatModel.alwaysUseFieldBuilders) {
        }
      }
      /**
       * Resets every field to its default and returns this for chaining. Dropping contentBuilder_
       * detaches any nested builder handed out earlier by getContentBuilder, so its later edits no
       * longer reach this builder.
       */
      public Builder clear() {
        super.clear();
        groupID_ = "";

        fromUserID_ = "";

        toUserID_ = "";

        fromPortrait_ = "";

        toPortrait_ = "";

        nickName_ = "";

        // Returning to the shared EMPTY list and clearing bit 0x40 together mean the next add
        // copies into a fresh list instead of writing into the shared one.
        atToUserIDs_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000040);
        messageType_ = "";

        contenType_ = "";

        chatType_ = "";

        deviceType_ = "";

        versionCode_ = "";

        messageID_ = "";

        byMyself_ = false;

        isSend_ = false;

        isRead_ = false;

        sendTime_ = 0L;

        beatID_ = "";

        groupName_ = "";

        noDisturb_ = "";

        // Both branches end with no content: content_ is nulled, and any nested builder is dropped
        // too so hasContent reports false.
        if (contentBuilder_ == null) {
          content_ = null;
        } else {
          content_ = null;
          contentBuilder_ = null;
        }
        isSending_ = false;

        progress_ = 0F;

        unreadCount_ = 0;

        lastMessage_ = "";

        lastTimeString_ = "";

        messageHeight_ = 0F;

        shouldShowTime_ = false;

        return this;
      }

      public Descriptors.Descriptor
      getDescriptorForType() {
        return ChatModelOuterClass.internal_static_com_evvedex_app_socket_proto_ChatModel_descriptor;
      }

      public ChatModel getDefaultInstanceForType() {
        return ChatModel.getDefaultInstance();
      }

      /**
       * Same as buildPartial plus the isInitialized check; since no field is required, the check
       * passes and newUninitializedMessageException is never thrown for this type.
       */
      public ChatModel build() {
        ChatModel result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies each builder field into a new ChatModel. Strings and the nested message cannot
       * change, so sharing them is fine; the list needs the extra step below.
       */
      public ChatModel buildPartial() {
        ChatModel result = new ChatModel(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        result.groupID_ = groupID_;
        result.fromUserID_ = fromUserID_;
        result.toUserID_ = toUserID_;
        result.fromPortrait_ = fromPortrait_;
        result.toPortrait_ = toPortrait_;
        result.nickName_ = nickName_;
        // If the builder owns a private mutable list, hand the message a read-only view and clear
        // bit 0x40. The builder still points at the same backing list, but with the bit clear its
        // next change copies the list first, so later edits never show through in a message
        // already built.
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
          atToUserIDs_ = atToUserIDs_.getUnmodifiableView();
          bitField0_ = (bitField0_ & ~0x00000040);
        }
        result.atToUserIDs_ = atToUserIDs_;
        result.messageType_ = messageType_;
        result.contenType_ = contenType_;
        result.chatType_ = chatType_;
        result.deviceType_ = deviceType_;
        result.versionCode_ = versionCode_;
        result.messageID_ = messageID_;
        result.byMyself_ = byMyself_;
        result.isSend_ = isSend_;
        result.isRead_ = isRead_;
        result.sendTime_ = sendTime_;
        result.beatID_ = beatID_;
        result.groupName_ = groupName_;
        result.noDisturb_ = noDisturb_;
        // With a nested builder active, build it now so the message receives a fixed snapshot
        // rather than the still-editable builder.
        if (contentBuilder_ == null) {
          result.content_ = content_;
        } else {
          result.content_ = contentBuilder_.build();
        }
        result.isSending_ = isSending_;
        result.progress_ = progress_;
        result.unreadCount_ = unreadCount_;
        result.lastMessage_ = lastMessage_;
        result.lastTimeString_ = lastTimeString_;
        result.messageHeight_ = messageHeight_;
        result.shouldShowTime_ = shouldShowTime_;
        result.bitField0_ = to_bitField0_;
        // Marks this builder clean, so the next onChanged notifies the parent builder, if there is
        // one, again.
        onBuilt();
        return result;
      }

      public Builder clone() {
        // The superclass creates a new builder and merges this one's buildPartial result into it,
        // so the copy shares no growable state with this builder.
        return (Builder) super.clone();
      }
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        // The reflective setters below only narrow the return type; the superclass locates the
        // matching typed method through the field accessor table.
        return (Builder) super.setField(field, value);
      }
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return (Builder) super.clearField(field);
      }
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return (Builder) super.clearOneof(oneof);
      }
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return (Builder) super.setRepeatedField(field, index, value);
      }
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.addRepeatedField(field, value);
      }
      /**
       * Uses the typed merge for ChatModel; any other message goes through the superclass's
       * reflective merge, which requires a matching descriptor.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof ChatModel) {
          return mergeFrom((ChatModel)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * proto3 merge rules: a non-empty string or non-default scalar in other replaces this
       * builder's value, a default value in other leaves this builder's value alone, the list is
       * appended and content is merged recursively. Example: builder nickName "a" with other
       * nickName "" keeps "a"; other nickName "b" gives "b".
       */
      public Builder mergeFrom(ChatModel other) {
        // Merging the shared default instance changes nothing, so it returns at once without even
        // calling onChanged.
        if (other == ChatModel.getDefaultInstance()) return this;
        if (!other.getGroupID().isEmpty()) {
          // Copies the raw field, so whichever form other holds, String or ByteString, is reused
          // without conversion.
          groupID_ = other.groupID_;
          onChanged();
        }
        if (!other.getFromUserID().isEmpty()) {
          fromUserID_ = other.fromUserID_;
          onChanged();
        }
        if (!other.getToUserID().isEmpty()) {
          toUserID_ = other.toUserID_;
          onChanged();
        }
        if (!other.getFromPortrait().isEmpty()) {
          fromPortrait_ = other.fromPortrait_;
          onChanged();
        }
        if (!other.getToPortrait().isEmpty()) {
          toPortrait_ = other.toPortrait_;
          onChanged();
        }
        if (!other.getNickName().isEmpty()) {
          nickName_ = other.nickName_;
          onChanged();
        }
        // If this builder has no elements yet, adopt other's list itself (it cannot change) and
        // clear bit 0x40 so a later add copies it; otherwise make a private copy and add all.
        // Example: ["u1"] merged with ["u2", "u3"] gives ["u1", "u2", "u3"], and duplicates are
        // kept.
        if (!other.atToUserIDs_.isEmpty()) {
          if (atToUserIDs_.isEmpty()) {
            atToUserIDs_ = other.atToUserIDs_;
            bitField0_ = (bitField0_ & ~0x00000040);
          } else {
            ensureAtToUserIDsIsMutable();
            atToUserIDs_.addAll(other.atToUserIDs_);
          }
          onChanged();
        }
        if (!other.getMessageType().isEmpty()) {
          messageType_ = other.messageType_;
          onChanged();
        }
        if (!other.getContenType().isEmpty()) {
          contenType_ = other.contenType_;
          onChanged();
        }
        if (!other.getChatType().isEmpty()) {
          chatType_ = other.chatType_;
          onChanged();
        }
        if (!other.getDeviceType().isEmpty()) {
          deviceType_ = other.deviceType_;
          onChanged();
        }
        if (!other.getVersionCode().isEmpty()) {
          versionCode_ = other.versionCode_;
          onChanged();
        }
        if (!other.getMessageID().isEmpty()) {
          messageID_ = other.messageID_;
          onChanged();
        }
        // Scalars go through their setters, each of which calls onChanged.
        if (other.getByMyself() != false) {
          setByMyself(other.getByMyself());
        }
        if (other.getIsSend() != false) {
          setIsSend(other.getIsSend());
        }
        if (other.getIsRead() != false) {
          setIsRead(other.getIsRead());
        }
        if (other.getSendTime() != 0L) {
          setSendTime(other.getSendTime());
        }
        if (!other.getBeatID().isEmpty()) {
          beatID_ = other.beatID_;
          onChanged();
        }
        if (!other.getGroupName().isEmpty()) {
          groupName_ = other.groupName_;
          onChanged();
        }
        if (!other.getNoDisturb().isEmpty()) {
          noDisturb_ = other.noDisturb_;
          onChanged();
        }
        // Content merges field by field into any existing content rather than replacing it; see
        // mergeContent.
        if (other.hasContent()) {
          mergeContent(other.getContent());
        }
        if (other.getIsSending() != false) {
          setIsSending(other.getIsSending());
        }
        if (other.getProgress() != 0F) {
          setProgress(other.getProgress());
        }
        if (other.getUnreadCount() != 0) {
          setUnreadCount(other.getUnreadCount());
        }
        if (!other.getLastMessage().isEmpty()) {
          lastMessage_ = other.lastMessage_;
          onChanged();
        }
        if (!other.getLastTimeString().isEmpty()) {
          lastTimeString_ = other.lastTimeString_;
          onChanged();
        }
        if (other.getMessageHeight() != 0F) {
          setMessageHeight(other.getMessageHeight());
        }
        if (other.getShouldShowTime() != false) {
          setShouldShowTime(other.getShouldShowTime());
        }
        // Runs for any merge that passed the default-instance test, whether or not a field was
        // actually copied.
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        // No field is required, so a builder of this type is always ready to build.
        return true;
      }

      /**
       * Parses a complete ChatModel from input and merges it into this builder. On a parse error,
       * the partial message carried by the exception is still merged in the finally block before
       * the error propagates, so the builder keeps every field read before the failure.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        ChatModel parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ChatModel) e.getUnfinishedMessage();
          // unwrapIOException rethrows the original IOException when the failure came from the
          // stream rather than from malformed data.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Bit 0x40 set means atToUserIDs_ is a list this builder created and may change; clear means
       * the list may be shared (EMPTY, another message's list, or one already handed to a built
       * message) and must be copied before any change.
       */
      private int bitField0_;

      /**
       * Starts as "" so a new builder already holds the proto3 default; like the message field it
       * can hold either String or ByteString.
       */
      private Object groupID_ = "";
      /**
       * <code>string groupID = 1;</code>
       */
      public String getGroupID() {
        // Same caching as the message getter with the test reversed: bytes are decoded once and
        // the String stored back.
        Object ref = groupID_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          groupID_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string groupID = 1;</code>
       */
      public ByteString
      getGroupIDBytes() {
        Object ref = groupID_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          groupID_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string groupID = 1;</code>
       */
      public Builder setGroupID(
          String value) {
        // Null is rejected because proto3 string fields have no null state; the empty string,
        // which clearGroupID also sets, is how a field becomes unset.
        if (value == null) {
    throw new NullPointerException();
  }
  
        groupID_ = value;
        // onChanged marks the builder dirty and, if it has a parent, notifies that parent builder.
        onChanged();
        return this;
      }
      /**
       * <code>string groupID = 1;</code>
       */
      public Builder clearGroupID() {
        
        // The default instance's groupID is the empty string, so this equals setting "", which
        // writeTo then omits.
        groupID_ = getDefaultInstance().getGroupID();
        onChanged();
        return this;
      }
      /**
       * <code>string groupID = 1;</code>
       */
      public Builder setGroupIDBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // checkByteStringIsUtf8 throws IllegalArgumentException for bytes that are not valid UTF-8,
  // keeping the builder in line with what the parser accepts.
  checkByteStringIsUtf8(value);
        
        // The bytes are stored as they are; getGroupID decodes them later on first use.
        groupID_ = value;
        onChanged();
        return this;
      }

      private Object fromUserID_ = "";
      /**
       * <code>string fromUserID = 2;</code>
       */
      public String getFromUserID() {
        Object ref = fromUserID_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          fromUserID_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string fromUserID = 2;</code>
       */
      public ByteString
      getFromUserIDBytes() {
        Object ref = fromUserID_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          fromUserID_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string fromUserID = 2;</code>
       */
      public Builder setFromUserID(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        // Stores the String as given; getFromUserIDBytes encodes it on first request.
        fromUserID_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string fromUserID = 2;</code>
       */
      public Builder clearFromUserID() {
        
        fromUserID_ = getDefaultInstance().getFromUserID();
        onChanged();
        return this;
      }
      /**
       * <code>string fromUserID = 2;</code>
       */
      public Builder setFromUserIDBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Validated before storage, so an invalid value leaves the previous fromUserID in place.
  checkByteStringIsUtf8(value);
        
        fromUserID_ = value;
        onChanged();
        return this;
      }

      private Object toUserID_ = "";
      /**
       * <code>string toUserID = 3;</code>
       */
      public String getToUserID() {
        Object ref = toUserID_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          toUserID_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string toUserID = 3;</code>
       */
      public ByteString
      getToUserIDBytes() {
        Object ref = toUserID_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          toUserID_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string toUserID = 3;</code>
       */
      public Builder setToUserID(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        toUserID_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string toUserID = 3;</code>
       */
      public Builder clearToUserID() {
        
        // Resets to the empty string taken from the default instance.
        toUserID_ = getDefaultInstance().getToUserID();
        onChanged();
        return this;
      }
      /**
       * <code>string toUserID = 3;</code>
       */
      public Builder setToUserIDBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        toUserID_ = value;
        onChanged();
        return this;
      }

      private Object fromPortrait_ = "";
      /**
       * <code>string fromPortrait = 4;</code>
       */
      public String getFromPortrait() {
        Object ref = fromPortrait_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          fromPortrait_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string fromPortrait = 4;</code>
       */
      public ByteString
      getFromPortraitBytes() {
        Object ref = fromPortrait_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          fromPortrait_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string fromPortrait = 4;</code>
       */
      public Builder setFromPortrait(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        fromPortrait_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string fromPortrait = 4;</code>
       */
      public Builder clearFromPortrait() {
        
        // As with the other clear methods, the value comes from the default instance, so this
        // always yields "".
        fromPortrait_ = getDefaultInstance().getFromPortrait();
        onChanged();
        return this;
      }
      /**
       * <code>string fromPortrait = 4;</code>
       */
      public Builder setFromPortraitBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        fromPortrait_ = value;
        onChanged();
        return this;
      }

      private Object toPortrait_ = "";
      /**
       * <code>string toPortrait = 5;</code>
       */
      public String getToPortrait() {
        Object ref = toPortrait_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          toPortrait_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string toPortrait = 5;</code>
       */
      public ByteString
      getToPortraitBytes() {
        Object ref = toPortrait_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          toPortrait_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string toPortrait = 5;</code>
       */
      public Builder setToPortrait(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        // No length or content check beyond null; any String, including one holding unpaired
        // surrogates, is accepted here.
        toPortrait_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string toPortrait = 5;</code>
       */
      public Builder clearToPortrait() {
        
        toPortrait_ = getDefaultInstance().getToPortrait();
        onChanged();
        return this;
      }
      /**
       * <code>string toPortrait = 5;</code>
       */
      public Builder setToPortraitBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        toPortrait_ = value;
        onChanged();
        return this;
      }

      private Object nickName_ = "";
      /**
       * <code>string nickName = 6;</code>
       */
      public String getNickName() {
        Object ref = nickName_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          nickName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string nickName = 6;</code>
       */
      public ByteString
      getNickNameBytes() {
        Object ref = nickName_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          nickName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string nickName = 6;</code>
       */
      public Builder setNickName(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        nickName_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string nickName = 6;</code>
       */
      public Builder clearNickName() {
        
        // Empty after clearing, so nickName is left out of the next serialization.
        nickName_ = getDefaultInstance().getNickName();
        onChanged();
        return this;
      }
      /**
       * <code>string nickName = 6;</code>
       */
      public Builder setNickNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        nickName_ = value;
        onChanged();
        return this;
      }

      /**
       * Starts as the shared EMPTY list with bit 0x40 clear, so the first add creates a private
       * list.
       */
      private LazyStringList atToUserIDs_ = LazyStringArrayList.EMPTY;
      /**
       * Copy-on-write guard: while bit 0x40 is clear the current list may be shared, so it is
       * copied into a new LazyStringArrayList and the bit set; later calls see the bit and keep
       * using the private copy.
       */
      private void ensureAtToUserIDsIsMutable() {
        if (!((bitField0_ & 0x00000040) == 0x00000040)) {
          atToUserIDs_ = new LazyStringArrayList(atToUserIDs_);
          bitField0_ |= 0x00000040;
         }
      }
      /**
       * <code>repeated string atToUserIDs = 7;</code>
       */
      public ProtocolStringList
          getAtToUserIDsList() {
        // Returns a read-only view so callers cannot change the list without going through the add
        // and set methods, which run the copy-on-write guard.
        return atToUserIDs_.getUnmodifiableView();
      }
      /**
       * <code>repeated string atToUserIDs = 7;</code>
       */
      public int getAtToUserIDsCount() {
        // Counts elements in the builder's current list, shared or private.
        return atToUserIDs_.size();
      }
      /**
       * <code>repeated string atToUserIDs = 7;</code>
       */
      public String getAtToUserIDs(int index) {
        return atToUserIDs_.get(index);
      }
      /**
       * <code>repeated string atToUserIDs = 7;</code>
       */
      public ByteString
          getAtToUserIDsBytes(int index) {
        return atToUserIDs_.getByteString(index);
      }
      /**
       * <code>repeated string atToUserIDs = 7;</code>
       */
      public Builder setAtToUserIDs(
          int index, String value) {
        // index must lie within 0 to count − 1; otherwise set throws IndexOutOfBoundsException
        // after the copy has already been made, leaving the contents unchanged.
        if (value == null) {
    throw new NullPointerException();
  }
  ensureAtToUserIDsIsMutable();
        atToUserIDs_.set(index, value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string atToUserIDs = 7;</code>
       */
      public Builder addAtToUserIDs(
          String value) {
        // Appends at the end; duplicates are kept, and writeTo writes every element on its own.
        if (value == null) {
    throw new NullPointerException();
  }
  ensureAtToUserIDsIsMutable();
        atToUserIDs_.add(value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string atToUserIDs = 7;</code>
       */
      public Builder addAllAtToUserIDs(
          Iterable<String> values) {
        // Adds every element of values in iteration order after making sure the list is private.
        ensureAtToUserIDsIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, atToUserIDs_);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string atToUserIDs = 7;</code>
       */
      public Builder clearAtToUserIDs() {
        // Replaces the reference instead of clearing the list in place, because the current list
        // may be shared with an already built message.
        atToUserIDs_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000040);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string atToUserIDs = 7;</code>
       */
      public Builder addAtToUserIDsBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // The UTF-8 check runs before the copy-on-write step, so invalid bytes leave the list untouched.
  checkByteStringIsUtf8(value);
        ensureAtToUserIDsIsMutable();
        atToUserIDs_.add(value);
        onChanged();
        return this;
      }

      private Object messageType_ = "";
      /**
       * <code>string messageType = 8;</code>
       */
      public String getMessageType() {
        Object ref = messageType_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          messageType_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string messageType = 8;</code>
       */
      public ByteString
      getMessageTypeBytes() {
        Object ref = messageType_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          messageType_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string messageType = 8;</code>
       */
      public Builder setMessageType(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        messageType_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string messageType = 8;</code>
       */
      public Builder clearMessageType() {
        
        // Resets messageType to "".
        messageType_ = getDefaultInstance().getMessageType();
        onChanged();
        return this;
      }
      /**
       * <code>string messageType = 8;</code>
       */
      public Builder setMessageTypeBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        messageType_ = value;
        onChanged();
        return this;
      }

      private Object contenType_ = "";
      /**
       * <code>string contenType = 9;</code>
       */
      public String getContenType() {
        Object ref = contenType_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          contenType_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string contenType = 9;</code>
       */
      public ByteString
      getContenTypeBytes() {
        Object ref = contenType_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          contenType_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string contenType = 9;</code>
       */
      public Builder setContenType(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        // Stored as given; an empty value means writeTo will omit field 9.
        contenType_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string contenType = 9;</code>
       */
      public Builder clearContenType() {
        
        contenType_ = getDefaultInstance().getContenType();
        onChanged();
        return this;
      }
      /**
       * <code>string contenType = 9;</code>
       */
      public Builder setContenTypeBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        contenType_ = value;
        onChanged();
        return this;
      }

      private Object chatType_ = "";
      /**
       * <code>string chatType = 10;</code>
       */
      public String getChatType() {
        Object ref = chatType_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          chatType_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string chatType = 10;</code>
       */
      public ByteString
      getChatTypeBytes() {
        Object ref = chatType_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          chatType_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string chatType = 10;</code>
       */
      public Builder setChatType(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        // chatType is held exactly as passed; no normalisation or trimming happens anywhere in
        // this class.
        chatType_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string chatType = 10;</code>
       */
      public Builder clearChatType() {
        
        chatType_ = getDefaultInstance().getChatType();
        onChanged();
        return this;
      }
      /**
       * <code>string chatType = 10;</code>
       */
      public Builder setChatTypeBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        chatType_ = value;
        onChanged();
        return this;
      }

      private Object deviceType_ = "";
      /**
       * <code>string deviceType = 11;</code>
       */
      public String getDeviceType() {
        Object ref = deviceType_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          deviceType_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string deviceType = 11;</code>
       */
      public ByteString
      getDeviceTypeBytes() {
        Object ref = deviceType_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          deviceType_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string deviceType = 11;</code>
       */
      public Builder setDeviceType(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        // Same null rule and change notification as the other string setters.
        deviceType_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string deviceType = 11;</code>
       */
      public Builder clearDeviceType() {
        
        deviceType_ = getDefaultInstance().getDeviceType();
        onChanged();
        return this;
      }
      /**
       * <code>string deviceType = 11;</code>
       */
      public Builder setDeviceTypeBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        deviceType_ = value;
        onChanged();
        return this;
      }

      private Object versionCode_ = "";
      /**
       * <code>string versionCode = 12;</code>
       */
      public String getVersionCode() {
        Object ref = versionCode_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          versionCode_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string versionCode = 12;</code>
       */
      public ByteString
      getVersionCodeBytes() {
        Object ref = versionCode_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          versionCode_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string versionCode = 12;</code>
       */
      public Builder setVersionCode(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        // Same pattern: null throws NullPointerException before any state changes.
        versionCode_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string versionCode = 12;</code>
       */
      public Builder clearVersionCode() {
        
        versionCode_ = getDefaultInstance().getVersionCode();
        onChanged();
        return this;
      }
      /**
       * <code>string versionCode = 12;</code>
       */
      public Builder setVersionCodeBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        versionCode_ = value;
        onChanged();
        return this;
      }

      private Object messageID_ = "";
      /**
       * <code>string messageID = 13;</code>
       */
      public String getMessageID() {
        Object ref = messageID_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          messageID_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string messageID = 13;</code>
       */
      public ByteString
      getMessageIDBytes() {
        Object ref = messageID_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          messageID_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string messageID = 13;</code>
       */
      public Builder setMessageID(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        // messageID is copied into a built message only through buildPartial; setting it here has
        // no effect on messages built earlier.
        messageID_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string messageID = 13;</code>
       */
      public Builder clearMessageID() {
        
        messageID_ = getDefaultInstance().getMessageID();
        onChanged();
        return this;
      }
      /**
       * <code>string messageID = 13;</code>
       */
      public Builder setMessageIDBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        messageID_ = value;
        onChanged();
        return this;
      }

      private boolean byMyself_ ;
      /**
       * <code>bool byMyself = 14;</code>
       */
      public boolean getByMyself() {
        return byMyself_;
      }
      /**
       * <code>bool byMyself = 14;</code>
       */
      public Builder setByMyself(boolean value) {
        
        // Any value is stored; only true changes the wire output, since false is the default.
        byMyself_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>bool byMyself = 14;</code>
       */
      public Builder clearByMyself() {
        
        byMyself_ = false;
        onChanged();
        return this;
      }

      private boolean isSend_ ;
      /**
       * <code>bool isSend = 15;</code>
       */
      public boolean getIsSend() {
        return isSend_;
      }
      /**
       * <code>bool isSend = 15;</code>
       */
      public Builder setIsSend(boolean value) {
        
        isSend_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>bool isSend = 15;</code>
       */
      public Builder clearIsSend() {
        
        isSend_ = false;
        onChanged();
        return this;
      }

      private boolean isRead_ ;
      /**
       * <code>bool isRead = 16;</code>
       */
      public boolean getIsRead() {
        return isRead_;
      }
      /**
       * <code>bool isRead = 16;</code>
       */
      public Builder setIsRead(boolean value) {
        
        isRead_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>bool isRead = 16;</code>
       */
      public Builder clearIsRead() {
        
        isRead_ = false;
        onChanged();
        return this;
      }

      private long sendTime_ ;
      /**
       * <code>int64 sendTime = 17;</code>
       */
      public long getSendTime() {
        return sendTime_;
      }
      /**
       * <code>int64 sendTime = 17;</code>
       */
      public Builder setSendTime(long value) {
        
        // Any long is accepted; negative values are written as ten-byte varints.
        sendTime_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int64 sendTime = 17;</code>
       */
      public Builder clearSendTime() {
        
        sendTime_ = 0L;
        onChanged();
        return this;
      }

      private Object beatID_ = "";
      /**
       * <code>string beatID = 18;</code>
       */
      public String getBeatID() {
        Object ref = beatID_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          beatID_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string beatID = 18;</code>
       */
      public ByteString
      getBeatIDBytes() {
        Object ref = beatID_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          beatID_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string beatID = 18;</code>
       */
      public Builder setBeatID(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        // beatID follows the same storage and validation rules as the other string fields.
        beatID_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string beatID = 18;</code>
       */
      public Builder clearBeatID() {
        
        beatID_ = getDefaultInstance().getBeatID();
        onChanged();
        return this;
      }
      /**
       * <code>string beatID = 18;</code>
       */
      public Builder setBeatIDBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        beatID_ = value;
        onChanged();
        return this;
      }

      private Object groupName_ = "";
      /**
       * <code>string groupName = 19;</code>
       */
      public String getGroupName() {
        Object ref = groupName_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          groupName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string groupName = 19;</code>
       */
      public ByteString
      getGroupNameBytes() {
        Object ref = groupName_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          groupName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string groupName = 19;</code>
       */
      public Builder setGroupName(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        // Stored as given and sent under key 154 when non-empty.
        groupName_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string groupName = 19;</code>
       */
      public Builder clearGroupName() {
        
        groupName_ = getDefaultInstance().getGroupName();
        onChanged();
        return this;
      }
      /**
       * <code>string groupName = 19;</code>
       */
      public Builder setGroupNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        groupName_ = value;
        onChanged();
        return this;
      }

      private Object noDisturb_ = "";
      /**
       * <code>string noDisturb = 20;</code>
       */
      public String getNoDisturb() {
        Object ref = noDisturb_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          noDisturb_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string noDisturb = 20;</code>
       */
      public ByteString
      getNoDisturbBytes() {
        Object ref = noDisturb_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          noDisturb_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string noDisturb = 20;</code>
       */
      public Builder setNoDisturb(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        // Any non-null String is accepted; the class attaches no meaning to the value.
        noDisturb_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string noDisturb = 20;</code>
       */
      public Builder clearNoDisturb() {
        
        noDisturb_ = getDefaultInstance().getNoDisturb();
        onChanged();
        return this;
      }
      /**
       * <code>string noDisturb = 20;</code>
       */
      public Builder setNoDisturbBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        noDisturb_ = value;
        onChanged();
        return this;
      }

      /**
       * content_ and contentBuilder_ are not in use together: while contentBuilder_ is null the
       * value lives in content_, and once getContentFieldBuilder creates contentBuilder_, it owns
       * the value and content_ is set to null.
       */
      private ChatContentModel content_ = null;
      private SingleFieldBuilderV3<
          ChatContentModel, ChatContentModel.Builder, ChatContentModelOrBuilder> contentBuilder_;
      /**
       * <code>.com.evvedex.app.socket.proto.ChatContentModel content = 21;</code>
       */
      public boolean hasContent() {
        // A nested builder counts as present even if nothing was set through it, so calling
        // getContentBuilder alone makes content appear in the built message.
        return contentBuilder_ != null || content_ != null;
      }
      /**
       * <code>.com.evvedex.app.socket.proto.ChatContentModel content = 21;</code>
       */
      public ChatContentModel getContent() {
        // Reads from whichever holder is active; with neither, the shared default ChatContentModel
        // is returned.
        if (contentBuilder_ == null) {
          return content_ == null ? ChatContentModel.getDefaultInstance() : content_;
        } else {
          return contentBuilder_.getMessage();
        }
      }
      /**
       * <code>.com.evvedex.app.socket.proto.ChatContentModel content = 21;</code>
       */
      public Builder setContent(ChatContentModel value) {
        // Null is rejected on the plain path; with a nested builder active, the value goes to
        // setMessage, which replaces the nested builder's contents.
        if (contentBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          content_ = value;
          onChanged();
        } else {
          contentBuilder_.setMessage(value);
        }

        return this;
      }
      /**
       * <code>.com.evvedex.app.socket.proto.ChatContentModel content = 21;</code>
       */
      public Builder setContent(
          ChatContentModel.Builder builderForValue) {
        if (contentBuilder_ == null) {
          // builderForValue.build() takes a snapshot, so later edits to that builder do not affect
          // this field.
          content_ = builderForValue.build();
          onChanged();
        } else {
          contentBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * <code>.com.evvedex.app.socket.proto.ChatContentModel content = 21;</code>
       */
      public Builder mergeContent(ChatContentModel value) {
        // With no nested builder: if content already exists, merge value on top of it under
        // ChatContentModel's merge rules and keep the partial result; otherwise take value as it
        // is. With a nested builder active, merge into that builder instead.
        if (contentBuilder_ == null) {
          if (content_ != null) {
            content_ =
              ChatContentModel.newBuilder(content_).mergeFrom(value).buildPartial();
          } else {
            content_ = value;
          }
          onChanged();
        } else {
          contentBuilder_.mergeFrom(value);
        }

        return this;
      }
      /**
       * <code>.com.evvedex.app.socket.proto.ChatContentModel content = 21;</code>
       */
      public Builder clearContent() {
        // Both paths end with no content; the nested builder, if any, is dropped so hasContent
        // reports false.
        if (contentBuilder_ == null) {
          content_ = null;
          onChanged();
        } else {
          content_ = null;
          contentBuilder_ = null;
        }

        return this;
      }
      /**
       * <code>.com.evvedex.app.socket.proto.ChatContentModel content = 21;</code>
       */
      public ChatContentModel.Builder getContentBuilder() {
        
        // onChanged runs before switching to builder mode, so this builder is marked changed even
        // if the caller never edits the returned nested builder.
        onChanged();
        return getContentFieldBuilder().getBuilder();
      }
      /**
       * <code>.com.evvedex.app.socket.proto.ChatContentModel content = 21;</code>
       */
      public ChatContentModelOrBuilder getContentOrBuilder() {
        // Gives a read view without forcing builder mode: the nested builder's view if one exists,
        // otherwise the stored value or the default.
        if (contentBuilder_ != null) {
          return contentBuilder_.getMessageOrBuilder();
        } else {
          return content_ == null ?
              ChatContentModel.getDefaultInstance() : content_;
        }
      }
      /**
       * <code>.com.evvedex.app.socket.proto.ChatContentModel content = 21;</code>
       */
      private SingleFieldBuilderV3<
          ChatContentModel, ChatContentModel.Builder, ChatContentModelOrBuilder>
          getContentFieldBuilder() {
        // Created on first use and seeded with the current value (or the default), this builder as
        // parent and its current clean flag; content_ is then nulled so the field builder alone
        // holds the value.
        if (contentBuilder_ == null) {
          contentBuilder_ = new SingleFieldBuilderV3<
              ChatContentModel, ChatContentModel.Builder, ChatContentModelOrBuilder>(
                  getContent(),
                  getParentForChildren(),
                  isClean());
          content_ = null;
        }
        return contentBuilder_;
      }

      private boolean isSending_ ;
      /**
       * <code>bool isSending = 22;</code>
       */
      public boolean getIsSending() {
        return isSending_;
      }
      /**
       * <code>bool isSending = 22;</code>
       */
      public Builder setIsSending(boolean value) {
        
        // Stored as given; only a true value is written.
        isSending_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>bool isSending = 22;</code>
       */
      public Builder clearIsSending() {
        
        isSending_ = false;
        onChanged();
        return this;
      }

      private float progress_ ;
      /**
       * <code>float progress = 23;</code>
       */
      public float getProgress() {
        return progress_;
      }
      /**
       * <code>float progress = 23;</code>
       */
      public Builder setProgress(float value) {
        
        // Any float is accepted, including NaN; only 0F and −0.0F are left out on the wire.
        progress_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>float progress = 23;</code>
       */
      public Builder clearProgress() {
        
        progress_ = 0F;
        onChanged();
        return this;
      }

      private int unreadCount_ ;
      /**
       * <code>int32 unreadCount = 24;</code>
       */
      public int getUnreadCount() {
        return unreadCount_;
      }
      /**
       * <code>int32 unreadCount = 24;</code>
       */
      public Builder setUnreadCount(int value) {
        
        // Negative counts are accepted and written as ten-byte varints.
        unreadCount_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int32 unreadCount = 24;</code>
       */
      public Builder clearUnreadCount() {
        
        unreadCount_ = 0;
        onChanged();
        return this;
      }

      private Object lastMessage_ = "";
      /**
       * <code>string lastMessage = 25;</code>
       */
      public String getLastMessage() {
        Object ref = lastMessage_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          lastMessage_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string lastMessage = 25;</code>
       */
      public ByteString
      getLastMessageBytes() {
        Object ref = lastMessage_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          lastMessage_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string lastMessage = 25;</code>
       */
      public Builder setLastMessage(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        // Stored as given; getLastMessageBytes encodes it when serialization asks for bytes.
        lastMessage_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string lastMessage = 25;</code>
       */
      public Builder clearLastMessage() {
        
        lastMessage_ = getDefaultInstance().getLastMessage();
        onChanged();
        return this;
      }
      /**
       * <code>string lastMessage = 25;</code>
       */
      public Builder setLastMessageBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        lastMessage_ = value;
        onChanged();
        return this;
      }

      private Object lastTimeString_ = "";
      /**
       * <code>string lastTimeString = 26;</code>
       */
      public String getLastTimeString() {
        Object ref = lastTimeString_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          lastTimeString_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string lastTimeString = 26;</code>
       */
      public ByteString
      getLastTimeStringBytes() {
        Object ref = lastTimeString_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          lastTimeString_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string lastTimeString = 26;</code>
       */
      public Builder setLastTimeString(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        // Held as plain text; the class does not parse or check the value.
        lastTimeString_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string lastTimeString = 26;</code>
       */
      public Builder clearLastTimeString() {
        
        lastTimeString_ = getDefaultInstance().getLastTimeString();
        onChanged();
        return this;
      }
      /**
       * <code>string lastTimeString = 26;</code>
       */
      public Builder setLastTimeStringBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        lastTimeString_ = value;
        onChanged();
        return this;
      }

      private float messageHeight_ ;
      /**
       * <code>float messageHeight = 27;</code>
       */
      public float getMessageHeight() {
        return messageHeight_;
      }
      /**
       * <code>float messageHeight = 27;</code>
       */
      public Builder setMessageHeight(float value) {
        
        // Any float is stored; a nonzero value always costs 6 bytes on the wire.
        messageHeight_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>float messageHeight = 27;</code>
       */
      public Builder clearMessageHeight() {
        
        messageHeight_ = 0F;
        onChanged();
        return this;
      }

      private boolean shouldShowTime_ ;
      /**
       * <code>bool shouldShowTime = 28;</code>
       */
      public boolean getShouldShowTime() {
        return shouldShowTime_;
      }
      /**
       * <code>bool shouldShowTime = 28;</code>
       */
      public Builder setShouldShowTime(boolean value) {
        
        // Only true is written; clearing or setting false leaves field 28 out of the output.
        shouldShowTime_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>bool shouldShowTime = 28;</code>
       */
      public Builder clearShouldShowTime() {
        
        shouldShowTime_ = false;
        onChanged();
        return this;
      }
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Ignores its argument and returns this; unknown fields handed to this builder are
        // discarded.
        return this;
      }

      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Like setUnknownFields, returns this without keeping anything from the argument.
        return this;
      }


      // @@protoc_insertion_point(builder_scope:com.evvedex.app.socket.proto.ChatModel)
    }

    // @@protoc_insertion_point(class_scope:com.evvedex.app.socket.proto.ChatModel)
    private static final ChatModel DEFAULT_INSTANCE;
    static {
      // The single shared all-defaults instance, built with the no-argument constructor; toBuilder
      // and the merge methods compare against it by identity.
      DEFAULT_INSTANCE = new ChatModel();
    }

    public static ChatModel getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Each parse creates a new ChatModel through the stream constructor; parsePartialFrom skips
     * the initialization check, which AbstractParser's parseFrom methods add afterwards.
     */
    private static final Parser<ChatModel>
        PARSER = new AbstractParser<ChatModel>() {
      public ChatModel parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ChatModel(input, extensionRegistry);
      }
    };

    public static Parser<ChatModel> parser() {
      // The same stateless parser instance is returned every time, so it can be shared freely.
      return PARSER;
    }

    @Override
    public Parser<ChatModel> getParserForType() {
      return PARSER;
    }

    public ChatModel getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read view shared by ChatContentModel and its builder: eight string fields, one int32 and one
   * nested PicSize at field 2.
   */
  public interface ChatContentModelOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.evvedex.app.socket.proto.ChatContentModel)
      MessageOrBuilder {

    /**
     * <code>string text = 1;</code>
     */
    String getText();
    /**
     * <code>string text = 1;</code>
     */
    ByteString
        getTextBytes();

    /**
     * <code>.com.evvedex.app.socket.proto.PicSize picSize = 2;</code>
     */
    boolean hasPicSize();
    /**
     * <code>.com.evvedex.app.socket.proto.PicSize picSize = 2;</code>
     */
    PicSize getPicSize();
    /**
     * <code>.com.evvedex.app.socket.proto.PicSize picSize = 2;</code>
     */
    PicSizeOrBuilder getPicSizeOrBuilder();

    /**
     * <code>string seconds = 3;</code>
     */
    String getSeconds();
    /**
     * <code>string seconds = 3;</code>
     */
    ByteString
        getSecondsBytes();

    /**
     * <code>string fileName = 4;</code>
     */
    String getFileName();
    /**
     * <code>string fileName = 4;</code>
     */
    ByteString
        getFileNameBytes();

    /**
     * <code>int32 videoDuration = 5;</code>
     */
    int getVideoDuration();

    /**
     * <code>string videoSize = 6;</code>
     */
    String getVideoSize();
    /**
     * <code>string videoSize = 6;</code>
     */
    ByteString
        getVideoSizeBytes();

    /**
     * <code>string bigPicAdress = 7;</code>
     */
    String getBigPicAdress();
    /**
     * <code>string bigPicAdress = 7;</code>
     */
    ByteString
        getBigPicAdressBytes();

    /**
     * <code>string fileSize = 8;</code>
     */
    String getFileSize();
    /**
     * <code>string fileSize = 8;</code>
     */
    ByteString
        getFileSizeBytes();

    /**
     * <code>string fileType = 9;</code>
     */
    String getFileType();
    /**
     * <code>string fileType = 9;</code>
     */
    ByteString
        getFileTypeBytes();

    /**
     * <code>string fileIconAdress = 10;</code>
     */
    String getFileIconAdress();
    /**
     * <code>string fileIconAdress = 10;</code>
     */
    ByteString
        getFileIconAdressBytes();
  }
  /**
   * Protobuf type {@code com.evvedex.app.socket.proto.ChatContentModel}
   */
  public  static final class ChatContentModel extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:com.evvedex.app.socket.proto.ChatContentModel)
      ChatContentModelOrBuilder {
    /**
     * Nested payload carried in ChatModel's field 21, with the same immutability and
     * String/ByteString caching as ChatModel. It has no repeated field, so its stream constructor
     * needs no list bookkeeping.
     */
    private static final long serialVersionUID = 0L;
    // Use ChatContentModel.newBuilder() to construct.
    private ChatContentModel(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Defaults for every scalar field; picSize_ stays null, which hasPicSize reads as absent.
     */
    private ChatContentModel() {
      text_ = "";
      seconds_ = "";
      fileName_ = "";
      videoDuration_ = 0;
      videoSize_ = "";
      bigPicAdress_ = "";
      fileSize_ = "";
      fileType_ = "";
      fileIconAdress_ = "";
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Same key-dispatch loop as ChatModel's stream constructor; the keys here run from 10 (field
     * 1) to 82 (field 10).
     */
    private ChatContentModel(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            // Key 10 is field 1, length-delimited: 1 × 8 + 2.
            case 10: {
              String s = input.readStringRequireUtf8();

              text_ = s;
              break;
            }
            // Key 18 is field 2: 2 × 8 + 2. A second PicSize in the same input is merged into the
            // first instead of replacing it, using a builder from the earlier value.
            case 18: {
              PicSize.Builder subBuilder = null;
              if (picSize_ != null) {
                subBuilder = picSize_.toBuilder();
              }
              picSize_ = input.readMessage(PicSize.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(picSize_);
                picSize_ = subBuilder.buildPartial();
              }

              break;
            }
            // Key 26 is field 3: 3 × 8 + 2; the value is text even though a count of seconds might
            // be expected.
            case 26: {
              String s = input.readStringRequireUtf8();

              seconds_ = s;
              break;
            }
            case 34: {
              String s = input.readStringRequireUtf8();

              fileName_ = s;
              break;
            }
            // Key 40 is field 5 with the varint wire type: 5 × 8 + 0.
            case 40: {

              videoDuration_ = input.readInt32();
              break;
            }
            // Key 50 is field 6: 6 × 8 + 2.
            case 50: {
              String s = input.readStringRequireUtf8();

              videoSize_ = s;
              break;
            }
            // Key 58 is field 7 here: 7 × 8 + 2, the same key value as ChatModel's list field but
            // a different message.
            case 58: {
              String s = input.readStringRequireUtf8();

              bigPicAdress_ = s;
              break;
            }
            case 66: {
              String s = input.readStringRequireUtf8();

              fileSize_ = s;
              break;
            }
            case 74: {
              String s = input.readStringRequireUtf8();

              fileType_ = s;
              break;
            }
            // Key 82 is field 10, the last field of this type: 10 × 8 + 2.
            case 82: {
              String s = input.readStringRequireUtf8();

              fileIconAdress_ = s;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly read content so a builder merge can keep it.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // A no-op for a message type without extensions, run whether parsing succeeded or not.
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
      // Position 1 of the file's message types, filled by the outer static initializer.
      return ChatModelOuterClass.internal_static_com_evvedex_app_socket_proto_ChatContentModel_descriptor;
    }

    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
      return ChatModelOuterClass.internal_static_com_evvedex_app_socket_proto_ChatContentModel_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ChatContentModel.class, Builder.class);
    }

    public static final int TEXT_FIELD_NUMBER = 1;
    private volatile Object text_;
    /**
     * <code>string text = 1;</code>
     */
    public String getText() {
      Object ref = text_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        text_ = s;
        return s;
      }
    }
    /**
     * <code>string text = 1;</code>
     */
    public ByteString
    getTextBytes() {
      Object ref = text_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        text_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Message-typed field: presence is tracked by picSize_ being non-null.
     */
    public static final int PICSIZE_FIELD_NUMBER = 2;
    private PicSize picSize_;
    /**
     * <code>.com.evvedex.app.socket.proto.PicSize picSize = 2;</code>
     */
    public boolean hasPicSize() {
      return picSize_ != null;
    }
    /**
     * <code>.com.evvedex.app.socket.proto.PicSize picSize = 2;</code>
     */
    public PicSize getPicSize() {
      // Never null: an absent picSize reads as the default PicSize with width and height 0.
      return picSize_ == null ? PicSize.getDefaultInstance() : picSize_;
    }
    /**
     * <code>.com.evvedex.app.socket.proto.PicSize picSize = 2;</code>
     */
    public PicSizeOrBuilder getPicSizeOrBuilder() {
      return getPicSize();
    }

    public static final int SECONDS_FIELD_NUMBER = 3;
    private volatile Object seconds_;
    /**
     * <code>string seconds = 3;</code>
     */
    public String getSeconds() {
      Object ref = seconds_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        seconds_ = s;
        return s;
      }
    }
    /**
     * <code>string seconds = 3;</code>
     */
    public ByteString
    getSecondsBytes() {
      Object ref = seconds_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        seconds_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int FILENAME_FIELD_NUMBER = 4;
    private volatile Object fileName_;
    /**
     * <code>string fileName = 4;</code>
     */
    public String getFileName() {
      Object ref = fileName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        fileName_ = s;
        return s;
      }
    }
    /**
     * <code>string fileName = 4;</code>
     */
    public ByteString
    getFileNameBytes() {
      Object ref = fileName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        fileName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * int32 varint: 300 needs 9 bits and so two value bytes, plus one key byte, making
     * computeInt32Size(5, 300) equal to 3.
     */
    public static final int VIDEODURATION_FIELD_NUMBER = 5;
    private int videoDuration_;
    /**
     * <code>int32 videoDuration = 5;</code>
     */
    public int getVideoDuration() {
      return videoDuration_;
    }

    public static final int VIDEOSIZE_FIELD_NUMBER = 6;
    private volatile Object videoSize_;
    /**
     * <code>string videoSize = 6;</code>
     */
    public String getVideoSize() {
      Object ref = videoSize_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        videoSize_ = s;
        return s;
      }
    }
    /**
     * <code>string videoSize = 6;</code>
     */
    public ByteString
    getVideoSizeBytes() {
      Object ref = videoSize_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        videoSize_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int BIGPICADRESS_FIELD_NUMBER = 7;
    private volatile Object bigPicAdress_;
    /**
     * <code>string bigPicAdress = 7;</code>
     */
    public String getBigPicAdress() {
      Object ref = bigPicAdress_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        bigPicAdress_ = s;
        return s;
      }
    }
    /**
     * <code>string bigPicAdress = 7;</code>
     */
    public ByteString
    getBigPicAdressBytes() {
      Object ref = bigPicAdress_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        bigPicAdress_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int FILESIZE_FIELD_NUMBER = 8;
    private volatile Object fileSize_;
    /**
     * <code>string fileSize = 8;</code>
     */
    public String getFileSize() {
      Object ref = fileSize_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        fileSize_ = s;
        return s;
      }
    }
    /**
     * <code>string fileSize = 8;</code>
     */
    public ByteString
    getFileSizeBytes() {
      Object ref = fileSize_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        fileSize_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int FILETYPE_FIELD_NUMBER = 9;
    private volatile Object fileType_;
    /**
     * <code>string fileType = 9;</code>
     */
    public String getFileType() {
      Object ref = fileType_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        fileType_ = s;
        return s;
      }
    }
    /**
     * <code>string fileType = 9;</code>
     */
    public ByteString
    getFileTypeBytes() {
      Object ref = fileType_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        fileType_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int FILEICONADRESS_FIELD_NUMBER = 10;
    private volatile Object fileIconAdress_;
    /**
     * <code>string fileIconAdress = 10;</code>
     */
    public String getFileIconAdress() {
      Object ref = fileIconAdress_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        fileIconAdress_ = s;
        return s;
      }
    }
    /**
     * <code>string fileIconAdress = 10;</code>
     */
    public ByteString
    getFileIconAdressBytes() {
      Object ref = fileIconAdress_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        fileIconAdress_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Same three-state cache as ChatModel's; only 1 is ever stored.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the non-default fields in field-number order; picSize is written whenever it is
     * present, even if both of its floats are 0.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (!getTextBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 1, text_);
      }
      if (picSize_ != null) {
        output.writeMessage(2, getPicSize());
      }
      if (!getSecondsBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 3, seconds_);
      }
      if (!getFileNameBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 4, fileName_);
      }
      if (videoDuration_ != 0) {
        output.writeInt32(5, videoDuration_);
      }
      if (!getVideoSizeBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 6, videoSize_);
      }
      if (!getBigPicAdressBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 7, bigPicAdress_);
      }
      if (!getFileSizeBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 8, fileSize_);
      }
      if (!getFileTypeBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 9, fileType_);
      }
      if (!getFileIconAdressBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 10, fileIconAdress_);
      }
    }

    /**
     * Memoized like ChatModel's; each branch mirrors writeTo.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!getTextBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(1, text_);
      }
      // computeMessageSize(2, p) is 1 key byte + 1 length byte + p's own size; a PicSize with both
      // floats set is 10 bytes, giving 12.
      if (picSize_ != null) {
        size += CodedOutputStream
          .computeMessageSize(2, getPicSize());
      }
      if (!getSecondsBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(3, seconds_);
      }
      if (!getFileNameBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(4, fileName_);
      }
      if (videoDuration_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(5, videoDuration_);
      }
      if (!getVideoSizeBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(6, videoSize_);
      }
      if (!getBigPicAdressBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(7, bigPicAdress_);
      }
      if (!getFileSizeBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(8, fileSize_);
      }
      if (!getFileTypeBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(9, fileType_);
      }
      if (!getFileIconAdressBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(10, fileIconAdress_);
      }
      memoizedSize = size;
      return size;
    }

    /**
     * Field-by-field comparison through the getters, with picSize presence checked before its
     * value.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof ChatContentModel)) {
        return super.equals(obj);
      }
      ChatContentModel other = (ChatContentModel) obj;

      boolean result = true;
      result = result && getText()
          .equals(other.getText());
      // An absent picSize and a present all-zero one are unequal, even though getPicSize returns
      // the default for both.
      result = result && (hasPicSize() == other.hasPicSize());
      if (hasPicSize()) {
        result = result && getPicSize()
            .equals(other.getPicSize());
      }
      result = result && getSeconds()
          .equals(other.getSeconds());
      result = result && getFileName()
          .equals(other.getFileName());
      result = result && (getVideoDuration()
          == other.getVideoDuration());
      result = result && getVideoSize()
          .equals(other.getVideoSize());
      result = result && getBigPicAdress()
          .equals(other.getBigPicAdress());
      result = result && getFileSize()
          .equals(other.getFileSize());
      result = result && getFileType()
          .equals(other.getFileType());
      result = result && getFileIconAdress()
          .equals(other.getFileIconAdress());
      return result;
    }

    /**
     * Mixes in picSize only when present, which matches equals; the other fields always
     * contribute.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + TEXT_FIELD_NUMBER;
      hash = (53 * hash) + getText().hashCode();
      if (hasPicSize()) {
        hash = (37 * hash) + PICSIZE_FIELD_NUMBER;
        hash = (53 * hash) + getPicSize().hashCode();
      }
      hash = (37 * hash) + SECONDS_FIELD_NUMBER;
      hash = (53 * hash) + getSeconds().hashCode();
      hash = (37 * hash) + FILENAME_FIELD_NUMBER;
      hash = (53 * hash) + getFileName().hashCode();
      hash = (37 * hash) + VIDEODURATION_FIELD_NUMBER;
      hash = (53 * hash) + getVideoDuration();
      hash = (37 * hash) + VIDEOSIZE_FIELD_NUMBER;
      hash = (53 * hash) + getVideoSize().hashCode();
      hash = (37 * hash) + BIGPICADRESS_FIELD_NUMBER;
      hash = (53 * hash) + getBigPicAdress().hashCode();
      hash = (37 * hash) + FILESIZE_FIELD_NUMBER;
      hash = (53 * hash) + getFileSize().hashCode();
      hash = (37 * hash) + FILETYPE_FIELD_NUMBER;
      hash = (53 * hash) + getFileType().hashCode();
      hash = (37 * hash) + FILEICONADRESS_FIELD_NUMBER;
      hash = (53 * hash) + getFileIconAdress().hashCode();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Parse entry points for this type, all handing off to PARSER as in ChatModel.
     */
    public static ChatContentModel parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ChatContentModel parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ChatContentModel parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ChatContentModel parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ChatContentModel parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ChatContentModel parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ChatContentModel parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static ChatContentModel parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static ChatContentModel parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static ChatContentModel parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static ChatContentModel parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static ChatContentModel parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // As in ChatModel, the default instance yields a fresh empty builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ChatContentModel prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code com.evvedex.app.socket.proto.ChatContentModel}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:com.evvedex.app.socket.proto.ChatContentModel)
        ChatContentModelOrBuilder {
      /**
       * Builder for ChatContentModel with the same setter, clearer and merge pattern as
       * ChatModel.Builder, minus any list handling.
       */
      public static final Descriptors.Descriptor
      getDescriptor() {
        return ChatModelOuterClass.internal_static_com_evvedex_app_socket_proto_ChatContentModel_descriptor;
      }

      protected FieldAccessorTable
      internalGetFieldAccessorTable() {
        return ChatModelOuterClass.internal_static_com_evvedex_app_socket_proto_ChatContentModel_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ChatContentModel.class, Builder.class);
      }

      // Construct using ChatContentModel.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (ChatContentModel.alwaysUseFieldBuilders) {
        }
      }
      /**
       * Resets all fields; dropping picSizeBuilder_ detaches any nested PicSize builder handed out
       * earlier.
       */
      public Builder clear() {
        super.clear();
        text_ = "";

        if (picSizeBuilder_ == null) {
          picSize_ = null;
        } else {
          picSize_ = null;
          picSizeBuilder_ = null;
        }
        seconds_ = "";

        fileName_ = "";

        videoDuration_ = 0;

        videoSize_ = "";

        bigPicAdress_ = "";

        fileSize_ = "";

        fileType_ = "";

        fileIconAdress_ = "";

        return this;
      }

      public Descriptors.Descriptor
      getDescriptorForType() {
        return ChatModelOuterClass.internal_static_com_evvedex_app_socket_proto_ChatContentModel_descriptor;
      }

      public ChatContentModel getDefaultInstanceForType() {
        return ChatContentModel.getDefaultInstance();
      }

      public ChatContentModel build() {
        ChatContentModel result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * No repeated field here, so every value is copied directly; picSize is taken as a snapshot
       * from its nested builder when one is active.
       */
      public ChatContentModel buildPartial() {
        ChatContentModel result = new ChatContentModel(this);
        result.text_ = text_;
        if (picSizeBuilder_ == null) {
          result.picSize_ = picSize_;
        } else {
          result.picSize_ = picSizeBuilder_.build();
        }
        result.seconds_ = seconds_;
        result.fileName_ = fileName_;
        result.videoDuration_ = videoDuration_;
        result.videoSize_ = videoSize_;
        result.bigPicAdress_ = bigPicAdress_;
        result.fileSize_ = fileSize_;
        result.fileType_ = fileType_;
        result.fileIconAdress_ = fileIconAdress_;
        onBuilt();
        return result;
      }

      public Builder clone() {
        return (Builder) super.clone();
      }
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.setField(field, value);
      }
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return (Builder) super.clearField(field);
      }
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return (Builder) super.clearOneof(oneof);
      }
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return (Builder) super.setRepeatedField(field, index, value);
      }
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.addRepeatedField(field, value);
      }
      public Builder mergeFrom(Message other) {
        if (other instanceof ChatContentModel) {
          return mergeFrom((ChatContentModel)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Non-empty strings and a nonzero videoDuration in other overwrite, and picSize is merged
       * field by field. Example: builder fileName "a.png" and other fileName "" keeps "a.png".
       */
      public Builder mergeFrom(ChatContentModel other) {
        if (other == ChatContentModel.getDefaultInstance()) return this;
        if (!other.getText().isEmpty()) {
          text_ = other.text_;
          onChanged();
        }
        if (other.hasPicSize()) {
          mergePicSize(other.getPicSize());
        }
        if (!other.getSeconds().isEmpty()) {
          seconds_ = other.seconds_;
          onChanged();
        }
        if (!other.getFileName().isEmpty()) {
          fileName_ = other.fileName_;
          onChanged();
        }
        if (other.getVideoDuration() != 0) {
          setVideoDuration(other.getVideoDuration());
        }
        if (!other.getVideoSize().isEmpty()) {
          videoSize_ = other.videoSize_;
          onChanged();
        }
        if (!other.getBigPicAdress().isEmpty()) {
          bigPicAdress_ = other.bigPicAdress_;
          onChanged();
        }
        if (!other.getFileSize().isEmpty()) {
          fileSize_ = other.fileSize_;
          onChanged();
        }
        if (!other.getFileType().isEmpty()) {
          fileType_ = other.fileType_;
          onChanged();
        }
        if (!other.getFileIconAdress().isEmpty()) {
          fileIconAdress_ = other.fileIconAdress_;
          onChanged();
        }
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Like ChatModel.Builder.mergeFrom(CodedInputStream): on failure, whatever was parsed is
       * merged before the error propagates.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        ChatContentModel parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ChatContentModel) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Starts empty, matching the proto3 default for text.
       */
      private Object text_ = "";
      /**
       * <code>string text = 1;</code>
       */
      public String getText() {
        Object ref = text_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          text_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string text = 1;</code>
       */
      public ByteString
      getTextBytes() {
        Object ref = text_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          text_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string text = 1;</code>
       */
      public Builder setText(
          String value) {
        // Null rejected; an empty string leaves field 1 out of the output.
        if (value == null) {
    throw new NullPointerException();
  }
  
        text_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string text = 1;</code>
       */
      public Builder clearText() {
        
        text_ = getDefaultInstance().getText();
        onChanged();
        return this;
      }
      /**
       * <code>string text = 1;</code>
       */
      public Builder setTextBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        text_ = value;
        onChanged();
        return this;
      }

      /**
       * picSize_ and picSizeBuilder_ are not in use together; once getPicSizeFieldBuilder runs,
       * the field builder owns the value and picSize_ is null.
       */
      private PicSize picSize_ = null;
      private SingleFieldBuilderV3<
          PicSize, PicSize.Builder, PicSizeOrBuilder> picSizeBuilder_;
      /**
       * <code>.com.evvedex.app.socket.proto.PicSize picSize = 2;</code>
       */
      public boolean hasPicSize() {
        // An active nested builder counts as present even if nothing was set through it.
        return picSizeBuilder_ != null || picSize_ != null;
      }
      /**
       * <code>.com.evvedex.app.socket.proto.PicSize picSize = 2;</code>
       */
      public PicSize getPicSize() {
        if (picSizeBuilder_ == null) {
          return picSize_ == null ? PicSize.getDefaultInstance() : picSize_;
        } else {
          return picSizeBuilder_.getMessage();
        }
      }
      /**
       * <code>.com.evvedex.app.socket.proto.PicSize picSize = 2;</code>
       */
      public Builder setPicSize(PicSize value) {
        // With no nested builder a null value throws here; otherwise the value replaces the nested
        // builder's contents.
        if (picSizeBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          picSize_ = value;
          onChanged();
        } else {
          picSizeBuilder_.setMessage(value);
        }

        return this;
      }
      /**
       * <code>.com.evvedex.app.socket.proto.PicSize picSize = 2;</code>
       */
      public Builder setPicSize(
          PicSize.Builder builderForValue) {
        if (picSizeBuilder_ == null) {
          picSize_ = builderForValue.build();
          onChanged();
        } else {
          picSizeBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * <code>.com.evvedex.app.socket.proto.PicSize picSize = 2;</code>
       */
      public Builder mergePicSize(PicSize value) {
        // Existing width 100, height 0 merged with width 0, height 50 gives width 100, height 50,
        // because PicSize's merge only copies nonzero floats.
        if (picSizeBuilder_ == null) {
          if (picSize_ != null) {
            picSize_ =
              PicSize.newBuilder(picSize_).mergeFrom(value).buildPartial();
          } else {
            picSize_ = value;
          }
          onChanged();
        } else {
          picSizeBuilder_.mergeFrom(value);
        }

        return this;
      }
      /**
       * <code>.com.evvedex.app.socket.proto.PicSize picSize = 2;</code>
       */
      public Builder clearPicSize() {
        // Both paths end with no picSize, so hasPicSize becomes false.
        if (picSizeBuilder_ == null) {
          picSize_ = null;
          onChanged();
        } else {
          picSize_ = null;
          picSizeBuilder_ = null;
        }

        return this;
      }
      /**
       * <code>.com.evvedex.app.socket.proto.PicSize picSize = 2;</code>
       */
      public PicSize.Builder getPicSizeBuilder() {
        
        // Marks this builder changed before switching picSize into builder mode.
        onChanged();
        return getPicSizeFieldBuilder().getBuilder();
      }
      /**
       * <code>.com.evvedex.app.socket.proto.PicSize picSize = 2;</code>
       */
      public PicSizeOrBuilder getPicSizeOrBuilder() {
        // A read view that does not force builder mode.
        if (picSizeBuilder_ != null) {
          return picSizeBuilder_.getMessageOrBuilder();
        } else {
          return picSize_ == null ?
              PicSize.getDefaultInstance() : picSize_;
        }
      }
      /**
       * <code>.com.evvedex.app.socket.proto.PicSize picSize = 2;</code>
       */
      private SingleFieldBuilderV3<
          PicSize, PicSize.Builder, PicSizeOrBuilder>
          getPicSizeFieldBuilder() {
        // Created on first use with the current value or the default; picSize_ is then nulled so
        // the field builder alone holds the value.
        if (picSizeBuilder_ == null) {
          picSizeBuilder_ = new SingleFieldBuilderV3<
              PicSize, PicSize.Builder, PicSizeOrBuilder>(
                  getPicSize(),
                  getParentForChildren(),
                  isClean());
          picSize_ = null;
        }
        return picSizeBuilder_;
      }

      private Object seconds_ = "";
      /**
       * <code>string seconds = 3;</code>
       */
      public String getSeconds() {
        Object ref = seconds_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          seconds_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string seconds = 3;</code>
       */
      public ByteString
      getSecondsBytes() {
        Object ref = seconds_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          seconds_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string seconds = 3;</code>
       */
      public Builder setSeconds(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        // seconds is stored as text; no numeric check is made.
        seconds_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string seconds = 3;</code>
       */
      public Builder clearSeconds() {
        
        seconds_ = getDefaultInstance().getSeconds();
        onChanged();
        return this;
      }
      /**
       * <code>string seconds = 3;</code>
       */
      public Builder setSecondsBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        seconds_ = value;
        onChanged();
        return this;
      }

      private Object fileName_ = "";
      /**
       * <code>string fileName = 4;</code>
       */
      public String getFileName() {
        Object ref = fileName_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          fileName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string fileName = 4;</code>
       */
      public ByteString
      getFileNameBytes() {
        Object ref = fileName_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          fileName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string fileName = 4;</code>
       */
      public Builder setFileName(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        // Stored as given; written under key 34 when non-empty.
        fileName_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string fileName = 4;</code>
       */
      public Builder clearFileName() {
        
        fileName_ = getDefaultInstance().getFileName();
        onChanged();
        return this;
      }
      /**
       * <code>string fileName = 4;</code>
       */
      public Builder setFileNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        fileName_ = value;
        onChanged();
        return this;
      }

      private int videoDuration_ ;
      /**
       * <code>int32 videoDuration = 5;</code>
       */
      public int getVideoDuration() {
        return videoDuration_;
      }
      /**
       * <code>int32 videoDuration = 5;</code>
       */
      public Builder setVideoDuration(int value) {
        
        // Any int is stored; negatives cost ten value bytes on the wire.
        videoDuration_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int32 videoDuration = 5;</code>
       */
      public Builder clearVideoDuration() {
        
        videoDuration_ = 0;
        onChanged();
        return this;
      }

      private Object videoSize_ = "";
      /**
       * <code>string videoSize = 6;</code>
       */
      public String getVideoSize() {
        Object ref = videoSize_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          videoSize_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string videoSize = 6;</code>
       */
      public ByteString
      getVideoSizeBytes() {
        Object ref = videoSize_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          videoSize_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string videoSize = 6;</code>
       */
      public Builder setVideoSize(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        // videoSize is a string field; the class attaches no unit or format to it.
        videoSize_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string videoSize = 6;</code>
       */
      public Builder clearVideoSize() {
        
        videoSize_ = getDefaultInstance().getVideoSize();
        onChanged();
        return this;
      }
      /**
       * <code>string videoSize = 6;</code>
       */
      public Builder setVideoSizeBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        videoSize_ = value;
        onChanged();
        return this;
      }

      private Object bigPicAdress_ = "";
      /**
       * <code>string bigPicAdress = 7;</code>
       */
      public String getBigPicAdress() {
        Object ref = bigPicAdress_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          bigPicAdress_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string bigPicAdress = 7;</code>
       */
      public ByteString
      getBigPicAdressBytes() {
        Object ref = bigPicAdress_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          bigPicAdress_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string bigPicAdress = 7;</code>
       */
      public Builder setBigPicAdress(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        // Held as given and copied into the message at buildPartial.
        bigPicAdress_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string bigPicAdress = 7;</code>
       */
      public Builder clearBigPicAdress() {
        
        bigPicAdress_ = getDefaultInstance().getBigPicAdress();
        onChanged();
        return this;
      }
      /**
       * <code>string bigPicAdress = 7;</code>
       */
      public Builder setBigPicAdressBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        bigPicAdress_ = value;
        onChanged();
        return this;
      }

      private Object fileSize_ = "";
      /**
       * <code>string fileSize = 8;</code>
       */
      public String getFileSize() {
        Object ref = fileSize_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          fileSize_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string fileSize = 8;</code>
       */
      public ByteString
      getFileSizeBytes() {
        Object ref = fileSize_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          fileSize_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string fileSize = 8;</code>
       */
      public Builder setFileSize(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        // fileSize is text here, not a number, and is written only when non-empty.
        fileSize_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string fileSize = 8;</code>
       */
      public Builder clearFileSize() {
        
        fileSize_ = getDefaultInstance().getFileSize();
        onChanged();
        return this;
      }
      /**
       * <code>string fileSize = 8;</code>
       */
      public Builder setFileSizeBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        fileSize_ = value;
        onChanged();
        return this;
      }

      private Object fileType_ = "";
      /**
       * <code>string fileType = 9;</code>
       */
      public String getFileType() {
        Object ref = fileType_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          fileType_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string fileType = 9;</code>
       */
      public ByteString
      getFileTypeBytes() {
        Object ref = fileType_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          fileType_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string fileType = 9;</code>
       */
      public Builder setFileType(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        // Same null check and change notification as the other string setters.
        fileType_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string fileType = 9;</code>
       */
      public Builder clearFileType() {
        
        fileType_ = getDefaultInstance().getFileType();
        onChanged();
        return this;
      }
      /**
       * <code>string fileType = 9;</code>
       */
      public Builder setFileTypeBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        fileType_ = value;
        onChanged();
        return this;
      }

      private Object fileIconAdress_ = "";
      /**
       * <code>string fileIconAdress = 10;</code>
       */
      public String getFileIconAdress() {
        Object ref = fileIconAdress_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          fileIconAdress_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string fileIconAdress = 10;</code>
       */
      public ByteString
      getFileIconAdressBytes() {
        Object ref = fileIconAdress_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          fileIconAdress_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string fileIconAdress = 10;</code>
       */
      public Builder setFileIconAdress(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        // The last field of ChatContentModel; stored as given.
        fileIconAdress_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string fileIconAdress = 10;</code>
       */
      public Builder clearFileIconAdress() {
        
        fileIconAdress_ = getDefaultInstance().getFileIconAdress();
        onChanged();
        return this;
      }
      /**
       * <code>string fileIconAdress = 10;</code>
       */
      public Builder setFileIconAdressBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
        
        fileIconAdress_ = value;
        onChanged();
        return this;
      }
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Returns this and keeps nothing from the argument.
        return this;
      }

      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }


      // @@protoc_insertion_point(builder_scope:com.evvedex.app.socket.proto.ChatContentModel)
    }

    // @@protoc_insertion_point(class_scope:com.evvedex.app.socket.proto.ChatContentModel)
    private static final ChatContentModel DEFAULT_INSTANCE;
    static {
      // Shared all-defaults ChatContentModel, also returned by ChatModel.getContent when content
      // is absent.
      DEFAULT_INSTANCE = new ChatContentModel();
    }

    public static ChatContentModel getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<ChatContentModel>
        PARSER = new AbstractParser<ChatContentModel>() {
      // Each call builds a new ChatContentModel through the stream constructor; ChatModel's parser
      // calls this for field 21.
      public ChatContentModel parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ChatContentModel(input, extensionRegistry);
      }
    };

    public static Parser<ChatContentModel> parser() {
      return PARSER;
    }

    @Override
    public Parser<ChatContentModel> getParserForType() {
      return PARSER;
    }

    public ChatContentModel getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read view over the two float fields of PicSize.
   */
  public interface PicSizeOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.evvedex.app.socket.proto.PicSize)
      MessageOrBuilder {

    /**
     * <code>float width = 1;</code>
     */
    float getWidth();

    /**
     * <code>float height = 2;</code>
     */
    float getHeight();
  }
  /**
   * Protobuf type {@code com.evvedex.app.socket.proto.PicSize}
   */
  public  static final class PicSize extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:com.evvedex.app.socket.proto.PicSize)
      PicSizeOrBuilder {
    /**
     * Smallest of the three messages: two fixed-width floats, with no strings, lists or nested
     * messages.
     */
    private static final long serialVersionUID = 0L;
    // Use PicSize.newBuilder() to construct.
    private PicSize(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    private PicSize() {
      width_ = 0F;
      height_ = 0F;
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Key-dispatch loop as in the other types, handling only two keys.
     */
    private PicSize(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
            // Key 13 is field 1 with the four-byte fixed wire type: 1 × 8 + 5.
            case 13: {

              width_ = input.readFloat();
              break;
            }
            // Key 21 is field 2, four-byte fixed: 2 × 8 + 5.
            case 21: {

              height_ = input.readFloat();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
      return ChatModelOuterClass.internal_static_com_evvedex_app_socket_proto_PicSize_descriptor;
    }

    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
      return ChatModelOuterClass.internal_static_com_evvedex_app_socket_proto_PicSize_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              PicSize.class, Builder.class);
    }

    public static final int WIDTH_FIELD_NUMBER = 1;
    private float width_;
    /**
     * <code>float width = 1;</code>
     */
    public float getWidth() {
      return width_;
    }

    public static final int HEIGHT_FIELD_NUMBER = 2;
    private float height_;
    /**
     * <code>float height = 2;</code>
     */
    public float getHeight() {
      return height_;
    }

    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Each nonzero float costs 5 bytes (one key byte, four value bytes), so a full PicSize is 10
     * bytes and an all-zero one is 0 bytes.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (width_ != 0F) {
        output.writeFloat(1, width_);
      }
      if (height_ != 0F) {
        output.writeFloat(2, height_);
      }
    }

    /**
     * Gives 0, 5 or 10 depending on how many of the two floats are nonzero.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (width_ != 0F) {
        size += CodedOutputStream
          .computeFloatSize(1, width_);
      }
      if (height_ != 0F) {
        size += CodedOutputStream
          .computeFloatSize(2, height_);
      }
      memoizedSize = size;
      return size;
    }

    /**
     * Floats are compared by bit pattern, so NaN equals NaN while 0.0F and −0.0F differ.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof PicSize)) {
        return super.equals(obj);
      }
      PicSize other = (PicSize) obj;

      boolean result = true;
      result = result && (
          Float.floatToIntBits(getWidth())
          == Float.floatToIntBits(
              other.getWidth()));
      result = result && (
          Float.floatToIntBits(getHeight())
          == Float.floatToIntBits(
              other.getHeight()));
      return result;
    }

    /**
     * floatToIntBits keeps the hash consistent with the bit-pattern comparison in equals.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + WIDTH_FIELD_NUMBER;
      hash = (53 * hash) + Float.floatToIntBits(
          getWidth());
      hash = (37 * hash) + HEIGHT_FIELD_NUMBER;
      hash = (53 * hash) + Float.floatToIntBits(
          getHeight());
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static PicSize parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PicSize parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PicSize parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PicSize parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PicSize parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PicSize parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PicSize parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static PicSize parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static PicSize parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static PicSize parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static PicSize parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static PicSize parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PicSize prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code com.evvedex.app.socket.proto.PicSize}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:com.evvedex.app.socket.proto.PicSize)
        PicSizeOrBuilder {
      public static final Descriptors.Descriptor
      getDescriptor() {
        return ChatModelOuterClass.internal_static_com_evvedex_app_socket_proto_PicSize_descriptor;
      }

      protected FieldAccessorTable
      internalGetFieldAccessorTable() {
        return ChatModelOuterClass.internal_static_com_evvedex_app_socket_proto_PicSize_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                PicSize.class, Builder.class);
      }

      // Construct using PicSize.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (PicSize.alwaysUseFieldBuilders) {
        }
      }
      public Builder clear() {
        super.clear();
        width_ = 0F;

        height_ = 0F;

        return this;
      }

      public Descriptors.Descriptor
      getDescriptorForType() {
        return ChatModelOuterClass.internal_static_com_evvedex_app_socket_proto_PicSize_descriptor;
      }

      public PicSize getDefaultInstanceForType() {
        return PicSize.getDefaultInstance();
      }

      public PicSize build() {
        PicSize result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies both floats into a new PicSize; nothing here needs freezing.
       */
      public PicSize buildPartial() {
        PicSize result = new PicSize(this);
        result.width_ = width_;
        result.height_ = height_;
        onBuilt();
        return result;
      }

      public Builder clone() {
        return (Builder) super.clone();
      }
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.setField(field, value);
      }
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return (Builder) super.clearField(field);
      }
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return (Builder) super.clearOneof(oneof);
      }
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return (Builder) super.setRepeatedField(field, index, value);
      }
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.addRepeatedField(field, value);
      }
      public Builder mergeFrom(Message other) {
        if (other instanceof PicSize) {
          return mergeFrom((PicSize)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Only nonzero values are taken, so a merge cannot set a dimension back to 0; clearWidth,
       * clearHeight or the setters with 0F do that.
       */
      public Builder mergeFrom(PicSize other) {
        if (other == PicSize.getDefaultInstance()) return this;
        if (other.getWidth() != 0F) {
          setWidth(other.getWidth());
        }
        if (other.getHeight() != 0F) {
          setHeight(other.getHeight());
        }
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PicSize parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PicSize) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      private float width_ ;
      /**
       * <code>float width = 1;</code>
       */
      public float getWidth() {
        return width_;
      }
      /**
       * <code>float width = 1;</code>
       */
      public Builder setWidth(float value) {
        
        // Any float is stored, including NaN and negative values.
        width_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>float width = 1;</code>
       */
      public Builder clearWidth() {
        
        width_ = 0F;
        onChanged();
        return this;
      }

      private float height_ ;
      /**
       * <code>float height = 2;</code>
       */
      public float getHeight() {
        return height_;
      }
      /**
       * <code>float height = 2;</code>
       */
      public Builder setHeight(float value) {
        
        height_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>float height = 2;</code>
       */
      public Builder clearHeight() {
        
        height_ = 0F;
        onChanged();
        return this;
      }
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Returns this and keeps nothing from the argument.
        return this;
      }

      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }


      // @@protoc_insertion_point(builder_scope:com.evvedex.app.socket.proto.PicSize)
    }

    // @@protoc_insertion_point(class_scope:com.evvedex.app.socket.proto.PicSize)
    private static final PicSize DEFAULT_INSTANCE;
    static {
      // Shared zero-sized PicSize, returned by getPicSize when the field is absent.
      DEFAULT_INSTANCE = new PicSize();
    }

    public static PicSize getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<PicSize>
        PARSER = new AbstractParser<PicSize>() {
      public PicSize parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PicSize(input, extensionRegistry);
      }
    };

    public static Parser<PicSize> parser() {
      return PARSER;
    }

    @Override
    public Parser<PicSize> getParserForType() {
      return PARSER;
    }

    public PicSize getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Filled once by the static initializer below and read by every getDescriptor and
   * internalGetFieldAccessorTable above; reaching any of them goes through ChatModelOuterClass,
   * which runs that initializer first.
   */
  private static final Descriptors.Descriptor
    internal_static_com_evvedex_app_socket_proto_ChatModel_descriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable internal_static_com_evvedex_app_socket_proto_ChatModel_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_com_evvedex_app_socket_proto_ChatContentModel_descriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable internal_static_com_evvedex_app_socket_proto_ChatContentModel_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_com_evvedex_app_socket_proto_PicSize_descriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable internal_static_com_evvedex_app_socket_proto_PicSize_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    // Returns the file descriptor stored by the assigner callback during static initialization.
    return descriptor;
  }
  /**
   * Not final because it is assigned inside the assigner callback rather than directly by the
   * initializer.
   */
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor of the file, split across several string literals;
    // internalBuildGeneratedFileFrom joins the pieces into one byte sequence and parses it. Its
    // field numbers and types must agree with the parse and write code above.
    String[] descriptorData = {
      "\n\025proto/ChatModel.proto\022\034com.evvedex.a" +
      "pp.socket.proto\"\333\004\n\tChatModel\022\017\n\007groupI" +
      "D\030\001 \001(\t\022\022\n\nfromUserID\030\002 \001(\t\022\020\n\010toUserID" +
      "\030\003 \001(\t\022\024\n\014fromPortrait\030\004 \001(\t\022\022\n\ntoPortr" +
      "ait\030\005 \001(\t\022\020\n\010nickName\030\006 \001(\t\022\023\n\013atToUser" +
      "IDs\030\007 \003(\t\022\023\n\013messageType\030\010 \001(\t\022\022\n\nconten" +
      "Type\030\t \001(\t\022\020\n\010chatType\030\n \001(\t\022\022\n\ndeviceType" +
      "\030\013 \001(\t\022\023\n\013versionCode\030\014 \001(\t\022\021\n\tmessageI" +
      "D\030\r \001(\t\022\020\n\010byMyself\030\016 \001(\010\022\016\n\006isSend\030\017 \001(" +
      "\010\022\016\n\006isRead\030\020 \001(\010\022\020\n\010sendTime\030\021 \001(\003\022\016\n\006b" +
      "eat",
      "ID\030\022 \001(\t\022\021\n\tgroupName\030\023 \001(\t\022\021\n\tnoDistu" +
      "rb\030\024 \001(\t\022?\n\007content\030\025 \001(\0132" +
      "..com.evvedex.app.socket.proto.ChatCon" +
      "tentModel\022\021\n\tisSending\030\026 \001(\010\022\020\n\010progres" +
      "s\030\027 \001(\002\022\023\n\013unreadCount\030\030 \001(\005\022\023\n\013lastMess" +
      "age\030\031 \001(\t\022\026\n\016lastTimeString\030\032 \001(\t\022\025\n\rmes" +
      "sageHeight\030\033 \001(\002\022\026\n\016shouldShowTime\030\034 \001(\010" +
      "\"\367\001\n\020ChatContentModel\022\014\n\004text\030\001 \001(\t\0226\n\007p" +
      "icSize\030\002 \001(\0132%.com.evvedex.app.socket." +
      "proto.PicSize\022\017\n\007seconds\030\003 \001(\t\022\020\n\010fileNa" +
      "me\030\004 \001(\t\022\025\n\rvideo",
      "Duration\030\005 \001(\005\022\021\n\tvideoSize\030\006 \001(\t\022\024\n\014big" +
      "PicAdress\030\007 \001(\t\022\020\n\010fileSize\030\010 \001(\t\022\020\n\010fil" +
      "eType\030\t \001(\t\022\026\n\016fileIconAdress\030\n \001(\t\"(\n\007P" +
      "icSize\022\r\n\005width\030\001 \001(\002\022\016\n\006height\030\002 \001(\002b\006pr" +
      "oto3"
    };
    // Callback that receives the built FileDescriptor, stores it in descriptor, and returns null
    // because no extension registry is needed.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    // Builds and links the descriptor with no dependency files (the empty array) and then calls
    // the assigner; every getDescriptor() call below relies on that having happened.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        }, assigner);
    // Message types are taken by position in declaration order: 0 for ChatModel, 1 for
    // ChatContentModel, 2 for PicSize.
    internal_static_com_evvedex_app_socket_proto_ChatModel_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The i-th name belongs to the i-th field of the descriptor; FieldAccessorTable finds each
    // field's get, set, has and clear methods on ChatModel and Builder from these names, so the
    // list must stay in step with the accessor names above.
    internal_static_com_evvedex_app_socket_proto_ChatModel_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_evvedex_app_socket_proto_ChatModel_descriptor,
        new String[] { "GroupID", "FromUserID", "ToUserID", "FromPortrait", "ToPortrait", "NickName", "AtToUserIDs", "MessageType", "ContenType", "ChatType", "DeviceType", "VersionCode", "MessageID", "ByMyself", "IsSend", "IsRead", "SendTime", "BeatID", "GroupName", "NoDisturb", "Content", "IsSending", "Progress", "UnreadCount", "LastMessage", "LastTimeString", "MessageHeight", "ShouldShowTime", });
    internal_static_com_evvedex_app_socket_proto_ChatContentModel_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // Ten names for ChatContentModel's ten fields, in field order; PicSize resolves to a message
    // accessor with has, get and builder methods.
    internal_static_com_evvedex_app_socket_proto_ChatContentModel_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_evvedex_app_socket_proto_ChatContentModel_descriptor,
        new String[] { "Text", "PicSize", "Seconds", "FileName", "VideoDuration", "VideoSize", "BigPicAdress", "FileSize", "FileType", "FileIconAdress", });
    internal_static_com_evvedex_app_socket_proto_PicSize_descriptor =
      getDescriptor().getMessageTypes().get(2);
    // Width and Height map to the two float accessors of PicSize and its builder.
    internal_static_com_evvedex_app_socket_proto_PicSize_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_evvedex_app_socket_proto_PicSize_descriptor,
        new String[] { "Width", "Height", });
  }

  // @@protoc_insertion_point(outer_class_scope)
}
