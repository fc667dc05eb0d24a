package gr.zaltelin.di.driver.xml.security;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface 
 * generated in the gr.zaltelin.di.driver.xml.security package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML
 * content can consist of schema derived interfaces
 * and classes representing the binding of schema
 * type definitions, element declarations and model
 * groups.  Factory methods for each of these are
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	private final static QName _SECURITYPARAMETERS_QNAME = new QName("",
			"SECURITY_PARAMETERS");

	/**
	 * Create a new ObjectFactory that can be used to create new
	 * instances of schema derived classes for package:
	 * gr.zaltelin.di.driver.xml.security
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link BODYType }
	 * 
	 */
	public BODYType createBODYType() {
		// JAXBContext reads this @XmlRegistry class to discover the package's types. Each factory
		// returns a new instance with every field null and every list unallocated.
		return new BODYType();
	}

	/**
	 * Create an instance of {@link CONFIGURATIONType }
	 * 
	 */
	public CONFIGURATIONType createCONFIGURATIONType() {
		return new CONFIGURATIONType();
	}

	/**
	 * Create an instance of {@link Obligation }
	 * 
	 */
	public Obligation createObligation() {
		return new Obligation();
	}

	/**
	 * Create an instance of {@link Attribute }
	 * 
	 */
	public Attribute createAttribute() {
		return new Attribute();
	}

	/**
	 * Create an instance of {@link RESOURCEKINDType }
	 * 
	 */
	public RESOURCEKINDType createRESOURCEKINDType() {
		return new RESOURCEKINDType();
	}

	/**
	 * Create an instance of {@link DATEOFCREATIONType }
	 * 
	 */
	public DATEOFCREATIONType createDATEOFCREATIONType() {
		return new DATEOFCREATIONType();
	}

	/**
	 * Create an instance of {@link RESOURCEPROFILE }
	 * 
	 */
	public RESOURCEPROFILE createRESOURCEPROFILE() {
		// RESOURCEPROFILE carries @XmlRootElement, so a marshaller accepts it directly without a
		// JAXBElement wrapper.
		return new RESOURCEPROFILE();
	}

	/**
	 * Create an instance of {@link RESOURCEIDENTIFIERType }
	 * 
	 */
	public RESOURCEIDENTIFIERType createRESOURCEIDENTIFIERType() {
		return new RESOURCEIDENTIFIERType();
	}

	/**
	 * Create an instance of {@link TypedString }
	 * 
	 */
	public TypedString createTypedString() {
		return new TypedString();
	}

	/**
	 * Create an instance of {@link RESOURCETYPEType }
	 * 
	 */
	public RESOURCETYPEType createRESOURCETYPEType() {
		return new RESOURCETYPEType();
	}

	/**
	 * Create an instance of {@link STATUSType }
	 * 
	 */
	public STATUSType createSTATUSType() {
		return new STATUSType();
	}

	/**
	 * Create an instance of {@link RESOURCEURIType }
	 * 
	 */
	public RESOURCEURIType createRESOURCEURIType() {
		return new RESOURCEURIType();
	}

	/**
	 * Create an instance of {@link HEADERType }
	 * 
	 */
	public HEADERType createHEADERType() {
		return new HEADERType();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }
	 * {@code >}
	 */
	@XmlElementDecl(namespace = "", name = "SECURITY_PARAMETERS")
	public JAXBElement<String> createSECURITYPARAMETERS(String value) {
		// The null scope makes this a global element declaration. A null value yields a
		// JAXBElement whose isNil() is true.
		return new JAXBElement<String>(_SECURITYPARAMETERS_QNAME, String.class,
				null, value);
	}

}
