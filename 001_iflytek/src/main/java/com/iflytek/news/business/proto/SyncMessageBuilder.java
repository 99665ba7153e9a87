/*
 * Builder for SyncMessage, fed either by parseFields from wire bytes or by mergeFromMessage from
 * an existing message. In its bitField, bits 1 and 2 mark the header and body as set. Both paths
 * merge an incoming header or body into one already present rather than replacing it. buildPartial
 * copies fields and bits straight into a new SyncMessage without checks. build, and the static
 * validate used by SyncMessage.parseFrom, reject a message whose header is missing or
 * uninitialized.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class SyncMessageBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements SyncMessageOrBuilder {
   /**
    * 生成消息，未初始化完整时抛出异常
    */
   static SyncMessage validate(SyncMessageBuilder builder) throws InvalidProtocolBufferException {
      // Wrapping the failure as InvalidProtocolBufferException lets parseFrom report it like any
      // malformed input.
      SyncMessage message = builder.buildPartial();
      if(!message.isInitialized()) {
         throw newUninitializedMessageException(message).asInvalidProtocolBufferException();
      }
      return message;
   }

   static SyncMessageBuilder newBuilderInstance() {
      return new SyncMessageBuilder();
   }

   public final GeneratedMessageLite.Builder clear() {
      super.clear();
      // Restores the constructor's defaults and clears both presence bits.
      header = ThreeStringMessage.defaultInstance();
      this.bitField &= ~0x01;
      body = SyncItem.getDefaultInstance();
      this.bitField &= ~0x02;
      return this;
   }

   /**
    * Copies by building this builder's state and merging it into a new builder.
    */
   public final GeneratedMessageLite.Builder clone() {
      return copySelf();
   }

   public final GeneratedMessageLite getDefaultInstanceForType() {
      return SyncMessage.getDefaultInstance();
   }

   /**
    * Accepts only SyncMessage; any other message type fails the cast with ClassCastException.
    */
   public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite msg) {
      return mergeFromMessage((SyncMessage)msg);
   }

   public final AbstractMessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseFields(input, extensionRegistry);
   }

   SyncMessageBuilder() {
      // Starts with the shared default header and body, the same state clear restores.
      this.header = ThreeStringMessage.defaultInstance();
      this.body = SyncItem.getDefaultInstance();
   }

   /**
    * 复制当前的Builder
    */
   private SyncMessageBuilder copySelf() {
      return new SyncMessageBuilder().mergeFromMessage(buildPartial());
   }

   /**
    * 生成对应的类
    */
   public final SyncMessage buildPartial() {
      SyncMessage result = new SyncMessage(this);
      int bits = 0;
      int builderBits = this.bitField;
      // Unlike SyncItemBuilder, builder bits and message bits line up one for one here.
      if((builderBits & 0x01) == 0x01) bits |= 0x01;
      result.header = this.header;
      if((builderBits & 0x02) == 0x02) bits |= 0x02;
      result.body = this.body;
      result.bits = bits;
      return result;
   }

   /**
    * 合并消息
    */
   public final SyncMessageBuilder mergeFromMessage(SyncMessage msg) {
      // Identity check: merging the shared default instance changes nothing.
      if(msg == SyncMessage.getDefaultInstance()) {
         return this;
      } else {
         if(msg.hasHeader()) {
            ThreeStringMessage header = msg.getHeader();
            // An existing non-default header is merged with msg's through a ThreeStringMessage
            // builder, finished with build(); the body below is finished with buildPartial
            // instead.
            if(((this.bitField & 1) == 1) && this.header != ThreeStringMessage.defaultInstance()) {
               header = ThreeStringMessage.builderFrom(this.header).mergeFromMessage(header).build();
            }
            this.header = header;
            this.bitField |= 0x01;
         }
         if(msg.hasBody()) {
            SyncItem body = msg.getBody();
            // Same merge for the body, through a SyncItem builder seeded with the current body.
            if(((this.bitField & 2) == 2) && this.body != SyncItem.getDefaultInstance()) {
               body = SyncItem.newBuilder(this.body).mergeFromMessage(body).buildPartial();
            }
            this.body = body;
            this.bitField |= 0x02;
         }
         return this;
      }
   }

   public final boolean isInitialized() {
      // Mirrors SyncMessage.isInitialized, applied to the builder's own state.
      return hasHeader() && header.isInitialized() && (!hasBody() || body.isInitialized());
   }

   private SyncMessageBuilder parseFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      while(true) {
         // Tag 10 is field 1 and tag 18 is field 2, both length-delimited (field number times 8
         // plus 2); tag 0 means the input is exhausted.
         int tag = input.readTag();
         switch(tag) {
            case 0:
               return this;
            case 10: {
               ThreeStringBuilder builder = ThreeStringMessage.newBuilder();
               // A repeated field 1 merges into the header read so far.
               if(hasHeader()) builder.mergeFromMessage(this.header);
               input.readMessage(builder, extensionRegistry);
               this.header = builder.build();
               this.bitField |= 0x01;
               break;
            }
            case 18: {
               SyncItemBuilder builder = SyncItem.newBuilder();
               if(hasBody()) builder.mergeFromMessage(this.body);
               input.readMessage(builder, extensionRegistry);
               // buildPartial leaves the body's entries unchecked until validate or build checks
               // the whole message.
               this.body = builder.buildPartial();
               this.bitField |= 0x02;
               break;
            }
            default: {
               // Unrecognized fields are skipped; a false return, from an end-group tag, ends this
               // message.
               if(!parseUnknownField(input, extensionRegistry, tag)) return this;
               break;
            }
         }
      }
   }

   /**
    * Builder-side presence checks, read by parseFields and isInitialized.
    */
   private boolean hasHeader() {
      return ((this.bitField & 1) == 1);
   }
   private boolean hasBody() {
      return ((this.bitField & 2) == 2);
   }

  private int bitField;
   private ThreeStringMessage header;
   private SyncItem body;

  /**
   * Fails when a required field is missing; buildPartial does not check.
   */
  public final SyncMessage build() {
    SyncMessage result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
}
