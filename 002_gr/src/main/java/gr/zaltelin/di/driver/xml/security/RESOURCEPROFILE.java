package gr.zaltelin.di.driver.xml.security;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="HEADER" type="{}HEADERType"/>
 *         &lt;element name="BODY" type="{}BODYType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "header", "body" })
@XmlRootElement(name = "RESOURCE_PROFILE")
public class RESOURCEPROFILE {

	// The anonymous type (name "") with @XmlRootElement makes RESOURCE_PROFILE the document root.
	// HEADER precedes BODY on output, per propOrder.
	@XmlElement(name = "HEADER", required = true)
	protected HEADERType header;
	// BODY is required only in the schema; setBODY(null) is accepted and not checked here.
	@XmlElement(name = "BODY", required = true)
	protected BODYType body;

	/**
	 * Gets the value of the header property.
	 * 
	 * @return possible object is {@link HEADERType }
	 * 
	 */
	public HEADERType getHEADER() {
		return header;
	}

	/**
	 * Sets the value of the header property.
	 * 
	 * @param value allowed object is {@link HEADERType }
	 * 
	 */
	public void setHEADER(HEADERType value) {
		this.header = value;
	}

	/**
	 * Gets the value of the body property.
	 * 
	 * @return possible object is {@link BODYType }
	 * 
	 */
	public BODYType getBODY() {
		return body;
	}

	/**
	 * Sets the value of the body property.
	 * 
	 * @param value allowed object is {@link BODYType }
	 * 
	 */
	public void setBODY(BODYType value) {
		this.body = value;
	}

}
