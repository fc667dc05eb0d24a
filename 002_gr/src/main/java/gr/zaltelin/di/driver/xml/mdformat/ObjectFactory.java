package gr.zaltelin.di.driver.xml.mdformat;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * A JAXBContext built for this package reads this registry to learn its classes, and each create
 * method registers one class, including the nested STATUSType ones. Only RESOURCEPROFILE has a
 * root element name and there are no JAXBElement factory methods, so RESOURCE_PROFILE is the only
 * element that can be read or written as a document root.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link STATUSType.LAYOUTS.LAYOUT.TRANSFORMATION }
     */
    public STATUSType.LAYOUTS.LAYOUT.TRANSFORMATION createSTATUSTypeLAYOUTSLAYOUTTRANSFORMATION() {
        // Every method here returns a new, empty object. Its list getters start empty and its
        // other fields stay null until they are set.
        return new STATUSType.LAYOUTS.LAYOUT.TRANSFORMATION();
    }

    /**
     * Create an instance of {@link DATEType }
     */
    public DATEType createDATEType() {
        return new DATEType();
    }

    /**
     * Create an instance of {@link STATUSType }
     */
    public STATUSType createSTATUSType() {
        return new STATUSType();
    }

    /**
     * Create an instance of {@link TERMType }
     */
    public TERMType createTERMType() {
        return new TERMType();
    }

    /**
     * Create an instance of {@link STATUSType.LAYOUTS }
     */
    public STATUSType.LAYOUTS createSTATUSTypeLAYOUTS() {
        return new STATUSType.LAYOUTS();
    }

    /**
     * Create an instance of {@link BODYType }
     */
    public BODYType createBODYType() {
        return new BODYType();
    }

    /**
     * Create an instance of {@link RESOURCEURIType }
     */
    public RESOURCEURIType createRESOURCEURIType() {
        return new RESOURCEURIType();
    }

    /**
     * Create an instance of {@link RESOURCEPROFILE }
     */
    public RESOURCEPROFILE createRESOURCEPROFILE() {
        return new RESOURCEPROFILE();
    }

    /**
     * Create an instance of {@link CONFIGURATIONType.SCHEMA }
     */
    public CONFIGURATIONType.SCHEMA createCONFIGURATIONTypeSCHEMA() {
        return new CONFIGURATIONType.SCHEMA();
    }

    /**
     * Create an instance of {@link RESOURCETYPEType }
     */
    public RESOURCETYPEType createRESOURCETYPEType() {
        return new RESOURCETYPEType();
    }

    /**
     * Create an instance of {@link STATUSType.LAYOUTS.LAYOUT.RULES }
     */
    public STATUSType.LAYOUTS.LAYOUT.RULES createSTATUSTypeLAYOUTSLAYOUTRULES() {
        return new STATUSType.LAYOUTS.LAYOUT.RULES();
    }

    /**
     * Create an instance of {@link STATUSType.LAYOUTS.LAYOUT.FIELDS }
     */
    public STATUSType.LAYOUTS.LAYOUT.FIELDS createSTATUSTypeLAYOUTSLAYOUTFIELDS() {
        return new STATUSType.LAYOUTS.LAYOUT.FIELDS();
    }

    /**
     * Create an instance of {@link STATUSType.LAYOUTS.LAYOUT }
     */
    public STATUSType.LAYOUTS.LAYOUT createSTATUSTypeLAYOUTSLAYOUT() {
        return new STATUSType.LAYOUTS.LAYOUT();
    }

    /**
     * Create an instance of {@link STATUSType.LAYOUTS.LAYOUT.FIELDS.FIELD }
     */
    public STATUSType.LAYOUTS.LAYOUT.FIELDS.FIELD createSTATUSTypeLAYOUTSLAYOUTFIELDSFIELD() {
        return new STATUSType.LAYOUTS.LAYOUT.FIELDS.FIELD();
    }

    /**
     * Create an instance of {@link HEADERType }
     */
    public HEADERType createHEADERType() {
        return new HEADERType();
    }

    /**
     * Create an instance of {@link RESOURCEIDENTIFIERType }
     */
    public RESOURCEIDENTIFIERType createRESOURCEIDENTIFIERType() {
        return new RESOURCEIDENTIFIERType();
    }

    /**
     * Create an instance of {@link RESOURCEKINDType }
     */
    public RESOURCEKINDType createRESOURCEKINDType() {
        return new RESOURCEKINDType();
    }

    /**
     * Create an instance of {@link CONFIGURATIONType }
     */
    public CONFIGURATIONType createCONFIGURATIONType() {
        return new CONFIGURATIONType();
    }

}
