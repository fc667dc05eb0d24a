package gr.zaltelin.di.driver.xml.repository;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for HEADERType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HEADERType", propOrder = {

})
public class HEADERType {

    // The empty propOrder means the children form an unordered group, so each element may appear
    // in any order. All six are marked required, but the setters accept null.
    @XmlElement(name = "RESOURCE_IDENTIFIER", required = true)
    protected RESOURCEIDENTIFIERType resourceidentifier;
    @XmlElement(name = "RESOURCE_TYPE", required = true)
    protected RESOURCETYPEType resourcetype;
    @XmlElement(name = "RESOURCE_KIND", required = true)
    protected RESOURCEKINDType resourcekind;
    @XmlElement(name = "RESOURCE_URI", required = true)
    protected RESOURCEURIType resourceuri;
    @XmlElement(name = "DATE_OF_CREATION", required = true)
    protected DATEOFCREATIONType dateofcreation;
    // PROTOCOL is a plain string, while the other five children have their own types.
    @XmlElement(name = "PROTOCOL", required = true)
    protected String protocol;

    /**
     * Gets the value of the rESOURCEIDENTIFIER property.
     *
     * @return possible object is
     * {@link RESOURCEIDENTIFIERType }
     */
    public RESOURCEIDENTIFIERType getRESOURCEIDENTIFIER() {
        // Getters return the stored reference, or null when the element was absent or never set.
        return resourceidentifier;
    }

    /**
     * Sets the value of the rESOURCEIDENTIFIER property.
     *
     * @param value allowed object is
     *              {@link RESOURCEIDENTIFIERType }
     */
    public void setRESOURCEIDENTIFIER(RESOURCEIDENTIFIERType value) {
        // Setters store the reference without copying, so the header shares the passed object.
        this.resourceidentifier = value;
    }

    /**
     * Gets the value of the rESOURCETYPE property.
     *
     * @return possible object is
     * {@link RESOURCETYPEType }
     */
    public RESOURCETYPEType getRESOURCETYPE() {
        return resourcetype;
    }

    /**
     * Sets the value of the rESOURCETYPE property.
     *
     * @param value allowed object is
     *              {@link RESOURCETYPEType }
     */
    public void setRESOURCETYPE(RESOURCETYPEType value) {
        this.resourcetype = value;
    }

    /**
     * Gets the value of the rESOURCEKIND property.
     *
     * @return possible object is
     * {@link RESOURCEKINDType }
     */
    public RESOURCEKINDType getRESOURCEKIND() {
        return resourcekind;
    }

    /**
     * Sets the value of the rESOURCEKIND property.
     *
     * @param value allowed object is
     *              {@link RESOURCEKINDType }
     */
    public void setRESOURCEKIND(RESOURCEKINDType value) {
        this.resourcekind = value;
    }

    /**
     * Gets the value of the rESOURCEURI property.
     *
     * @return possible object is
     * {@link RESOURCEURIType }
     */
    public RESOURCEURIType getRESOURCEURI() {
        return resourceuri;
    }

    /**
     * Sets the value of the rESOURCEURI property.
     *
     * @param value allowed object is
     *              {@link RESOURCEURIType }
     */
    public void setRESOURCEURI(RESOURCEURIType value) {
        this.resourceuri = value;
    }

    /**
     * Gets the value of the dATEOFCREATION property.
     *
     * @return possible object is
     * {@link DATEOFCREATIONType }
     */
    public DATEOFCREATIONType getDATEOFCREATION() {
        return dateofcreation;
    }

    /**
     * Sets the value of the dATEOFCREATION property.
     *
     * @param value allowed object is
     *              {@link DATEOFCREATIONType }
     */
    public void setDATEOFCREATION(DATEOFCREATIONType value) {
        this.dateofcreation = value;
    }

    /**
     * Gets the value of the pROTOCOL property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPROTOCOL() {
        return protocol;
    }

    /**
     * Sets the value of the pROTOCOL property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPROTOCOL(String value) {
        // Any string is accepted; nothing checks it against a known protocol list.
        this.protocol = value;
    }

}
