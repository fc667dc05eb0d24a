package gr.zaltelin.di.driver.xml.mdformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This anonymous type is bound to the root element RESOURCE_PROFILE. It is the class to pass to
 * JAXB when reading or writing whole documents. HEADER is written before BODY, following
 * propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "header",
    "body"
})
@XmlRootElement(name = "RESOURCE_PROFILE")
public class RESOURCEPROFILE {

    @XmlElement(name = "HEADER", required = true)
    protected HEADERType header;
    @XmlElement(name = "BODY", required = true)
    protected BODYType body;

    /**
     * Gets the value of the header property.
     * 
     * @return
     *     possible object is
     *     {@link HEADERType }
     */
    public HEADERType getHEADER() {
        return header;
    }

    /**
     * Sets the value of the header property.
     * 
     * @param value
     *     allowed object is
     *     {@link HEADERType }
     */
    public void setHEADER(HEADERType value) {
        this.header = value;
    }

    /**
     * Gets the value of the body property.
     * 
     * @return
     *     possible object is
     *     {@link BODYType }
     */
    public BODYType getBODY() {
        return body;
    }

    /**
     * Sets the value of the body property.
     * 
     * @param value
     *     allowed object is
     *     {@link BODYType }
     */
    public void setBODY(BODYType value) {
        this.body = value;
    }

}
