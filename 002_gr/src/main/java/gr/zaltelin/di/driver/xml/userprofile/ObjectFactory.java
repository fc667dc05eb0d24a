package gr.zaltelin.di.driver.xml.userprofile;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface 
 * generated in the gr.zaltelin.di.driver.xml.userprofile package. 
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

	/**
	 * Create a new ObjectFactory that can be used to create new
	 * instances of schema derived classes for package:
	 * gr.zaltelin.di.driver.xml.userprofile
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link QUERYType }
	 * 
	 */
	public QUERYType createQUERYType() {
		// JAXBContext reads this @XmlRegistry class to find the package's types. Each method
		// returns a fresh instance with fields null.
		return new QUERYType();
	}

	/**
	 * Create an instance of {@link SECURITYPARAMETERSType }
	 * 
	 */
	public SECURITYPARAMETERSType createSECURITYPARAMETERSType() {
		return new SECURITYPARAMETERSType();
	}

	/**
	 * `new QUERYType.REFINE()` needs no enclosing instance, so REFINE is a static nested class of
	 * QUERYType.
	 */
	public QUERYType.REFINE createQUERYTypeREFINE() {
		return new QUERYType.REFINE();
	}

	/**
	 * EMAIL is a static nested class of PERSONALINFOType, created without an outer instance.
	 */
	public PERSONALINFOType.EMAIL createPERSONALINFOTypeEMAIL() {
		return new PERSONALINFOType.EMAIL();
	}

	/**
	 * CQL is static nested in QUERYType; its instance is independent of any QUERYType object.
	 */
	public QUERYType.CQL createQUERYTypeCQL() {
		return new QUERYType.CQL();
	}

	/**
	 * Create an instance of {@link COMMUNITIESType }
	 * 
	 */
	public COMMUNITIESType createCOMMUNITIESType() {
		return new COMMUNITIESType();
	}

	/**
	 * Create an instance of {@link SAVEDQUERYType }
	 * 
	 */
	public SAVEDQUERYType createSAVEDQUERYType() {
		return new SAVEDQUERYType();
	}

	/**
	 * Create an instance of {@link FILTERType }
	 * 
	 */
	public FILTERType createFILTERType() {
		return new FILTERType();
	}

	/**
	 * COMMUNITYID is a static nested class and is created standalone.
	 */
	public QUERYType.COMMUNITYID createQUERYTypeCOMMUNITYID() {
		return new QUERYType.COMMUNITYID();
	}

	/**
	 * Create an instance of {@link RESOURCEPROFILE }
	 * 
	 */
	public RESOURCEPROFILE createRESOURCEPROFILE() {
		// This RESOURCEPROFILE shares its simple name with the security package's class but has a
		// different content model. Import the intended package explicitly.
		return new RESOURCEPROFILE();
	}

	/**
	 * Create an instance of {@link BODYType }
	 * 
	 */
	public BODYType createBODYType() {
		// This BODYType differs from the security one: all three children are required and STATUS
		// is a String.
		return new BODYType();
	}

	/**
	 * Create an instance of {@link RECOMMENDATIONType }
	 * 
	 */
	public RECOMMENDATIONType createRECOMMENDATIONType() {
		return new RECOMMENDATIONType();
	}

	/**
	 * Create an instance of {@link RESOURCETYPEType }
	 * 
	 */
	public RESOURCETYPEType createRESOURCETYPEType() {
		return new RESOURCETYPEType();
	}

	/**
	 * Create an instance of {@link RECOMMENDATIONSType }
	 * 
	 */
	public RECOMMENDATIONSType createRECOMMENDATIONSType() {
		return new RECOMMENDATIONSType();
	}

	/**
	 * LASTNAME is a static nested class of PERSONALINFOType.
	 */
	public PERSONALINFOType.LASTNAME createPERSONALINFOTypeLASTNAME() {
		return new PERSONALINFOType.LASTNAME();
	}

	/**
	 * ACTIVATIONID is a static nested class of PERSONALINFOType.
	 */
	public PERSONALINFOType.ACTIVATIONID createPERSONALINFOTypeACTIVATIONID() {
		return new PERSONALINFOType.ACTIVATIONID();
	}

	/**
	 * Create an instance of {@link RESOURCEKINDType }
	 * 
	 */
	public RESOURCEKINDType createRESOURCEKINDType() {
		return new RESOURCEKINDType();
	}

	/**
	 * INSTITUTION is a static nested class of PERSONALINFOType.
	 */
	public PERSONALINFOType.INSTITUTION createPERSONALINFOTypeINSTITUTION() {
		return new PERSONALINFOType.INSTITUTION();
	}

	/**
	 * Create an instance of {@link CONFIGURATIONType }
	 * 
	 */
	public CONFIGURATIONType createCONFIGURATIONType() {
		return new CONFIGURATIONType();
	}

	/**
	 * ACTIVE is a static nested class of PERSONALINFOType.
	 */
	public PERSONALINFOType.ACTIVE createPERSONALINFOTypeACTIVE() {
		return new PERSONALINFOType.ACTIVE();
	}

	/**
	 * Create an instance of {@link HEADERType }
	 * 
	 */
	public HEADERType createHEADERType() {
		return new HEADERType();
	}

	/**
	 * Create an instance of {@link RESOURCEIDENTIFIERType }
	 * 
	 */
	public RESOURCEIDENTIFIERType createRESOURCEIDENTIFIERType() {
		return new RESOURCEIDENTIFIERType();
	}

	/**
	 * Create an instance of {@link RESOURCEURIType }
	 * 
	 */
	public RESOURCEURIType createRESOURCEURIType() {
		return new RESOURCEURIType();
	}

	/**
	 * Create an instance of {@link DOCUMENTSType }
	 * 
	 */
	public DOCUMENTSType createDOCUMENTSType() {
		return new DOCUMENTSType();
	}

	/**
	 * COLLECTIONID is a static nested class of QUERYType.
	 */
	public QUERYType.COLLECTIONID createQUERYTypeCOLLECTIONID() {
		return new QUERYType.COLLECTIONID();
	}

	/**
	 * FIRSTNAME is a static nested class of PERSONALINFOType.
	 */
	public PERSONALINFOType.FIRSTNAME createPERSONALINFOTypeFIRSTNAME() {
		return new PERSONALINFOType.FIRSTNAME();
	}

	/**
	 * Create an instance of {@link STOREType }
	 * 
	 */
	public STOREType createSTOREType() {
		return new STOREType();
	}

	/**
	 * Create an instance of {@link DATEOFCREATIONType }
	 * 
	 */
	public DATEOFCREATIONType createDATEOFCREATIONType() {
		return new DATEOFCREATIONType();
	}

	/**
	 * Create an instance of {@link PERSONALINFOType }
	 * 
	 */
	public PERSONALINFOType createPERSONALINFOType() {
		return new PERSONALINFOType();
	}

	/**
	 * Create an instance of {@link COMMUNITYREGISTRATIONType }
	 * 
	 */
	public COMMUNITYREGISTRATIONType createCOMMUNITYREGISTRATIONType() {
		return new COMMUNITYREGISTRATIONType();
	}

}
