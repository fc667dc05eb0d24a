package gr.zaltelin.di.driver.xml.vocabulary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for HEADERType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="HEADERType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}RESOURCE_IDENTIFIER"/>
 *         &lt;element ref="{}RESOURCE_TYPE"/>
 *         &lt;element ref="{}RESOURCE_KIND"/>
 *         &lt;element ref="{}RESOURCE_URI"/>
 *         &lt;element ref="{}DATE_OF_CREATION"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HEADERType", propOrder = {

})

public class HEADERType {

    // The empty propOrder leaves the order of these five children unfixed, so readers must not
    // rely on position. Element names are set explicitly, so renaming a field leaves the XML
    // unchanged.
    @XmlElement(name = "RESOURCE_IDENTIFIER", required = true)
    protected RESOURCEIDENTIFIERType resourceidentifier;
    @XmlElement(name = "RESOURCE_TYPE", required = true)
    protected RESOURCETYPEType resourcetype;
    @XmlElement(name = "RESOURCE_KIND", required = true)
    protected RESOURCEKINDType resourcekind;
    // Each of the five elements is required by the schema, but the setters accept null, so a
    // header can be marshalled with children missing.
    @XmlElement(name = "RESOURCE_URI", required = true)
    protected RESOURCEURIType resourceuri;
    // DATE_OF_CREATION uses the same DATEType as LAST_UPDATE in STATUSType.
    @XmlElement(name = "DATE_OF_CREATION", required = true)
    protected DATEType dateofcreation;

    /**
     * Gets the value of the resourceidentifier property.
     *
     */
    public RESOURCEIDENTIFIERType getRESOURCEIDENTIFIER() {
        return resourceidentifier;
    }

    /**
     * Sets the value of the resourceidentifier property.
     *
     */
    public void setRESOURCEIDENTIFIER(RESOURCEIDENTIFIERType value) {
        this.resourceidentifier = value;
    }

    /**
     * Gets the value of the resourcetype property.
     *
     */
    public RESOURCETYPEType getRESOURCETYPE() {
        return resourcetype;
    }

    /**
     * Sets the value of the resourcetype property.
     *
     */
    public void setRESOURCETYPE(RESOURCETYPEType value) {
        this.resourcetype = value;
    }

    /**
     * Gets the value of the resourcekind property.
     *
     */
    public RESOURCEKINDType getRESOURCEKIND() {
        return resourcekind;
    }

    /**
     * Sets the value of the resourcekind property.
     *
     */
    public void setRESOURCEKIND(RESOURCEKINDType value) {
        this.resourcekind = value;
    }

    /**
     * Gets the value of the resourceuri property.
     *
     */
    public RESOURCEURIType getRESOURCEURI() {
        return resourceuri;
    }

    /**
     * Sets the value of the resourceuri property.
     *
     */
    public void setRESOURCEURI(RESOURCEURIType value) {
        this.resourceuri = value;
    }

    /**
     * Gets the value of the dateofcreation property.
     *
     */
    public DATEType getDATEOFCREATION() {
        return dateofcreation;
    }

    /**
     * Sets the value of the dateofcreation property.
     *
     */
    public void setDATEOFCREATION(DATEType value) {
        this.dateofcreation = value;
    }

}
