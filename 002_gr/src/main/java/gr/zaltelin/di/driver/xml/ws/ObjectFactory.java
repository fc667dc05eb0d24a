package gr.zaltelin.di.driver.xml.ws;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the gr.zaltelin.di.driver.xml.ws package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	private final static QName _AVAILABILITY_QNAME = new QName("", "AVAILABILITY");
	private final static QName _THROUGHPUT_QNAME = new QName("", "THROUGHPUT");
	private final static QName _BLACKBOARD_QNAME = new QName("", "BLACKBOARD");
	private final static QName _CAPACITY_QNAME = new QName("", "CAPACITY");
	private final static QName _TYPOLOGY_QNAME = new QName("", "TYPOLOGY");
	private final static QName _SECURITYPARAMETERS_QNAME = new QName("", "SECURITY_PARAMETERS");
	private final static QName _MAXSIZEOFDATASTRUCTURE_QNAME = new QName("", "MAX_SIZE_OF_DATASTRUCTURE");
	private final static QName _MAXNUMBEROFDATASTRUCTURE_QNAME = new QName("", "MAX_NUMBER_OF_DATASTRUCTURE");
	private final static QName _ACTIONSTATUS_QNAME = new QName("", "ACTION_STATUS");
	private final static QName _RESPONSETIME_QNAME = new QName("", "RESPONSE_TIME");
	private final static QName _AVAILABLEDISKSPACE_QNAME = new QName("", "AVAILABLE_DISKSPACE");
	private final static QName _HANDLEDDATASTRUCTURE_QNAME = new QName("", "HANDLED_DATASTRUCTURE");
	private final static QName _USEDDISKSPACE_QNAME = new QName("", "USED_DISKSPACE");
	private final static QName _ACTION_QNAME = new QName("", "ACTION");
	/**
	 * The field name carries a STATUS prefix only because the declaration is scoped to STATUS. The
	 * XML local name is plain LAST_UPDATE.
	 */
	private final static QName _STATUSLASTUPDATE_QNAME = new QName("", "LAST_UPDATE");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package: gr.zaltelin.di.driver.xml.ws
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link RESOURCEPROFILE }
	 * 
	 */
	public RESOURCEPROFILE createRESOURCEPROFILE() {
		// Each create method returns a new, empty instance through the no-argument constructor.
		// Required elements stay unset until the caller fills them.
		return new RESOURCEPROFILE();
	}

	/**
	 * Create an instance of {@link STATUS }
	 * 
	 */
	public STATUS createSTATUS() {
		return new STATUS();
	}

	/**
	 * Create an instance of {@link LASTUPDATEType }
	 * 
	 */
	public LASTUPDATEType createLASTUPDATEType() {
		return new LASTUPDATEType();
	}

	/**
	 * Create an instance of {@link RESOURCEKINDType }
	 * 
	 */
	public RESOURCEKINDType createRESOURCEKINDType() {
		return new RESOURCEKINDType();
	}

	/**
	 * Create an instance of {@link MESSAGEType }
	 * 
	 */
	public MESSAGEType createMESSAGEType() {
		return new MESSAGEType();
	}

	/**
	 * Create an instance of {@link HEADERType }
	 * 
	 */
	public HEADERType createHEADERType() {
		return new HEADERType();
	}

	/**
	 * Create an instance of {@link PARENTIDType }
	 * 
	 */
	public PARENTIDType createPARENTIDType() {
		return new PARENTIDType();
	}

	/**
	 * Create an instance of {@link CONFIGURATION }
	 * 
	 */
	public CONFIGURATION createCONFIGURATION() {
		return new CONFIGURATION();
	}

	/**
	 * Create an instance of {@link PROTOCOLSType }
	 * 
	 */
	public PROTOCOLSType createPROTOCOLSType() {
		return new PROTOCOLSType();
	}

	/**
	 * Create an instance of {@link BLACKBOARDLASTType }
	 * 
	 */
	public BLACKBOARDLASTType createBLACKBOARDLASTType() {
		return new BLACKBOARDLASTType();
	}

	/**
	 * Create an instance of {@link RESOURCEIDENTIFIERType }
	 * 
	 */
	public RESOURCEIDENTIFIERType createRESOURCEIDENTIFIERType() {
		return new RESOURCEIDENTIFIERType();
	}

	/**
	 * Create an instance of {@link PARAMETERType }
	 * 
	 */
	public PARAMETERType createPARAMETERType() {
		return new PARAMETERType();
	}

	/**
	 * Create an instance of {@link PROTOCOLType }
	 * 
	 */
	public PROTOCOLType createPROTOCOLType() {
		return new PROTOCOLType();
	}

	/**
	 * Create an instance of {@link RESOURCEURIType }
	 * 
	 */
	public RESOURCEURIType createRESOURCEURIType() {
		return new RESOURCEURIType();
	}

	/**
	 * Create an instance of {@link BODYType }
	 * 
	 */
	public BODYType createBODYType() {
		return new BODYType();
	}

	/**
	 * Create an instance of {@link BLACKBOARDType }
	 * 
	 */
	public BLACKBOARDType createBLACKBOARDType() {
		return new BLACKBOARDType();
	}

	/**
	 * Create an instance of {@link DATEOFCREATIONType }
	 * 
	 */
	public DATEOFCREATIONType createDATEOFCREATIONType() {
		return new DATEOFCREATIONType();
	}

	/**
	 * Create an instance of {@link QOS }
	 * 
	 */
	public QOS createQOS() {
		return new QOS();
	}

	/**
	 * Create an instance of {@link RESOURCETYPEType }
	 * 
	 */
	public RESOURCETYPEType createRESOURCETYPEType() {
		return new RESOURCETYPEType();
	}

	/**
	 * Create an instance of {@link JAXBElement
	 * }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "AVAILABILITY")
	public JAXBElement<String> createAVAILABILITY(String value) {
		// A null scope makes this a global element declaration, valid anywhere a reference to
		// AVAILABILITY is allowed. The same holds for every other factory method except
		// createSTATUSLASTUPDATE.
		return new JAXBElement<String>(_AVAILABILITY_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement
	 * }{@code <}{@link Double }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "THROUGHPUT")
	public JAXBElement<Double> createTHROUGHPUT(Double value) {
		// The declared type is the boxed Double. QOS stores THROUGHPUT as a primitive double, so
		// unmarshalling a missing THROUGHPUT there yields 0.0, not null.
		return new JAXBElement<Double>(_THROUGHPUT_QNAME, Double.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement
	 * }{@code <}{@link BLACKBOARDType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "BLACKBOARD")
	public JAXBElement<BLACKBOARDType> createBLACKBOARD(BLACKBOARDType value) {
		return new JAXBElement<BLACKBOARDType>(_BLACKBOARD_QNAME, BLACKBOARDType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement
	 * }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "CAPACITY")
	public JAXBElement<String> createCAPACITY(String value) {
		return new JAXBElement<String>(_CAPACITY_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement
	 * }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "TYPOLOGY")
	public JAXBElement<String> createTYPOLOGY(String value) {
		return new JAXBElement<String>(_TYPOLOGY_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement
	 * }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "SECURITY_PARAMETERS")
	public JAXBElement<String> createSECURITYPARAMETERS(String value) {
		return new JAXBElement<String>(_SECURITYPARAMETERS_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement
	 * }{@code <}{@link Integer }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MAX_SIZE_OF_DATASTRUCTURE")
	public JAXBElement<Integer> createMAXSIZEOFDATASTRUCTURE(Integer value) {
		// The Integer-typed elements take the boxed type, so callers may pass null. The declared
		// type Integer.class is what JAXB uses to convert the value.
		return new JAXBElement<Integer>(_MAXSIZEOFDATASTRUCTURE_QNAME, Integer.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement
	 * }{@code <}{@link Integer }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MAX_NUMBER_OF_DATASTRUCTURE")
	public JAXBElement<Integer> createMAXNUMBEROFDATASTRUCTURE(Integer value) {
		return new JAXBElement<Integer>(_MAXNUMBEROFDATASTRUCTURE_QNAME, Integer.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement
	 * }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "ACTION_STATUS")
	public JAXBElement<String> createACTIONSTATUS(String value) {
		return new JAXBElement<String>(_ACTIONSTATUS_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement
	 * }{@code <}{@link Integer }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "RESPONSE_TIME")
	public JAXBElement<Integer> createRESPONSETIME(Integer value) {
		return new JAXBElement<Integer>(_RESPONSETIME_QNAME, Integer.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement
	 * }{@code <}{@link Integer }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "AVAILABLE_DISKSPACE")
	public JAXBElement<Integer> createAVAILABLEDISKSPACE(Integer value) {
		return new JAXBElement<Integer>(_AVAILABLEDISKSPACE_QNAME, Integer.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement
	 * }{@code <}{@link Integer }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "HANDLED_DATASTRUCTURE")
	public JAXBElement<Integer> createHANDLEDDATASTRUCTURE(Integer value) {
		return new JAXBElement<Integer>(_HANDLEDDATASTRUCTURE_QNAME, Integer.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement
	 * }{@code <}{@link Integer }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "USED_DISKSPACE")
	public JAXBElement<Integer> createUSEDDISKSPACE(Integer value) {
		return new JAXBElement<Integer>(_USEDDISKSPACE_QNAME, Integer.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement
	 * }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "ACTION")
	public JAXBElement<String> createACTION(String value) {
		return new JAXBElement<String>(_ACTION_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement
	 * }{@code <}{@link LASTUPDATEType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "LAST_UPDATE", scope = STATUS.class)
	public JAXBElement<LASTUPDATEType> createSTATUSLASTUPDATE(LASTUPDATEType value) {
		// The scope STATUS.class limits this declaration to a LAST_UPDATE element that appears
		// directly inside STATUS. The declared type is LASTUPDATEType, so its content is
		// structured rather than a plain string. A LAST_UPDATE element elsewhere is not matched by
		// this declaration.
		return new JAXBElement<LASTUPDATEType>(_STATUSLASTUPDATE_QNAME, LASTUPDATEType.class, STATUS.class, value);
	}

}
