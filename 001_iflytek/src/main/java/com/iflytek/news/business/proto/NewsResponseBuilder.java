/*
 * Accumulates the fields of a `ResultMessage`: meta (1), `NewsItem2` items (2), int32 total (3),
 * `Article2` articles (4), string title (5) and bool `hasMore` (6). Input comes from `parseFields`
 * or `mergeResponse`, and output comes from `buildPartial`, `build` or `buildParsed`. The last two
 * reject a result without an initialized meta. Bits 0x2 and 0x8 of the builder's `bitField` mark
 * the item and article lists as privately owned copies rather than field presence. So
 * `buildPartial` packs the four true presence bits into the message's own 4-bit layout.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NewsResponseBuilder extends
		GeneratedMessageLite.Builder
		implements NewsResponseOrBuilder {
	// presence bits of the fields below
	private int bitField;

	private ThreeStringMessage meta = ThreeStringMessage.defaultInstance();
    
	private List<NewsItem2> items = Collections.emptyList();
	
    private int total ; 
	
	private List<Article2> articles = Collections.emptyList();
	
	private Object title = "" ;
	
	private boolean hasMore;

	/**
	 * Turns a missing or incomplete meta into a parse error, for callers that parse bytes.
	 */
	static ResultMessage buildParsed(NewsResponseBuilder paramBuilder)
			throws InvalidProtocolBufferException {
		ResultMessage localResultMessage = paramBuilder.buildPartial();
		if (!localResultMessage.isInitialized()) {
			throw newUninitializedMessageException(localResultMessage)
					.asInvalidProtocolBufferException();
		}
		return localResultMessage;
	}

	static NewsResponseBuilder create() {
		return new NewsResponseBuilder();
	}

	NewsResponseBuilder() {
	}

	/**
	 * Copies through `buildPartial` so cloning works without meta. The frozen lists end up shared,
	 * and each builder copies them before changing them.
	 */
	private NewsResponseBuilder copyBuilder() {
		return new NewsResponseBuilder().mergeResponse(buildPartial());
	}

	public final ResultMessage getDefaultInstanceForType() {
		return ResultMessage.getDefaultInstance();
	}

	public final NewsResponseBuilder clear() {
		super.clear();
		meta = ThreeStringMessage.defaultInstance();
		// `-2`, `-3`, `-5`, `-9`, `-17` and `-33` are the complements of 0x1, 0x2, 0x4, 0x8, 0x10
		// and 0x20, so each line clears one bit.
		bitField = (bitField & -2);
		items = Collections.emptyList();
		bitField = (bitField & -3);
		total = 0 ;
		bitField = (bitField & -5);
		articles = Collections.emptyList();
		bitField = (bitField & -9);
		title = "";
		bitField = (bitField & -17);
		hasMore = false;
		bitField = (bitField & -33);
		return this;
	}

	public final NewsResponseBuilder clone() {
		return copyBuilder();
	}

	/**
	 * Builder bits 0x1, 0x4, 0x10 and 0x20 become message bits 1, 2, 4 and 8. For example, builder
	 * bits 0x35 (meta, total, title, `hasMore`) give `j` = 15. `i` is read before the list bits
	 * are cleared, which is harmless because those bits are not used in `j`.
	 */
	public final ResultMessage buildPartial() {
		ResultMessage localResultMessage = new ResultMessage(this);
		int i = this.bitField;
		int j = 1;
		if ((i & 0x1) != 1)
			j = 0;
		localResultMessage.header = this.meta;
		// Freezes the owned lists and drops ownership, so the message and builder share read-only
		// lists. A later add then copies first.
		if ((0x2 & this.bitField) == 2) {
			this.items = Collections.unmodifiableList(this.items);
			this.bitField = (0xFFFFFFFD & this.bitField);
		}
		localResultMessage.children = this.items;
		if ((i & 0x4) == 4)
			j |= 2;
		localResultMessage.count = this.total;
		if ((0x8 & this.bitField) == 8) {
			this.articles = Collections.unmodifiableList(this.articles);
			this.bitField = (0xFFFFFFF7 & this.bitField);
		}
		localResultMessage.items = this.articles;
		if ((i & 0x10) == 16)
			j |= 4;
		localResultMessage.text = this.title;
		if ((i & 0x20) == 32)
			j |= 8;
		localResultMessage.flag = this.hasMore;
		localResultMessage.bits = j;
		return localResultMessage;
	}

	public final NewsResponseBuilder mergeFrom(GeneratedMessageLite paramMessageLite) {
		return mergeResponse((ResultMessage) paramMessageLite);
	}

	public final boolean isInitialized() {
		return (hasMeta()) && (meta.isInitialized());
	}

	public final NewsResponseBuilder mergeFrom(
			CodedInputStream paramCodedInputStream,
			ExtensionRegistryLite paramExtensionRegistryLite)  throws java.io.IOException {
		return parseFields(paramCodedInputStream, paramExtensionRegistryLite);
	}

	/**
	 * Skips the default instance by reference. A header set on the source merges into an existing
	 * non-default meta, or replaces it otherwise. Each list is adopted by reference when this
	 * builder's list is empty, or else appended to a private copy. Set scalar fields and the title
	 * overwrite current values.
	 */
	public final NewsResponseBuilder mergeResponse(ResultMessage paramResultMessage)
	{
		if (paramResultMessage == ResultMessage.getDefaultInstance()) {
			return this;
		}
		if (paramResultMessage.hasHeader()) {
			ThreeStringMessage localThreeStringMessage = paramResultMessage.getHeader();
			if (((0x1 & this.bitField) == 1)
					&& (this.meta != ThreeStringMessage.defaultInstance()))
				this.meta = ThreeStringMessage.builderFrom(this.meta)
						.mergeFrom(localThreeStringMessage).buildPartial();
			else
				this.meta = localThreeStringMessage;
			this.bitField |= 1;
		}
		// Adopting the list clears bit 0x2 so the borrowed list is never written to directly.
		if (!paramResultMessage.children.isEmpty()) {
			if (this.items.isEmpty()) {
				this.items = paramResultMessage.children;
				this.bitField = (0xFFFFFFFD & this.bitField);
			} else {
				ensureItemsMutable();
				this.items.addAll(paramResultMessage.children);
			}
		}
		if (paramResultMessage.hasCount()) {
			int i = paramResultMessage.getCount();
			this.bitField |= 4;
			this.total = i;
		}
		if (!paramResultMessage.items.isEmpty()) {
			if (this.articles.isEmpty()) {
				this.articles = paramResultMessage.items;
				this.bitField = (0xFFFFFFF7 & this.bitField);
			} else {
				ensureArticlesMutable();
				this.articles.addAll(paramResultMessage.items);
			}
		}
		if (paramResultMessage.hasText()) {
			String str =paramResultMessage.getText();
			if (str == null)
				throw new NullPointerException();
			this.bitField |= 16;
			this.title = str;
		}
		if (paramResultMessage.hasFlag()) {
			boolean arg=paramResultMessage.getFlag();
			this.bitField |= 32;
			hasMore = arg;
		}
		return this;
	}

	/**
	 * Tags 10, 18, 34 and 42 are length-delimited fields 1, 2, 4 and 5. Tags 24 and 48 are varint
	 * fields 3 and 6. Tag 0 ends input, and unknown tags are skipped until `parseUnknownField`
	 * returns false. A repeated meta merges into the existing one, each item or article record
	 * appends one entry, and repeated scalars overwrite.
	 */
	private NewsResponseBuilder parseFields(
			CodedInputStream paramCodedInputStream,
			ExtensionRegistryLite paramExtensionRegistryLite)  throws java.io.IOException {
		while (true) {
			int i = paramCodedInputStream.readTag();
			ThreeStringBuilder localThreeStringBuilder;
			NewsItemBuilder2 localNewsItemBuilder;
			NewsItem2 localNewsItem2;
			ArticleInfoBuilder2 localArticleInfoBuilder2;
			Article2 localArticleInfo2;
			switch (i) {
			case 0:
				return this;
			case 10:
				localThreeStringBuilder = ThreeStringMessage.newBuilder();
				if (hasMeta())
					localThreeStringBuilder.mergeFrom(this.meta);
				paramCodedInputStream.readMessage(localThreeStringBuilder,
						paramExtensionRegistryLite);
				this.meta = localThreeStringBuilder.buildPartial();
				this.bitField |= 1;
				break;
			case 18:
				localNewsItemBuilder = NewsItem2.newBuilder();
				paramCodedInputStream.readMessage(localNewsItemBuilder,
						paramExtensionRegistryLite);
			    // `NewsItemBuilder2.build` performs no checks, so this behaves like a partial
			    // build.
			    localNewsItem2 = localNewsItemBuilder.build();
				ensureItemsMutable();
				this.items.add(localNewsItem2);
				break;
			case 24:
				this.bitField |= 4;
				this.total = paramCodedInputStream.readInt32();
				break;
			case 34:
				localArticleInfoBuilder2 = Article2.newBuilder();
				paramCodedInputStream.readMessage(localArticleInfoBuilder2,
						paramExtensionRegistryLite);
				// Articles are built without a required-field check, so incomplete entries are
				// accepted.
				localArticleInfo2 = localArticleInfoBuilder2.buildPartial();
				ensureArticlesMutable();
				this.articles.add(localArticleInfo2);
				break;
			case 42:
				this.bitField |= 16;
			        // Stored as undecoded bytes, whereas `mergeResponse` stores a `String`;
			        // `title` can therefore hold either type.
			        this.title = paramCodedInputStream.readBytes();
				break;
			case 48:
				this.bitField |= 32;
				hasMore=paramCodedInputStream.readBool();
				break;
			default:
				if (!parseUnknownField(paramCodedInputStream,
						paramExtensionRegistryLite, i))
					return this;
				break;
			}
		}
	}

	private boolean hasMeta() {
		return (0x1 & this.bitField) == 1;
	}

	/**
	 * Replaces the item list with a private `ArrayList` copy the first time the builder needs to
	 * change it after sharing or adopting it.
	 */
	private void ensureItemsMutable() {
		if ((0x2 & this.bitField) != 2) {
			this.items = new ArrayList(this.items);
			this.bitField |= 2;
		}
	}

	/**
	 * Same copy-on-first-write rule as `ensureItemsMutable`, applied to the article list with bit
	 * 0x8.
	 */
	private void ensureArticlesMutable() {
		if ((0x8 & this.bitField) != 8) {
			this.articles = new ArrayList(this.articles);
			this.bitField |= 8;
		}
	}
   
	

  /**
   * Fails when a required field is missing; buildPartial does not check.
   */
  public final ResultMessage build() {
    ResultMessage result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
}
