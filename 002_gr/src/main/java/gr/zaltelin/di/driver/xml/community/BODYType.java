package gr.zaltelin.di.driver.xml.community;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BODYType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BODYType", propOrder = {
    "configuration",
    "status",
    "securityparameters"
})
public class BODYType {

    // propOrder lists these field names, not the XML names, and fixes the order as CONFIGURATION,
    // STATUS, SECURITY_PARAMETERS. Renaming a field means renaming it in propOrder too.
    @XmlElement(name = "CONFIGURATION", required = true)
    protected CONFIGURATIONType configuration;
    // Without a schema set on the unmarshaller, required is not checked, so a missing element
    // leaves its field null and each getter may return null.
    @XmlElement(name = "STATUS", required = true)
    protected String status;
    @XmlElement(name = "SECURITY_PARAMETERS", required = true)
    protected SECURITYPARAMETERSType securityparameters;

    /**
     * Gets the value of the configuration property.
     * 
     * @return
     *     possible object is
     *     {@link CONFIGURATIONType }
     *     
     */
    public CONFIGURATIONType getCONFIGURATION() {
        return configuration;
    }

    /**
     * Sets the value of the configuration property.
     * 
     * @param value
     *     allowed object is
     *     {@link CONFIGURATIONType }
     *     
     */
    public void setCONFIGURATION(CONFIGURATIONType value) {
        this.configuration = value;
    }

    /**
     * Gets the value of the status property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSTATUS() {
        return status;
    }

    /**
     * Sets the value of the status property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSTATUS(String value) {
        this.status = value;
    }

    /**
     * Gets the value of the securityparameters property.
     * 
     * @return
     *     possible object is
     *     {@link SECURITYPARAMETERSType }
     *     
     */
    public SECURITYPARAMETERSType getSECURITYPARAMETERS() {
        return securityparameters;
    }

    /**
     * Sets the value of the securityparameters property.
     * 
     * @param value
     *     allowed object is
     *     {@link SECURITYPARAMETERSType }
     *     
     */
    public void setSECURITYPARAMETERS(SECURITYPARAMETERSType value) {
        this.securityparameters = value;
    }

}
