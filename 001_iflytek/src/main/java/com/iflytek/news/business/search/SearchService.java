package com.iflytek.news.business.search;

/**
 * 搜索服务定义
 */
public interface SearchService {

    /**
     * 搜索加载
     *
     * @param keywords 关键字
     * @param type     类型
     */
    void searchNews(String keywords, String type);

    /**
     * 搜索加载更多
     *
     * @param keywords  关键字
     * @param type      类型
     * @param pageIndex 页码
     */
    void searchMore(String keywords, String type, int pageIndex);

}
