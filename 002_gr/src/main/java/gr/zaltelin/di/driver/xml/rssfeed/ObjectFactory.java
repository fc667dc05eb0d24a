/*
 * Registers the RSS-feed package's bound classes with JAXB, with one create method per class. Each
 * method returns a new instance. There are no element declarations here, so every element maps
 * straight to a bound class.
 */
package gr.zaltelin.di.driver.xml.rssfeed;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    /**
     * JAXB needs this public no-argument constructor to instantiate the registry.
     */
    public ObjectFactory() {
    }

    /**
     * Each create method only calls the class's no-argument constructor.
     */
    public RESOURCEKINDType createRESOURCEKINDType() {
        return new RESOURCEKINDType();
    }

    public RESOURCETYPEType createRESOURCETYPEType() {
        return new RESOURCETYPEType();
    }

    public BODYType createBODYType() {
        return new BODYType();
    }

    public RESOURCEPROFILE createRESOURCEPROFILE() {
        return new RESOURCEPROFILE();
    }

    public RESOURCEURIType createRESOURCEURIType() {
        return new RESOURCEURIType();
    }

    public SECURITYPARAMETERSType createSECURITYPARAMETERSType() {
        return new SECURITYPARAMETERSType();
    }

    public CONFIGURATIONType createCONFIGURATIONType() {
        return new CONFIGURATIONType();
    }

    public DOCUMENTSType createDOCUMENTSType() {
        return new DOCUMENTSType();
    }

    public HEADERType createHEADERType() {
        return new HEADERType();
    }

    public RESOURCEIDENTIFIERType createRESOURCEIDENTIFIERType() {
        return new RESOURCEIDENTIFIERType();
    }

    public DATEOFCREATIONType createDATEOFCREATIONType() {
        return new DATEOFCREATIONType();
    }

    public RSSFEEDINFOType createRSSFEEDINFOType() {
        return new RSSFEEDINFOType();
    }

}
