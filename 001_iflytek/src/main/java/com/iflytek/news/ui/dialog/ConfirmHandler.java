package com.iflytek.news.ui.dialog;

/**
 * 提供确认对话框 "确认" 与 "取消"事件的处理方法
 * 
 */
public abstract class ConfirmHandler{	
	
	/**
	 * 点击负面确认按钮时要做的事情
	 * 
	 * @return boolean true - 允许关闭对话框 ,false - 不允许关闭对话框
	 */	
	public boolean  onNegative() { return true;}	

	/**
	 * 点击正面确认按钮时要做的事情
	 * 
	 * @return boolean true - 允许关闭对话框 ,false - 不允许关闭对话框
	 */	
	public boolean  onPositive() { return true; }
	
}
