package com.iflytek.news.ui.dialog;

import android.app.Activity;

import com.iflytek.news.base.util.IflyHelper;

/**
 * 带确认询问功能的对话框构造器,提供几个确认询问上的特有方法
 * 
 */
public final class ConfirmBuilder {
	/**
	 * 确认对话框显示内容
	 */
	private String message;
	/**
	 * 取消按钮显示文字
	 */
	private String negativeText;
	/**
	 * 确认按钮显示文字
	 */
	private String positiveText;
	
	private boolean cancelable = true;
	/**
	 * 确认对话框事件句柄
	 */
	private ConfirmHandler handler;
	
	/**
	 * 设置确认对话框的显示内容
	 * 
	 * @param message 对话框显示内容
	 * @return ConfirmBuilder 返回本实例之后,再调用指定的方法
	 */
	public ConfirmBuilder setMessage(String message){
		this.message = message;
		return this;
	}

	/**
	 * 设置确认对话框的 负面按钮 显示内容
	 * 确认对话框的底部会显示一个负面按钮 ,点击之后一般意味着拒绝或取消的意思
	 * @param negativeText 负面按钮的显示文字
	 * @return ConfirmBuilder 返回本实例之后,再调用指定的方法
	 */
	public ConfirmBuilder setNegativeText(String negativeText){
		this.negativeText = negativeText;		
		return this;
	}

	/**
	 * 设置确认对话框的正面按钮显示内容
	 * 确认对话框的底部会显示一个正面按钮 ,点击之后一般意味着接收或确认的意思
	 * @param positiveText 正面按钮的显示文字
	 * @return ConfirmBuilder 返回本实例之后,再调用指定的方法
	 */
	public ConfirmBuilder setPositiveText(String positiveText){
		this.positiveText = positiveText;		
		return this;
	}

	/**
	 * 是否禁用点击对话框四周时关闭本对话框 
	 * @return ConfirmBuilder 返回本实例之后,再调用指定的方法
	 */
	public ConfirmBuilder disableCancelable(){
		this.cancelable =false;	
		return this;
	}
	/**
	 * @param handler 确认对话框事件句柄
	 * @return ConfirmBuilder 返回本实例之后,再调用指定的方法
	 */	
	public ConfirmBuilder setHandler(ConfirmHandler handler){
		this.handler = handler;
		return this;
	}
	
	public ConfirmHandler getHandler(){
		return this.handler == null ? new DefaultConfirmHandler(this) : this.handler;
	}
	
	public void show(Activity activity){
		if(activity!=null){
			DialogBuilder dialog = new DialogBuilder();
			dialog.setMessage(IflyHelper.isEmptyString(message) ? "是否继续？" : message);
			ConfirmDialog confirmDialog = dialog.setCancelButton(IflyHelper.isEmptyString(negativeText) ? "取消" : negativeText, new NegativeClickListener(this,dialog))
				  .setConfirmButton(IflyHelper.isEmptyString(positiveText) ? "继续" : positiveText, new PositiveClickListener(this,dialog))
				  .setCancelable(cancelable).create(activity);
			confirmDialog.setOnDismissListener(new DismissListener(this));
			confirmDialog.show();
		}
	}
	

}
