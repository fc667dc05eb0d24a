// Stand-in for the outside XML document helper (no registry serves it).
package org.dlese.dpc.xml;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Stand-in for the outside XML document helper: parses an XML text and gives the values found under a
 * path. A path is element names separated by "/" (e.g. "dc:title" or "Identify/granularity"); it matches
 * every element whose own name and the names of its closest ancestors end with those names, or, with a
 * leading "/", the names from the document's root. A name with a prefix is compared with the element's
 * name as written, one without a prefix with the element's local name. A last step "@name" gives that
 * attribute of the matched elements instead of their text.
 */
public class XMLDoc {

	private Document document;
	private boolean trimValues;

	public void useXmlString(String xml, boolean validating, boolean namespaceAware, boolean trimValues) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setValidating(validating);
		factory.setNamespaceAware(namespaceAware);
		document = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
		this.trimValues = trimValues;
	}

	public String[] getXmlFields(String path) throws Exception {
		if (document == null)
			throw new IllegalStateException("no XML document given");
		boolean fromRoot = path.startsWith("/");
		List<String> steps = new ArrayList<String>();
		for (String step : path.split("/"))
			if (!step.trim().isEmpty())
				steps.add(step.trim());
		String attribute = null;
		if (!steps.isEmpty() && steps.get(steps.size() - 1).startsWith("@"))
			attribute = steps.remove(steps.size() - 1).substring(1);
		if (steps.isEmpty())
			throw new IllegalArgumentException("no element in path " + path);
		List<String> values = new ArrayList<String>();
		NodeList elements = document.getElementsByTagName("*");
		for (int i = 0; i < elements.getLength(); i++) {
			Element element = (Element) elements.item(i);
			if (!matches(element, steps, fromRoot))
				continue;
			if (attribute != null) {
				if (element.hasAttribute(attribute))
					values.add(value(element.getAttribute(attribute)));
			} else
				values.add(value(element.getTextContent()));
		}
		return values.toArray(new String[values.size()]);
	}

	private boolean matches(Element element, List<String> steps, boolean fromRoot) {
		Node node = element;
		for (int i = steps.size() - 1; i >= 0; i--) {
			if (!(node instanceof Element) || !sameName((Element) node, steps.get(i)))
				return false;
			node = node.getParentNode();
		}
		return !fromRoot || node == document;
	}

	private static boolean sameName(Element element, String name) {
		String written = element.getNodeName();
		if (name.contains(":"))
			return written.equals(name);
		String local = element.getLocalName() != null ? element.getLocalName() : written.substring(written.indexOf(':') + 1);
		return local.equals(name);
	}

	private String value(String text) {
		return trimValues ? text.trim() : text;
	}
}
