package gr.zaltelin.di.driver.xml.userprofile;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SAVED_QUERYType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="SAVED_QUERYType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="query" type="{}QUERYType"/&gt;
 *         &lt;element name="hashValue" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/&gt;
 *         &lt;element name="alertOnChange" type="{http://www.w3.org/2001/XMLSchema}boolean"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SAVED_QUERYType", propOrder = {
        "query",
        "hashValue",
        "alertOnChange"
})

public class SAVEDQUERYType {

    // No names are given, so the element names are the field names query, hashValue and
    // alertOnChange. A field rename changes the XML and must also be made in propOrder.
    @XmlElement(required = true)
    protected QUERYType query;
    protected List<String> hashValue;
    // This field is primitive, so a missing alertOnChange element leaves it false, and a value is
    // always written on marshal.
    protected boolean alertOnChange;

    /**
     * Gets the value of the query property.
     *
     */
    public QUERYType getQuery() {
        return query;
    }

    /**
     * Sets the value of the query property.
     *
     */
    public void setQuery(QUERYType value) {
        this.query = value;
    }

    /**
     * Gets the value of the hashValue property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the hashValue property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getHashValue().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     */
    public List<String> getHashValue() {
        // The list is created lazily, so callers never see null. An empty list writes no hashValue
        // elements.
        if (hashValue == null) {
            hashValue = new ArrayList<String>();
        }
        return this.hashValue;
    }

    /**
     * Gets the value of the alertOnChange property.
     *
     */
    public boolean isAlertOnChange() {
        return alertOnChange;
    }

    /**
     * Sets the value of the alertOnChange property.
     *
     */
    public void setAlertOnChange(boolean value) {
        this.alertOnChange = value;
    }

}
