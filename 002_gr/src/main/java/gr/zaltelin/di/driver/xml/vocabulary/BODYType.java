package gr.zaltelin.di.driver.xml.vocabulary;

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
 *         &lt;element ref="{}CONFIGURATION"/>
 *         &lt;element ref="{}STATUS"/>
 *         &lt;element name="SECURITY_PARAMETERS" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BODYType", propOrder = {
        "configuration",
        "status",
        "securityparameters"
})

public class BODYType {

    // Output order is CONFIGURATION, STATUS, SECURITY_PARAMETERS, as fixed by propOrder using
    // field names. All three are required by the schema, but the setters accept null.
    @XmlElement(name = "CONFIGURATION", required = true)
    protected CONFIGURATIONType configuration;
    @XmlElement(name = "STATUS", required = true)
    protected STATUSType status;
    // SECURITY_PARAMETERS here is a single text element, not the wrapper type used for the same
    // name in the userprofile package.
    @XmlElement(name = "SECURITY_PARAMETERS", required = true)
    protected String securityparameters;

    /**
     * Gets the value of the configuration property.
     *
     */
    public CONFIGURATIONType getCONFIGURATION() {
        return configuration;
    }

    /**
     * Sets the value of the configuration property.
     *
     */
    public void setCONFIGURATION(CONFIGURATIONType value) {
        this.configuration = value;
    }

    /**
     * Gets the value of the status property.
     *
     */
    public STATUSType getSTATUS() {
        return status;
    }

    /**
     * Sets the value of the status property.
     *
     */
    public void setSTATUS(STATUSType value) {
        this.status = value;
    }

    /**
     * Gets the value of the securityparameters property.
     *
     */
    public String getSECURITYPARAMETERS() {
        return securityparameters;
    }

    /**
     * Sets the value of the securityparameters property.
     *
     */
    public void setSECURITYPARAMETERS(String value) {
        this.securityparameters = value;
    }

}
