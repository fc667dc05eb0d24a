/*
 * Binds RECOMMENDATION_INFO in strict sequence: the recommendation text, an expiration wrapper and
 * a TYPE string, followed by optional COMMUNITIES and USERS lists of ids. The expiration is
 * carried as an attribute on its own element, through the nested DATEOFEXPIRATION class.
 */
package gr.zaltelin.di.driver.xml.recommendation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RECOMMENDATION_INFOType", propOrder = { "recommendationtext", "dateofexpiration", "type", "communities", "users" })
public class RECOMMENDATIONINFOType {

	@XmlElement(name = "RECOMMENDATION_TEXT", required = true)
	protected String recommendationtext;
	// Bound as a nested type, so the element looks like <DATE_OF_EXPIRATION value="..."/> rather
	// than carrying text content.
	@XmlElement(name = "DATE_OF_EXPIRATION", required = true)
	protected RECOMMENDATIONINFOType.DATEOFEXPIRATION dateofexpiration;
	@XmlElement(name = "TYPE", required = true)
	protected String type;
	// Optional; null when no COMMUNITIES element is present, which is different from an empty
	// container.
	@XmlElement(name = "COMMUNITIES")
	protected COMMUNITIESType communities;
	// Optional like COMMUNITIES; null when USERS is absent.
	@XmlElement(name = "USERS")
	protected USERSType users;

	public String getRECOMMENDATIONTEXT() {
		return recommendationtext;
	}

	public void setRECOMMENDATIONTEXT(String value) {
		this.recommendationtext = value;
	}

	public RECOMMENDATIONINFOType.DATEOFEXPIRATION getDATEOFEXPIRATION() {
		return dateofexpiration;
	}

	public void setDATEOFEXPIRATION(RECOMMENDATIONINFOType.DATEOFEXPIRATION value) {
		this.dateofexpiration = value;
	}

	public String getTYPE() {
		return type;
	}

	public void setTYPE(String value) {
		this.type = value;
	}

	public COMMUNITIESType getCOMMUNITIES() {
		return communities;
	}

	public void setCOMMUNITIES(COMMUNITIESType value) {
		this.communities = value;
	}

	public USERSType getUSERS() {
		return users;
	}

	public void setUSERS(USERSType value) {
		this.users = value;
	}

	// An anonymous nested type used only for DATE_OF_EXPIRATION.
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "")
	public static class DATEOFEXPIRATION {

		/**
		 * With no name given, the attribute takes the field name "value"; the string is stored as
		 * read, without being parsed as a date.
		 */
		@XmlAttribute(required = true)
		protected String value;

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}

	}

}
