package gr.zaltelin.di.driver.xml.community;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for HEADERType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HEADERType", propOrder = {
})
public class HEADERType {

    // The empty propOrder binds these five elements as an unordered group, so input may list them
    // in any order, each at most once. Names map with underscores, e.g. resourceidentifier to
    // RESOURCE_IDENTIFIER. required is not checked on unmarshal, so an absent element leaves its
    // field null.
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
	 * @return the resourcekind
	 */
	public RESOURCEKINDType getRESOURCEKIND() {
		return this.resourcekind;
	}

	/**
	 * @param resourcekind the resourcekind to set
	 */
	public void setRESOURCEKIND(RESOURCEKINDType resourcekind) {
		this.resourcekind = resourcekind;
	}

	/**
	 * @return the resourceuri
	 */
	public RESOURCEURIType getRESOURCEURI() {
		return this.resourceuri;
	}

	/**
	 * @param resourceuri the resourceuri to set
	 */
	public void setRESOURCEURI(RESOURCEURIType resourceuri) {
		this.resourceuri = resourceuri;
	}

	/**
	 * @return the dateofcreation
	 */
	public DATEOFCREATIONType getDATEOFCREATION() {
		return this.dateofcreation;
	}

	/**
	 * @param dateofcreation the dateofcreation to set
	 */
	public void setDATEOFCREATION(DATEOFCREATIONType dateofcreation) {
		this.dateofcreation = dateofcreation;
	}

}
