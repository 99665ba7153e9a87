/*
 * Immutable lite protobuf message with a required ThreeStringMessage at field 1 and an optional
 * int32 count at field 2, whose presence sits in bits 1 and 2 of bitField0. PageMessageBuilder
 * sets these package-visible fields before handing the message out. Sizing, writing and the
 * initialized check read those fields, and the size and initialized state are computed once and
 * cached. parseFrom runs the builder's parse and rejects data that lacks field 1.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class PageMessage extends GeneratedMessageLite
    implements PageMessageOrBuilder {

  private static final long serialVersionUID = 0L;
  private static final PageMessage DEFAULT_INSTANCE;
  int bitField0;

  ThreeStringMessage meta;
  int count;
  
  /**
   * -1 means unknown, 0 false, 1 true.
   */
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;

  static {
  
    DEFAULT_INSTANCE = new PageMessage();
    
    // The default has no presence bits: meta is the default header, count is 0, and isInitialized
    // is false.
    DEFAULT_INSTANCE.meta = ThreeStringMessage.defaultInstance();
    DEFAULT_INSTANCE.count = 0;
  }

  /**
   * The builder's route to the private constructor; the byte is unused.
   */
  PageMessage(PageMessageBuilder builder, byte value) {
		this(builder);
  	}
  
  public MessageLite getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

public MessageLite.Builder newBuilderForType() {
	    return new PageMessageBuilder();
 }

 public MessageLite.Builder toBuilder() {
    return (new PageMessageBuilder()).mergePageMessage(this);
}

private PageMessage(PageMessageBuilder builder) {
    super(builder);
 }

  private PageMessage() {
	 
  }  

  public static PageMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public boolean hasMeta() {
    return (this.bitField0 & 1) == 1;
  }
  
  public ThreeStringMessage getMeta() {
    return this.meta;
  }
  
  public boolean hasCount(){
	  return (this.bitField0 & 2) == 2;
  }
  
  /**
   * Returns 0 when unset, so use hasCount to tell an unset count from an explicit 0.
   */
  public int getCount(){
	  return this.count;
  }
  
  /**
   * Only meta is required; count does not affect the result.
   */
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
    this.getSerializedSize();
    if((this.bitField0 & 1) == 1) {
      output.writeMessage(1, this.meta);
    }
    
    if((this.bitField0 & 2) == 2){
    	// Written as a varint; a negative count takes ten bytes after the tag.
    	output.writeInt32(2, this.count);
    }
  }

  public final int getSerializedSize() {
    int size = this.memoizedSerializedSize;
    if(size == -1) {
      size = 0;
      if((this.bitField0 & 1) == 1) {
        size += CodedOutputStream.computeMessageSize(1, this.meta);
      }
      
      if ((this.bitField0 & 2) == 2){
    	  // For example, count 5 costs 2 bytes (tag 16 and the value), while count -1 costs 11.
    	  size += CodedOutputStream.computeInt32Size(2, this.count);
      }

      this.memoizedSerializedSize = size;
    }

    return size;
  }

  protected final Object writeReplace() throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  public static PageMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
    PageMessageBuilder builder = (PageMessageBuilder) (new PageMessageBuilder()).mergeFrom(data);
    return PageMessageBuilder.access$2200(builder);
  }
}
