/*
 * Mutable builder for ClientInfo, using the same presence-bit layout as the message. Values come
 * either from another message through mergeFrom(ClientInfo) or from the wire format through the
 * stream mergeFrom. buildPartial copies the values and bits into a new ClientInfo, and build adds
 * the initialization check, which for this message never fails.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class ClientInfoBuilder
    extends
      GeneratedMessageLite.Builder<ClientInfo, ClientInfoBuilder>
    implements
      ClientInfoOrBuilder {
  private int bitField;
  
  private int version;
  
  private int sequence;
  
  private int priority;
  
  /**
   * Starts as an empty String; wire parsing replaces it with raw bytes, which the built message
   * decodes when its label is first read.
   */
  private Object label = "";
  
  static ClientInfoBuilder create() {
    return new ClientInfoBuilder();
  }
  
  ClientInfoBuilder() {}
  
  /**
   * Every value goes back to its default and every presence bit is cleared, so the next build has
   * no fields present.
   */
  @Override
  public final ClientInfoBuilder clear() {
    super.clear();
    label = "";
    bitField = (bitField & ~0x00000001);
    version = 0;
    bitField = (bitField & ~0x00000002);
    sequence = 0;
    bitField = (bitField & ~0x00000004);
    priority = 0;
    bitField = (bitField & ~0x00000008);
    return this;
  }
  
  @Override
  public final ClientInfoBuilder clone() {
    // Copies by building a snapshot and merging it into a fresh builder; only fields whose bit is
    // set carry over, because mergeFrom skips the rest.
    return new ClientInfoBuilder().mergeFrom(buildPartial());
  }
  
  @Override
  public final ClientInfo getDefaultInstanceForType() {
    return ClientInfo.getDefaultInstance();
  }
  
  /**
   * All four values are copied whether or not their bits are set, and the bits map one-to-one, so
   * an unset field still carries its default but reports absent. The label object is shared with
   * the result, not copied.
   */
  public final ClientInfo buildPartial() {
    ClientInfo result = new ClientInfo(this, (byte) 0);
    int from_bitField = bitField;
    int to_bitField = 0;
    if (((from_bitField & 0x00000001) == 0x00000001)) {
      to_bitField |= 0x00000001;
    }
    result.label = label;
    if (((from_bitField & 0x00000002) == 0x00000002)) {
      to_bitField |= 0x00000002;
    }
    result.version = version;
    if (((from_bitField & 0x00000004) == 0x00000004)) {
      to_bitField |= 0x00000004;
    }
    result.sequence = sequence;
    if (((from_bitField & 0x00000008) == 0x00000008)) {
      to_bitField |= 0x00000008;
    }
    result.priority = priority;
    result.bitField = to_bitField;
    return result;
  }
  
  public ClientInfoBuilder mergeFrom(ClientInfo other) {
    // Identity check: none of the default instance's bits are set, so merging it would change
    // nothing.
    if (other == ClientInfo.getDefaultInstance()) {
      return this;
    }
    // Only present fields overwrite, so an absent field in other leaves this builder's value and
    // bit as they were; going through getLabel stores the label as a decoded String.
    if (other.hasLabel()) {
      String value = other.getLabel();
      if (value == null) {
        throw new NullPointerException();
      }
      bitField |= 0x00000001;
      label = value;
    }
    if (other.hasVersion()) {
      int value = other.getVersion();
      bitField |= 0x00000002;
      version = value;
    }
    if (other.hasSequence()) {
      int value = other.getSequence();
      bitField |= 0x00000004;
      sequence = value;
    }
    if (other.hasPriority()) {
      int value = other.getPriority();
      bitField |= 0x00000008;
      priority = value;
    }
    return this;
  }
  
  /**
   * No field is required, so this is always true.
   */
  public final boolean isInitialized() {
    return true;
  }
  
  public ClientInfoBuilder mergeFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                                                                  throws java.io.IOException {
    // Reads until tag 0, which ends the input, or until parseUnknownField returns false at an
    // end-group tag. A tag is the field number shifted left 3 plus the wire type: 10 is field 1
    // length-delimited, and 16, 24 and 32 are fields 2 to 4 as varints. A repeated field keeps its
    // last value, and unknown tags are skipped.
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          
          return this;
        default: {
          if (!parseUnknownField(input, extensionRegistry, tag)) {
            
            return this;
          }
          break;
        }
        case 10: {
          bitField |= 0x00000001;
          label = input.readBytes();
          break;
        }
        case 16: {
          bitField |= 0x00000002;
          version = input.readInt32();
          break;
        }
        case 24: {
          bitField |= 0x00000004;
          sequence = input.readInt32();
          break;
        }
        case 32: {
          bitField |= 0x00000008;
          priority = input.readInt32();
          break;
        }
      }
    }
  }
  

  /**
   * Fails when a required field is missing; buildPartial does not check.
   */
  public final ClientInfo build() {
    ClientInfo result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
}
