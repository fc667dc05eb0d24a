package gr.zaltelin.di.driver.xml.userprofile;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SECURITY_PARAMETERSType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="SECURITY_PARAMETERSType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="SECURITY_PARAMETER" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SECURITY_PARAMETERSType", propOrder = {

})

public class SECURITYPARAMETERSType {

    // The empty propOrder leaves child order unfixed. The single SECURITY_PARAMETER element holds
    // plain text.
    @XmlElement(name = "SECURITY_PARAMETER", required = true)
    protected String securityparameter;

    /**
     * Gets the value of the securityparameter property.
     *
     */
    public String getSECURITYPARAMETER() {
        return securityparameter;
    }

    /**
     * Sets the value of the securityparameter property.
     *
     */
    public void setSECURITYPARAMETER(String value) {
        this.securityparameter = value;
    }

}
