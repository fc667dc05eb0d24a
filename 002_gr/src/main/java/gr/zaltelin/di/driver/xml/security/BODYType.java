package gr.zaltelin.di.driver.xml.security;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for BODYType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="BODYType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CONFIGURATION" type="{}CONFIGURATIONType"/>
 *         &lt;element name="STATUS" type="{}STATUSType" minOccurs="0"/>
 *         &lt;element name="SECURITY_PARAMETERS" type="{}securityType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BODYType", propOrder = { "configuration", "status",
		"securityparameters" })
public class BODYType {

	// Field names must match the propOrder entries exactly; renaming one without the other makes
	// JAXBContext creation fail. CONFIGURATION is required only in the schema sense: the setter
	// accepts null and nothing here checks it.
	@XmlElement(name = "CONFIGURATION", required = true)
	protected CONFIGURATIONType configuration;
	// STATUS and SECURITY_PARAMETERS are optional. A null field is left out on marshalling, and an
	// absent element reads back as null.
	@XmlElement(name = "STATUS")
	protected STATUSType status;
	// SECURITY_PARAMETERS is held as a plain String, so its content is read and written as element
	// text.
	@XmlElement(name = "SECURITY_PARAMETERS")
	protected String securityparameters;

	/**
	 * Gets the value of the configuration property.
	 * 
	 * @return possible object is {@link CONFIGURATIONType }
	 * 
	 */
	public CONFIGURATIONType getCONFIGURATION() {
		// The unmarshaller does not validate by default, so this can be null even though the
		// element is required.
		return configuration;
	}

	/**
	 * Sets the value of the configuration property.
	 * 
	 * @param value allowed object is {@link CONFIGURATIONType }
	 * 
	 */
	public void setCONFIGURATION(CONFIGURATIONType value) {
		this.configuration = value;
	}

	/**
	 * Gets the value of the status property.
	 * 
	 * @return possible object is {@link STATUSType }
	 * 
	 */
	public STATUSType getSTATUS() {
		return status;
	}

	/**
	 * Sets the value of the status property.
	 * 
	 * @param value allowed object is {@link STATUSType }
	 * 
	 */
	public void setSTATUS(STATUSType value) {
		this.status = value;
	}

	/**
	 * Gets the value of the securityparameters property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getSECURITYPARAMETERS() {
		return securityparameters;
	}

	/**
	 * Sets the value of the securityparameters property.
	 * 
	 * @param value allowed object is {@link String }
	 */
	public void setSECURITYPARAMETERS(String value) {
		this.securityparameters = value;
	}

}
