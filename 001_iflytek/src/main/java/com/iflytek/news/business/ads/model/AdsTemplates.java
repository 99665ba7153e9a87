/*
 * A serializable bean for one ad slot template, read and written only through its getters and
 * setters.
 */
package com.iflytek.news.business.ads.model;

import java.io.Serializable;

/**
 * An ad slot template (id and size in pixels) sent with an ads request.
 */
public class AdsTemplates implements Serializable {

    private String templateId;
    /**
     * Width and height are kept as strings and passed through without parsing, so a non-numeric
     * value is stored as given.
     */
    private String templateWidth;
    private String templateHeight;

    public final String getTemplateId() {
        return templateId;
    }

    public final void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public final String getTemplateWidth() {
        return templateWidth;
    }

    public final void setTemplateWidth(String templateWidth) {
        this.templateWidth = templateWidth;
    }

    public final String getTemplateHeight() {
        return templateHeight;
    }

    public final void setTemplateHeight(String templateHeight) {
        this.templateHeight = templateHeight;
    }
}
