package gr.zaltelin.di.driver.xml.collection;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CONFIGURATIONType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CONFIGURATIONType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;all>
 *         &lt;element name="IMAGE_URL" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="NAME" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="OWNER" type="{}OWNERType"/>
 *         &lt;element name="MANAGERS" type="{}MANAGERSType" minOccurs="0"/>
 *         &lt;element name="BASKET" type="{}BASKETType" minOccurs="0"/>
 *         &lt;element name="FATHER" type="{}FATHERType"/>
 *         &lt;element name="DESCRIPTION" type="{}DESCRIPTIONType"/>
 *         &lt;element name="SUBJECT" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="PRIVATE" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="VISIBLE" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="CONTAINER" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="CHILDREN" type="{}CHILDRENType"/>
 *         &lt;element name="MEMBERSHIP_CONDITION" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ICON_URI" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/all>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CONFIGURATIONType", propOrder = {

})
public class CONFIGURATIONType {

    // The empty propOrder binds the schema's xs:all group, so elements may arrive in any order.
    // XML names come from these annotations; the field names drop the underscores (IMAGE_URL is
    // imageurl).
    @XmlElement(name = "IMAGE_URL", required = true)
    protected String imageurl;
    @XmlElement(name = "NAME", required = true)
    protected String name;
    @XmlElement(name = "OWNER", required = true)
    protected OWNERType owner;
    // MANAGERS and BASKET are the only optional elements. A missing one stays null and is left out
    // when marshalled.
    @XmlElement(name = "MANAGERS")
    protected MANAGERSType managers;
    @XmlElement(name = "BASKET")
    protected BASKETType basket;
    // FATHER and DESCRIPTION hold nested objects. The getters return the same instances, not
    // copies, so changes through them alter this object.
    @XmlElement(name = "FATHER", required = true)
    protected FATHERType father;
    @XmlElement(name = "DESCRIPTION", required = true)
    protected DESCRIPTIONType description;
    @XmlElement(name = "SUBJECT", required = true)
    protected String subject;
    // Has a leading underscore because private is a Java keyword. As a primitive int, a missing
    // PRIVATE reads as 0, the same as an explicit 0, and the element is always written even if
    // never set.
    @XmlElement(name = "PRIVATE")
    protected int _private;
    // Works like PRIVATE: it is not marked required, yet the int is never null, so VISIBLE is
    // always marshalled, as 0 by default.
    @XmlElement(name = "VISIBLE")
    protected int visible;
    // CONTAINER behaves like PRIVATE and VISIBLE, and nothing here limits the range of the three
    // ints.
    @XmlElement(name = "CONTAINER")
    protected int container;
    // When present with no CHILD entries, this marshals as an empty CHILDREN element.
    @XmlElement(name = "CHILDREN", required = true)
    protected CHILDRENType children;
    @XmlElement(name = "MEMBERSHIP_CONDITION", required = true)
    protected String membershipcondition;
    @XmlElement(name = "ICON_URI", required = true)
    protected String iconuri;

    // Returns the IMAGE_URL text as given. No URL parsing or checking is done here.
    public String getIMAGEURL() {
        return imageurl;
    }

    /**
     * Sets the value of the imageurl property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIMAGEURL(String value) {
        this.imageurl = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNAME() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNAME(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the owner property.
     * 
     * @return
     *     possible object is
     *     {@link OWNERType }
     *     
     */
    public OWNERType getOWNER() {
        return owner;
    }

    /**
     * Sets the value of the owner property.
     * 
     * @param value
     *     allowed object is
     *     {@link OWNERType }
     *     
     */
    public void setOWNER(OWNERType value) {
        this.owner = value;
    }

    /**
     * Gets the value of the managers property.
     * 
     * @return
     *     possible object is
     *     {@link MANAGERSType }
     *     
     */
    public MANAGERSType getMANAGERS() {
        return managers;
    }

    /**
     * Sets the value of the managers property.
     * 
     * @param value
     *     allowed object is
     *     {@link MANAGERSType }
     *     
     */
    public void setMANAGERS(MANAGERSType value) {
        this.managers = value;
    }

    /**
     * Gets the value of the basket property.
     * 
     * @return
     *     possible object is
     *     {@link BASKETType }
     *     
     */
    public BASKETType getBASKET() {
        return basket;
    }

    /**
     * Sets the value of the basket property.
     * 
     * @param value
     *     allowed object is
     *     {@link BASKETType }
     *     
     */
    public void setBASKET(BASKETType value) {
        this.basket = value;
    }

    /**
     * Gets the value of the father property.
     * 
     * @return
     *     possible object is
     *     {@link FATHERType }
     *     
     */
    public FATHERType getFATHER() {
        return father;
    }

    /**
     * Sets the value of the father property.
     * 
     * @param value
     *     allowed object is
     *     {@link FATHERType }
     *     
     */
    public void setFATHER(FATHERType value) {
        this.father = value;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return
     *     possible object is
     *     {@link DESCRIPTIONType }
     *     
     */
    public DESCRIPTIONType getDESCRIPTION() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *     allowed object is
     *     {@link DESCRIPTIONType }
     *     
     */
    public void setDESCRIPTION(DESCRIPTIONType value) {
        this.description = value;
    }

    /**
     * Gets the value of the subject property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSUBJECT() {
        return subject;
    }

    /**
     * Sets the value of the subject property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSUBJECT(String value) {
        this.subject = value;
    }

    /**
     * Gets the value of the private property.
     * 
     */
    public int getPRIVATE() {
        return _private;
    }

    /**
     * Sets the value of the private property.
     * 
     */
    public void setPRIVATE(int value) {
        this._private = value;
    }

    /**
     * Gets the value of the visible property.
     * 
     */
    public int getVISIBLE() {
        return visible;
    }

    /**
     * Sets the value of the visible property.
     * 
     */
    public void setVISIBLE(int value) {
        this.visible = value;
    }

    /**
     * Gets the value of the container property.
     * 
     */
    public int getCONTAINER() {
        return container;
    }

    /**
     * Sets the value of the container property.
     * 
     */
    public void setCONTAINER(int value) {
        this.container = value;
    }

    // Returns the CHILDREN wrapper itself. It is null until set or read from input, unlike the
    // list inside it, which is created on demand.
    public CHILDRENType getCHILDREN() {
        return children;
    }

    /**
     * Sets the value of the children property.
     * 
     * @param value
     *     allowed object is
     *     {@link CHILDRENType }
     *     
     */
    public void setCHILDREN(CHILDRENType value) {
        this.children = value;
    }

    // Returns MEMBERSHIP_CONDITION as raw text. Nothing here parses or evaluates it.
    public String getMEMBERSHIPCONDITION() {
        return membershipcondition;
    }

    /**
     * Sets the value of the membershipcondition property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMEMBERSHIPCONDITION(String value) {
        this.membershipcondition = value;
    }

    /**
     * Gets the value of the iconuri property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getICONURI() {
        return iconuri;
    }

    /**
     * Sets the value of the iconuri property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setICONURI(String value) {
        this.iconuri = value;
    }

}
