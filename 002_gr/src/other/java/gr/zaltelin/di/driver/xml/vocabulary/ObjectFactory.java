package gr.zaltelin.di.driver.xml.vocabulary;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in the gr.zaltelin.di.driver.xml.vocabulary package.
 * <p>An ObjectFactory allows you to programatically
 * construct new instances of the Java representation
 * for XML content. The Java representation of XML
 * content can consist of schema derived interfaces
 * and classes representing the binding of schema
 * type definitions, element declarations and model
 * groups.  Factory methods for each of these are
 * provided in this class.
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _VOCABULARYDESCRIPTION_QNAME = new QName("", "VOCABULARY_DESCRIPTION");
    private final static QName _SECURITYPARAMETERS_QNAME = new QName("", "SECURITY_PARAMETERS");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: gr.zaltelin.di.driver.xml.vocabulary
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link TERMType }
     */
    public TERMType createTERMType() {
        // Each create method returns a fresh, empty instance. JAXB finds this package's bound
        // classes through this registry when a context is built from the package.
        return new TERMType();
    }

    /**
     * Create an instance of {@link RESOURCEIDENTIFIERType }
     */
    public RESOURCEIDENTIFIERType createRESOURCEIDENTIFIERType() {
        return new RESOURCEIDENTIFIERType();
    }

    /**
     * Create an instance of {@link SYNONYMType }
     */
    public SYNONYMType createSYNONYMType() {
        return new SYNONYMType();
    }

    /**
     * Create an instance of {@link TERMType.SYNONYMS }
     */
    public TERMType.SYNONYMS createTERMTypeSYNONYMS() {
        // TERMType.SYNONYMS is a static nested class, so its create method name joins the outer
        // and inner names.
        return new TERMType.SYNONYMS();
    }

    /**
     * Create an instance of {@link CONFIGURATIONType }
     */
    public CONFIGURATIONType createCONFIGURATIONType() {
        return new CONFIGURATIONType();
    }

    /**
     * Create an instance of {@link RESOURCEURIType }
     */
    public RESOURCEURIType createRESOURCEURIType() {
        return new RESOURCEURIType();
    }

    /**
     * Create an instance of {@link VOCABULARYNAME }
     */
    public VOCABULARYNAME createVOCABULARYNAME() {
        return new VOCABULARYNAME();
    }

    /**
     * Create an instance of {@link BODYType }
     */
    public BODYType createBODYType() {
        return new BODYType();
    }

    /**
     * Create an instance of {@link STATUSType }
     */
    public STATUSType createSTATUSType() {
        return new STATUSType();
    }

    /**
     * Create an instance of {@link HEADERType }
     */
    public HEADERType createHEADERType() {
        return new HEADERType();
    }

    /**
     * Create an instance of {@link RESOURCETYPEType }
     */
    public RESOURCETYPEType createRESOURCETYPEType() {
        return new RESOURCETYPEType();
    }

    /**
     * Create an instance of {@link RESOURCEKINDType }
     */
    public RESOURCEKINDType createRESOURCEKINDType() {
        return new RESOURCEKINDType();
    }

    /**
     * Create an instance of {@link RESOURCEPROFILE }
     */
    public RESOURCEPROFILE createRESOURCEPROFILE() {
        // RESOURCEPROFILE carries @XmlRootElement, so it can be marshalled directly without a
        // JAXBElement wrapper.
        return new RESOURCEPROFILE();
    }

    /**
     * Create an instance of {@link DATEType }
     */
    public DATEType createDATEType() {
        return new DATEType();
    }

    /**
     * Create an instance of {@link VOCABULARYTERMType }
     */
    public VOCABULARYTERMType createVOCABULARYTERMType() {
        return new VOCABULARYTERMType();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     */
    @XmlElementDecl(namespace = "", name = "VOCABULARY_DESCRIPTION")
    public JAXBElement<String> createVOCABULARYDESCRIPTION(String value) {
        // VOCABULARY_DESCRIPTION has no class of its own, so it is wrapped in a JAXBElement. The
        // null scope marks it as a global element rather than one local to a type.
        return new JAXBElement<String>(_VOCABULARYDESCRIPTION_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     */
    @XmlElementDecl(namespace = "", name = "SECURITY_PARAMETERS")
    public JAXBElement<String> createSECURITYPARAMETERS(String value) {
        // This works the same way as VOCABULARY_DESCRIPTION: a global string element wrapped in a
        // JAXBElement with null scope.
        return new JAXBElement<String>(_SECURITYPARAMETERS_QNAME, String.class, null, value);
    }

}
