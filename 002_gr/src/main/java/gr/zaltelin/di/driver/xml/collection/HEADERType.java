package gr.zaltelin.di.driver.xml.collection;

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
 *       &lt;all>
 *         &lt;element name="RESOURCE_IDENTIFIER" type="{}RESOURCE_IDENTIFIERType"/>
 *         &lt;element name="RESOURCE_TYPE" type="{}RESOURCE_TYPEType"/>
 *         &lt;element name="RESOURCE_KIND" type="{}RESOURCE_KINDType"/>
 *         &lt;element name="RESOURCE_URI" type="{}RESOURCE_URIType"/>
 *         &lt;element name="DATE_OF_CREATION" type="{}DATE_OF_CREATIONType"/>
 *       &lt;/all>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HEADERType", propOrder = {

})
public class HEADERType {

    // The empty propOrder binds the xs:all group, so the five elements may come in any order on
    // input. The schema wants each exactly once, but JAXB without schema validation does not check
    // this and leaves absent ones null.
    @XmlElement(name = "RESOURCE_IDENTIFIER", required = true)
    protected RESOURCEIDENTIFIERType resourceidentifier;
    // The XML names keep their underscores (RESOURCE_TYPE) while fields and accessors drop them.
    // Only the annotation names affect the XML.
    @XmlElement(name = "RESOURCE_TYPE", required = true)
    protected RESOURCETYPEType resourcetype;
    @XmlElement(name = "RESOURCE_KIND", required = true)
    protected RESOURCEKINDType resourcekind;
    // RESOURCE_URI is a nested type, not a string, so callers must build a RESOURCEURIType, for
    // example through ObjectFactory.
    @XmlElement(name = "RESOURCE_URI", required = true)
    protected RESOURCEURIType resourceuri;
    // DATE_OF_CREATION is bound to DATEOFCREATIONType rather than a Java date type, so no date
    // conversion happens in this class.
    @XmlElement(name = "DATE_OF_CREATION", required = true)
    protected DATEOFCREATIONType dateofcreation;

    /**
     * Gets the value of the resourceidentifier property.
     * 
     * @return
     *     possible object is
     *     {@link RESOURCEIDENTIFIERType }
     *     
     */
    public RESOURCEIDENTIFIERType getRESOURCEIDENTIFIER() {
        // Getters return the held instances, not copies, so changing them changes this header.
        return resourceidentifier;
    }

    /**
     * Sets the value of the resourceidentifier property.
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
     * Gets the value of the resourcetype property.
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
     * Sets the value of the resourcetype property.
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
     * Gets the value of the resourcekind property.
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
     * Sets the value of the resourcekind property.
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
     * Gets the value of the resourceuri property.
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
     * Sets the value of the resourceuri property.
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
     * Gets the value of the dateofcreation property.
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
     * Sets the value of the dateofcreation property.
     * 
     * @param value
     *     allowed object is
     *     {@link DATEOFCREATIONType }
     *     
     */
    public void setDATEOFCREATION(DATEOFCREATIONType value) {
        this.dateofcreation = value;
    }

}
