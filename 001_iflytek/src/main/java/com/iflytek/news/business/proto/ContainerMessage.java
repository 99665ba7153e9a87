/*
 * Immutable lite protobuf message with one required field: a ThreeStringMessage at field number 1,
 * tracked by bit 1 of bitField0. ContainerMessageBuilder fills meta and bitField0 directly through
 * the package-visible fields. Parsing, size calculation and writing then read those fields. The
 * serialized size and the initialized flag are each computed once and cached.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class ContainerMessage extends GeneratedMessageLite
    implements ContainerMessageOrBuilder {

  private static final long serialVersionUID = 0L;
  private static final ContainerMessage DEFAULT_INSTANCE;
  int bitField0;
  ThreeStringMessage meta;
  
  /**
   * -1 means unknown, 0 false, 1 true; the fields must not change after the first call.
   */
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;

  static {
  
    DEFAULT_INSTANCE = new ContainerMessage();
    
    // The default instance has no presence bit, so it fails isInitialized and writes zero bytes.
    DEFAULT_INSTANCE.meta = ThreeStringMessage.defaultInstance();
  }

  /**
   * Package-visible entry point for the builder; the byte argument is ignored.
   */
  ContainerMessage(ContainerMessageBuilder builder, byte value) {
		this(builder);
  	}
  
  public MessageLite getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

public MessageLite.Builder newBuilderForType() {
	    return new ContainerMessageBuilder();
 }

 public MessageLite.Builder toBuilder() {
    return (new ContainerMessageBuilder()).mergeContainer(this);
}

private ContainerMessage(ContainerMessageBuilder builder) {
    super(builder);
 }

  private ContainerMessage() {
	 
  }  

  public static ContainerMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

 
  public boolean hasMeta() {
    return (this.bitField0 & 1) == 1;
  }
  
  public ThreeStringMessage getMeta() {
    return this.meta;
  }
  
  public final boolean isInitialized() {
    byte isInitialized = this.memoizedIsInitialized;
    if(isInitialized != -1) {
      return isInitialized == 1;
    }else if(!this.hasMeta()){
      this.memoizedIsInitialized = 0;
      return false;
    }else if(!this.meta.isInitialized()) {
      this.memoizedIsInitialized = 0;
      return false;
    }else {
      this.memoizedIsInitialized = 1;
      return true;
    }
  }

  public final void writeTo(CodedOutputStream output) throws IOException {
    // Fills the size cache before any bytes are written.
    this.getSerializedSize();
    if((this.bitField0 & 1) == 1) {
      output.writeMessage(1, this.meta);
    }

  }

  public final int getSerializedSize() {
    int size = this.memoizedSerializedSize;
    if(size == -1) {
      size = 0;
      if((this.bitField0 & 1) == 1) {
        // Counts the tag, the length prefix and meta's own encoded size.
        size += CodedOutputStream.computeMessageSize(1, this.meta);
      }

      this.memoizedSerializedSize = size;
    }

    return size;
  }

  protected final Object writeReplace() throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  /**
   * mergeFrom(byte[]) comes from the library builder; access$2200 then rejects input that lacks
   * the field-1 message, throwing InvalidProtocolBufferException.
   */
  public static ContainerMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
    ContainerMessageBuilder builder = (ContainerMessageBuilder) (new ContainerMessageBuilder()).mergeFrom(data);
    return ContainerMessageBuilder.access$2200(builder);
  }

}
