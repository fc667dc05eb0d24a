package gr.zaltelin.di.driver.xml.userprofile;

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
 *         &lt;element name="PERSONAL_INFO" type="{}PERSONAL_INFOType"/>
 *         &lt;element name="COMMUNITIES" type="{}COMMUNITIESType"/>
 *         &lt;element name="SAVED_QUERIES" type="{}SAVED_QUERYType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="FILTER" type="{}FILTERType" minOccurs="0"/>
 *         &lt;element name="RECOMMENDATION" type="{}RECOMMENDATIONType"/>
 *         &lt;element name="DOCUMENTS" type="{}DOCUMENTSType" minOccurs="0"/>
 *         &lt;element name="USER_STORE" type="{}STOREType" minOccurs="0"/>
 *         &lt;element name="userImageID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CONFIGURATIONType", propOrder = { "personalinfo",
		"communities", "savedqueries", "filter", "recommendation",
		"documents", "userstore", "userImageID" })
public class CONFIGURATIONType {

	// propOrder fixes output order from PERSONAL_INFO through userImageID. PERSONAL_INFO,
	// COMMUNITIES and RECOMMENDATION are required; the rest are optional and omitted when null.
	@XmlElement(name = "PERSONAL_INFO", required = true)
	protected PERSONALINFOType personalinfo;
	// The registration list lives inside this object, so callers must check it for null before
	// calling getCOMMUNITYREGISTRATION().
	@XmlElement(name = "COMMUNITIES", required = true)
	protected COMMUNITIESType communities;
	// There is no wrapper element: each list entry becomes its own SAVED_QUERIES element. Two
	// saved queries give two sibling SAVED_QUERIES elements, each holding one query.
	@XmlElement(name = "SAVED_QUERIES")
	protected List<SAVEDQUERYType> savedqueries;
	// FILTER is optional and omitted on output when null.
	@XmlElement(name = "FILTER")
	protected FILTERType filter;
	// RECOMMENDATION is required only in the schema; the setter still accepts null.
	@XmlElement(name = "RECOMMENDATION", required = true)
	protected RECOMMENDATIONType recommendation;
	@XmlElement(name = "DOCUMENTS")
	protected DOCUMENTSType documents;
	@XmlElement(name = "USER_STORE")
	protected STOREType userstore;
	// With no annotation, this maps to an optional element named userImageID, written last.
	protected String userImageID;

	/**
	 * Gets the value of the personalinfo property.
	 * 
	 * @return possible object is {@link PERSONALINFOType }
	 * 
	 */
	public PERSONALINFOType getPERSONALINFO() {
		return personalinfo;
	}

	/**
	 * Sets the value of the personalinfo property.
	 * 
	 * @param value allowed object is {@link PERSONALINFOType }
	 * 
	 */
	public void setPERSONALINFO(PERSONALINFOType value) {
		this.personalinfo = value;
	}

	/**
	 * Gets the value of the communities property.
	 * 
	 * @return possible object is {@link COMMUNITIESType }
	 * 
	 */
	public COMMUNITIESType getCOMMUNITIES() {
		// This may be null for input lacking COMMUNITIES, since the unmarshaller does not
		// validate.
		return communities;
	}

	/**
	 * Sets the value of the communities property.
	 * 
	 * @param value allowed object is {@link COMMUNITIESType }
	 * 
	 */
	public void setCOMMUNITIES(COMMUNITIESType value) {
		this.communities = value;
	}

	/**
	 * Gets the value of the savedqueries property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the savedqueries property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getSAVEDQUERIES().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link SAVEDQUERYType }
	 * 
	 * 
	 */
	public List<SAVEDQUERYType> getSAVEDQUERIES() {
		// The list is created on first access, so the getter never returns null. An empty list
		// writes no SAVED_QUERIES elements.
		if (savedqueries == null) {
			savedqueries = new ArrayList<SAVEDQUERYType>();
		}
		return this.savedqueries;
	}

	/**
	 * Gets the value of the filter property.
	 * 
	 * @return possible object is {@link FILTERType }
	 * 
	 */
	public FILTERType getFILTER() {
		return filter;
	}

	/**
	 * Sets the value of the filter property.
	 * 
	 * @param value allowed object is {@link FILTERType }
	 * 
	 */
	public void setFILTER(FILTERType value) {
		this.filter = value;
	}

	/**
	 * Gets the value of the recommendation property.
	 * 
	 * @return possible object is {@link RECOMMENDATIONType }
	 * 
	 */
	public RECOMMENDATIONType getRECOMMENDATION() {
		return recommendation;
	}

	/**
	 * Sets the value of the recommendation property.
	 * 
	 * @param value allowed object is {@link RECOMMENDATIONType }
	 * 
	 */
	public void setRECOMMENDATION(RECOMMENDATIONType value) {
		this.recommendation = value;
	}

	/**
	 * Gets the value of the documents property.
	 * 
	 * @return possible object is {@link DOCUMENTSType }
	 * 
	 */
	public DOCUMENTSType getDOCUMENTS() {
		return documents;
	}

	/**
	 * Sets the value of the documents property.
	 * 
	 * @param value allowed object is {@link DOCUMENTSType }
	 * 
	 */
	public void setDOCUMENTS(DOCUMENTSType value) {
		this.documents = value;
	}

	/**
	 * Gets the value of the userstore property.
	 * 
	 * @return possible object is {@link STOREType }
	 * 
	 */
	public STOREType getUSERSTORE() {
		return userstore;
	}

	/**
	 * Sets the value of the userstore property.
	 * 
	 * @param value allowed object is {@link STOREType }
	 * 
	 */
	public void setUSERSTORE(STOREType value) {
		this.userstore = value;
	}

	/**
	 * Gets the value of the userImageID property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUserImageID() {
		return userImageID;
	}

	/**
	 * Sets the value of the userImageID property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setUserImageID(String value) {
		this.userImageID = value;
	}

}
