/*
 * getIdentifier takes the trimmed text of the first direct child element named identifier, else
 * null; write recurses, keeping only elements, text and CDATA and escaping their values.
 */
package ORG.oclc.oai.harvester.verb;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Stand-in for the outside OAI-PMH harvester's record header: the identifier of one &lt;header&gt; of an
 * OAI-PMH answer, and the header written back as XML (element local names, namespace declarations
 * left out), e.g. &lt;header status="deleted"&gt;...&lt;/header&gt;.
 */
public class Header {

	private final Element header;

	public Header(Element header) {
		this.header = header;
	}

	public String getIdentifier() {
		NodeList children = header.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);
			if (child.getNodeType() == Node.ELEMENT_NODE && "identifier".equals(localName(child)))
				return child.getTextContent().trim();
		}
		return null;
	}

	public String getHeaderXML() {
		StringBuilder xml = new StringBuilder();
		write(header, xml);
		return xml.toString();
	}

	private static void write(Node node, StringBuilder xml) {
		if (node.getNodeType() == Node.TEXT_NODE || node.getNodeType() == Node.CDATA_SECTION_NODE) {
			xml.append(escape(node.getNodeValue()));
			return;
		}
		if (node.getNodeType() != Node.ELEMENT_NODE)
			return;
		String name = localName(node);
		xml.append('<').append(name);
		NamedNodeMap attributes = node.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			Node attribute = attributes.item(i);
			String attributeName = attribute.getNodeName();
			if (attributeName.equals("xmlns") || attributeName.startsWith("xmlns:"))
				continue;
			xml.append(' ').append(attributeName).append("=\"").append(escape(attribute.getNodeValue())).append('"');
		}
		xml.append('>');
		NodeList children = node.getChildNodes();
		for (int i = 0; i < children.getLength(); i++)
			write(children.item(i), xml);
		xml.append("</").append(name).append('>');
	}

	private static String localName(Node node) {
		return node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
