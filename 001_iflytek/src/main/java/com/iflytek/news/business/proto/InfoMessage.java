/*
 * Immutable lite protobuf message carrying up to four optional strings at field numbers 1 to 4,
 * each with its own presence bit in bitField0. Each value is stored as either a String or a
 * ByteString and converted lazily. The String getters decode and cache valid UTF-8, and the
 * private byte getters encode and cache bytes, which getSerializedSize and writeTo then reuse.
 * Only fields whose bit is set are sized and written, in field-number order. The four notice-url
 * accessors at the end return the same fields under other names.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class InfoMessage extends GeneratedMessageLite
    implements FourStringBuilderOrBuilder {

  private static final long serialVersionUID = 0L;
  private static final InfoMessage DEFAULT_INSTANCE;
  /**
   * Bits 1, 2, 4 and 8 mark id, title, source and cover as present; e.g. 5 means id and source are
   * set.
   */
  int bitField0;

  /**
   * Each of these four holds either a String or a ByteString, and the getters below swap the form
   * in place.
   */
  Object id;
  Object title;
  Object source;
  Object cover;
  
  /**
   * -1 means not yet computed; once a value is cached, the fields must not change.
   */
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;

  static {
  
    DEFAULT_INSTANCE = new InfoMessage();
    
    // Defaults are empty strings with no presence bits, so the default instance serializes to zero
    // bytes.
    DEFAULT_INSTANCE.id = "";
    DEFAULT_INSTANCE.title = "";
    DEFAULT_INSTANCE.source = "";
    DEFAULT_INSTANCE.cover = "";
    
  }

  /**
   * Lets the builder in the same package reach the private constructor; the byte is unused.
   */
  InfoMessage(FourStringBuilder builder, byte value) {
		this(builder);
  	}
  
  public MessageLite getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

public MessageLite.Builder newBuilderForType() {
	    return new FourStringBuilder();
 }

 public MessageLite.Builder toBuilder() {
    // Copies this message's fields into a fresh builder.
    return new FourStringBuilder().mergeFromMessage(this);
}

private InfoMessage(FourStringBuilder builder) {
    super(builder);
 }

  private InfoMessage() {
	 
  }  

  public static InfoMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

//--------------------id start-----------------------------------
  public boolean hasId() {
    return (this.bitField0 & 1) == 1;
  }
  
  /**
   * A field read from the wire holds a ByteString: the first call decodes it and, if the bytes are
   * valid UTF-8, stores the String so later calls return it directly.
   */
  public String getId() {
	    Object ref = this.id;
	    if(ref instanceof String) {
	      return (String)ref;
	    }else {
	    	ByteString bytes = (ByteString)ref;
	      String str = bytes.toStringUtf8();
	      // Invalid bytes stay as a ByteString, so re-serialization writes the bytes as received
	      // instead of the decoded text with replacement characters.
	      if(Internal.isValidUtf8(bytes)) {
	        this.id = str;
	      }

	      return str;
	    }
	  }

	  /**
	   * Reverse of getId: it encodes a String once and keeps the ByteString, so sizing and writing
	   * do not encode twice.
	   */
	  private ByteString getIdBytes() {
	    Object ref = this.id;
	    ByteString bytes;
	    if(ref instanceof String) {
	    	bytes = ByteString.copyFromUtf8((String)ref);
	      this.id = bytes;
	    }else {
	    	bytes = (ByteString)ref;
	    }

	    return bytes;
	  }
	//--------------------id end-----------------------------------
	//--------------------title start-----------------------------------
	  public boolean hasTitle() {
	    return (this.bitField0 & 2) == 2;
	  }
	  
	  /**
	   * Uses the same lazy decoding as getId, for field 2.
	   */
	  public String getTitle() {
		    Object ref = this.title;
		    if(ref instanceof String) {
		      return (String)ref;
		    }else {
		    	ByteString bytes = (ByteString)ref;
		      String str = bytes.toStringUtf8();
		      if(Internal.isValidUtf8(bytes)) {
		        this.title = str;
		      }

		      return str;
		    }
		  }

		  /**
		   * Works the same as getIdBytes, for field 2.
		   */
		  private ByteString getTitleBytes() {
		    Object ref = this.title;
		    ByteString bytes;
		    if(ref instanceof String) {
		    	bytes = ByteString.copyFromUtf8((String)ref);
		      this.title = bytes;
		    }else {
		    	bytes = (ByteString)ref;
		    }

		    return bytes;
		  }
		//--------------------title end-----------------------------------  
		//--------------------source start-----------------------------------
		  public boolean hasSource() {
		    return (this.bitField0 & 4) == 4;
		  }
		  
		  /**
		   * Uses the same lazy decoding as getId, for field 3.
		   */
		  public String getSource() {
			    Object ref = this.source;
			    if(ref instanceof String) {
			      return (String)ref;
			    }else {
			    	ByteString bytes = (ByteString)ref;
			      String str = bytes.toStringUtf8();
			      if(Internal.isValidUtf8(bytes)) {
			        this.source = str;
			      }

			      return str;
			    }
			  }

			  /**
			   * Works the same as getIdBytes, for field 3.
			   */
			  private ByteString getSourceBytes() {
			    Object ref = this.source;
			    ByteString bytes;
			    if(ref instanceof String) {
			    	bytes = ByteString.copyFromUtf8((String)ref);
			      this.source = bytes;
			    }else {
			    	bytes = (ByteString)ref;
			    }

			    return bytes;
			  }
			//--------------------source end-----------------------------------
			//--------------------cover start-----------------------------------
	public boolean hasCover(){
	  return (this.bitField0 & 8) == 8;
	}
	  
	/**
	 * Uses the same lazy decoding as getId, for field 4.
	 */
	public String getCover(){
	   Object ref = this.cover;
	   if(ref instanceof String) {
	      return (String)ref;
	   }else {
	    	ByteString bytes = (ByteString)ref;
	      String str = bytes.toStringUtf8();
	      if(Internal.isValidUtf8(bytes)) {
	        this.cover = str;
	      }

	      return str;
	   }
	}
		  
	/**
	 * Works the same as getIdBytes, for field 4.
	 */
	private ByteString getCoverBytes() {
		   Object ref = this.cover;
		   ByteString bytes;
		   if(ref instanceof String) {
		    	bytes = ByteString.copyFromUtf8((String)ref);
		      this.cover = bytes;
		   }else {
		    	bytes = (ByteString)ref;
		   }

		   return bytes;
	 }
		//--------------------cover end-----------------------------------	
	
  public final boolean isInitialized() {
    // No field is required, so the answer is always true; the byte only records that the check has
    // run.
    byte isInitialized = this.memoizedIsInitialized;
    if(isInitialized != -1) {
      return isInitialized == 1;
    }else {
      this.memoizedIsInitialized = 1;
      return true;
    }
  }

  public final void writeTo(CodedOutputStream output) throws IOException {
    // Runs the size pass first, which also turns every present field into a cached ByteString for
    // the writes below.
    this.getSerializedSize();
    if((this.bitField0 & 1) == 1) {
      output.writeBytes(1, this.getIdBytes());
    }
    if((this.bitField0 & 2) == 2) {
        output.writeBytes(2, this.getTitleBytes());
    }
    if((this.bitField0 & 4) == 4){
        output.writeBytes(3, this.getSourceBytes());
    }
    if((this.bitField0 & 8) == 8){
    	output.writeBytes(4, this.getCoverBytes());
    }
  }

  public final int getSerializedSize() {
    int size = this.memoizedSerializedSize;
    if(size == -1) {
      size = 0;
      if((this.bitField0 & 1) == 1) {
        // computeBytesSize counts the tag, the length prefix and the bytes, so an id of "abc"
        // takes 1 + 1 + 3 = 5 bytes.
        size += CodedOutputStream.computeBytesSize(1, this.getIdBytes());
      }
      if( (this.bitField0 & 2) == 2){
    	  size += CodedOutputStream.computeBytesSize(2, this.getTitleBytes());
      }
      if ((this.bitField0 & 4) == 4){
    	  size += CodedOutputStream.computeBytesSize(3, this.getSourceBytes());
      }
      if((this.bitField0 & 8) == 8){
    	  size += CodedOutputStream.computeBytesSize(4, this.getCoverBytes());
      }
      this.memoizedSerializedSize = size;
    }

    return size;
  }

  protected final Object writeReplace() throws java.io.ObjectStreamException {
    return super.writeReplace();
  }
  
  /**
   * Returns an empty builder; the overload below starts from a copy of the prototype's fields.
   */
  public static FourStringBuilder newBuilder() {
	    return new FourStringBuilder();
	  }
  
  public static FourStringBuilder newBuilder(InfoMessage prototype) {
	    return new FourStringBuilder().mergeFromMessage(prototype);
	  }

  /* As the notice urls of an ad: 1 click, 2 show, 3 ignore, 4 expose. */
  public String getClickNoticeUrl() {
    return getId();
  }

  public String getNoticeUrl() {
    // Reads field 2 through getTitle.
    return getTitle();
  }

  public String getIgnoreNoticeUrl() {
    return getSource();
  }

  public String getExposeNoticeUrl() {
    return getCover();
  }
}
