package com.iflytek.common.util.net;

import com.iflytek.common.util.xml.XmlDocument;
import com.iflytek.common.util.xml.XmlElement;

/**
 * The news server's reply to a key/value command (e.g. the third-party login): its
 * &lt;response&gt; element with status, desc and the command's own elements.
 */
public class ResultInfo extends XmlDocument {

    public ResultInfo(XmlDocument reply) {
        XmlElement root = addRoot(reply.getRoot().getName());
        for (XmlElement child : reply.getRoot().getChildren()) {
            root.appendChild(child);
        }
    }
}
