/*
 * Binds SECURITY_PARAMETERS, which wraps one required SECURITY_PARAMETER string.
 */
package gr.zaltelin.di.driver.xml.rssfeed;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SECURITY_PARAMETERSType", propOrder = {

})
public class SECURITYPARAMETERSType {

    // The value is plain element text, and it is null until set or unmarshalled.
    @XmlElement(name = "SECURITY_PARAMETER", required = true)
    protected String securityparameter;

    public String getSECURITYPARAMETER() {
        return securityparameter;
    }

    public void setSECURITYPARAMETER(String value) {
        this.securityparameter = value;
    }

}
