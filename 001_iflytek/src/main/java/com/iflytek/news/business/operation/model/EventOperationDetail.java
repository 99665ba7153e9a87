/*
 * Event object carrying the result of loading one operation column: a ListResponse with the column
 * details and a text label. The result code and error message are kept by EventBaseParam.
 */
package com.iflytek.news.business.operation.model;

import com.iflytek.news.business.event.EventBaseParam;
import com.iflytek.news.business.operation.base.ListResponse;

/**
 * 描述：运营栏目事件
 */
public final class EventOperationDetail extends EventBaseParam {
    /**
     * 单个运营栏目详情列表
     */
    private ListResponse resultInfo;

    /**
     * 获取执行结果
     *
     * @return 运营栏目详情
     */
    public final ListResponse getResultInfo() {
        return resultInfo;
    }

    /**
     * 设置执行结果
     *
     * @param resultInfo 运营栏目详情
     */
    public final void setResultInfo(ListResponse resultInfo) {
        this.resultInfo = resultInfo;
    }

    /**
     * 运营栏目事件标签
     */
    private String label;

    /**
     * 构造函数
     *
     * @param resultCode 执行结果
     * @param errorMsg   错误消息
     */
    public EventOperationDetail(String resultCode, String errorMsg) {
        // Only the result code and error message are set here; resultInfo and label stay null
        // until their setters are called.
        super(resultCode, errorMsg);
    }

    /**
     * 设置事件标签
     *
     * @param label 栏目标签
     */
    public final void setLabel(String label) {
        this.label = label;
    }

    /**
     * 获取事件标签
     *
     * @return 事件标签
     */
    public final String getLabel() {
        return label;
    }

    @Override
    public final String toString() {
        return "EventOperationDetail{" + "resultInfo=" + resultInfo + "} " + super.toString();
    }
}
