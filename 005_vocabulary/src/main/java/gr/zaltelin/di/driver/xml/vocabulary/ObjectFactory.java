package gr.zaltelin.di.driver.xml.vocabulary;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * in the gr.zaltelin.di.driver.xml.vocabulary package.
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _VOCABULARYDESCRIPTION_QNAME = new QName("", "VOCABULARY_DESCRIPTION");
    private final static QName _VOCABULARYNAME_QNAME = new QName("", "VOCABULARY_NAME");
    private final static QName _SECURITYPARAMETERS_QNAME = new QName("", "SECURITY_PARAMETERS");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: gr.zaltelin.di.driver.xml.vocabulary
     * 
     */
    public ObjectFactory() {
    	// default constructor
    }

    /**
     * Create an instance of {@link RESOURCEKINDType }
     * 
     */
    public RESOURCEKINDType createRESOURCEKINDType() {
        return new RESOURCEKINDType();
    }

    /** 
     * Create an instance of {@link RESOURCEURIType }
     * 
     */
    public RESOURCEURIType createRESOURCEURIType() {
        return new RESOURCEURIType();
    }

    /**
     * Create an instance of {@link RESOURCETYPEType }
     * 
     */
    public RESOURCETYPEType createRESOURCETYPEType() {
        return new RESOURCETYPEType();
    }

    /**
     * Create an instance of {@link SYNONYMType }
     * 
     */
    public SYNONYMType createSYNONYMType() {
        return new SYNONYMType();
    }

    /**
     * Create an instance of {@link TERMType }
     * 
     */
    public TERMType createTERMType() {
        return new TERMType();
    }

    /**
     * Create an instance of {@link RESOURCEIDENTIFIERType }
     * 
     */
    public RESOURCEIDENTIFIERType createRESOURCEIDENTIFIERType() {
        return new RESOURCEIDENTIFIERType();
    }
    
    /**
     * Create an instance of {@link STATUSType }
     * 
     */
    public STATUSType createSTATUSType() {
        return new STATUSType();
    }
    
    /**
     * Create an instance of {@link RESOURCEPROFILE }
     * 
     */
    public RESOURCEPROFILE createRESOURCEPROFILE() {
        return new RESOURCEPROFILE();
    }

    /**
     * Create an instance of {@link DATEType }
     * 
     */
    public DATEType createDATEType() {
        return new DATEType();
    }
    
    /**
     * Create an instance of {@link CONFIGURATIONType }
     * 
     */
    public CONFIGURATIONType createCONFIGURATIONType() {
        return new CONFIGURATIONType();
    }
    
    /**
     * Create an instance of {@link TERMType.SYNONYMS }
     * 
     */
    public TERMType.SYNONYMS createTERMTypeSYNONYMS() {
        // SYNONYMS is a static nested class, so it can be created without a TERMType instance. It
        // is attached with TERMType.setSYNONYMS.
        return new TERMType.SYNONYMS();
    }
    
    /**
     * Create an instance of {@link HEADERType }
     * 
     */
    public HEADERType createHEADERType() {
        return new HEADERType();
    }
    
    /**
     * Create an instance of {@link BODYType }
     * 
     */
    public BODYType createBODYType() {
        return new BODYType();
    }
    
    /**
     * Create an instance of {@link VOCABULARYTERMType }
     * 
     */
    public VOCABULARYTERMType createVOCABULARYTERMType() {
        // The new instance starts with no term list. getTERM creates it on first call.
        return new VOCABULARYTERMType();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "VOCABULARY_DESCRIPTION")
    public JAXBElement<String> createVOCABULARYDESCRIPTION(String value) {
        // A null scope makes this a global element declaration. The wrapper can then be marshalled
        // as a document root even though String has no @XmlRootElement.
        return new JAXBElement<String>(_VOCABULARYDESCRIPTION_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "VOCABULARY_NAME")
    public JAXBElement<String> createVOCABULARYNAME(String value) {
        return new JAXBElement<String>(_VOCABULARYNAME_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "SECURITY_PARAMETERS")
    public JAXBElement<String> createSECURITYPARAMETERS(String value) {
        return new JAXBElement<String>(_SECURITYPARAMETERS_QNAME, String.class, null, value);
    }

}
