/*
 * Operation column kinds, each tied to the string code used as operation_type in JSON: "1" for
 * morning_news and "2" for olympics_medal.
 */
package com.iflytek.news.business.operation.model;

/**
 * 描述：运营类型
 */
public enum OperationType {
    /**
     * 新闻早订
     */
    morning_news("1"),
    /**
     * 奥运会获奖情况
     */
    olympics_medal("2");

    private String value;

    /**
     * 构造函数
     *
     * @param value 值
     */
    OperationType(String value) {
        this.value = value;
    }

    /**
     * 获取值
     *
     * @return value
     */
    public final String getValue() {
        return value;
    }

    /**
     * 通过值查找到类型
     *
     * @param value 值
     * @return OperationType
     */
    public static OperationType fromValue(String value) {
        OperationType type = null;
        // equals is called on the constant's value, so a null argument matches nothing and returns
        // null, as does any other code.
        if (morning_news.value.equals(value)) {
            type = OperationType.morning_news;
        } else if (olympics_medal.value.equals(value)) {
            type = OperationType.olympics_medal;
        }
        return type;
    }
}
