/*
 * Parses recognition result text as XML with SAX through ResultHandler and returns the filled
 * RecognizeResult, or null when setup or parsing fails.
 */
package com.iflytek.speech.msc.recognize;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

/**
 * 听写结果解析
 */
public final class ResultParser2 {
	/**
	 * A new factory and parser are built on every call, so calls share no parser state. A null
	 * argument throws NullPointerException at getBytes, which is outside the caught types.
	 */
	public final RecognizeResult parse(String jsonData) {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		// ResultHandler matches elements by local name, which only a namespace-aware parser reports.
		factory.setNamespaceAware(true);
		try {
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (Exception e) {
			// parser does not support these features
		}
		RecognizeResult result = null;
		try {
			SAXParser parser = factory.newSAXParser();
			ResultHandler handler = new ResultHandler(this);
			// The bytes use the platform default charset.
			parser.parse(new ByteArrayInputStream(jsonData.getBytes()), handler);
			result = handler.getResult();
		} catch (ParserConfigurationException e) {
		} catch (SAXException e) {
		} catch (IOException e) {
		}
		// After any of the three caught exceptions the result stays null, so callers must check
		// for null.
		return result;
	}
}
