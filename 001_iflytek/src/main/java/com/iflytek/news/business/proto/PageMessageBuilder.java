/*
 * Collects the fields of a PageMessage from wire input or from another PageMessage, and produces
 * the message with buildPartial. The fields are a required ThreeStringMessage at field 1 and an
 * int32 count at field 2. Bits 1 and 2 of bitField0 record which of the two were set, and
 * buildPartial carries exactly those bits into the result. build and access$2200 add the
 * required-field check, raising an unchecked or a checked exception respectively.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

public final class PageMessageBuilder extends GeneratedMessageLite.Builder
    implements PageMessageOrBuilder {

  /**
   * Bit 1 means meta is set; bit 2 means count is set.
   */
  private int bitField0;
  private ThreeStringMessage meta = ThreeStringMessage.defaultInstance();
  private int count; 

  // Builds the message and fails if a required field is missing.
  static PageMessage access$2200(PageMessageBuilder builder) throws InvalidProtocolBufferException {
    PageMessage result = builder.buildPartial();
    if(!result.isInitialized()) {
      throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
    }
    return result;
  }

  static PageMessageBuilder access$2300() {
    return new PageMessageBuilder();
  }
  
  public final GeneratedMessageLite.Builder clear() {
    super.clear();
    this.meta = ThreeStringMessage.defaultInstance();
    // -2 clears bit 1 and -3 below clears bit 2, so both fields read as unset.
    this.bitField0 = (this.bitField0 & (-2));
    
    this.count = 0;
    this.bitField0 = (this.bitField0 & (-3));
    
    return this;
  }

  public final GeneratedMessageLite.Builder clone_3() {
    return this.cloneInternal();
  }

  public final AbstractMessageLite.Builder clone_4() {
    return this.cloneInternal();
  }

  /**
   * Each clone variant rebuilds from buildPartial into a new builder.
   */
  public final PageMessageBuilder clone() {
    return this.cloneInternal();
  }

  public final GeneratedMessageLite getDefaultInstanceForType_2() {
    return PageMessage.getDefaultInstance();
  }

  public final PageMessage getDefaultInstanceForType() {
    return PageMessage.getDefaultInstance();
  }

  public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite message) {
    return this.mergePageMessage((PageMessage) message);
  }

  public final PageMessageBuilder mergeFrom(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)  throws java.io.IOException {
    return this.parseFieldsFrom(input, extensionRegistry);
  }

  public final AbstractMessageLite.Builder mergeFrom_11(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)  throws java.io.IOException {
    return this.parseFieldsFrom(input, extensionRegistry);
  }

  PageMessageBuilder() {
	  
  }
  private PageMessageBuilder cloneInternal() {
    return (new PageMessageBuilder()).mergePageMessage(this.buildPartial());
  }

  public final PageMessage buildPartial() {
    int from = this.bitField0;
    // Merges the two presence bits; e.g. bitField0 3 gives builtBits 3, and bitField0 2 gives 2
    // with meta reported absent.
    int metaBits = 1;
	if ((from & 1) != 1) {
      metaBits = 0;
    }
    
	PageMessage result = new PageMessage(this, ((byte)0));
    result.meta = this.meta;
    
    int builtBits = metaBits;
    if ((from & 2) == 2){
    	builtBits = metaBits | 2;
    }
    
    // Copied unconditionally; only bit 2 says whether it counts as set.
    result.count = this.count;
    result.bitField0 = builtBits;
    return result;
  }

  public final PageMessageBuilder mergePageMessage(PageMessage other) {
	    // Reference check: merging the default instance is a no-op.
	    if(other == PageMessage.getDefaultInstance()) {
	      return this;
	    }else {
	      if(other.hasMeta()) {
	        ThreeStringMessage value = other.getMeta();
	        // Unset or default meta is replaced; otherwise it is combined with the incoming one
	        // through a ThreeStringMessage builder.
	        if((this.bitField0 & 1) != 1 || this.meta == ThreeStringMessage.defaultInstance()) {
	          this.meta = value;
	        }else {
	        	this.meta = ThreeStringMessage.builderFrom(this.meta)
	        		            .mergeFromMessage(value)
	        		            .build();
	        }

	        this.bitField0 = (this.bitField0 | 1);
	      }

	      // Unlike meta, count is overwritten by the incoming value; an unset incoming count
	      // leaves ours unchanged.
	      if (other.hasCount()){
	    	  int otherCount = other.getCount();
	    	  this.bitField0 |= 2;
	    	  this.count = otherCount;
	      }
	      
	      return this;
	    }
	  }

  public final boolean isInitialized() {
    // Only meta is checked, since count is optional.
    return this.hasMeta() && this.meta.isInitialized();
  }

  
  /**
   * Reads tags, each a field number << 3 | wire type, until tag 0 or until parseUnknownField
   * returns false.
   */
  private PageMessageBuilder parseFieldsFrom(CodedInputStream input,
      ExtensionRegistryLite extensions)  throws java.io.IOException {
    int tag = 0;
    while(true) {
      tag = input.readTag();
      switch(tag) {
        case 0:
          break;
         
        // Tag 10 is field 1 with wire type 2; a repeated field 1 merges onto the meta already
        // held.
        case 10: {
        	ThreeStringBuilder metaBuilder = ThreeStringMessage.newBuilder();
          if(this.hasMeta()) {
            metaBuilder.mergeFromMessage(this.meta);
          }

       	 input.readMessage(metaBuilder, extensions);
         this.meta = metaBuilder.build();
         this.bitField0 |= 1;

         continue;
        }
        // Tag 16 is field 2 with wire type 0 (2 << 3), the count as a varint; a later occurrence
        // overwrites an earlier one.
        case 16: {
        		this.bitField0 |= 2;
        		this.count = input.readInt32();
        		
        		continue;
        }
        default: {
          // Other tags go to parseUnknownField; a false result, as on an end-group tag, stops
          // parsing.
          if(this.parseUnknownField(input, extensions, tag)) {
            continue;
          }

          
          return this;
        }
      }

      // Reached only after tag 0 breaks out of the switch.
      return this;
    }
  }

  private boolean hasMeta() {
	    return (this.bitField0 & 1) == 1;
	  }
  

  /**
   * Fails when a required field is missing; buildPartial does not check.
   */
  public final PageMessage build() {
    PageMessage result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
}
