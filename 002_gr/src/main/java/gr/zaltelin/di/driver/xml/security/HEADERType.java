package gr.zaltelin.di.driver.xml.security;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for HEADERType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="HEADERType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="RESOURCE_IDENTIFIER" type="{}RESOURCE_IDENTIFIERType"/>
 *         &lt;element name="RESOURCE_TYPE" type="{}RESOURCE_TYPEType"/>
 *         &lt;element name="RESOURCE_KIND" type="{}RESOURCE_KINDType"/>
 *         &lt;element name="RESOURCE_URI" type="{}RESOURCE_URIType"/>
 *         &lt;element name="DATE_OF_CREATION" type="{}DATE_OF_CREATIONType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HEADERType", propOrder = { "resourceidentifier", "resourcetype", "resourcekind", "resourceuri",
		"dateofcreation" })
public class HEADERType {

	// propOrder follows the schema sequence, so output lists the children in that order.
	// All five are required only in the schema;
	// nothing here enforces them.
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
	 * @return possible object is {@link RESOURCEIDENTIFIERType }
	 * 
	 */
	public RESOURCEIDENTIFIERType getRESOURCEIDENTIFIER() {
		// Null until set or unmarshalled from a document that contains RESOURCE_IDENTIFIER.
		return resourceidentifier;
	}

	/**
	 * Sets the value of the resourceidentifier property.
	 * 
	 * @param value allowed object is {@link RESOURCEIDENTIFIERType }
	 * 
	 */
	public void setRESOURCEIDENTIFIER(RESOURCEIDENTIFIERType value) {
		this.resourceidentifier = value;
	}

	/**
	 * Gets the value of the resourcetype property.
	 * 
	 * @return possible object is {@link RESOURCETYPEType }
	 * 
	 */
	public RESOURCETYPEType getRESOURCETYPE() {
		// Null when RESOURCE_TYPE was absent from the input.
		return resourcetype;
	}

	/**
	 * Sets the value of the resourcetype property.
	 * 
	 * @param value allowed object is {@link RESOURCETYPEType }
	 * 
	 */
	public void setRESOURCETYPE(RESOURCETYPEType value) {
		this.resourcetype = value;
	}

	/**
	 * Gets the value of the resourcekind property.
	 * 
	 * @return possible object is {@link RESOURCEKINDType }
	 * 
	 */
	public RESOURCEKINDType getRESOURCEKIND() {
		// Null when RESOURCE_KIND was absent from the input.
		return resourcekind;
	}

	/**
	 * Sets the value of the resourcekind property.
	 * 
	 * @param value allowed object is {@link RESOURCEKINDType }
	 * 
	 */
	public void setRESOURCEKIND(RESOURCEKINDType value) {
		this.resourcekind = value;
	}

	/**
	 * Gets the value of the resourceuri property.
	 * 
	 * @return possible object is {@link RESOURCEURIType }
	 * 
	 */
	public RESOURCEURIType getRESOURCEURI() {
		// Null when RESOURCE_URI was absent from the input.
		return resourceuri;
	}

	/**
	 * Sets the value of the resourceuri property.
	 * 
	 * @param value allowed object is {@link RESOURCEURIType }
	 * 
	 */
	public void setRESOURCEURI(RESOURCEURIType value) {
		this.resourceuri = value;
	}

	/**
	 * Gets the value of the dateofcreation property.
	 * 
	 * @return possible object is {@link DATEOFCREATIONType }
	 * 
	 */
	public DATEOFCREATIONType getDATEOFCREATION() {
		// Null when DATE_OF_CREATION was absent from the input.
		return dateofcreation;
	}

	/**
	 * Sets the value of the dateofcreation property.
	 * 
	 * @param value allowed object is {@link DATEOFCREATIONType }
	 * 
	 */
	public void setDATEOFCREATION(DATEOFCREATIONType value) {
		this.dateofcreation = value;
	}

}
