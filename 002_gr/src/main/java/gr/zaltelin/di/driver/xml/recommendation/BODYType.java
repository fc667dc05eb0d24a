/*
 * Binds a recommendation profile's BODY. It holds a required CONFIGURATION, STATUS and
 * SECURITY_PARAMETERS, then optional INDEX, ACTIVE and TITLE, always written in the propOrder
 * sequence. Nested data lives in CONFIGURATIONType and SECURITYPARAMETERSType.
 */
package gr.zaltelin.di.driver.xml.recommendation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BODYType", propOrder = { "configuration", "status", "securityparameters", "index", "active", "title" })
public class BODYType {

	@XmlElement(name = "CONFIGURATION", required = true)
	protected CONFIGURATIONType configuration;
	// Kept as free text; no set of allowed status values is enforced here.
	@XmlElement(name = "STATUS", required = true)
	protected String status;
	@XmlElement(name = "SECURITY_PARAMETERS", required = true)
	protected SECURITYPARAMETERSType securityparameters;
	// Wrapper types let an absent INDEX or ACTIVE stay null, and a null field is left out on
	// marshalling rather than written as 0 or false.
	@XmlElement(name = "INDEX")
	protected Integer index;
	@XmlElement(name = "ACTIVE")
	protected Boolean active;
	@XmlElement(name = "TITLE")
	protected String title;

	public CONFIGURATIONType getCONFIGURATION() {
		return configuration;
	}

	public void setCONFIGURATION(CONFIGURATIONType value) {
		this.configuration = value;
	}

	public String getSTATUS() {
		return status;
	}

	public void setSTATUS(String value) {
		this.status = value;
	}

	public SECURITYPARAMETERSType getSECURITYPARAMETERS() {
		return securityparameters;
	}

	public void setSECURITYPARAMETERS(SECURITYPARAMETERSType value) {
		this.securityparameters = value;
	}

	public Integer getINDEX() {
		return index;
	}

	public void setINDEX(Integer value) {
		this.index = value;
	}

	// Returns a Boolean that may be null, so unboxing it straight into a boolean throws
	// NullPointerException when ACTIVE was absent.
	public Boolean isACTIVE() {
		return active;
	}

	public void setACTIVE(Boolean value) {
		this.active = value;
	}

	public String getTITLE() {
		return title;
	}

	public void setTITLE(String value) {
		this.title = value;
	}

}
