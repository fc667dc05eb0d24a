package gr.zaltelin.di.driver.xml.community;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the gr.zaltelin.di.driver.xml.community package.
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

    public ObjectFactory() {
    }
    
    /**
     * Create a new CONFIGURATIONType.DESCRIPTION instance.
     * 
     */
    public CONFIGURATIONType.DESCRIPTION createCONFIGURATIONTypeDESCRIPTION() {
        // Nested types are named by joining the enclosing and nested class names, e.g.
        // CONFIGURATIONType.NAME gives createCONFIGURATIONTypeNAME.
        return new CONFIGURATIONType.DESCRIPTION();
    }

    /**
     * Create a new MANAGERType instance.
     * 
     */
    public MANAGERType createMANAGERType() {
        return new MANAGERType();
    }

    /**
     * Create a new RESOURCEKINDType instance.
     * 
     */
    public RESOURCEKINDType createRESOURCEKINDType() {
        return new RESOURCEKINDType();
    }
    
    /**
     * Create a new BODYType instance.
     * 
     */
    public BODYType createBODYType() {
        return new BODYType();
    }

    /**
     * Create a new COLLECTIONSType instance.
     * 
     */
    public COLLECTIONSType createCOLLECTIONSType() {
        return new COLLECTIONSType();
    }
    
    /**
     * Create a new RESOURCEURIType instance.
     * 
     */
    public RESOURCEURIType createRESOURCEURIType() {
        return new RESOURCEURIType();
    }

    /**
     * Create a new RESOURCETYPEType instance.
     * 
     */
    public RESOURCETYPEType createRESOURCETYPEType() {
        return new RESOURCETYPEType();
    }
    
    /**
     * Create a new AuthoritativeDocumentsType instance.
     * 
     */
    public AuthoritativeDocumentsType createAuthoritativeDocumentsType() {
        return new AuthoritativeDocumentsType();
    }
    
    /**
     * Create a new DATEOFCREATIONType instance.
     * 
     */
    public DATEOFCREATIONType createDATEOFCREATIONType() {
        return new DATEOFCREATIONType();
    }
    
    /**
     * Create a new CONFIGURATIONType.NAME instance.
     * 
     */
    public CONFIGURATIONType.NAME createCONFIGURATIONTypeNAME() {
        return new CONFIGURATIONType.NAME();
    }

    /**
     * Create a new COLLECTIONType instance.
     * 
     */
    public COLLECTIONType createCOLLECTIONType() {
        return new COLLECTIONType();
    }

    /**
     * Create a new CONFIGURATIONType instance.
     * 
     */
    public CONFIGURATIONType createCONFIGURATIONType() {
        return new CONFIGURATIONType();
    }

    /**
     * Create a new RESOURCEIDENTIFIERType instance.
     * 
     */
    public RESOURCEIDENTIFIERType createRESOURCEIDENTIFIERType() {
        return new RESOURCEIDENTIFIERType();
    }

    /**
     * Create a new HEADERType instance.
     * 
     */
    public HEADERType createHEADERType() {
        return new HEADERType();
    }

    /**
     * Create a new SECURITYPARAMETERSType instance.
     * 
     */
    public SECURITYPARAMETERSType createSECURITYPARAMETERSType() {
        return new SECURITYPARAMETERSType();
    }

    /**
     * Create a new RESOURCEPROFILE instance.
     * 
     */
    public RESOURCEPROFILE createRESOURCEPROFILE() {
        // RESOURCEPROFILE carries @XmlRootElement, so unmarshalling a RESOURCE_PROFILE document
        // yields this type.
        return new RESOURCEPROFILE();
    }

    /**
     * Create a new RECOMMENDATIONType instance.
     * 
     */
    public RECOMMENDATIONType createRECOMMENDATIONType() {
        return new RECOMMENDATIONType();
    }

    /**
     * Create a new CONFIGURATIONType.OWNER instance.
     * 
     */
    public CONFIGURATIONType.OWNER createCONFIGURATIONTypeOWNER() {
        return new CONFIGURATIONType.OWNER();
    }

    /**
     * Create a new RECOMMENDATIONSType instance.
     * 
     */
    public RECOMMENDATIONSType createRECOMMENDATIONSType() {
        return new RECOMMENDATIONSType();
    }

    /**
     * Create a new MANAGERSType instance.
     * 
     */
    public MANAGERSType createMANAGERSType() {
        return new MANAGERSType();
    }

}
