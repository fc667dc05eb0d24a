package gr.zaltelin.di.driver.xml.repository;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BODYType complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="BODYType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{}CONFIGURATION"/&gt;
 *         &lt;element ref="{}STATUS"/&gt;
 *         &lt;element ref="{}QOS"/&gt;
 *         &lt;element ref="{}SECURITY_PARAMETERS"/&gt;
 *         &lt;element ref="{}BLACKBOARD"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BODYType", propOrder = {
        "configuration",
        "status",
        "qos",
        "securityparameters",
        "blackboard"
})
public class BODYType {

    // The schema requires all five children, in the propOrder sequence CONFIGURATION, STATUS, QOS,
    // SECURITY_PARAMETERS, BLACKBOARD. The required flag is schema metadata only; no setter here
    // rejects null.
    @XmlElement(name = "CONFIGURATION", required = true)
    protected CONFIGURATION configuration;
    @XmlElement(name = "STATUS", required = true)
    protected STATUS status;
    @XmlElement(name = "QOS", required = true)
    protected QOS qos;
    @XmlElement(name = "SECURITY_PARAMETERS", required = true)
    protected String securityparameters;
    @XmlElement(name = "BLACKBOARD", required = true)
    protected BLACKBOARD blackboard;

    /**
     * Gets the value of the cONFIGURATION property.
     *
     * @return possible object is
     * {@link CONFIGURATION }
     */
    public CONFIGURATION getCONFIGURATION() {
        // Getters return the held reference, or null when the element was absent from parsed input
        // or never set.
        return configuration;
    }

    /**
     * Sets the value of the cONFIGURATION property.
     *
     * @param value allowed object is
     *              {@link CONFIGURATION }
     */
    public void setCONFIGURATION(CONFIGURATION value) {
        // Setters store the reference as given, without copying or validation, so later changes to
        // the passed object show up in this body.
        this.configuration = value;
    }

    /**
     * Gets the value of the sTATUS property.
     *
     * @return possible object is
     * {@link STATUS }
     */
    public STATUS getSTATUS() {
        return status;
    }

    /**
     * Sets the value of the sTATUS property.
     *
     * @param value allowed object is
     *              {@link STATUS }
     */
    public void setSTATUS(STATUS value) {
        this.status = value;
    }

    /**
     * Gets the value of the qOS property.
     *
     * @return possible object is
     * {@link QOS }
     */
    public QOS getQOS() {
        return qos;
    }

    /**
     * Sets the value of the qOS property.
     *
     * @param value allowed object is
     *              {@link QOS }
     */
    public void setQOS(QOS value) {
        this.qos = value;
    }

    /**
     * Gets the value of the sECURITYPARAMETERS property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSECURITYPARAMETERS() {
        return securityparameters;
    }

    /**
     * Sets the value of the sECURITYPARAMETERS property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSECURITYPARAMETERS(String value) {
        this.securityparameters = value;
    }

    /**
     * Gets the value of the bLACKBOARD property.
     *
     * @return possible object is
     * {@link BLACKBOARD }
     */
    public BLACKBOARD getBLACKBOARD() {
        return blackboard;
    }

    /**
     * Sets the value of the bLACKBOARD property.
     *
     * @param value allowed object is
     *              {@link BLACKBOARD }
     */
    public void setBLACKBOARD(BLACKBOARD value) {
        // Null is accepted here even though BLACKBOARD is required; a body left that way no longer
        // matches the schema.
        this.blackboard = value;
    }

}
