/*
 * Mutable builder for NewsItem3. mergeFromItem copies another NewsItem3 in, the stream mergeFrom
 * decodes wire tags, buildPartial hands the current values to a new message, and build adds the
 * validity check. Its bitField uses nine bits, one per field. For the three lists, though, the bit
 * means the builder owns a private mutable ArrayList, not that the field is present. Lists are
 * copied on write through the ensure-mutable methods, so a list adopted from a message or frozen
 * by buildPartial is never changed in place.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class NewsItemBuilder3
        extends GeneratedMessageLite.Builder<NewsItem3, NewsItemBuilder3>
        implements NewsItemOrBuilder3 {
    /**
     * Builder bits: 0x01 title, 0x02 summary, 0x04 cover, 0x08 cards owned, 0x10 info, 0x20 images
     * owned, 0x40 source, 0x80 links owned, 0x100 url. This layout differs from NewsItem3's and is
     * remapped in buildPartial.
     */
    private int bitField;
    private Object title = "";
    private Object summary = "";
    private KeyValueItem cover = KeyValueItem.getDefaultInstance();
    private List<Article2> cards = java.util.Collections.emptyList();
    private SyncPayload info = SyncPayload.getDefaultInstance();
    private List<KeyValueItem> images = java.util.Collections.emptyList();
    private Object source = "";
    private List<ArticleInfo> links = java.util.Collections.emptyList();
    private Object url = "";

    NewsItemBuilder3() {
    }

    public NewsItemBuilder3 clear() {
        super.clear();
        // Each field is reset together with its bit. Clearing a list bit drops ownership, so the
        // next add copies the empty list into a new ArrayList.
        title = "";
        bitField = (bitField & ~0x00000001);
        summary = "";
        bitField = (bitField & ~0x00000002);
        cover = KeyValueItem.getDefaultInstance();
        bitField = (bitField & ~0x00000004);
        cards = java.util.Collections.emptyList();
        bitField = (bitField & ~0x00000008);
        info = SyncPayload.getDefaultInstance();
        bitField = (bitField & ~0x00000010);
        images = java.util.Collections.emptyList();
        bitField = (bitField & ~0x00000020);
        source = "";
        bitField = (bitField & ~0x00000040);
        links = java.util.Collections.emptyList();
        bitField = (bitField & ~0x00000080);
        url = "";
        bitField = (bitField & ~0x00000100);
        return this;
    }

    public NewsItemBuilder3 clone() {
        return copyBuilder();
    }

    /**
     * Copying through buildPartial freezes this builder's lists and clears their ownership bits.
     * The clone and this builder then share those lists until either one copies them on its next
     * add.
     */
    private NewsItemBuilder3 copyBuilder() {
        return new NewsItemBuilder3().mergeFromItem(buildPartial());
    }

    public NewsItem3 getDefaultInstanceForType() {
        return NewsItem3.getDefaultInstance();
    }

    public NewsItem3 buildPartial() {
        NewsItem3 result = new NewsItem3(this, (byte) 0);
        int from_bitField = bitField;
        int to_bitField = 0;
        // builder bits are remapped onto the message's presence bits
        if (((from_bitField & 0x00000001) == 0x00000001)) {
            to_bitField |= 0x00000001;
        }
        result.title = title;
        if (((from_bitField & 0x00000002) == 0x00000002)) {
            to_bitField |= 0x00000002;
        }
        result.summary = summary;
        if (((from_bitField & 0x00000004) == 0x00000004)) {
            to_bitField |= 0x00000004;
        }
        result.cover = cover;
        // This reads the live bitField rather than the snapshot because it also changes it. An
        // owned list is wrapped read-only and ownership is dropped, so later adds copy the list
        // instead of changing the one the message now holds.
        if (((bitField & 0x00000008) == 0x00000008)) {
            cards = java.util.Collections.unmodifiableList(cards);
            bitField = (bitField & ~0x00000008);
        }
        result.cards = cards;
        if (((from_bitField & 0x00000010) == 0x00000010)) {
            to_bitField |= 0x00000008;
        }
        result.info = info;
        if (((bitField & 0x00000020) == 0x00000020)) {
            images = java.util.Collections.unmodifiableList(images);
            bitField = (bitField & ~0x00000020);
        }
        result.images = images;
        if (((from_bitField & 0x00000040) == 0x00000040)) {
            to_bitField |= 0x00000010;
        }
        result.source = source;
        if (((bitField & 0x00000080) == 0x00000080)) {
            links = java.util.Collections.unmodifiableList(links);
            bitField = (bitField & ~0x00000080);
        }
        result.links = links;
        if (((from_bitField & 0x00000100) == 0x00000100)) {
            to_bitField |= 0x00000020;
        }
        result.url = url;
        result.bitField = to_bitField;
        return result;
    }

    public NewsItemBuilder3 mergeFrom(NewsItem3 other) {
        return mergeFromItem(other);
    }

    public NewsItemBuilder3 mergeFromItem(NewsItem3 other) {
        // Merging the shared default instance is a no-op.
        if (other == NewsItem3.getDefaultInstance()) return this;
        if (other.hasTitle()) {
            String value = other.getTitle();
            if (value == null) {
                throw new NullPointerException();
            }
            // Strings from other overwrite any value held here, so the latest merge wins.
            bitField |= 0x00000001;
            title = value;
        }
        if (other.hasSummary()) {
            String value = other.getSummary();
            if (value == null) {
                throw new NullPointerException();
            }
            bitField |= 0x00000002;
            summary = value;
        }
        if (other.hasCover()) {
            KeyValueItem merged = other.getCover();

            // A set, non-default cover is merged field by field with other's cover. Otherwise
            // other's cover is taken as it is.
            if (((bitField & 0x00000004) == 0x00000004) &&
                    cover != KeyValueItem.getDefaultInstance()) {
                cover = KeyValueItem.newBuilder(cover).mergeArticle(merged).build();
            } else {
                cover = merged;
            }

            bitField |= 0x00000004;
        }
        // Repeated fields are appended, not replaced. When this list is empty, other's list is
        // adopted by reference and marked as not owned, which avoids a copy until the first add.
        // Otherwise the list is made private and other's elements are appended after the existing
        // ones.
        if (!other.cards.isEmpty()) {
            if (cards.isEmpty()) {
                cards = other.cards;
                bitField = (bitField & ~0x00000008);
            } else {
                ensureCardsMutable();
                cards.addAll(other.cards);
            }

        }
        if (other.hasInfo()) {
            SyncPayload merged = other.getInfo();

            // Follows the same rule as cover, but the merged SyncPayload is finished with
            // buildPartial, so it is not checked for validity here.
            if (((bitField & 0x00000010) == 0x00000010) &&
                    info != SyncPayload.getDefaultInstance()) {
                info =
                        SyncPayload.newBuilderFrom(info).mergeFromInfo(merged).buildPartial();
            } else {
                info = merged;
            }

            bitField |= 0x00000010;
        }
        if (!other.images.isEmpty()) {
            if (images.isEmpty()) {
                images = other.images;
                bitField = (bitField & ~0x00000020);
            } else {
                ensureImagesMutable();
                images.addAll(other.images);
            }

        }
        if (other.hasSource()) {
            String value = other.getSource();
            if (value == null) {
                throw new NullPointerException();
            }
            bitField |= 0x00000040;
            source = value;
        }
        if (!other.links.isEmpty()) {
            if (links.isEmpty()) {
                links = other.links;
                bitField = (bitField & ~0x00000080);
            } else {
                ensureLinksMutable();
                links.addAll(other.links);
            }

        }
        if (other.hasUrl()) {
            String value = other.getUrl();
            if (value == null) {
                throw new NullPointerException();
            }
            bitField |= 0x00000100;
            url = value;
        }
        return this;
    }

    public final boolean isInitialized() {
        // Makes the same checks as NewsItem3.isInitialized but recomputes them on every call,
        // because the builder can still change.
        if (hasCover()) {
            if (!cover.isInitialized()) {

                return false;
            }
        }
        for (int i = 0; i < images.size(); i++) {
            if (!images.get(i).isInitialized()) {

                return false;
            }
        }
        for (int i = 0; i < links.size(); i++) {
            if (!links.get(i).isInitialized()) {

                return false;
            }
        }
        return true;
    }

    public NewsItemBuilder3 mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    // end of input
                    return this;
                default: {
                    if (!parseUnknownField(input, extensionRegistry, tag)) {

                        return this;
                    }
                    break;
                }
                // Each tag is the field number shifted left by 3, OR wire type 2; for example 74 =
                // 9 << 3 | 2 is url. String fields keep the raw ByteString and are decoded only
                // when read.
                case 10: {
                    bitField |= 0x00000001;
                    title = input.readBytes();
                    break;
                }
                case 18: {
                    bitField |= 0x00000002;
                    summary = input.readBytes();
                    break;
                }
                // A second cover on the wire merges into the one already held, as protobuf does
                // for singular message fields.
                case 26: {
                    ArticleBuilder subBuilder = KeyValueItem.newBuilder();
                    if (hasCover()) {
                        subBuilder.mergeArticle(cover);
                    }
                    input.readMessage(subBuilder, extensionRegistry);
                    cover = subBuilder.buildPartial();

                    bitField |= 0x00000004;
                    break;
                }
                // Each occurrence of field 4 appends one card. The sub-message is finished with
                // buildPartial, without a validity check.
                case 34: {
                    ArticleInfoBuilder2 subBuilder = Article2.newBuilder();
                    input.readMessage(subBuilder, extensionRegistry);
                    Article2 article2 = subBuilder.buildPartial();
                    ensureCardsMutable();
                    this.cards.add(article2);
                    break;
                }
                case 42: {
                    NewsInfoBuilder subBuilder = SyncPayload.newBuilder();
                    if (((bitField & 0x00000010) == 0x00000010)) {
                        subBuilder.mergeFromInfo(info);
                    }
                    input.readMessage(subBuilder, extensionRegistry);
                    info = subBuilder.buildPartial();

                    bitField |= 0x00000010;
                    break;
                }
                case 50: {
                    ArticleBuilder subBuilder = KeyValueItem.newBuilder();
                    input.readMessage(subBuilder, extensionRegistry);
                    KeyValueItem keyValueItem = subBuilder.buildPartial();
                    ensureImagesMutable();
                    this.images.add(keyValueItem);
                    break;
                }
                case 58: {
                    bitField |= 0x00000040;
                    source = input.readBytes();
                    break;
                }
                case 66: {
                    ArticleInfoBuilder articleInfoBuilder = ArticleInfo.newBuilder();
                    input.readMessage(articleInfoBuilder, extensionRegistry);
                    ArticleInfo articleInfo = articleInfoBuilder.buildPartial();
                    ensureLinksMutable();
                    this.links.add(articleInfo);
                    break;
                }
                case 74: {
                    bitField |= 0x00000100;
                    url = input.readBytes();
                    break;
                }
            }
        }
    }

    private boolean hasCover() {
        return ((bitField & 0x00000004) == 0x00000004);
    }

    /**
     * Copies the list into a new ArrayList at most once. The copy happens again only after
     * buildPartial or an adopted list drops ownership.
     */
    private void ensureCardsMutable() {
        if (!((bitField & 0x00000008) == 0x00000008)) {
            cards = new ArrayList<Article2>(cards);
            bitField |= 0x00000008;
        }
    }

    private void ensureImagesMutable() {
        if (!((bitField & 0x00000020) == 0x00000020)) {
            images = new ArrayList<KeyValueItem>(images);
            bitField |= 0x00000020;
        }
    }

    private void ensureLinksMutable() {
        if (!((bitField & 0x00000080) == 0x00000080)) {
            links = new ArrayList<ArticleInfo>(links);
            bitField |= 0x00000080;
        }
    }


  /**
   * Fails when a required field is missing; buildPartial does not check.
   */
  public final NewsItem3 build() {
    NewsItem3 result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
}
