package gr.zaltelin.di.driver.xml.userprofile;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for STOREType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="STOREType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="serviceURL" type="{http://www.w3.org/2001/XMLSchema}anyURI"/>
 *         &lt;element name="storeID" type="{http://www.w3.org/2001/XMLSchema}anyURI"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "STOREType", propOrder = {
        "serviceURL",
        "storeID"
})

public class STOREType {

    // Element names default to the field names serviceURL and storeID, which propOrder also lists.
    // A rename must be made in both places and changes the XML.
    @XmlElement(required = true)
    protected String serviceURL;
    // Both values are anyURI in the schema but plain Strings here, and nothing checks their form.
    @XmlElement(required = true)
    protected String storeID;

    /**
     * Gets the value of the serviceURL property.
     *
     */
    public String getServiceURL() {
        return serviceURL;
    }

    /**
     * Sets the value of the serviceURL property.
     *
     */
    public void setServiceURL(String value) {
        this.serviceURL = value;
    }

    /**
     * Gets the value of the storeID property.
     *
     */
    public String getStoreID() {
        return storeID;
    }

    /**
     * Sets the value of the storeID property.
     *
     */
    public void setStoreID(String value) {
        this.storeID = value;
    }

}
