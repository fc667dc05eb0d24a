package gr.zaltelin.di.driver.xml.mdformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for HEADERType complex type.</p>
 * HEADERType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HEADERType", propOrder = {

})
public class HEADERType {

    // The empty propOrder leaves the five children unordered, so input may list them in any order.
    // Field access means JAXB fills these fields directly and skips the setters.
    @XmlElement(name = "RESOURCE_IDENTIFIER", required = true)
    protected RESOURCEIDENTIFIERType resourceidentifier;
    @XmlElement(name = "RESOURCE_TYPE", required = true)
    protected RESOURCETYPEType resourcetype;
    @XmlElement(name = "RESOURCE_KIND", required = true)
    protected RESOURCEKINDType resourcekind;
    @XmlElement(name = "RESOURCE_URI", required = true)
    protected RESOURCEURIType resourceuri;
    // None of the required flags here is checked unless a schema is set on the unmarshaller, so
    // every getter in this class can return null when its element is missing.
    @XmlElement(name = "DATE_OF_CREATION", required = true)
    protected DATEType dateofcreation;

    /**
     * Gets the value of the resourceidentifier property.
     * 
     * @return
     *     possible object is
     *     {@link RESOURCEIDENTIFIERType }
     */
    public RESOURCEIDENTIFIERType getRESOURCEIDENTIFIER() {
        return resourceidentifier;
    }

    /**
     * Sets the value of the resourceidentifier property.
     * 
     * @param value
     *     allowed object is
     *     {@link RESOURCEIDENTIFIERType }
     */
    public void setRESOURCEIDENTIFIER(RESOURCEIDENTIFIERType value) {
        // Passing null drops RESOURCE_IDENTIFIER from the marshalled output, which leaves a header
        // that no longer meets its required flag.
        this.resourceidentifier = value;
    }

    /**
     * Gets the value of the resourcetype property.
     * 
     * @return
     *     possible object is
     *     {@link RESOURCETYPEType }
     */
    public RESOURCETYPEType getRESOURCETYPE() {
        return resourcetype;
    }

    /**
     * Sets the value of the resourcetype property.
     * 
     * @param value
     *     allowed object is
     *     {@link RESOURCETYPEType }
     */
    public void setRESOURCETYPE(RESOURCETYPEType value) {
        this.resourcetype = value;
    }

    /**
     * Gets the value of the resourcekind property.
     * 
     * @return
     *     possible object is
     *     {@link RESOURCEKINDType }
     */
    public RESOURCEKINDType getRESOURCEKIND() {
        return resourcekind;
    }

    /**
     * Sets the value of the resourcekind property.
     * 
     * @param value
     *     allowed object is
     *     {@link RESOURCEKINDType }
     */
    public void setRESOURCEKIND(RESOURCEKINDType value) {
        this.resourcekind = value;
    }

    /**
     * Gets the value of the resourceuri property.
     * 
     * @return
     *     possible object is
     *     {@link RESOURCEURIType }
     */
    public RESOURCEURIType getRESOURCEURI() {
        return resourceuri;
    }

    /**
     * Sets the value of the resourceuri property.
     * 
     * @param value
     *     allowed object is
     *     {@link RESOURCEURIType }
     */
    public void setRESOURCEURI(RESOURCEURIType value) {
        this.resourceuri = value;
    }

    /**
     * Gets the value of the dateofcreation property.
     * 
     * @return
     *     possible object is
     *     {@link DATEType }
     */
    public DATEType getDATEOFCREATION() {
        return dateofcreation;
    }

    /**
     * Sets the value of the dateofcreation property.
     * 
     * @param value
     *     allowed object is
     *     {@link DATEType }
     */
    public void setDATEOFCREATION(DATEType value) {
        this.dateofcreation = value;
    }

}
