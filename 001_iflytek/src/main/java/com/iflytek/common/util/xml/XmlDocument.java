/*
 * Holds a tree of XmlElement nodes under a single root and converts it both ways. toXml writes a
 * declaration followed by the root's serialized tree. parse rebuilds a document from text with an
 * XmlPullParser, tracking open elements on a stack. Only names and text survive parsing, and text
 * inside an element that has children is discarded.
 */
package com.iflytek.common.util.xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * A small XML tree with one root element: the body of the old key/value requests and of their
 * replies.
 */
public class XmlDocument {
    private XmlElement root;

    public final XmlElement addRoot(String name) {
        root = new XmlElement(name);
        return root;
    }

    public final XmlElement getRoot() {
        return root;
    }

    /**
     * The document as XML text, with a declaration line.
     */
    public final String toXml() {
        StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        if (root != null) {
            root.write(out);
        }
        return out.toString();
    }

    /**
     * Reads XML text into a document. Attributes are not kept.
     */
    public static XmlDocument parse(String xml) throws XmlPullParserException, IOException {
        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
        parser.setInput(new StringReader(xml));
        XmlDocument doc = new XmlDocument();
        // Stack of elements whose end tag has not been seen yet. The top element receives text and
        // new children.
        Deque<XmlElement> open = new ArrayDeque<XmlElement>();
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                XmlElement element;
                if (open.isEmpty()) {
                    element = doc.addRoot(parser.getName());
                } else {
                    element = open.peek().addChild(parser.getName());
                }
                open.push(element);
            } else if (event == XmlPullParser.TEXT && !open.isEmpty()) {
                open.peek().setText(open.peek().getText() + parser.getText());
            } else if (event == XmlPullParser.END_TAG) {
                XmlElement element = open.pop();
                if (!element.getChildren().isEmpty()) {
                    // Clears any text gathered between children, such as indentation. For example,
                    // <a> <b>x</b> </a> yields a with empty text and child b with text x.
                    element.setText("");
                }
            }
        }
        if (!open.isEmpty() || doc.root == null) {
            // Raised when elements are still open at the end of input or no start tag was seen.
            throw new XmlPullParserException("incomplete document");
        }
        return doc;
    }

    @Override
    public String toString() {
        return toXml();
    }
}
