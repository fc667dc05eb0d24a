package gr.zaltelin.di.driver.xml.webinterfacelayout;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in the gr.zaltelin.di.driver.xml.webinterfacelayout package.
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
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: gr.zaltelin.di.driver.xml.webinterfacelayout
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link SwitchType }
     * 
     */
    public SwitchType createSwitchType() {
        // A JAXBContext built from this package name loads this @XmlRegistry class and registers
        // every type its create methods return. Each call returns a new, empty instance: object
        // fields are null, booleans are false, and lists are created only on first access.
        return new SwitchType();
    }

    /**
     * Create an instance of {@link RESOURCETYPEType }
     * 
     */
    public RESOURCETYPEType createRESOURCETYPEType() {
        return new RESOURCETYPEType();
    }

    /**
     * Create an instance of {@link DisplayListType }
     * 
     */
    public DisplayListType createDisplayListType() {
        return new DisplayListType();
    }

    /**
     * Create an instance of {@link BODYType }
     * 
     */
    public BODYType createBODYType() {
        // No defaults are filled in. The new BODYType has no CONFIGURATION, CSS_FILE or other
        // required children until they are set.
        return new BODYType();
    }

    /**
     * Create an instance of {@link SEARCHABLEType }
     * 
     */
    public SEARCHABLEType createSEARCHABLEType() {
        return new SEARCHABLEType();
    }

    /**
     * Create an instance of {@link DATEOFCREATIONType }
     * 
     */
    public DATEOFCREATIONType createDATEOFCREATIONType() {
        return new DATEOFCREATIONType();
    }

    /**
     * Create an instance of {@link CONFIGURATIONType }
     * 
     */
    public CONFIGURATIONType createCONFIGURATIONType() {
        return new CONFIGURATIONType();
    }

    /**
     * Create an instance of {@link RESOURCEIDENTIFIERType }
     * 
     */
    public RESOURCEIDENTIFIERType createRESOURCEIDENTIFIERType() {
        return new RESOURCEIDENTIFIERType();
    }

    /**
     * Create an instance of {@link MapType }
     * 
     */
    public MapType createMapType() {
        return new MapType();
    }

    /**
     * Create an instance of {@link RESOURCEPROFILE }
     * 
     */
    public RESOURCEPROFILE createRESOURCEPROFILE() {
        // RESOURCEPROFILE is the only class here marked @XmlRootElement, so it is the one that can
        // be marshalled on its own or returned by unmarshalling a whole document. The other types
        // need a JAXBElement wrapper to be marshalled standalone.
        return new RESOURCEPROFILE();
    }

    /**
     * Create an instance of {@link MapMapEntryType }
     * 
     */
    public MapMapEntryType createMapMapEntryType() {
        return new MapMapEntryType();
    }

    /**
     * Create an instance of {@link SuportedLocalesListType }
     * 
     */
    public SuportedLocalesListType createSuportedLocalesListType() {
        return new SuportedLocalesListType();
    }

    /**
     * Create an instance of {@link MapMapType }
     * 
     */
    public MapMapType createMapMapType() {
        return new MapMapType();
    }

    /**
     * Create an instance of {@link SUPPORTEDLOCALEType }
     * 
     */
    public SUPPORTEDLOCALEType createSUPPORTEDLOCALEType() {
        return new SUPPORTEDLOCALEType();
    }

    /**
     * Create an instance of {@link DocumentFieldListType }
     * 
     */
    public DocumentFieldListType createDocumentFieldListType() {
        return new DocumentFieldListType();
    }

    /**
     * Create an instance of {@link RESOURCEURIType }
     * 
     */
    public RESOURCEURIType createRESOURCEURIType() {
        return new RESOURCEURIType();
    }

    /**
     * Create an instance of {@link DocumentFieldType }
     * 
     */
    public DocumentFieldType createDocumentFieldType() {
        return new DocumentFieldType();
    }

    /**
     * Create an instance of {@link SEARCHABLESType }
     * 
     */
    public SEARCHABLESType createSEARCHABLESType() {
        return new SEARCHABLESType();
    }

    /**
     * Create an instance of {@link DisplayType }
     * 
     */
    public DisplayType createDisplayType() {
        return new DisplayType();
    }

    /**
     * Create an instance of {@link RESOURCEKINDType }
     * 
     */
    public RESOURCEKINDType createRESOURCEKINDType() {
        return new RESOURCEKINDType();
    }

    /**
     * Create an instance of {@link DocumentDescriptionType }
     * 
     */
    public DocumentDescriptionType createDocumentDescriptionType() {
        return new DocumentDescriptionType();
    }

    /**
     * Create an instance of {@link MapEntryType }
     * 
     */
    public MapEntryType createMapEntryType() {
        return new MapEntryType();
    }

    /**
     * Create an instance of {@link HEADERType }
     * 
     */
    public HEADERType createHEADERType() {
        // The HEADER children are not created here. Each one must be built and set separately.
        return new HEADERType();
    }

}
