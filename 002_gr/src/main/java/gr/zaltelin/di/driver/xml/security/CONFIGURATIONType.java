package gr.zaltelin.di.driver.xml.security;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for CONFIGURATIONType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="CONFIGURATIONType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="secProfId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="resourceId" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="attributes" type="{}attribute" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="identities" type="{}typedString" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="obligations" type="{}obligation" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CONFIGURATIONType", propOrder = { "secProfId", "resourceId",
		"attributes", "identities", "obligations" })
public class CONFIGURATIONType {

	// With FIELD access and no annotation, this maps to an optional element named after the field,
	// "secProfId". It must stay first to match propOrder.
	protected String secProfId;
	// Required only in the schema. The setter still takes null, and unvalidated input may leave it
	// null.
	@XmlElement(required = true)
	protected String resourceId;
	// nillable means a null entry in the list is written as an element with xsi:nil="true" rather
	// than dropped, and such an element reads back as a null entry. Loops over the list must allow
	// null items.
	@XmlElement(nillable = true)
	protected List<Attribute> attributes;
	// Same nil handling as attributes: null TypedString entries survive a round trip.
	@XmlElement(nillable = true)
	protected List<TypedString> identities;
	// Same nil handling; obligations come last in the sequence.
	@XmlElement(nillable = true)
	protected List<Obligation> obligations;

	/**
	 * Gets the value of the secProfId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSecProfId() {
		return secProfId;
	}

	/**
	 * Sets the value of the secProfId property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setSecProfId(String value) {
		this.secProfId = value;
	}

	/**
	 * Gets the value of the resourceId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getResourceId() {
		return resourceId;
	}

	/**
	 * Sets the value of the resourceId property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setResourceId(String value) {
		this.resourceId = value;
	}

	/**
	 * Gets the value of the attributes property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the attributes property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getAttributes().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Attribute }
	 * 
	 * 
	 */
	public List<Attribute> getAttributes() {
		// The list is created lazily, so this getter never returns null. An object with no
		// attributes yields an empty list, which marshals to no elements.
		if (attributes == null) {
			attributes = new ArrayList<Attribute>();
		}
		// This is the live field, not a copy. There is no setter, so replace contents with clear()
		// and addAll().
		return this.attributes;
	}

	/**
	 * Gets the value of the identities property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the identities property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getIdentities().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link TypedString }
	 * 
	 * 
	 */
	public List<TypedString> getIdentities() {
		// The list is created on first access; a document without identities gives an empty list,
		// not null.
		if (identities == null) {
			identities = new ArrayList<TypedString>();
		}
		return this.identities;
	}

	/**
	 * Gets the value of the obligations property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the obligations property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getObligations().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Obligation }
	 * 
	 * 
	 */
	public List<Obligation> getObligations() {
		// The list is created on first access, so callers never need a null check here.
		if (obligations == null) {
			obligations = new ArrayList<Obligation>();
		}
		return this.obligations;
	}

}
