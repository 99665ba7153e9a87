/*
 * Wraps a subclass's XML parameters in a standard request envelope. The envelope is a root request
 * element holding the command name, then a base element of app, device, network and user
 * identifiers, then the parameter element. Subclasses supply only getCmd. The envelope is rebuilt
 * on each preprocessParam call from the current values returned by NetworkUtils and UidCache.
 */
package com.iflytek.news.business.event.request;

import com.iflytek.common.util.StringUtils;
import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.common.util.xml.XmlDocument;
import com.iflytek.common.util.xml.XmlElement;
import com.iflytek.news.base.util.UidCache;
import com.iflytek.news.business.request.http.StructuredRequest;

public abstract class CommandRequest extends StructuredRequest {

    protected abstract String getCmd();

    @Override
    protected XmlDocument preprocessParam(XmlDocument param) {
        XmlDocument doc = new XmlDocument();
        XmlElement root = doc.addRoot("request");

        // Child order is cmd, base, param; the base element is filled completely before it is
        // attached to the root.
        root.addChild("cmd").setText(this.getCmd());
        XmlElement base = new XmlElement("base");
        addParam(base, "aid", StringUtils.nullToEmpty("YOUR_APP_ID"));
        addParam(base, "imsi", StringUtils.nullToEmpty(NetworkUtils.getImsi()));
        addParam(base, "imei", StringUtils.nullToEmpty(NetworkUtils.getImei()));
        addParam(base, "caller", StringUtils.nullToEmpty(""));
        addParam(base, "osid", StringUtils.nullToEmpty(NetworkUtils.getOsId()));
        addParam(base, "ua", StringUtils.nullToEmpty(NetworkUtils.getUserAgent()));
        addParam(base, "sid", StringUtils.nullToEmpty(""));
        addParam(base, "ap", StringUtils.nullToEmpty(NetworkUtils.getAccessPoint().toString()));
        addParam(base, "uid", StringUtils.nullToEmpty(UidCache.getInstance().getUid()));
        // userid, lg, sno and appsign are sent as empty strings.
        addParam(base, "userid", "");
        addParam(base, "df", StringUtils.nullToEmpty("57010102"));
        addParam(base, "version", NetworkUtils.getVersion());
        addParam(base, "lg", "");
        addParam(base, "sno", "");
        addParam(base, "appsign", "");
        root.appendChild(base);

        // A null parameter document still produces an empty param element, so the envelope keeps
        // its param section.
        if (param == null) {
            root.addChild("param");
        } else {
            root.appendChild(param.getRoot());
        }

        return doc;
    }
}
