package gr.zaltelin.di.driver.xml.userprofile;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for FILTERType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="FILTERType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="query" type="{}SAVED_QUERYType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FILTERType", propOrder = { "query" })
public class FILTERType {

	// query is required and uses SAVEDQUERYType, the same type as the SAVED_QUERIES entries, so
	// one object shape serves both.
	@XmlElement(required = true)
	protected SAVEDQUERYType query;

	/**
	 * Gets the value of the query property.
	 * 
	 * @return possible object is {@link SAVEDQUERYType }
	 * 
	 */
	public SAVEDQUERYType getQuery() {
		return query;
	}

	/**
	 * Sets the value of the query property.
	 * 
	 * @param value allowed object is {@link SAVEDQUERYType }
	 * 
	 */
	public void setQuery(SAVEDQUERYType value) {
		this.query = value;
	}

}
