package gr.zaltelin.di.driver.xml.collection;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BODYType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="BODYType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CONFIGURATION" type="{}CONFIGURATIONType"/>
 *         &lt;element name="STATUS" type="{}STATUSType"/>
 *         &lt;element name="SECURITY_PARAMETERS" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BODYType", propOrder = {
    "configuration",
    "status",
    "securityparameters"
})
public class BODYType {

    // propOrder lists these field names, not the XML names, and fixes the output order
    // CONFIGURATION, STATUS, SECURITY_PARAMETERS to match the schema sequence. Renaming a field
    // without updating propOrder makes JAXBContext creation fail.
    @XmlElement(name = "CONFIGURATION", required = true)
    protected CONFIGURATIONType configuration;
    // Required for the schema only. Unmarshalling without validation leaves a missing STATUS as
    // null.
    @XmlElement(name = "STATUS", required = true)
    protected STATUSType status;
    // A plain string element. ObjectFactory also declares SECURITY_PARAMETERS as a global element,
    // so the two names must stay the same.
    @XmlElement(name = "SECURITY_PARAMETERS", required = true)
    protected String securityparameters;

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
     *     {@link STATUSType }
     *     
     */
    public STATUSType getSTATUS() {
        return status;
    }

    /**
     * Sets the value of the status property.
     * 
     * @param value
     *     allowed object is
     *     {@link STATUSType }
     *     
     */
    public void setSTATUS(STATUSType value) {
        this.status = value;
    }

    /**
     * Gets the value of the securityparameters property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSECURITYPARAMETERS() {
        return securityparameters;
    }

    /**
     * Sets the value of the securityparameters property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSECURITYPARAMETERS(String value) {
        this.securityparameters = value;
    }

}
