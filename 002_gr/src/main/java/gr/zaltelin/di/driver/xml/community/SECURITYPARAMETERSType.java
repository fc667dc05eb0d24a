package gr.zaltelin.di.driver.xml.community;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SECURITY_PARAMETERSType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SECURITY_PARAMETERSType")
public class SECURITYPARAMETERSType {

    /**
     * Unlike the other attribute classes, the name is set explicitly to SECURITY_PARAMETER with an
     * underscore. The field name alone would give securityparameter.
     */
    @XmlAttribute(name = "SECURITY_PARAMETER")
    protected String securityparameter;

    /**
     * Gets the value of the securityparameter property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSECURITYPARAMETER() {
        return securityparameter;
    }

    /**
     * Sets the value of the securityparameter property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSECURITYPARAMETER(String value) {
        this.securityparameter = value;
    }

}
