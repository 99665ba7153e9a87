/*
 * SAX handler that fills one RecognizeResult; ResultParser2.parse drives it and then reads
 * getResult. startDocument creates a fresh result and buffer, and endElement copies the buffered
 * text into the field matched by local name; other names are ignored.
 */
package com.iflytek.speech.msc.recognize;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

final class ResultHandler extends DefaultHandler {
	private RecognizeResult result;
	private StringBuilder textBuffer;
	private ResultParser2 parser;

	ResultHandler(ResultParser2 parser) {
		this.parser = parser;
	}

	/**
	 * Null until a document has started.
	 */
	public final RecognizeResult getResult() {
		return result;
	}

	@Override
	public final void startDocument() throws SAXException {
		super.startDocument();
		result = new RecognizeResult(parser);
		textBuffer = new StringBuilder();
	}

	@Override
	public final void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		// Because the buffer is cleared on each start, a closing element sees only the text since
		// the last element opened: <focus>a<x>b</x>c</focus> sets focus to "bc".
		textBuffer.setLength(0);
	}

	@Override
	public final void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);
		// One text run may arrive in several calls, so the chunks are appended.
		textBuffer.append(ch, start, length);
	}

	@Override
	public final void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);
		if (localName.equals("status")) {
			result.status = textBuffer.toString();
		} else if (localName.equals("error_code")) {
			// Empty or non-numeric text makes Integer.parseInt throw NumberFormatException, which
			// is not among the exceptions ResultParser2.parse catches.
			result.errorCode = Integer.parseInt(textBuffer.toString());
		} else if (localName.equals("nlp_version")) {
			result.nlpVersion = textBuffer.toString();
		} else if (localName.equals("desc")) {
			result.desc = textBuffer.toString();
		} else if (localName.equals("rawtext")) {
			result.rawText = textBuffer.toString();
		} else if (localName.equals("focus")) {
			result.focus.focus = textBuffer.toString();
		} else if (localName.equals("operation")) {
			result.focus.operation = textBuffer.toString();
		} else if (localName.equals("original")) {
			result.focus.original = textBuffer.toString();
		} else if (localName.equals("translated")) {
			result.focus.translated = textBuffer.toString();
		}
	}
}
