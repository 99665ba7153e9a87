/*
 * Builder for ItemBundleResponse, which holds a required header (wire field 1), a boolean kept as
 * hasMore (field 2, default true) and a repeated list of NewsItem (field 3). The list is
 * copy-on-write: bit 2 of bitField records whether items is a private ArrayList this builder may
 * change, and ensureItemsMutable makes that copy before any add. buildPartial gives the message an
 * unmodifiable view and clears the bit, so a later add copies first and the built message keeps
 * its contents.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NewsListBuilder extends GeneratedMessageLite.Builder
										implements NewsListOrBuilder {
	// Bit 0: header set, bit 1: hasMore set, bit 2: items is a private mutable copy
	private int bitField;

	private ThreeStringMessage header;

	private boolean hasMore;

	private List<NewsItem> items;

	// Builds the message and rejects it when required fields are missing
	static ItemBundleResponse buildParsed(NewsListBuilder builder) throws InvalidProtocolBufferException {
		ItemBundleResponse result = builder.buildPartial();
		if (!result.isInitialized()) {
			throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
		}
		return result;
	}

	static NewsListBuilder create() {
		return new NewsListBuilder();
	}

	public final GeneratedMessageLite.Builder clear() {
		super.clear();
		this.header = ThreeStringMessage.defaultInstance();
		this.bitField &= -2;
		// hasMore resets to true, not false, the same default the constructor sets.
		this.hasMore = true;
		this.bitField &= -3;
		this.items = Collections.emptyList();
		this.bitField &= -5;
		return this;
	}

	public final GeneratedMessageLite.Builder clone() { return cloneBuilder(); }

	NewsListBuilder() {
		this.header = ThreeStringMessage.defaultInstance();
		this.hasMore = true;
		this.items = Collections.emptyList();
	}

	private NewsListBuilder cloneBuilder() {
		return new NewsListBuilder().mergeList(buildPartial());
	}

	public final GeneratedMessageLite getDefaultInstanceForType() {
		return ItemBundleResponse.defaultInstance();
	}

	public final ItemBundleResponse buildPartial() {
		ItemBundleResponse result = new ItemBundleResponse(this, (byte) 0);
		int i = this.bitField;
		int j = 0;
		if ((i & 0x1) == 1)
			j |= 1;
		result.header = this.header;
		if ((i & 0x2) == 2)
			j |= 2;
		result.active = this.hasMore;
		if ((0x4 & this.bitField) == 4) {
			// Wrapping costs less than copying, and clearing bit 2 makes the next builder change
			// copy first, so the message's view never sees it.
			this.items = Collections.unmodifiableList(this.items);
			this.bitField &= -5;
		}
		result.bundles = this.items;
		result.bitField0 = j;
		return result;
	}

	public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite message) {
		return mergeList((ItemBundleResponse)message);
	}

	public final NewsListBuilder mergeList(ItemBundleResponse other) {
		if (other != ItemBundleResponse.defaultInstance()) {
			if (other.hasHeader()) {
				ThreeStringMessage otherHeader = other.getHeader();
				if (((this.bitField & 0x1) == 1) && (this.header != ThreeStringMessage.defaultInstance()))
					this.header = ThreeStringMessage.builderFrom(this.header).mergeFromMessage(otherHeader).build();
				else
					this.header = otherHeader;
				this.bitField |= 1;
			}
			if (other.hasActive()) {
				boolean active = other.getActive();
				this.bitField |= 2;
				this.hasMore = active;
			}
			// With no items of its own, the builder adopts the other message's list by reference
			// with bit 2 clear, so the list is copied before any change; otherwise its own list is
			// made private and the new items are appended.
			if (!other.bundles.isEmpty()) {
				if (this.items.isEmpty()) {
					this.items = other.bundles;
					this.bitField &= -5;
				}
				else {
					ensureItemsMutable();
					this.items.addAll(other.bundles);
				}
			}
		}
		return this;
	}

	/**
	 * Header must be present and initialized and every item must be initialized; an empty list
	 * passes.
	 */
	public final boolean isInitialized() {
		boolean result = false;
		if (hasHeader()) {
			if (!this.header.isInitialized())
				return false;
			for (int i = 0; i < this.items.size(); ++i) {
				if (!this.items.get(i).isInitialized()) {
					return result;
				}
			}
			return true;
		}
		return result;
	}

	private boolean hasHeader() {
		return (this.bitField & 0x1) == 1;
	}

	private void ensureItemsMutable() {
		// While bit 2 is set the list is already private and is used as is, so the copy happens at
		// most once until the next buildPartial or adopt.
		if ((this.bitField & 0x4) != 4) {
			this.items = new ArrayList(this.items);
			this.bitField |= 4;
		}
	}

	private NewsListBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		while (true) {
			int i = input.readTag();
			switch (i) {
			default:
				boolean handled = parseUnknownField(input, extensionRegistry, i);
				if (!handled)
					return this;
				break;
			case 0:
				return this;
			case 10:
				ThreeStringBuilder headerBuilder = ThreeStringMessage.newBuilder();
				if (hasHeader())
					headerBuilder.mergeFromMessage(this.header);
				input.readMessage(headerBuilder, extensionRegistry);
				this.header = headerBuilder.build();
				this.bitField |= 1;
				break;
			// Tag 16 is field 2 as a varint (2 << 3 | 0), and tag 26 is field 3, length-delimited,
			// with each occurrence appending one item.
			case 16:
				this.bitField |= 2;
				this.hasMore = input.readBool();
				break;
			case 26:
				NewsItemBuilder newsItemBuilder = NewsItem.newBuilder();
				input.readMessage(newsItemBuilder, extensionRegistry);
				// The item's required title is not checked at this point; this builder's
				// isInitialized checks every item afterwards.
				NewsItem item = newsItemBuilder.buildPartial();
				ensureItemsMutable();
				this.items.add(item);
			}
		}
	}

	public final GeneratedMessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return mergeFromStream(input, extensionRegistry);
	}

  /**
   * Fails when a required field is missing; buildPartial does not check.
   */
  public final ItemBundleResponse build() {
    ItemBundleResponse result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
}
