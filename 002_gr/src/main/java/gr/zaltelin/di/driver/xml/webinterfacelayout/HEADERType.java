package gr.zaltelin.di.driver.xml.webinterfacelayout;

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
 *         &lt;element name="RESOURCE_IDENTIFIER" type="{}RESOURCEIDENTIFIERType"/>
 *         &lt;element name="RESOURCE_TYPE" type="{}RESOURCETYPEType"/>
 *         &lt;element name="RESOURCE_KIND" type="{}RESOURCEKINDType"/>
 *         &lt;element name="RESOURCE_URI" type="{}RESOURCEURIType"/>
 *         &lt;element name="DATE_OF_CREATION" type="{}DATEOFCREATIONType"/>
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

    // The empty propOrder matches the schema's xs:all. Input may list the five children in any
    // order, and adding names to propOrder would impose a fixed sequence instead. Each of the five
    // is required by the schema, but nothing here checks for null.
    @XmlElement(name = "RESOURCE_IDENTIFIER", required = true)
    protected RESOURCEIDENTIFIERType resourceidentifier;
    @XmlElement(name = "RESOURCE_TYPE", required = true)
    protected RESOURCETYPEType resourcetype;
    @XmlElement(name = "RESOURCE_KIND", required = true)
    protected RESOURCEKINDType resourcekind;
    @XmlElement(name = "RESOURCE_URI", required = true)
    protected RESOURCEURIType resourceuri;
    // This is its own type, not a Java date. Any format rules live in DATEOFCREATIONType.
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
