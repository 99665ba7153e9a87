/*
 * Fallback handler that keeps the base behavior, in which both buttons return true and so close
 * the dialog.
 */
package com.iflytek.news.ui.dialog;

final class DefaultConfirmHandler extends ConfirmHandler{
	final ConfirmBuilder builder;
	
	DefaultConfirmHandler(ConfirmBuilder builder){
		super();
		this.builder=builder;
	}

}
