package gr.zaltelin.di.driver.xml.userprofile;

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
 *         &lt;element name="STATUS" type="{}STATUSType"/>
 *         &lt;element name="SECURITY_PARAMETERS" type="{}SECURITY_PARAMETERSType"/>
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

	// In this package all three children are required, unlike the security BODYType where STATUS
	// and SECURITY_PARAMETERS are optional. The two same-named classes are distinct types.
	@XmlElement(name = "CONFIGURATION", required = true)
	protected CONFIGURATIONType configuration;
	// STATUS is bound as plain String text, not as an object.
	@XmlElement(name = "STATUS", required = true)
	protected String status;
	// SECURITY_PARAMETERS is a structured SECURITYPARAMETERSType here, not a String.
	@XmlElement(name = "SECURITY_PARAMETERS", required = true)
	protected SECURITYPARAMETERSType securityparameters;

	/**
	 * Gets the value of the configuration property.
	 * 
	 * @return possible object is {@link CONFIGURATIONType }
	 * 
	 */
	public CONFIGURATIONType getCONFIGURATION() {
		// The unmarshaller does not validate by default, so this may be null despite required.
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
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSTATUS() {
		return status;
	}

	/**
	 * Sets the value of the status property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setSTATUS(String value) {
		this.status = value;
	}

	/**
	 * Gets the value of the securityparameters property.
	 * 
	 * @return possible object is {@link SECURITYPARAMETERSType }
	 * 
	 */
	public SECURITYPARAMETERSType getSECURITYPARAMETERS() {
		return securityparameters;
	}

	/**
	 * Sets the value of the securityparameters property.
	 * 
	 * @param value allowed object is {@link SECURITYPARAMETERSType }
	 * 
	 */
	public void setSECURITYPARAMETERS(SECURITYPARAMETERSType value) {
		this.securityparameters = value;
	}

}
