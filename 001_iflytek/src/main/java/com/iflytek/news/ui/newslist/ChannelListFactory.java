/*
 * Builds a new list of ten ad templates with the string ids 1 to 9 and then 13, in that order.
 * Each width and height is an int passed through ToastUtil.toPx and stored as its decimal string.
 * The one exception is template 5's height, which is the literal "-1". Nothing is cached, so each
 * call repeats every toPx conversion.
 */
package com.iflytek.news.ui.newslist;

import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.ads.model.AdsTemplates;

import java.util.ArrayList;
import java.util.List;

public final class ChannelListFactory {
    public static List<AdsTemplates> getTemplates() {
        // A fresh ArrayList per call means callers can reorder or trim the result without
        // affecting later calls.
        ArrayList<AdsTemplates> list = new ArrayList<AdsTemplates>();
        AdsTemplates template1 = new AdsTemplates();
        template1.setTemplateId("1");
        template1.setTemplateWidth(String.valueOf(ToastUtil.toPx(210)));
        template1.setTemplateHeight(String.valueOf(ToastUtil.toPx(136)));
        list.add(template1);
        AdsTemplates template2 = new AdsTemplates();
        template2.setTemplateId("2");
        template2.setTemplateWidth(String.valueOf(ToastUtil.toPx(660)));
        template2.setTemplateHeight(String.valueOf(ToastUtil.toPx(326)));
        list.add(template2);
        AdsTemplates template3 = new AdsTemplates();
        template3.setTemplateId("3");
        template3.setTemplateWidth(String.valueOf(ToastUtil.toPx(210)));
        // Same 210 by 136 inputs as template 1.
        template3.setTemplateHeight(String.valueOf(ToastUtil.toPx(136)));
        list.add(template3);
        AdsTemplates template4 = new AdsTemplates();
        template4.setTemplateId("4");
        template4.setTemplateWidth(String.valueOf(ToastUtil.toPx(216)));
        template4.setTemplateHeight(String.valueOf(ToastUtil.toPx(139)));
        list.add(template4);
        AdsTemplates template5 = new AdsTemplates();
        template5.setTemplateId("5");
        template5.setTemplateWidth(String.valueOf(ToastUtil.toPx(660)));
        // Kept as "-1" without toPx, so consumers parsing this height get a negative value rather
        // than a converted size.
        template5.setTemplateHeight("-1");
        list.add(template5);
        AdsTemplates template6 = new AdsTemplates();
        template6.setTemplateId("6");
        template6.setTemplateWidth(String.valueOf(ToastUtil.toPx(720)));
        template6.setTemplateHeight(String.valueOf(ToastUtil.toPx(404)));
        list.add(template6);
        AdsTemplates template7 = new AdsTemplates();
        template7.setTemplateId("7");
        template7.setTemplateWidth(String.valueOf(ToastUtil.toPx(660)));
        template7.setTemplateHeight(String.valueOf(ToastUtil.toPx(370)));
        list.add(template7);
        AdsTemplates template8 = new AdsTemplates();
        template8.setTemplateId("8");
        template8.setTemplateWidth(String.valueOf(ToastUtil.toPx(720)));
        template8.setTemplateHeight(String.valueOf(ToastUtil.toPx(405)));
        list.add(template8);
        AdsTemplates template9 = new AdsTemplates();
        template9.setTemplateId("9");
        template9.setTemplateWidth(String.valueOf(ToastUtil.toPx(660)));
        template9.setTemplateHeight(String.valueOf(ToastUtil.toPx(371)));
        list.add(template9);
        AdsTemplates template10 = new AdsTemplates();
        // Id "13" breaks the numbering: no template has id 10, 11 or 12, and this one repeats
        // template 7's 660 by 370 inputs.
        template10.setTemplateId("13");
        template10.setTemplateWidth(String.valueOf(ToastUtil.toPx(660)));
        template10.setTemplateHeight(String.valueOf(ToastUtil.toPx(370)));
        list.add(template10);
        return list;
    }
}
