/*
 * Validates each object string as an XML document against a schema bundled on the classpath, using
 * a validating DOM parser. apply builds one DocumentBuilder set up for W3C XML Schema with
 * external entities turned off. It installs an error handler that turns every warning, error and
 * fatal error into a SAXException, then parses the objects in turn. The first object that fails to
 * parse or validate ends the run with false; true means every object passed, including when there
 * are none. The rule has no stored settings, so initByDb, checkParams and store do nothing.
 */
package gr.zaltelin.di.validator.rules.types;

import gr.zaltelin.di.validator.api.SgParameters;
import gr.zaltelin.di.validator.database.DbKit;
import gr.zaltelin.di.validator.rules.Rule;

import java.io.ByteArrayInputStream;
import java.sql.SQLException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.log4j.Logger;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class SchemaValidityRule extends Rule {

	/**
	 * JAXP property names and value that tell a validating factory which schema language to use
	 * and where to read the schema from.
	 */
	static final String JAXP_SCHEMA_LANGUAGE = "http://java.sun.com/xml/jaxp/properties/schemaLanguage";
    static final String W3C_XML_SCHEMA = "http://www.w3.org/2001/XMLSchema";
    static final String JAXP_SCHEMA_SOURCE = "http://java.sun.com/xml/jaxp/properties/schemaSource";
    /**
     * Classpath resource path, resolved from the classpath root because it starts with a slash.
     */
    static final String schemaFilename = "/gr/zaltelin/di/validator/rules/OAI_PMH.xsd";
    
    private static final long serialVersionUID = -7795458068688202101L;

    @Override
	public void initByDb(int id, DbKit dbKit) throws SQLException {
		
	}

    @Override
	public boolean apply() throws Exception {
		Logger logger = Logger.getLogger(MyErrorHandler.class);

	    //Configure a DocumentBuilder that uses XML schema.
	    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
	    factory.setNamespaceAware(true);
	    // With validation switched on below, this attribute makes the parser check against XML
	    // Schema instead of a DTD.
	    factory.setAttribute(JAXP_SCHEMA_LANGUAGE, W3C_XML_SCHEMA);
	    // The schema is passed as an InputStream opened from the bundled resource.
	    factory.setAttribute(JAXP_SCHEMA_SOURCE, SchemaValidityRule.class.getResourceAsStream(schemaFilename));
	    factory.setValidating(true);
	    // Do not resolve external entities from the parsed content
	    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
	    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	    factory.setExpandEntityReferences(false);
	    DocumentBuilder builder = null;
	    
	    try {
	    	// If no builder can be made with these settings, the failure is logged and reported as
	    	// false instead of thrown.
	    	builder = factory.newDocumentBuilder();
	    } catch(ParserConfigurationException e1) {
	    	logger.debug(e1);
	    	return false;
	    }
	    
	    //Use the custom error handler so that any parsing problem aborts the parse.
	    MyErrorHandler errorHandler = new MyErrorHandler();
	    // The same builder and handler are reused for every object.
	    builder.setErrorHandler(errorHandler);
	    for (String fieldValue : this.getObjects()) {
	    	try {
		    	// Each string is encoded as UTF-8 bytes before parsing; exceptions thrown by the
		    	// handler surface here, so even a warning fails the rule.
		    	builder.parse(new ByteArrayInputStream(fieldValue.getBytes("UTF8")));
	    	} catch (Exception e) {
	    	logger.debug(e);
		    	return false;
	    	}
	    }
	    return true;
	}

	/**
	 * Logs each SAX problem with its line, system id and message, then throws, so parsing stops at
	 * the first issue of any severity.
	 */
	class MyErrorHandler implements ErrorHandler {
	
	    public void warning(SAXParseException exception) throws SAXException {
	    	Logger logger = Logger.getLogger(MyErrorHandler.class);
		    logger.debug("**Parsing Warning**" +
		    						"  Line:    " + exception.getLineNumber() + "" +
		    						"  URI:     " +
		    						exception.getSystemId() + "" +
		    						"  Message: " + exception.getMessage());
		    // Throwing from warning makes warnings as fatal to the check as errors.
		    throw new SAXException("Warning encountered");
	    }
	
	    public void error(SAXParseException exception) throws SAXException {
	    	Logger logger = Logger.getLogger(MyErrorHandler.class);
	    	logger.debug("**Parsing Error**" +
	    						"  Line:    " +
	    						exception.getLineNumber() + "" +
	    						"  URI:     " +
	    						exception.getSystemId() + "" +
	    						"  Message: " + exception.getMessage());
	    	throw new SAXException("Error encountered");
	    }

	    public void fatalError(SAXParseException exception) throws SAXException {
	    	Logger logger = Logger.getLogger(MyErrorHandler.class);
	    	logger.debug("**Parsing Fatal Error**" +
	    						"  Line:    " +
	    						exception.getLineNumber() + "" +
	    						"  URI:     " +
	    						exception.getSystemId() + "" +
	    						"  Message: " +
	    						exception.getMessage());
	    	throw new SAXException("Fatal Error encountered");
	    }
	}

	@Override
	public String checkParams(SgParameters params) {
		// There are no parameters to check, so every request is acceptable.
		return null;
	}

	@Override
	public void store(SgParameters params, DbKit dbkit) throws SQLException {}
}
