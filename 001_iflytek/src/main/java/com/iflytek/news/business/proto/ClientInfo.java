/*
 * Message with an optional text label and three optional int32 values, which are fields 1 to 4 on
 * the wire. One bit per field in bitField records whether that field is present. ClientInfoBuilder
 * fills the values and bits through the package-level constructor, and toBuilder goes the other
 * way through mergeFrom. The label is stored as either a String or raw bytes and is switched to
 * whichever form was last needed. The serialized size and the initialization result are computed
 * once and then cached.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

public final class ClientInfo extends GeneratedMessageLite implements
    ClientInfoOrBuilder {
  private static final long serialVersionUID = 0L;
  
  /**
   * Entry point for ClientInfoBuilder.buildPartial; the unused byte only gives it a signature
   * distinct from the private constructor.
   */
  ClientInfo(ClientInfoBuilder builder, byte unused) {
    this(builder);
  }
  
  // Use ClientInfo.newBuilder() to construct.
  private ClientInfo(ClientInfoBuilder builder) {
    super(builder);
    
  }
  
  /**
   * Used only for the default instance; its field values are set in the static block below.
   */
  private ClientInfo() {}
  
  private static final ClientInfo DEFAULT_INSTANCE;
  
  static {
    // The default instance's bitField stays 0, so each of its has methods returns false while its
    // getters return the empty string and zeros.
    DEFAULT_INSTANCE = new ClientInfo();
    DEFAULT_INSTANCE.label = "";
    DEFAULT_INSTANCE.version = 0;
    DEFAULT_INSTANCE.sequence = 0;
    DEFAULT_INSTANCE.priority = 0;
  }
  
  public static ClientInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public ClientInfo getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }
  
  /**
   * Presence bits are 0x1 label, 0x2 version, 0x4 sequence and 0x8 priority; the getters return
   * the stored value whether or not the bit is set.
   */
  int bitField;
  // optional string label = 1;
  Object label;
  
  public boolean hasLabel() {
    return ((bitField & 0x00000001) == 0x00000001);
  }
  
  /**
   * A cached String is returned as is; otherwise the bytes are decoded and cached only if they are
   * valid UTF-8, so invalid bytes are decoded again on every call and keep their exact form for
   * writeTo.
   */
  public String getLabel() {
    Object ref = label;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs)) {
        label = s;
      }
      return s;
    }
  }
  
  /**
   * Reverse of getLabel: a String is encoded once and the bytes replace it in label, so after
   * serialization the next getLabel decodes again.
   */
  private ByteString getLabelBytes() {
    Object ref = label;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      label = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }
  
  // optional int32 version = 2;
  int version;
  
  public boolean hasVersion() {
    return ((bitField & 0x00000002) == 0x00000002);
  }
  
  public int getVersion() {
    return version;
  }
  
  // optional int32 sequence = 3;
  int sequence;
  
  public boolean hasSequence() {
    return ((bitField & 0x00000004) == 0x00000004);
  }
  
  public int getSequence() {
    return sequence;
  }
  
  // optional int32 priority = 4;
  int priority;
  
  public boolean hasPriority() {
    return ((bitField & 0x00000008) == 0x00000008);
  }
  
  public int getPriority() {
    return priority;
  }
  
  /**
   * -1 means not yet computed, 1 means true and 0 means false.
   */
  private byte memoizedIsInitialized = -1;
  
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;
    
    // No field is required, so the check always caches and returns true.
    memoizedIsInitialized = 1;
    return true;
  }
  
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                                                                   throws java.io.IOException {
    // Called only so that the size cache is filled before writing; fields then go out in ascending
    // field number, and only those whose bit is set.
    getSerializedSize();
    if (((bitField & 0x00000001) == 0x00000001)) {
      output.writeBytes(1, getLabelBytes());
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      output.writeInt32(2, version);
    }
    if (((bitField & 0x00000004) == 0x00000004)) {
      output.writeInt32(3, sequence);
    }
    if (((bitField & 0x00000008) == 0x00000008)) {
      output.writeInt32(4, priority);
    }
  }
  
  private int memoizedSerializedSize = -1;
  
  /**
   * Example: version 150 in field 2 costs one tag byte plus two varint bytes, which is 3; a
   * negative int32 is sign-extended to a ten-byte varint, which gives 11.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
    
    size = 0;
    if (((bitField & 0x00000001) == 0x00000001)) {
      size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getLabelBytes());
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, version);
    }
    if (((bitField & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, sequence);
    }
    if (((bitField & 0x00000008) == 0x00000008)) {
      size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, priority);
    }
    memoizedSerializedSize = size;
    return size;
  }
  
  /**
   * Java serialization of this object is handed to the superclass's replacement object.
   */
  protected Object writeReplace() throws java.io.ObjectStreamException {
    return super.writeReplace();
  }
  
  public static ClientInfoBuilder newBuilder() {
    return ClientInfoBuilder.create();
  }
  
  public ClientInfoBuilder newBuilderForType() {
    return ClientInfoBuilder.create();
  }
  
  /**
   * Returns a new builder preloaded with every present field of this message.
   */
  public ClientInfoBuilder toBuilder() {
    return ClientInfoBuilder.create().mergeFrom(this);
  }
  
}
