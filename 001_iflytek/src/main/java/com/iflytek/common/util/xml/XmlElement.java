/*
 * A mutable XML node with a name, text that defaults to empty, and an ordered list of children.
 * write serializes it recursively as plain tags without attributes, and puts escaped text only on
 * elements that have no children.
 */
package com.iflytek.common.util.xml;

import java.util.ArrayList;
import java.util.List;

/**
 * An element of an XmlDocument: a name, a text and child elements in order.
 */
public class XmlElement {
    private final String name;
    private String text = "";
    private final List<XmlElement> children = new ArrayList<XmlElement>();

    public XmlElement(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    public final String getText() {
        return text;
    }

    public final void setText(String text) {
        // Null becomes an empty string, so text is never null.
        this.text = text == null ? "" : text;
    }

    /**
     * Adds a new child of that name at the end and returns it.
     */
    public final XmlElement addChild(String childName) {
        XmlElement child = new XmlElement(childName);
        children.add(child);
        return child;
    }

    /**
     * Adds the given instance itself, not a copy. One element can then sit under two parents, and
     * a change to it shows in both.
     */
    public final void appendChild(XmlElement child) {
        children.add(child);
    }

    public final List<XmlElement> getChildren() {
        // Returns the live list, so adding or removing through it changes this element.
        return children;
    }

    /**
     * The children of that name, in order; empty when there are none.
     */
    public final List<XmlElement> getChildren(String childName) {
        List<XmlElement> found = new ArrayList<XmlElement>();
        for (XmlElement child : children) {
            if (child.name.equals(childName)) {
                found.add(child);
            }
        }
        return found;
    }

    final void write(StringBuilder out) {
        out.append('<').append(name).append('>');
        // Text is written only for leaves. An element with children loses its text on output.
        if (children.isEmpty()) {
            escape(text, out);
        }
        for (XmlElement child : children) {
            child.write(out);
        }
        out.append("</").append(name).append('>');
    }

    /**
     * Escapes only <, > and &, so "a<b & c" becomes "a&lt;b &amp; c". Quotes pass through
     * unchanged, since no attributes are written.
     */
    private static void escape(String s, StringBuilder out) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '<':
                    out.append("&lt;");
                    break;
                case '>':
                    out.append("&gt;");
                    break;
                case '&':
                    out.append("&amp;");
                    break;
                default:
                    out.append(c);
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        write(out);
        return out.toString();
    }
}
