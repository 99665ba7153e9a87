/*
 * Base fragment that defers building its real content until it first becomes visible to the user.
 * onCreateView always returns a new FrameLayout container. If the hint already says visible, the
 * content is loaded at once; otherwise a placeholder from createContentView is shown. A later
 * setUserVisibleHint(true) with a view present loads the content, either directly or through a
 * posted ContentInflateTask, and then removes the placeholder. lazyLoaded keeps the content from
 * being loaded twice.
 */
package com.iflytek.news.ui.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Fragment基类
 */
public abstract class LazyFragment extends Fragment {

    /**
     * 懒加载策略是否被启用
     */
    private boolean lazyLoadEnabled = true;
    /**
     * 标识fragment是否对用户可见
     */
    private boolean visibleToUser;
    /**
     * 标识fragment是否已经执行过懒加载
     */
    private boolean lazyLoaded;
    /**
     * 为true时，懒加载的内容通过container.post()延迟添加
     */
    private boolean viewPosted;
    /**
     * fragment的根布局，懒加载前承载占位view，懒加载时真正的内容添加到其中
     */
    FrameLayout container;
    /**
     * 懒加载前显示的占位view，由createContentView()提供，懒加载完成后移除
     */
    private View contentView;

    /**
     * @return 布局文件id，如果为0，则调用onContentAttached()完成布局添加
     */
    public abstract int getLayoutId();

    /**
     * 在懒加载之前创建占位view
     *
     * @return 创建的view，可以为null
     */
    public abstract View createContentView(LayoutInflater inflater, @Nullable ViewGroup parent);

    /**
     * 布局文件id为0时调用，提供实例化content所需要的container
     *
     * @param container 父节点
     */
    public void onContentAttached(ViewGroup container) {
    }

    /**
     * 布局文件被inflate到container之后调用
     */
    public abstract void onContentInflated(View contentView);

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The hint can arrive before onCreateView, while getView() is still null. In that case
        // only visibleToUser is recorded, and onCreateView loads the content itself.
        if (lazyLoadEnabled && isVisibleToUser && getView() != null && !lazyLoaded) {
            lazyLoaded = true;
            if (viewPosted) {
                // defer the inflation onto the container's message queue
                container.post(new ContentInflateTask(this));
            } else {
                if (getLayoutId() != 0) {
                    // Inflating into container attaches the layout and returns container, so
                    // onContentInflated receives the FrameLayout rather than the layout's own
                    // root.
                    onContentInflated(LayoutInflater.from(getContext()).inflate(getLayoutId(), container));
                } else {
                    onContentAttached(container);
                }
                removeContentView();
            }

        }
        // Stored after the check so that onCreateView reads the most recent hint.
        this.visibleToUser = isVisibleToUser;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = getContext();
        this.container = new FrameLayout(context);

        if (!lazyLoadEnabled) {
            lazyLoaded = true;
            if (getLayoutId() != 0) {
                onContentInflated(inflater.inflate(getLayoutId(), this.container));
            } else {
                onContentAttached(this.container);
            }
        } else {
            if (!visibleToUser) {
                // The placeholder is given the parent passed to onCreateView, not the new
                // FrameLayout held in the field of the same name.
                contentView = createContentView(inflater, container);
                if (contentView != null) {
                    this.container.addView(contentView);
                }
            } else {
                lazyLoaded = true;
                if (getLayoutId() != 0) {
                    onContentInflated(inflater.inflate(getLayoutId(), this.container));
                } else {
                    onContentAttached(this.container);
                }
            }
        }

        return this.container;
    }

    void removeContentView() {
        if (this.contentView != null) {
            this.container.removeView(this.contentView);
        }
    }
}
