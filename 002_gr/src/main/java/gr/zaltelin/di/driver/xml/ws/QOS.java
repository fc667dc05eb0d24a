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
 *       &lt;all>
 *         &lt;element ref="{}AVAILABILITY"/>
 *         &lt;element ref="{}CAPACITY"/>
 *         &lt;element name="RESPONSE_TIME" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="THROUGHPUT" type="{http://www.w3.org/2001/XMLSchema}double"/>
 *       &lt;/all>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {

})
@XmlRootElement(name = "QOS")
public class QOS {

	// The empty propOrder reflects the schema's all group, so the four children may appear in any
	// order. AVAILABILITY and CAPACITY are required by the schema, but the setters accept null.
	@XmlElement(name = "AVAILABILITY", required = true)
	protected String availability;
	@XmlElement(name = "CAPACITY", required = true)
	protected String capacity;
	// RESPONSE_TIME and THROUGHPUT are primitives. A missing element therefore reads back as 0 or
	// 0.0, and it cannot be told apart from an explicit zero. Both are always written on marshal
	// because they can never be null.
	@XmlElement(name = "RESPONSE_TIME")
	protected int responsetime;
	@XmlElement(name = "THROUGHPUT")
	protected double throughput;

	/**
	 * Gets the value of the availability property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAVAILABILITY() {
		return availability;
	}

	/**
	 * Sets the value of the availability property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setAVAILABILITY(String value) {
		this.availability = value;
	}

	/**
	 * Gets the value of the capacity property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCAPACITY() {
		return capacity;
	}

	/**
	 * Sets the value of the capacity property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCAPACITY(String value) {
		this.capacity = value;
	}

	/**
	 * Gets the value of the responsetime property.
	 * 
	 */
	public int getRESPONSETIME() {
		return responsetime;
	}

	/**
	 * Sets the value of the responsetime property.
	 * 
	 */
	public void setRESPONSETIME(int value) {
		this.responsetime = value;
	}

	/**
	 * Gets the value of the throughput property.
	 * 
	 */
	public double getTHROUGHPUT() {
		return throughput;
	}

	/**
	 * Sets the value of the throughput property.
	 * 
	 */
	public void setTHROUGHPUT(double value) {
		this.throughput = value;
	}

}
