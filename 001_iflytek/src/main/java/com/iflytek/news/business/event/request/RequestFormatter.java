/*
 * Turns an ApiRequest into one human-readable debug string covering its base request info, its
 * custom channel parameters, their template list and the optional user action. The text is built
 * in a single StringBuilder in a fixed order: the base request fields, a newline, then the custom
 * parameters with the templates and the user action on the same line. A null request yields the
 * empty string instead of throwing.
 */
package com.iflytek.news.business.event.request;

import com.iflytek.news.business.net.api.proto.ApiRequest;
import com.iflytek.news.business.proto.BaseRequestInfo;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.proto.TextInfo;
import com.iflytek.news.business.net.api.proto.UserAction;

import java.util.List;

final class RequestFormatter {

    /**
     * Each value is appended as "name = value", with a single space between pairs; Java string
     * concatenation prints any null value as the text null.
     */
    static String format(ApiRequest request) {
        String result = "";
        if (request != null) {
            // getBaseRequest() and getCustomParam() must return non-null objects, because their
            // getters are called without a check, unlike templates and userAction below.
            StringBuilder buff = new StringBuilder();
            // base request
            BaseRequestInfo baseRequest = request.getBaseRequest();
            buff.append("baseRequest : ");
            buff.append("uid = " + baseRequest.getUid());
            buff.append(" userid = " + baseRequest.getUserId());
            buff.append(" imei = " + baseRequest.getImei());
            buff.append(" imsi = " + baseRequest.getImsi());
            buff.append(" ap = " + baseRequest.getAp());
            buff.append(" androidid = " + baseRequest.getAndroidId());
            buff.append(" appid = " + baseRequest.getAppId());
            buff.append(" cellid = " + baseRequest.getCellId());
            buff.append(" df = " + baseRequest.getDf());
            buff.append(" ua = " + baseRequest.getUa());
            buff.append(" osid = " + baseRequest.getOsId());
            buff.append(" mac = " + baseRequest.getMac());
            buff.append(" clientVer = " + baseRequest.getClientVer());
            // The newline splits the output into two lines: the base request first, then
            // everything from the custom parameters on.
            buff.append("\n");
            // custom param
            ChannelRequest customParamter = request.getCustomParam();
            buff.append("customParam : ");
            buff.append("docId = " + customParamter.getDocId());
            buff.append(" type = " + customParamter.getType());
            buff.append(" action = " + customParamter.getAction());
            buff.append(" channelId = " + customParamter.getChannelId());
            buff.append(" count = " + customParamter.getCount());
            buff.append(" time = " + customParamter.getTime());
            buff.append(" cmtId = " + customParamter.getCmtId());
            buff.append(" cmtcmtId = " + customParamter.getCmtcmtId());
            buff.append(" replyUserId = " + customParamter.getReplyUserId());
            buff.append(" content = " + customParamter.getContent());
            buff.append(" scene = " + customParamter.getScene());
            buff.append(" page = " + customParamter.getPage());
            List<TextInfo> templates = customParamter.getTemplateList();
            // Templates are written only when the list is non-empty, each as a bracketed group
            // with no separator; one template with id 3, width 100 and height 50 gives " Template
            // = [ templateid = 3 templatewidth = 100 templateheight = 50]", and a second group
            // follows right after the closing bracket.
            if (templates != null && templates.size() > 0) {
                buff.append(" Template = ");
                for (TextInfo template : templates) {
                    buff.append("[");
                    buff.append(" templateid = " + template.getTemplateId());
                    buff.append(" templatewidth = " + template.getTemplateWidth());
                    buff.append(" templateheight = " + template.getTemplateHeight());
                    buff.append("]");
                }
            }
            UserAction userAction = customParamter.getUserAction();
            // When getUserAction returns null the whole userAction section, label included, is
            // left out.
            if (userAction != null) {
                buff.append(" userAction : ");
                buff.append("itemId = " + userAction.getItemId());
                buff.append(" daction = " + userAction.getDaction());
                buff.append(" dposition = " + userAction.getDposition());
                buff.append(" dreason = " + userAction.getDreason());
                buff.append(" dopcode = " + userAction.getDopcode());
                buff.append(" isid = " + userAction.getIsid());
                buff.append(" itime= " + userAction.getItime());
            }
            result = buff.toString();
        }

        return result;
    }
}
