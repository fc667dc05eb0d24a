/*
 * Round-trips every profile kind through JAXB. Each /profiles/<kind>.xml resource is unmarshalled
 * with a context built from the package gr.zaltelin.di.driver.xml.<kind>, and its root object must
 * be that package's RESOURCEPROFILE. The object is then marshalled back to text. Input and output
 * are both parsed to DOM and reduced to a canonical string, so the test compares elements,
 * attributes and text rather than layout or prefixes.
 */
package gr.zaltelin.di.driver.xml;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.TreeSet;

import javax.xml.bind.JAXBContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class ProfileRoundTripTest {

    private static final String[] KINDS = { "collection", "community", "mdformat", "queryResultsHashResource",
            "recommendation", "repository", "rssfeed", "security", "userprofile", "vocabulary",
            "webinterfacelayout", "ws" };

    @Test
    public void everyKindReadsItsProfileAndWritesItBackWhole() throws Exception {
        for (String kind : KINDS) {
            String pkg = "gr.zaltelin.di.driver.xml." + kind;
            byte[] in;
            // The bytes are kept because they feed both the unmarshaller and the expected tree. A
            // missing resource leaves s null, and the loop stops with an exception.
            try (InputStream s = getClass().getResourceAsStream("/profiles/" + kind + ".xml")) {
                in = s.readAllBytes();
            }
            JAXBContext context = JAXBContext.newInstance(pkg);
            Object profile = context.createUnmarshaller().unmarshal(new ByteArrayInputStream(in));
            assertEquals(pkg + ".RESOURCEPROFILE", profile.getClass().getName());
            StringWriter out = new StringWriter();
            context.createMarshaller().marshal(profile, out);
            // The kind is the failure message, naming the profile that did not survive the round
            // trip.
            assertEquals(kind, canonical(parse(new InputSource(new ByteArrayInputStream(in)))),
                    canonical(parse(new InputSource(new java.io.StringReader(out.toString())))));
        }
    }

    private static Element parse(InputSource source) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Namespace awareness makes getNamespaceURI and getLocalName return the values that
        // canonical reads.
        f.setNamespaceAware(true);
        return f.newDocumentBuilder().parse(source).getDocumentElement();
    }

    // {namespace}name[attributes sorted, namespace declarations left out](children); whitespace-only
    // text is left out, other text trimmed.
    private static String canonical(Node n) {
        if (n.getNodeType() != Node.ELEMENT_NODE) {
            return n.getNodeValue().trim();
        }
        // For example, <a xmlns="n" y="2" x="1"> <b/></a> becomes {n}a[x=1, y=2]({n}b[]()),
        // because the whitespace text between the elements adds an empty string.
        StringBuilder b = new StringBuilder("{" + n.getNamespaceURI() + "}" + n.getLocalName());
        TreeSet<String> attributes = new TreeSet<>();
        NamedNodeMap map = n.getAttributes();
        for (int i = 0; i < map.getLength(); i++) {
            Node a = map.item(i);
            // Namespace declarations are skipped because the marshaller may declare or prefix
            // namespaces differently from the input.
            if (!"http://www.w3.org/2000/xmlns/".equals(a.getNamespaceURI())) {
                attributes.add(a.getLocalName() + "=" + a.getNodeValue());
            }
        }
        b.append(attributes).append('(');
        for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) {
            b.append(canonical(c));
        }
        return b.append(')').toString();
    }
}
