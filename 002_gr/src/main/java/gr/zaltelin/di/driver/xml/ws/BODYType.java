package gr.zaltelin.di.driver.xml.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The Body, Body
 * 
 * <p>Java class for BODYType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BODYType", propOrder = {})
public class BODYType {

    // The empty propOrder leaves these five elements unordered, so CONFIGURATION, STATUS, QOS,
    // SECURITY_PARAMETERS and BLACKBOARD may arrive in any order. required only marks the schema,
    // so a missing element leaves its field null unless a schema is set on the unmarshaller.
    @XmlElement(name = "CONFIGURATION", required = true)
    protected CONFIGURATION configuration;
    @XmlElement(name = "STATUS", required = true)
    protected STATUS status;
    @XmlElement(name = "QOS", required = true)
    protected QOS qos;
    // Only text content is bound here. An empty element gives an empty string, while a missing one
    // gives null.
    @XmlElement(name = "SECURITY_PARAMETERS", required = true)
    protected String securityparameters;
    // The getter returns this same instance, so changes made through getBLACKBOARD show up when
    // the body is marshalled.
    @XmlElement(name = "BLACKBOARD", required = true)
    protected BLACKBOARDType blackboard;

    /**
     * Gets the value of the cONFIGURATION property.
     * 
     * @return
     *     possible object is
     *     {@link CONFIGURATION }
     *     
     */
    public CONFIGURATION getCONFIGURATION() {
        return configuration;
    }

    /**
     * Sets the value of the cONFIGURATION property.
     * 
     * @param value
     *     allowed object is
     *     {@link CONFIGURATION }
     *     
     */
    public void setCONFIGURATION(CONFIGURATION value) {
        this.configuration = value;
    }

    /**
     * Gets the value of the sTATUS property.
     * 
     * @return
     *     possible object is
     *     {@link STATUS }
     *     
     */
    public STATUS getSTATUS() {
        return status;
    }

    /**
     * Sets the value of the sTATUS property.
     * 
     * @param value
     *     allowed object is
     *     {@link STATUS }
     *     
     */
    public void setSTATUS(STATUS value) {
        this.status = value;
    }

    /**
     * Gets the value of the qOS property.
     * 
     * @return
     *     possible object is
     *     {@link QOS }
     *     
     */
    public QOS getQOS() {
        return qos;
    }

    /**
     * Sets the value of the qOS property.
     * 
     * @param value
     *     allowed object is
     *     {@link QOS }
     *     
     */
    public void setQOS(QOS value) {
        this.qos = value;
    }

    /**
     * Gets the value of the sECURITYPARAMETERS property.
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
     * Sets the value of the sECURITYPARAMETERS property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSECURITYPARAMETERS(String value) {
        this.securityparameters = value;
    }

    /**
     * Gets the value of the bLACKBOARD property.
     * 
     * @return
     *     possible object is
     *     {@link BLACKBOARDType }
     *     
     */
    public BLACKBOARDType getBLACKBOARD() {
        return blackboard;
    }

    /**
     * Sets the value of the bLACKBOARD property.
     * 
     * @param value
     *     allowed object is
     *     {@link BLACKBOARDType }
     *     
     */
    public void setBLACKBOARD(BLACKBOARDType value) {
        this.blackboard = value;
    }

}
