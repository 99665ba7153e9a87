package com.iflytek.news.business.report;

/**
 * 点击来源
 */
public enum ArticleSource {
    // 资讯列表来源
    FROM_NEWSLIST,
    // 相关推荐来源
    FROM_RELATIVE,
    // 金牌表格来源
    GOLD_MEDALS_TABLE,
    // 赛程列表来源
    FIXTURE_LIST,
    // 奖牌表格来源
    MEDALS_TABLE,
}
