/*
 * Registers every bound class of this package with JAXB. Each class gets a factory method that
 * returns a fresh instance. It also declares four elements that can only occur inside STATUS,
 * wrapping their values in JAXBElement so the element name travels with the value. Those
 * declarations pair with the element references on STATUS's mixed content list. A context built on
 * this package resolves those references through the methods here.
 */
package gr.zaltelin.di.driver.xml.repository;

import java.math.BigInteger;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * JAXB scans this registry for create methods and for XmlElementDecl declarations when a context
 * is built for the package.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * The names use the empty namespace, so the four STATUS children are unqualified. The
     * constants are shared by the matching create methods below.
     */
    private final static QName _STATUSLASTUPDATE_QNAME = new QName("", "LAST_UPDATE");
    private final static QName _STATUSNUMBEROFOBJECTS_QNAME = new QName("", "NUMBER_OF_OBJECTS");
    private final static QName _STATUSHANDLEDDATASTRUCTURE_QNAME = new QName("", "HANDLED_DATASTRUCTURE");
    private final static QName _STATUSUSEDDISKSPACE_QNAME = new QName("", "USED_DISKSPACE");

    /**
     * Each plain create method only calls the no-argument constructor. JAXB can use these to
     * instantiate classes while unmarshalling.
     */
    public LASTUPDATEType createLASTUPDATEType() {
        return new LASTUPDATEType();
    }

    public FORMATS createFORMATS() {
        return new FORMATS();
    }

    public FieldType createFieldType() {
        return new FieldType();
    }

    public DATEOFCREATIONType createDATEOFCREATIONType() {
        return new DATEOFCREATIONType();
    }

    /**
     * ACCESSPROTOCOL and SETS are nested inside INTERFACE, so their factory names join the outer
     * and inner names.
     */
    public INTERFACE.ACCESSPROTOCOL createINTERFACEACCESSPROTOCOL() {
        return new INTERFACE.ACCESSPROTOCOL();
    }

    public BODYType createBODYType() {
        return new BODYType();
    }

    public LOCATION createLOCATION() {
        return new LOCATION();
    }

    public EXTRAFIELDS createEXTRAFIELDS() {
        return new EXTRAFIELDS();
    }

    public CONFIGURATION createCONFIGURATION() {
        return new CONFIGURATION();
    }

    public INTERFACES createINTERFACES() {
        return new INTERFACES();
    }

    public DATACOLLINTERFACEType createDATACOLLINTERFACEType() {
        return new DATACOLLINTERFACEType();
    }

    public DATACOLLType createDATACOLLType() {
        return new DATACOLLType();
    }

    public ACCESSPROTOCOL createACCESSPROTOCOL() {
        return new ACCESSPROTOCOL();
    }

    public ACCESSPROTOCOLDATACOLLType createACCESSPROTOCOLDATACOLLType() {
        return new ACCESSPROTOCOLDATACOLLType();
    }

    public RESOURCEIDENTIFIERType createRESOURCEIDENTIFIERType() {
        return new RESOURCEIDENTIFIERType();
    }

    public INTERFACE.SETS createINTERFACESETS() {
        return new INTERFACE.SETS();
    }

    public MESSAGE createMESSAGE() {
        return new MESSAGE();
    }

    public RESOURCEKINDType createRESOURCEKINDType() {
        return new RESOURCEKINDType();
    }

    public STATUS createSTATUS() {
        return new STATUS();
    }

    public INTERFACE createINTERFACE() {
        return new INTERFACE();
    }

    public ENVIRONMENTSType createENVIRONMENTSType() {
        return new ENVIRONMENTSType();
    }

    public QOS createQOS() {
        return new QOS();
    }

    public PARAMETERS createPARAMETERS() {
        return new PARAMETERS();
    }

    public RESOURCETYPEType createRESOURCETYPEType() {
        return new RESOURCETYPEType();
    }

    public DATASOURCEORIGINALIDType createDATASOURCEORIGINALIDType() {
        return new DATASOURCEORIGINALIDType();
    }

    public DATACOLLSType createDATACOLLSType() {
        return new DATACOLLSType();
    }

    public HEADERType createHEADERType() {
        return new HEADERType();
    }

    public RESOURCEPROFILE createRESOURCEPROFILE() {
        return new RESOURCEPROFILE();
    }

    public DATASOURCECOMPLIANCEDEGREEType createDATASOURCECOMPLIANCEDEGREEType() {
        return new DATASOURCECOMPLIANCEDEGREEType();
    }

    public BLACKBOARD createBLACKBOARD() {
        return new BLACKBOARD();
    }

    public RESOURCEURIType createRESOURCEURIType() {
        return new RESOURCEURIType();
    }

    /**
     * scope = STATUS.class limits this LAST_UPDATE declaration to children of STATUS. Elsewhere
     * the same name does not bind here.
     */
    @XmlElementDecl(namespace = "", name = "LAST_UPDATE", scope = STATUS.class)
    public JAXBElement<LASTUPDATEType> createSTATUSLASTUPDATE(LASTUPDATEType value) {
        return new JAXBElement<LASTUPDATEType>(_STATUSLASTUPDATE_QNAME, LASTUPDATEType.class, STATUS.class, value);
    }

    /**
     * NUMBER_OF_OBJECTS, HANDLED_DATASTRUCTURE and USED_DISKSPACE all carry BigInteger values, so
     * only the QName tells them apart. For example, adding a count of 5 is
     * getContent().add(createSTATUSNUMBEROFOBJECTS(BigInteger.valueOf(5))) on a STATUS.
     */
    @XmlElementDecl(namespace = "", name = "NUMBER_OF_OBJECTS", scope = STATUS.class)
    public JAXBElement<BigInteger> createSTATUSNUMBEROFOBJECTS(BigInteger value) {
        return new JAXBElement<BigInteger>(_STATUSNUMBEROFOBJECTS_QNAME, BigInteger.class, STATUS.class, value);
    }

    @XmlElementDecl(namespace = "", name = "HANDLED_DATASTRUCTURE", scope = STATUS.class)
    public JAXBElement<BigInteger> createSTATUSHANDLEDDATASTRUCTURE(BigInteger value) {
        return new JAXBElement<BigInteger>(_STATUSHANDLEDDATASTRUCTURE_QNAME, BigInteger.class, STATUS.class, value);
    }

    @XmlElementDecl(namespace = "", name = "USED_DISKSPACE", scope = STATUS.class)
    public JAXBElement<BigInteger> createSTATUSUSEDDISKSPACE(BigInteger value) {
        // The fourth constructor argument records STATUS as the scope, matching the annotation
        // above.
        return new JAXBElement<BigInteger>(_STATUSUSEDDISKSPACE_QNAME, BigInteger.class, STATUS.class, value);
    }

}
