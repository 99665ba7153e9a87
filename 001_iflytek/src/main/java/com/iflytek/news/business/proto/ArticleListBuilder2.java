/*
 * Collects the fields of an ItemPage message from wire input or from other ItemPage instances,
 * then freezes them into an ItemPage: a required ThreeStringMessage header and a repeated list of
 * NewsItemInfo entries. Bit 1 of bitField0 marks that the header has been set. Bit 2 marks that
 * articles is this builder's own ArrayList rather than a list shared with a built message.
 * buildPartial gives the current list to the result as an unmodifiable view and drops bit 2, so
 * any later add goes through ensureArticlesMutable and copies first, which leaves earlier results
 * unchanged.
 */
package com.iflytek.news.business.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ArticleListBuilder2 extends GeneratedMessageLite.Builder implements ArticleListOrBuilder2 {
    
    /**
     * Bit 1 means the header is present; bit 2 means articles is a private mutable copy.
     */
    private int bitField0;

    /**
     * Starts as the shared default header; whether it counts as set depends only on bit 1.
     */
    private ThreeStringMessage meta = ThreeStringMessage.defaultInstance();
    private List<NewsItemInfo> articles;

    // Builds the message and fails if a required field is missing.
    static ItemPage buildParsed(ArticleListBuilder2 builder) throws InvalidProtocolBufferException {
        ItemPage result = builder.buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
    }

    static ArticleListBuilder2 create() {
        return new ArticleListBuilder2();
    }
    
    public final GeneratedMessageLite.Builder clear() {
        super.clear();
        this.meta = ThreeStringMessage.defaultInstance();
        // -2 is every bit except bit 1, so this clears the header flag; -3 below clears the
        // ownership flag, so the immutable empty list is copied before any add.
        this.bitField0 = (this.bitField0 & (-2));
        this.articles = Collections.emptyList();
        this.bitField0 = (this.bitField0 & (-3));
        return this;
    }

    public final GeneratedMessageLite.Builder clone_3() {
        return cloneInternal();
    }

    public final AbstractMessageLite.Builder clone_4() {
        return cloneInternal();
    }

    public final ArticleListBuilder2 clone() {
        return cloneInternal();
    }

    public final GeneratedMessageLite getDefaultInstanceForType_2() {
        return ItemPage.getDefaultInstance();
    }

    public final ItemPage getDefaultInstanceForType() {
        return ItemPage.getDefaultInstance();
    }

    public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite message) {
        return mergeArticleList((ItemPage) message);
    }

    public final ArticleListBuilder2 mergeFrom(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)  throws java.io.IOException {
        return parseFieldsFrom(input, extensionRegistry);
    }

    public final AbstractMessageLite.Builder mergeFrom_11(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)  throws java.io.IOException {
        return parseFieldsFrom(input, extensionRegistry);
    }

    ArticleListBuilder2() {
        // Starts with the immutable empty list and bit 2 clear, so the first add copies it into an
        // ArrayList.
        this.articles = Collections.emptyList();
    }

    /**
     * Goes through buildPartial, which also freezes this builder's list, so the copy and the
     * original share one unmodifiable list until either one adds and copies it.
     */
    private ArticleListBuilder2 cloneInternal() {
        return new ArticleListBuilder2().mergeArticleList(buildPartial());
    }

    public final ItemPage buildPartial() {
        int from = this.bitField0;
        // Only the header flag moves to the message, because bit 2 records builder-side ownership;
        // e.g. bitField0 3 gives builtBits 1.
        int builtBits = 1;
		if ((from & 1) != 1) {
            builtBits = 0;
        }
        
		ItemPage result = new ItemPage(this);
        result.commonInfo = this.meta;
        if ((this.bitField0 & 2) == 2) {
            this.articles = Collections.unmodifiableList(this.articles);
            this.bitField0 = (this.bitField0 & (-3));
        }
        
        result.items = this.articles;
        result.bitField = builtBits;
        return result;
    }

    public final ArticleListBuilder2 mergeArticleList(ItemPage other) {
        // Reference check: merging the shared default instance changes nothing.
        if(other == ItemPage.getDefaultInstance()) {
            return this;
        }
        
        if (other.hasCommonInfo()) {
            ThreeStringMessage value = other.getCommonInfo();
            // With no header yet, or only the default one, the other's header is taken as is;
            // otherwise the two are combined through a ThreeStringMessage builder.
            if ((this.bitField0 & 1) != 1 || this.meta == ThreeStringMessage.defaultInstance()) {
                this.meta = value;
            }else {
            	this.meta = ThreeStringMessage.builderFrom(this.meta).mergeFromMessage(value).build();
            }

            this.bitField0 = (this.bitField0 | 1);
        }

        if (!other.items.isEmpty()) {
            // An empty list adopts the other's list by reference with bit 2 cleared, so it is
            // copied before any later add; a non-empty list is made private and appended to, with
            // own items first and the other's after.
            if (this.articles.isEmpty()) {
                this.articles = other.items;
                this.bitField0 = (this.bitField0 & (-3));
            }
            else {
                this.ensureArticlesMutable();
                this.articles.addAll(other.items);
            }
        }

        return this;
    }

    public final boolean isInitialized() {
    	// The header must be present and initialized, and so must every article; an empty article
    	// list passes.
    	if(!hasMeta() || !meta.isInitialized()){
    		return false;
    	}
    	
    	for(int i = 0; i < articles.size(); ++i){
    		if(articles.get(i).isInitialized()){
    			continue;
    		}
    		return false;
    	}
    	return true;
    }
    
    /**
     * Each tag is the field number shifted left by three, OR the wire type; the loop reads until
     * tag 0 or until parseUnknownField returns false.
     */
    private ArticleListBuilder2 parseFieldsFrom(CodedInputStream input,
            ExtensionRegistryLite extensions)  throws java.io.IOException {
        int tag = 0;
        while(true) {
            tag = input.readTag();
            switch(tag) {
                case 0:
                    break;
                
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the header; a repeated header
                // merges onto the one already held instead of replacing it.
                case 10:
                    ThreeStringBuilder metaBuilder = ThreeStringMessage.newBuilder();
                    if(this.hasMeta()){
                    	metaBuilder.mergeFromMessage(this.meta);
                    }

                    input.readMessage(metaBuilder, extensions);
                    this.meta = metaBuilder.build();
                    this.bitField0 = (this.bitField0 | 1);
                    continue;
                // Tag 18 is field 2 with wire type 2, one article; buildPartial keeps an article
                // that lacks required fields, and isInitialized reports that later.
                case 18:
                	NewsItemInfoBuilder itemBuilder = NewsItemInfo.newBuilder();
                	input.readMessage(itemBuilder, extensions);
                	NewsItemInfo item = itemBuilder.buildPartial();
                    this.ensureArticlesMutable();
                    this.articles.add(item);
                    continue;
                default: {
                    // Other tags go to parseUnknownField; a false result, as for an end-group tag,
                    // stops parsing here.
                    if(this.parseUnknownField(input, extensions, tag)) {
                        continue;
                    }

                    return this;
                }
            }

            // Reached only from tag 0, whose break leaves the switch but not the loop.
            break;
        }

        return this;
    }

    private boolean hasMeta() {
        return (this.bitField0 & 1) == 1;
    }
    
    /**
     * The list may be the immutable empty list, a list frozen by buildPartial, or one adopted from
     * another ItemPage, so it is copied once and bit 2 set before any mutation.
     */
    private void ensureArticlesMutable() {
        if((this.bitField0 & 2) != 2) {
            this.articles = new ArrayList(this.articles);
            this.bitField0 = (this.bitField0 | 2);
        }
    }


  /**
   * Fails when a required field is missing; buildPartial does not check.
   */
  public final ItemPage build() {
    ItemPage result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }
}
