package gr.zaltelin.di.driver.xml.mdformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BODYType complex type.</p>
 * BODYType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BODYType", propOrder = {
    "configuration",
    "status"
})
public class BODYType {

    // Field access means JAXB reads and writes these fields directly and never runs the setters.
    // The propOrder puts CONFIGURATION before STATUS when marshalling.
    @XmlElement(name = "CONFIGURATION", required = true)
    protected CONFIGURATIONType configuration;
    // required = true is not checked when unmarshalling without a schema, so this field, like
    // configuration, can be null after reading.
    @XmlElement(name = "STATUS", required = true)
    protected STATUSType status;

    /**
     * Gets the value of the configuration property.
     * 
     * @return
     *     possible object is
     *     {@link CONFIGURATIONType }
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
     */
    public void setSTATUS(STATUSType value) {
        this.status = value;
    }

}
