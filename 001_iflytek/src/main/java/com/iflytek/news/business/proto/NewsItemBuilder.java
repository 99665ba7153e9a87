/*
 * Mutable builder for NewsItem that gathers field values and presence bits before copying them
 * into a message. Values come either from an existing NewsItem through mergeItem, which stores
 * decoded Strings, or from the wire through mergeFromStream, which stores raw ByteStrings and
 * leaves decoding to the NewsItem getters. buildPartial copies every field and the set bits into a
 * new NewsItem. build also requires that title is present and that any present extra is
 * initialized.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

public final class NewsItemBuilder extends GeneratedMessageLite.Builder
										implements NewsItemOrBuilder {
	// Presence bits for fields 1 to 8
	private int bitField;

	private Object title;

	private Object url;

	private Object source;

	private ChannelInfo extra;

	private Object author;

	private Object summary;

	private Object image;

	private long timestamp;

	public final GeneratedMessageLite.Builder clear() {
		super.clear();
		this.title = "";
		// Each mask is the complement of a single bit: -2 clears bit 0 (title), -9 clears bit 3
		// (extra) and -129 clears bit 7 (timestamp).
		this.bitField &= -2;
		this.url = "";
		this.bitField &= -3;
		this.source = "";
		this.bitField &= -5;
		this.extra = ChannelInfo.getDefaultInstance();
		this.bitField &= -9;
		this.author = "";
		this.bitField &= -17;
		this.summary = "";
		this.bitField &= -33;
		this.image = "";
		this.bitField &= -65;
		this.timestamp = 0L;
		this.bitField &= -129;
		return this;
	}

	public final GeneratedMessageLite.Builder clone() { return cloneBuilder(); }

	NewsItemBuilder() {
		this.title = "";
		this.url = "";
		this.source = "";
		this.extra = ChannelInfo.getDefaultInstance();
		this.author = "";
		this.summary = "";
		this.image = "";
	}

	private NewsItemBuilder cloneBuilder() {
		return new NewsItemBuilder().mergeItem(buildPartial());
	}

	public final GeneratedMessageLite getDefaultInstanceForType() {
		return NewsItem.getDefaultInstance();
	}

	public final NewsItem buildPartial() {
		// Values are copied even for unset fields, but only the set bits are carried into the
		// message's bitField, and the message receives the same field references the builder
		// holds.
		NewsItem result = new NewsItem(this, (byte) 0);
		int i = this.bitField;
		int j = 0;
		if ((i & 0x1) == 1)
			j |= 1;
		result.title = this.title;
		if ((i & 0x2) == 2)
			j |= 2;
		result.url = this.url;
		if ((i & 0x4) == 4)
			j |= 4;
		result.source = this.source;
		if ((i & 0x8) == 8)
			j |= 8;
		result.extra = this.extra;
		if ((i & 0x10) == 16)
			j |= 16;
		result.author = this.author;
		if ((i & 0x20) == 32)
			j |= 32;
		result.summary = this.summary;
		if ((i & 0x40) == 64)
			j |= 64;
		result.image = this.image;
		if ((i & 0x80) == 128)
			j |= 128;
		result.timestamp = this.timestamp;
		result.bitField = j;
		return result;
	}

	public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite message) {
		return mergeItem((NewsItem)message);
	}

	public final NewsItemBuilder mergeItem(NewsItem newsItem) {
		// Merging the default instance changes nothing. For any other item, each present string or
		// timestamp overwrites this builder's value, while a present extra is merged into an
		// existing non-default one.
		if (newsItem != NewsItem.getDefaultInstance()) {
			if (newsItem.hasTitle()) {
				String newTitle = newsItem.getTitle();
				// A null from the getter is rejected with NullPointerException before that field's
				// bit or value changes.
				if (newTitle == null) {
					throw new NullPointerException();
				}
				this.bitField |= 1;
				this.title = newTitle;
			}
			if (newsItem.hasUrl()) {
				String newUrl = newsItem.getUrl();
				if (newUrl == null) {
					throw new NullPointerException();
				}
				this.bitField |= 2;
				this.url = newUrl;
			}
			if (newsItem.hasSource()) {
				String newSource = newsItem.getSource();
				if (newSource == null) {
					throw new NullPointerException();
				}
				this.bitField |= 4;
				this.source = newSource;
			}
			if (newsItem.hasExtra()) {
				ChannelInfo otherExtra = newsItem.getExtra();
				// ChannelInfo is combined through its own builder's buildPartial, so the merged
				// extra is not checked for required fields here; isInitialized checks it later.
				if (((this.bitField & 0x8) == 8) && (this.extra != ChannelInfo.getDefaultInstance()))
					this.extra = ChannelInfo.newBuilder(this.extra).mergeChannelInfo(otherExtra).buildPartial();
				else
					this.extra = otherExtra;
				this.bitField |= 8;
			}
			if (newsItem.hasAuthor()) {
				String newAuthor = newsItem.getAuthor();
				if (newAuthor == null) {
					throw new NullPointerException();
				}
				this.bitField |= 16;
				this.author = newAuthor;
			}
			if (newsItem.hasSummary()) {
				String newSummary = newsItem.getSummary();
				if (newSummary == null)
					throw new NullPointerException();
				this.bitField |= 32;
				this.summary = newSummary;
			}
			if (newsItem.hasImage()) {
				String cover = newsItem.getImage();
				if (cover == null)
					throw new NullPointerException();
				this.bitField |= 64;
				this.image = cover;
			}
			if (newsItem.hasTimestamp()) {
				long l = newsItem.getTimestamp();
				this.bitField |= 128;
				this.timestamp = l;
			}
		}
		return this;
	}

	public final boolean isInitialized() {
		// Same rule as NewsItem.isInitialized, but without memoization because the builder can
		// still change.
		boolean hasTitle = (this.bitField & 0x1) == 1;
		if (!hasTitle) {
			return false;
		}
		if ((hasExtra()) && (!this.extra.isInitialized())) {
			return false;
		}
		return true;
	}

	private boolean hasExtra() {
		return (this.bitField & 0x8) == 8;
	}

	private NewsItemBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		while (true) {
			// A tag is field number << 3 | wire type: 10 to 58 in steps of 8 are fields 1 to 7
			// with length-delimited type 2, 64 is field 8 as a varint (8 << 3 | 0), and 0 ends the
			// input.
			int i = input.readTag();
			ChannelInfoBuilder channelInfoBuilder;
			boolean handled;
			switch (i) {
			default:
				handled = parseUnknownField(input, extensionRegistry, i);
				if (!handled)
					return this;
				break;
			case 0:
				return this;
			case 10:
				this.bitField |= 1;
				// Raw bytes are kept without UTF-8 validation, and a repeated field 1 overwrites
				// the earlier value.
				this.title = input.readBytes();
				break;
			case 18:
				this.bitField |= 2;

				this.url = input.readBytes();
				break;
			case 26:
				this.bitField |= 4;

				this.source = input.readBytes();
				break;
			case 34:
				channelInfoBuilder = ChannelInfo.newBuilder();
				// A repeated field 4 merges into the current extra instead of replacing it.
				if (hasExtra()) {
					channelInfoBuilder.mergeChannelInfo(this.extra);
				}
				input.readMessage(channelInfoBuilder, extensionRegistry);
				this.extra = channelInfoBuilder.buildPartial();
				this.bitField |= 8;
				break;
			case 42:
				this.bitField |= 16;

				this.author = input.readBytes();
				break;
			case 50:
				this.bitField |= 32;

				this.summary = input.readBytes();
				break;
			case 58:
				this.bitField |= 64;

				this.image = input.readBytes();
				break;
			case 64:
				this.bitField |= 128;
				this.timestamp = input.readInt64();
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
  public final NewsItem build() {
    NewsItem result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
}
