/*
 * Base class for sending comments or replies to an optional target of type T, keeping the target
 * and its display name together.
 */
package com.iflytek.news.ui.comment;

import com.iflytek.news.business.comment.model.WriteCommentData;

public abstract class CommentSender<T> {
	private T target;
	private String targetName;

	/**
	 * 是否有对象
	 */
	public abstract boolean hasTarget();

	/**
	 * 发送评论
	 */
	public final void sendComment(WriteCommentData writeCommentData) {
		// Passes the stored target to the subclass; it is null when no target is set.
		this.doReply(writeCommentData, target);
	}

	/**
	 * 发送回复
	 */
	public final void sendReply(WriteCommentData writeCommentData) {
		this.doComment(writeCommentData, target);
	}

	public abstract void onSent();

	public abstract void doReply(WriteCommentData writeCommentData, T t);

	public abstract void doComment(WriteCommentData writeCommentData, T t);

	/**
	 * 设置回复对象及其名称；对象为空时名称也清空。
	 */
	public final void setTarget(T target, String name) {
		this.target = target;

		if (this.target != null) {
			this.targetName = name;
		} else {
			this.targetName = null;
		}
	}

	/**
	 * 回复对象的名称。
	 */
	public final String getTargetName() {
		// Null before any setTarget call and after setTarget with a null target.
		return this.targetName;
	}

}
