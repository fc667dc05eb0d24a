package gr.zaltelin.di.driver.xml.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The Header, Header
 * 
 * <p>Java class for HEADERType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HEADERType", propOrder = {

})
public class HEADERType {

    // With an empty propOrder the header elements form an unordered group, so any input order is
    // accepted. Every element except PARENT_ID is marked required for the schema only. An absent
    // one still unmarshals to null here unless a schema is set on the unmarshaller.
    @XmlElement(name = "RESOURCE_IDENTIFIER", required = true)
    protected RESOURCEIDENTIFIERType resourceidentifier;
    @XmlElement(name = "RESOURCE_TYPE", required = true)
    protected RESOURCETYPEType resourcetype;
    @XmlElement(name = "RESOURCE_KIND", required = true)
    protected RESOURCEKINDType resourcekind;
    @XmlElement(name = "RESOURCE_URI", required = true)
    protected RESOURCEURIType resourceuri;
    // PARENT_ID is the only optional header element. When it is null, it is left out of the output
    // entirely.
    @XmlElement(name = "PARENT_ID")
    protected PARENTIDType parentid;
    @XmlElement(name = "DATE_OF_CREATION", required = true)
    protected DATEOFCREATIONType dateofcreation;
    @XmlElement(name = "PROTOCOLS", required = true)
    protected PROTOCOLSType protocols;

    /**
     * Gets the value of the rESOURCEIDENTIFIER property.
     * 
     * @return
     *     possible object is
     *     {@link RESOURCEIDENTIFIERType }
     *     
     */
    public RESOURCEIDENTIFIERType getRESOURCEIDENTIFIER() {
        // Returns the stored object, not a copy. Changes made to it show up when this header is
        // marshalled.
        return resourceidentifier;
    }

    /**
     * Sets the value of the rESOURCEIDENTIFIER property.
     * 
     * @param value
     *     allowed object is
     *     {@link RESOURCEIDENTIFIERType }
     *     
     */
    public void setRESOURCEIDENTIFIER(RESOURCEIDENTIFIERType value) {
        this.resourceidentifier = value;
    }

    /**
     * Gets the value of the rESOURCETYPE property.
     * 
     * @return
     *     possible object is
     *     {@link RESOURCETYPEType }
     *     
     */
    public RESOURCETYPEType getRESOURCETYPE() {
        return resourcetype;
    }

    /**
     * Sets the value of the rESOURCETYPE property.
     * 
     * @param value
     *     allowed object is
     *     {@link RESOURCETYPEType }
     *     
     */
    public void setRESOURCETYPE(RESOURCETYPEType value) {
        this.resourcetype = value;
    }

    /**
     * Gets the value of the rESOURCEKIND property.
     * 
     * @return
     *     possible object is
     *     {@link RESOURCEKINDType }
     *     
     */
    public RESOURCEKINDType getRESOURCEKIND() {
        return resourcekind;
    }

    /**
     * Sets the value of the rESOURCEKIND property.
     * 
     * @param value
     *     allowed object is
     *     {@link RESOURCEKINDType }
     *     
     */
    public void setRESOURCEKIND(RESOURCEKINDType value) {
        this.resourcekind = value;
    }

    /**
     * Gets the value of the rESOURCEURI property.
     * 
     * @return
     *     possible object is
     *     {@link RESOURCEURIType }
     *     
     */
    public RESOURCEURIType getRESOURCEURI() {
        return resourceuri;
    }

    /**
     * Sets the value of the rESOURCEURI property.
     * 
     * @param value
     *     allowed object is
     *     {@link RESOURCEURIType }
     *     
     */
    public void setRESOURCEURI(RESOURCEURIType value) {
        this.resourceuri = value;
    }

    /**
     * Gets the value of the pARENTID property.
     * 
     * @return
     *     possible object is
     *     {@link PARENTIDType }
     *     
     */
    public PARENTIDType getPARENTID() {
        // Returns null whenever PARENT_ID was absent, so check before dereferencing.
        return parentid;
    }

    /**
     * Sets the value of the pARENTID property.
     * 
     * @param value
     *     allowed object is
     *     {@link PARENTIDType }
     *     
     */
    public void setPARENTID(PARENTIDType value) {
        this.parentid = value;
    }

    /**
     * Gets the value of the dATEOFCREATION property.
     * 
     * @return
     *     possible object is
     *     {@link DATEOFCREATIONType }
     *     
     */
    public DATEOFCREATIONType getDATEOFCREATION() {
        return dateofcreation;
    }

    /**
     * Sets the value of the dATEOFCREATION property.
     * 
     * @param value
     *     allowed object is
     *     {@link DATEOFCREATIONType }
     *     
     */
    public void setDATEOFCREATION(DATEOFCREATIONType value) {
        this.dateofcreation = value;
    }

    /**
     * Gets the value of the pROTOCOLS property.
     * 
     * @return
     *     possible object is
     *     {@link PROTOCOLSType }
     *     
     */
    public PROTOCOLSType getPROTOCOLS() {
        return protocols;
    }

    /**
     * Sets the value of the pROTOCOLS property.
     * 
     * @param value
     *     allowed object is
     *     {@link PROTOCOLSType }
     *     
     */
    public void setPROTOCOLS(PROTOCOLSType value) {
        this.protocols = value;
    }

}
