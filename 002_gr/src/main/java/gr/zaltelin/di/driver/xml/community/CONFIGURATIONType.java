package gr.zaltelin.di.driver.xml.community;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CONFIGURATIONType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CONFIGURATIONType", propOrder = {
    "name",
    "owner",
    "description",
    "collections",
    "managers",
    "recommendations",
    "authoritativeDocuments"
})
public class CONFIGURATIONType {

    // Children must follow propOrder: NAME, OWNER, DESCRIPTION, COLLECTIONS, MANAGERS,
    // RECOMMENDATIONS, then authoritativeDocuments. propOrder names fields, so a renamed field
    // must be renamed there too. required is not checked without a schema, so every getter here
    // can return null.
    @XmlElement(name = "NAME", required = true)
    protected CONFIGURATIONType.NAME name;
    @XmlElement(name = "OWNER", required = true)
    protected CONFIGURATIONType.OWNER owner;
    @XmlElement(name = "DESCRIPTION", required = true)
    protected CONFIGURATIONType.DESCRIPTION description;
    // COLLECTIONS, MANAGERS and RECOMMENDATIONS are wrapper elements. The repeated children live
    // in the list inside each wrapper type, not in this class.
    @XmlElement(name = "COLLECTIONS", required = true)
    protected COLLECTIONSType collections;
    @XmlElement(name = "MANAGERS", required = true)
    protected MANAGERSType managers;
    @XmlElement(name = "RECOMMENDATIONS", required = true)
    protected RECOMMENDATIONSType recommendations;
    // No name is given, so the element is authoritativeDocuments in lower camel case, unlike its
    // upper-case siblings. A document spelling it any other way leaves this field null.
    @XmlElement(required = true)
    protected AuthoritativeDocumentsType authoritativeDocuments;

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link CONFIGURATIONType.NAME }
     *     
     */
    public CONFIGURATIONType.NAME getNAME() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link CONFIGURATIONType.NAME }
     *     
     */
    public void setNAME(CONFIGURATIONType.NAME value) {
        this.name = value;
    }

    /**
     * Gets the value of the owner property.
     * 
     * @return
     *     possible object is
     *     {@link CONFIGURATIONType.OWNER }
     *     
     */
    public CONFIGURATIONType.OWNER getOWNER() {
        return owner;
    }

    /**
     * Sets the value of the owner property.
     * 
     * @param value
     *     allowed object is
     *     {@link CONFIGURATIONType.OWNER }
     *     
     */
    public void setOWNER(CONFIGURATIONType.OWNER value) {
        this.owner = value;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return
     *     possible object is
     *     {@link CONFIGURATIONType.DESCRIPTION }
     *     
     */
    public CONFIGURATIONType.DESCRIPTION getDESCRIPTION() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *     allowed object is
     *     {@link CONFIGURATIONType.DESCRIPTION }
     *     
     */
    public void setDESCRIPTION(CONFIGURATIONType.DESCRIPTION value) {
        this.description = value;
    }

    /**
     * Gets the value of the collections property.
     * 
     * @return
     *     possible object is
     *     {@link COLLECTIONSType }
     *     
     */
    public COLLECTIONSType getCOLLECTIONS() {
        // Returns null when COLLECTIONS was absent. Only the list inside the wrapper is created
        // lazily, not the wrapper itself.
        return collections;
    }

    /**
     * Sets the value of the collections property.
     * 
     * @param value
     *     allowed object is
     *     {@link COLLECTIONSType }
     *     
     */
    public void setCOLLECTIONS(COLLECTIONSType value) {
        this.collections = value;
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
     * Gets the value of the recommendations property.
     * 
     * @return
     *     possible object is
     *     {@link RECOMMENDATIONSType }
     *     
     */
    public RECOMMENDATIONSType getRECOMMENDATIONS() {
        return recommendations;
    }

    /**
     * Sets the value of the recommendations property.
     * 
     * @param value
     *     allowed object is
     *     {@link RECOMMENDATIONSType }
     *     
     */
    public void setRECOMMENDATIONS(RECOMMENDATIONSType value) {
        this.recommendations = value;
    }

    /**
	 * @return the authoritativeDocuments
	 */
	public AuthoritativeDocumentsType getAuthoritativeDocuments() {
		// May be null when the element was absent, so check it before calling
		// getAuthoritativeDocument.
		return this.authoritativeDocuments;
	}

	/**
	 * @param authoritativeDocuments the authoritativeDocuments to set
	 */
	public void setAuthoritativeDocuments(AuthoritativeDocumentsType authoritativeDocuments) {
		this.authoritativeDocuments = authoritativeDocuments;
	}


	/**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class DESCRIPTION {

        /**
         * DESCRIPTION, NAME and OWNER hold their text in a value attribute, as in <NAME
         * value="x"/>, not as element content. The empty type name makes each an anonymous type
         * bound only through its element here.
         */
        @XmlAttribute
        protected String value;

        /**
         * Gets the value of the value property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getValue() {
            return value;
        }

        /**
         * Sets the value of the value property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setValue(String value) {
            this.value = value;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class NAME {

        /**
         * Same layout as DESCRIPTION: the name is read from and written to the value attribute.
         */
        @XmlAttribute
        protected String value;

        /**
         * Gets the value of the value property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getValue() {
            return value;
        }

        /**
         * Sets the value of the value property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setValue(String value) {
            this.value = value;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class OWNER {

        /**
         * Same layout as DESCRIPTION: the owner is carried in the value attribute.
         */
        @XmlAttribute
        protected String value;

        /**
         * Gets the value of the value property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getValue() {
            return value;
        }

        /**
         * Sets the value of the value property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setValue(String value) {
            this.value = value;
        }

    }

}
