package com.iflytek.news.ui.detail;

import com.iflytek.news.business.comment.model.NewsCommentInfo;

/**
 * 新闻详情Item操作处理接口
 *
 */
public interface DetailItemHandler {

	/**
	 * 检测操作处理器是否已经准备好
	 */
	boolean isReady();

	/**
	 * 对评论进行过滤，返回过滤后的评论
	 */
	NewsCommentInfo applyFilter(NewsCommentInfo comment);
}
