package gr.zaltelin.di.driver.xml.ws;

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
 *         &lt;element ref="{}HEADER"/>
 *         &lt;element ref="{}BODY"/>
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

	// The propOrder places HEADER before BODY, matching the schema sequence. Reordering it would
	// produce documents whose element order does not match the schema.
	@XmlElement(name = "HEADER", required = true)
	protected HEADERType header;
	// BODY is required by the schema, like HEADER, but neither setter rejects null. A profile
	// built without calling both setters does not match the schema.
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
