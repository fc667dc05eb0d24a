package gr.zaltelin.di.driver.xml.community;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "header",
    "body"
})
@XmlRootElement(name = "RESOURCE_PROFILE")
public class RESOURCEPROFILE {

    // propOrder fixes HEADER before BODY under the RESOURCE_PROFILE root. The empty type name
    // makes this type reachable only through that root element. Both elements are required in name
    // only: a document without HEADER unmarshals with header null.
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
     *     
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
     *     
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
     *     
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
     *     
     */
    public void setBODY(BODYType value) {
        this.body = value;
    }

}
