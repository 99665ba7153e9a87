/*
 * Collects the single ThreeStringMessage field of a ContainerMessage and produces a
 * ContainerMessage with buildPartial. Input comes from the wire through parseFieldsFrom or from
 * another message through mergeContainer. Bit 1 of bitField0 records whether meta was set, and
 * buildPartial copies meta and that bit into the result. build and access$2200 both reject a
 * result without meta; they differ only in whether the exception is unchecked or checked.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

public final class ContainerMessageBuilder extends GeneratedMessageLite.Builder
    implements ContainerMessageOrBuilder {
	ContainerMessageBuilder(){}
  private int bitField0;
  /**
   * Holds the default header until set; presence is read from bit 1 only.
   */
  private ThreeStringMessage meta = ThreeStringMessage.defaultInstance();

  // Builds the message and fails if a required field is missing.
  static ContainerMessage access$2200(ContainerMessageBuilder builder) throws InvalidProtocolBufferException {
    ContainerMessage result = builder.buildPartial();
    if(!result.isInitialized()) {
      throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
    }
    return result;
  }

  static ContainerMessageBuilder access$2300() {
    return new ContainerMessageBuilder();
  }

  public final GeneratedMessageLite.Builder clear() {
    super.clear();
    this.meta = ThreeStringMessage.defaultInstance();
    // -2 masks off bit 1, so hasMeta is false again.
    this.bitField0 = (this.bitField0 & (-2));
    return this;
  }

  public final GeneratedMessageLite.Builder clone_3() {
    return this.cloneInternal();
  }

  public final AbstractMessageLite.Builder clone_4() {
    return this.cloneInternal();
  }

  /**
   * Each clone variant delegates to cloneInternal, which builds a message with buildPartial and
   * merges it into a new builder.
   */
  public final ContainerMessageBuilder clone() {
    return this.cloneInternal();
  }

  public final GeneratedMessageLite getDefaultInstanceForType_2() {
    return ContainerMessage.getDefaultInstance();
  }

  public final ContainerMessage getDefaultInstanceForType() {
    return ContainerMessage.getDefaultInstance();
  }

  public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite message) {
    return this.mergeContainer((ContainerMessage) message);
  }

  public final ContainerMessageBuilder mergeFrom(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)  throws java.io.IOException {
    return this.parseFieldsFrom(input, extensionRegistry);
  }

  public final AbstractMessageLite.Builder mergeFrom_11(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)  throws java.io.IOException {
    return this.parseFieldsFrom(input, extensionRegistry);
  }

  private ContainerMessageBuilder cloneInternal() {
    return (new ContainerMessageBuilder()).mergeContainer(this.buildPartial());
  }

  public final ContainerMessage buildPartial() {
    int from = this.bitField0;
    // Only bit 1 is carried over; e.g. bitField0 1 gives builtBits 1, and 0 gives 0.
    int builtBits = 1;
	if ((from & 1) != 1) {
      builtBits = 0;
    }
    
	ContainerMessage result = new ContainerMessage(this, ((byte)0));
    result.meta = this.meta;
    result.bitField0 = builtBits;
    return result;
  }

  public final ContainerMessageBuilder mergeContainer(ContainerMessage other) {
    // Reference comparison with the shared default instance; merging it is a no-op.
    if(other == ContainerMessage.getDefaultInstance()) {
      return this;
    }else {
      if(other.hasMeta()) {
        ThreeStringMessage value = other.getMeta();
        // An unset or default header is replaced outright; an existing one is combined with the
        // incoming one through a ThreeStringMessage builder.
        if((this.bitField0 & 1) != 1 || this.meta == ThreeStringMessage.defaultInstance()) {
          this.meta = value;
        }else {
        	this.meta = ThreeStringMessage.builderFrom(this.meta)
        		            .mergeFromMessage(value)
        		            .build();
        }

        this.bitField0 = (this.bitField0 | 1);
      }

      
      return this;
    }
  }

  public final boolean isInitialized() {
    // True only when meta is set and is itself initialized.
    return this.hasMeta() && this.meta.isInitialized();
  }

  
  /**
   * Loops over tags until it reads tag 0 or parseUnknownField returns false.
   */
  private ContainerMessageBuilder parseFieldsFrom(CodedInputStream input,
      ExtensionRegistryLite extensions)  throws java.io.IOException {
    int tag = 0;
    while(true) {
      tag = input.readTag();
      switch(tag) {
        case 0:
          break;
        
        // Tag 10 is field 1 with wire type 2; the existing meta is merged into the new builder
        // first, so a field repeated in the stream accumulates.
        case 10:
        ThreeStringBuilder metaBuilder = ThreeStringMessage.newBuilder();
          if(this.hasMeta()) {
            metaBuilder.mergeFromMessage(this.meta);
          }

		input.readMessage(metaBuilder, extensions);
		this.meta = metaBuilder.build();
		this.bitField0 |= 1;
		continue;
        default: {
          // Unknown fields go to the library; a false result, as on an end-group tag, stops
          // parsing.
          if(this.parseUnknownField(input, extensions, tag)) {
            continue;
          }

          return this;
        }
      }

      // Only tag 0 lands here: its break exits the switch, and this one exits the loop.
      break;
    }

    return this;
  }

  private boolean hasMeta() {
    return (this.bitField0 & 1) == 1;
  }


  /**
   * Fails when a required field is missing; buildPartial does not check.
   */
  public final ContainerMessage build() {
    ContainerMessage result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
}
