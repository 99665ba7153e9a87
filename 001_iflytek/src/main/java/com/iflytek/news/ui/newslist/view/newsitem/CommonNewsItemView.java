/*
 * Binds one common news entry into views whose holder fields bindViews looks up by id.
 * bindNewsData first sends an ad impression report for an ad item whose notice flag is still
 * unset. It then fills title, label, source and comment count and attaches the content and dislike
 * click listeners. updateHolder shows or hides the dislike view from the display config, and
 * updatePlayStateView colors the title by read state and resets its right margin. Both bind steps
 * read the holder back from the view tag rather than taking it as a parameter.
 */
package com.iflytek.news.ui.newslist.view.newsitem;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.R;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.ads.AdsInfoController;
import com.iflytek.news.business.ads.model.AdsInfo;
import com.iflytek.news.business.newslist.NewsListProvider;
import com.iflytek.news.business.newslist.cache.NewsCategory;
import com.iflytek.news.ui.newslist.util.NewsViewHelper;
import com.iflytek.skin.manager.SkinHelper;

public class CommonNewsItemView extends BaseNewsView {

    public CommonNewsItemView(Context context) {
        super(context);
    }

    @Override
    protected void inflateLayout() {
        // 留待给子类实现
    }

    @Override
    protected NewsItemHolder createHolder() {
        return new NewsItemHolder();
    }

    @Override
    protected void bindViews(NewsItemHolder holder) {
        // The holder passed in must be a CommonNewsHolder or a subclass of it; any other
        // NewsItemHolder makes this cast throw ClassCastException.
        final CommonNewsHolder h = (CommonNewsHolder) holder;
        h.titleText = (TextView) findViewById(R.id.txtview_template_content_newstitle);
        h.labelText = (TextView) findViewById(R.id.txtview_template_content_label);
        h.sourceText = (TextView) findViewById(R.id.txtview_template_content_source);
        // Kept as a plain View because only its visibility and click listener are ever used.
        h.dislikeView = findViewById(R.id.imgview_template_content_dislike);
        h.commentCountText = (TextView) findViewById(R.id.txtview_template_content_commentcount);
    }

    @Override
    protected void bindNewsData() {

        // 带“广告” 角标的新闻，上报广告数据
        if(this.item != null && NewsCategory.ad == this.item.getInfoType()){
            // 展现上报要确保一条数据只上报一次
            final boolean isAdsNoticed = this.item.getAdNotice();
            NewsLog.debug("CommonNewsView", "refreshData() isAdsNoticed= " + isAdsNoticed);

            // The flag is set and stored through updateReadState before reporting, so rebinding the
            // same item does not report again.
            if(!isAdsNoticed){
                // 上报广告展现数据
                this.item.setAdNotice(true);
                NewsListProvider.getInstance(context).updateReadState(this.item.getChannelId(), this.item);
                // The report wraps the whole item in AdsInfo and hands it to the ads controller
                // singleton.
                final AdsInfo ads = new AdsInfo(this.item);
                AdsInfoController.getInstance().handleShowAdsInfo2(ads);
            }
        }


        if (this.item != null) {
            // The holder comes from the view tag; if none is set the method logs and returns
            // before touching any view.
            final CommonNewsHolder holder = (CommonNewsHolder) getTag();
            if (holder == null) {
                NewsLog.debug("CommonNewsView","refreshGlobalData() while holder is null");
                return;
            }

            // A fresh listener is attached on every bind, replacing the previous one; it only
            // keeps a reference to this view.
            holder.contentView.setOnClickListener(new CommonNewsItemClickListener(this));

            NewsViewHelper.setTextOrHide(holder.titleText, this.item.getNewsTitle());

            NewsViewHelper.bindLabel(holder.labelText, this.item);

            // Unlike the title, the source name is written through ToastUtil.setText rather than
            // setTextOrHide.
            ToastUtil.setText(holder.sourceText, this.item.getSourceName());


            holder.dislikeView.setOnClickListener(new CommonNewsDislikeClickListener(this));

            // The formatter receives the info type as well as the comment count.
            String commetnText = NewsViewHelper.formatComment(this.item.getInfoType(), this.item
                    .getCmtCount());
            ToastUtil.setText(holder.commentCountText, commetnText);
        }
    }

    @Override
    protected void updateHolder(NewsItemHolder holder) {
        // With no config, or a holder of another type, the dislike view keeps whatever visibility
        // it already had.
        if (displayConfig == null || !(holder instanceof CommonNewsHolder)) {
            return;
        }
        final CommonNewsHolder commonHolder = (CommonNewsHolder) holder;
        if (commonHolder.dislikeView == null) {
            NewsLog.debug("CommonNewsView","showComponentByFlag()| found no btn dislike");
            return;
        }
        if (!displayConfig.getShowDislikeButton()) {
            // INVISIBLE rather than GONE keeps the dislike view's space, so the rest of the row
            // does not shift.
            commonHolder.dislikeView.setVisibility(INVISIBLE);
        } else {
            commonHolder.dislikeView.setVisibility(VISIBLE);
        }

    }

    /**
     * 根据已读状态设置标题颜色
     */
    @Override
    protected final void updatePlayStateView() {
        if (this.item == null) {
            NewsLog.debug("CommonNewsView","updateItemPlayState()| news info is null");
            return;
        }
        // Only a read value of exactly 1 counts as read: 1 selects gray_99, while any other value,
        // such as 0, selects gray_44.
        final int readed = this.item.getReaded();
        final CommonNewsHolder holder = (CommonNewsHolder) getTag();
        if (holder == null) {
            NewsLog.debug("CommonNewsView","holder is null " + this);
        } else {
            final TextView titleTV = holder.titleText;
            SkinHelper.create(titleTV).addAttr("textColor", readed == 1 ? R.color.gray_99 : R.color.gray_44).apply(false);

            // 调整标题的右边距
            final int margin = getResources().getDimensionPixelSize(R.dimen.common_margin_left_right);
            // The cast requires the title's parent to be a LinearLayout; any other parent's layout
            // params would throw ClassCastException.
            final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) titleTV.getLayoutParams();
            // The right margin is overwritten with common_margin_left_right on every call,
            // replacing whatever the layout file set.
            lp.rightMargin = margin;
            titleTV.setLayoutParams(lp);
        }
    }
}
