package gr.zaltelin.di.driver.xml.userprofile;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for COMMUNITY_REGISTRATIONType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="COMMUNITY_REGISTRATIONType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "COMMUNITY_REGISTRATIONType")
public class COMMUNITYREGISTRATIONType {

	/**
	 * These are XML attributes on the COMMUNITY_REGISTRATION tag, not child elements. A null field
	 * omits the attribute.
	 */
	@XmlAttribute
	protected String communityId;
	/**
	 * The Boolean wrapper keeps an absent attribute (null) distinct from false.
	 */
	@XmlAttribute
	protected Boolean alertOnChange;
	@XmlAttribute
	protected Boolean insertInQueries;

	/**
	 * Gets the value of the communityId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCommunityId() {
		return communityId;
	}

	/**
	 * Sets the value of the communityId property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCommunityId(String value) {
		this.communityId = value;
	}

	/**
	 * Gets the value of the alertOnChange property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isAlertOnChange() {
		// This may return null. Unboxing it directly, as in if (isAlertOnChange()), throws
		// NullPointerException when the attribute was absent.
		return alertOnChange;
	}

	/**
	 * Sets the value of the alertOnChange property.
	 * 
	 * @param value allowed object is {@link Boolean }
	 * 
	 */
	public void setAlertOnChange(Boolean value) {
		this.alertOnChange = value;
	}

	/**
	 * Gets the value of the insertInQueries property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isInsertInQueries() {
		// This may return null when insertInQueries was absent; compare with
		// Boolean.TRUE.equals(...) before branching.
		return insertInQueries;
	}

	/**
	 * Sets the value of the insertInQueries property.
	 * 
	 * @param value allowed object is {@link Boolean }
	 * 
	 */
	public void setInsertInQueries(Boolean value) {
		this.insertInQueries = value;
	}

}
