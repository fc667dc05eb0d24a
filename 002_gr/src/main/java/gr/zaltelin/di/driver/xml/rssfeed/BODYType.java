/*
 * Binds the BODY of an RSS-feed resource profile for JAXB. It holds required configuration, status
 * and security parameters, plus optional index, active and title values. Nested CONFIGURATIONType
 * carries the feed details. Unlike the repository package, STATUS here is a plain string.
 */
package gr.zaltelin.di.driver.xml.rssfeed;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The propOrder sets the marshal order of the six children, from CONFIGURATION to TITLE.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BODYType", propOrder = {
        "configuration",
        "status",
        "securityparameters",
        "index",
        "active",
        "title"
})
public class BODYType {

    // required only affects schema generation. An unmarshaller without a Schema still leaves this
    // field null when CONFIGURATION is missing.
    @XmlElement(name = "CONFIGURATION", required = true)
    protected CONFIGURATIONType configuration;
    @XmlElement(name = "STATUS", required = true)
    protected String status;
    @XmlElement(name = "SECURITY_PARAMETERS", required = true)
    protected SECURITYPARAMETERSType securityparameters;
    // Wrapper types are null when INDEX or ACTIVE is absent, and a null value is omitted on
    // marshal.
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

    // This returns a Boolean that may be null. Unboxing it directly in a condition throws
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
