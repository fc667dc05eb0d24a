package gr.zaltelin.di.driver.xml.collection;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the generated package. 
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

    private static final QName _SUBJECT_QNAME = new QName("", "SUBJECT");
    private static final QName _ICONURI_QNAME = new QName("", "ICON_URI");
    private static final QName _VISIBLE_QNAME = new QName("", "VISIBLE");
    private static final QName _NAME_QNAME = new QName("", "NAME");
    private static final QName _MEMBERSHIPCONDITION_QNAME = new QName("", "MEMBERSHIP_CONDITION");
    private static final QName _CONTAINER_QNAME = new QName("", "CONTAINER");
    private static final QName _IMAGEURL_QNAME = new QName("", "IMAGE_URL");
    private static final QName _PRIVATE_QNAME = new QName("", "PRIVATE");
    private static final QName _SECURITYPARAMETERS_QNAME = new QName("", "SECURITY_PARAMETERS");

    public ObjectFactory() {
    }

    /**
     * Create a new RESOURCEPROFILE object.
     */
    public RESOURCEPROFILE createRESOURCEPROFILE() {
        // Only RESOURCEPROFILE carries @XmlRootElement, so it is the one type here that marshals
        // on its own. Other types need a JAXBElement wrapper or an enclosing object.
        return new RESOURCEPROFILE();
    }

    /**
     * Create a new RETRIEVALCONDITIONType object.
     */
    public RETRIEVALCONDITIONType createRETRIEVALCONDITIONType() {
        // Type factories return empty objects: lists stay null until their getters are called, and
        // int fields start at 0.
        return new RETRIEVALCONDITIONType();
    }

    /**
     * Create a new RESOURCEURIType object.
     */
    public RESOURCEURIType createRESOURCEURIType() {
        return new RESOURCEURIType();
    }

    /**
     * Create a new RESOURCEIDENTIFIERType object.
     */
    public RESOURCEIDENTIFIERType createRESOURCEIDENTIFIERType() {
        return new RESOURCEIDENTIFIERType();
    }

    /**
     * Create a new BODYType object.
     */
    public BODYType createBODYType() {
        return new BODYType();
    }

    /**
     * Create a new CHILDType object.
     */
    public CHILDType createCHILDType() {
        return new CHILDType();
    }

    /**
     * Create a new COUNTDOCSType object.
     */
    public COUNTDOCSType createCOUNTDOCSType() {
        return new COUNTDOCSType();
    }

    /**
     * Create a new MANAGERType object.
     */
    public MANAGERType createMANAGERType() {
        return new MANAGERType();
    }

    /**
     * Create a new MANAGERSType object.
     */
    public MANAGERSType createMANAGERSType() {
        return new MANAGERSType();
    }

    /**
     * Create a new HEADERType object.
     */
    public HEADERType createHEADERType() {
        return new HEADERType();
    }

    /**
     * Create a new CONFIGURATIONType object.
     */
    public CONFIGURATIONType createCONFIGURATIONType() {
        // A fresh CONFIGURATIONType has PRIVATE, VISIBLE and CONTAINER at 0, and these are written
        // as 0 unless set.
        return new CONFIGURATIONType();
    }

    /**
     * Create a new FIELDType object.
     */
    public FIELDType createFIELDType() {
        return new FIELDType();
    }

    /**
     * Create a new CHILDRENType object.
     */
    public CHILDRENType createCHILDRENType() {
        return new CHILDRENType();
    }

    /**
     * Create a new OWNERType object.
     */
    public OWNERType createOWNERType() {
        return new OWNERType();
    }

    /**
     * Create a new STATUSType object.
     */
    public STATUSType createSTATUSType() {
        return new STATUSType();
    }

    /**
     * Create a new BASKETType object.
     */
    public BASKETType createBASKETType() {
        return new BASKETType();
    }

    /**
     * Create a new RESOURCETYPEType object.
     */
    public RESOURCETYPEType createRESOURCETYPEType() {
        return new RESOURCETYPEType();
    }

    /**
     * Create a new FATHERType object.
     */
    public FATHERType createFATHERType() {
        return new FATHERType();
    }

    /**
     * Create a new BASKETDOCUMENTType object.
     */
    public BASKETDOCUMENTType createBASKETDOCUMENTType() {
        return new BASKETDOCUMENTType();
    }

    /**
     * Create a new RESOURCEKINDType object.
     */
    public RESOURCEKINDType createRESOURCEKINDType() {
        return new RESOURCEKINDType();
    }

    /**
     * Create a new DATEOFCREATIONType object.
     */
    public DATEOFCREATIONType createDATEOFCREATIONType() {
        return new DATEOFCREATIONType();
    }

    /**
     * Create a new DESCRIPTIONType object.
     */
    public DESCRIPTIONType createDESCRIPTIONType() {
        // A new DESCRIPTIONType has no FIELD entries, which the schema's one-or-more rule rejects
        // until one is added.
        return new DESCRIPTIONType();
    }


    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "SUBJECT")
    public JAXBElement<String> createSUBJECT(String value) {
        // A null scope makes this a global element declaration. The SUBJECT name comes from the
        // shared QName, so it matches the @XmlElementDecl above.
        return new JAXBElement<String>(_SUBJECT_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "ICON_URI")
    public JAXBElement<String> createICONURI(String value) {
        return new JAXBElement<String>(_ICONURI_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "VISIBLE")
    public JAXBElement<Integer> createVISIBLE(Integer value) {
        // Takes Integer, so the wrapper may hold null, unlike the primitive VISIBLE field in
        // CONFIGURATIONType, which always holds a number.
        return new JAXBElement<Integer>(_VISIBLE_QNAME, Integer.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "NAME")
    public JAXBElement<String> createNAME(String value) {
        return new JAXBElement<String>(_NAME_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "MEMBERSHIP_CONDITION")
    public JAXBElement<String> createMEMBERSHIPCONDITION(String value) {
        return new JAXBElement<String>(_MEMBERSHIPCONDITION_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "CONTAINER")
    public JAXBElement<Integer> createCONTAINER(Integer value) {
        return new JAXBElement<Integer>(_CONTAINER_QNAME, Integer.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "IMAGE_URL")
    public JAXBElement<String> createIMAGEURL(String value) {
        return new JAXBElement<String>(_IMAGEURL_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "PRIVATE")
    public JAXBElement<Integer> createPRIVATE(Integer value) {
        return new JAXBElement<Integer>(_PRIVATE_QNAME, Integer.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "SECURITY_PARAMETERS")
    public JAXBElement<String> createSECURITYPARAMETERS(String value) {
        // SECURITY_PARAMETERS is declared here as a global element and is also a BODYType field.
        // Both must use the same local name.
        return new JAXBElement<String>(_SECURITYPARAMETERS_QNAME, String.class, null, value);
    }

}
