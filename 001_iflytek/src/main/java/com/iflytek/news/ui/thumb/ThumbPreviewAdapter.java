/*
 * Pager adapter for the thumbnail preview: each ThumbItem becomes either a ThumbSingleItemView
 * (type 0) or a ThumbSuggestNewsView (type 1). Mode, total count and control callback are set on
 * the adapter first and copied into each picture view when it is bound. When the current page
 * changes it refreshes the page label through the callback and closes open save dialogs; it also
 * fans visibility changes and save requests out to the views in use.
 */
package com.iflytek.news.ui.thumb;

import android.content.Context;
import android.view.View;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.skin.customView.CommonPageAdapter;

/**
 * 缩略图列表适配器
 */
public final class ThumbPreviewAdapter extends CommonPageAdapter {

    /**
     * 总共缩略图的数量
     */
    private int totalSize;

    /**
     * 缩略图控制接口
     */
    private ThumbControlCallback controlCallback;

    /**
     * 当前缩略图场景类型
     */
    private int mode;

    public ThumbPreviewAdapter(Context context) {
        super(context);
    }

    /**
     * 设置缩略图点击的控制回调
     *
     * @param controlCallback
     */
    public final void setControlCallback(ThumbControlCallback controlCallback) {
        // Only stored here; views already bound keep the previous callback until they are bound
        // again.
        this.controlCallback = controlCallback;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * 设置缩略图总数量
     */
    public final void setTotalSize(int totalSize) {
        // Passed to each picture view at bind time, so it should be set before pages are bound.
        this.totalSize = totalSize;
    }

    /**
     * 视图类型：0 单张图片，1 推荐新闻列表
     */
    @Override
    protected final int getItemViewType(Object item) {
        int itemType;
        ThumbItem thumbItem = (ThumbItem) item;
        // A null item is logged and treated as a single picture.
        if (null == thumbItem) {
            NewsLog.debug("ThumbPreviewAdapter", "getItemViewType()| error happened");

            itemType = 0;
        } else {
            itemType = thumbItem.type;
        }

        return itemType;
    }

    @Override
    protected final View createItemView(int viewType) {
        View view;

        switch (viewType) {
            case 1: {
                view = new ThumbSuggestNewsView(mContext);

                break;
            }
            case 0: {
                view = new ThumbSingleItemView(mContext);

                break;
            }
            default: {
                // Any other type gets an empty View, which onBindView leaves unbound.
                view = new View(mContext);
            }
        }

        return view;
    }

    @Override
    protected final void onBindView(View view, Object item, int position, int viewType) {
        ThumbItem thumbItem = (ThumbItem) item;

        switch (viewType) {
            case 0: {
                ThumbSingleItemView thumbItemView = (ThumbSingleItemView) view;

                thumbItemView.setControlCallback(controlCallback);
                thumbItemView.setMode(mode);
                // The position is passed 1-based, so the first page of eight pictures binds as 1
                // of 8.
                thumbItemView.refreshData4(thumbItem, position + 1, this.totalSize);

                break;
            }

            case 1: {
                ThumbSuggestNewsView suggestNewsView = (ThumbSuggestNewsView) view;

                suggestNewsView.setMode(mode);
                suggestNewsView.refreshData(thumbItem);

                break;
            }

            default:
        }
    }

    @Override
    protected final void destroyItemView(View itemView) {
    }

    @Override
    public final boolean isViewFromObject(View view, Object item) {
        // A page matches only if the view is currently bound to that very item instance; the check
        // is by reference, not by content.
        boolean result = false;

        if (view instanceof ThumbSingleItemView) {
            if (((ThumbSingleItemView) view).getThumbItem() == item) {
                result = true;
            }
        } else if (view instanceof ThumbSuggestNewsView) {
            if (((ThumbSuggestNewsView) view).getThumbItem() == item) {
                result = true;
            }
        }

        return result;
    }

    @Override
    protected final void onItemPositionChange(int oldPosition, int newPosition) {
        super.onItemPositionChange(oldPosition, newPosition);

        // A repeated report of the same position is ignored.
        if (oldPosition == newPosition) {
            NewsLog.debug("ThumbPreviewAdapter", "onItemPositionChange()| not need to refresh page index");
        } else {
            View view = getCreatedView(newPosition);
            // A suggestion page, or a position with no created view, gives an empty label.
            CharSequence descText = (view instanceof ThumbSingleItemView) ? ((ThumbSingleItemView) view).getDescText() : "";

            // 修改页面索引文字
            if (this.controlCallback != null) {
                controlCallback.setDescText(descText);
            }

            NewsLog.debug("ThumbPreviewAdapter", "dismissShowingDialogs()");
            // 让其他view对话框消失
            for (View v : getUsingViews()) {
                if (v instanceof ThumbSingleItemView) {
                    ((ThumbSingleItemView) v).dismissSaveDialog();
                }
            }
        }
    }

    /**
     * 更新描述文字显示状态
     *
     * @param hidden 是否隐藏描述文字
     */
    public final void updateDescVisibility(boolean hidden) {

        // hidden is passed as-is to each picture view in use; suggestion views are skipped.
        for (View view : getUsingViews()) {
            if (view instanceof ThumbSingleItemView) {
                ((ThumbSingleItemView) view).updateDescVisibility(hidden);
            }
        }
    }

    /**
     * 保存指定位置的图片
     *
     * @param position
     */
    public final void playItem(int position) {
        // Only picture pages can be saved; a suggestion page or a position with no created view
        // does nothing.
        View view = getCreatedView(position);
        if (view instanceof ThumbSingleItemView) {
            ((ThumbSingleItemView) view).savePic();
        }
    }

    /**
     * 是否是推荐新闻项
     *
     * @param position
     */
    public final boolean isSuggestItem(int position) {
        return 1 == getItemViewType(position);
    }
}
