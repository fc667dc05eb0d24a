package gr.zaltelin.di.driver.xml.vocabulary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}HEADER"/>
 *         &lt;element ref="{}BODY"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "header",
        "body"
})
@XmlRootElement(name = "RESOURCE_PROFILE")
public class RESOURCEPROFILE {

    // The root element RESOURCE_PROFILE writes HEADER then BODY, in propOrder order. It has the
    // same XML shape as the userprofile RESOURCEPROFILE but uses this package's HEADERType and
    // BODYType.
    @XmlElement(name = "HEADER", required = true)
    protected HEADERType header;
    // Both children are required by the schema, but neither setter rejects null.
    @XmlElement(name = "BODY", required = true)
    protected BODYType body;

    /**
     * Gets the value of the header property.
     *
     */
    public HEADERType getHEADER() {
        return header;
    }

    /**
     * Sets the value of the header property.
     *
     */
    public void setHEADER(HEADERType value) {
        this.header = value;
    }

    /**
     * Gets the value of the body property.
     *
     */
    public BODYType getBODY() {
        return body;
    }

    /**
     * Sets the value of the body property.
     *
     */
    public void setBODY(BODYType value) {
        this.body = value;
    }

}
