package gr.zaltelin.di.driver.xml.userprofile;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RECOMMENDATIONSType complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="RECOMMENDATIONSType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="RECOMMENDATION_ID" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RECOMMENDATIONSType", propOrder = {
        "recommendationid"
})
public class RECOMMENDATIONSType {

    // Each string becomes one RECOMMENDATION_ID element, in list order. The field stays null until
    // unmarshalling or the getter fills it.
    @XmlElement(name = "RECOMMENDATION_ID")
    protected List<String> recommendationid;

    /**
     * Gets the value of the recommendationid property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the recommendationid property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRECOMMENDATIONID().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     */
    public List<String> getRECOMMENDATIONID() {
        // The list is created on first access, so callers can add without a null check. An empty
        // list writes no RECOMMENDATION_ID elements.
        if (recommendationid == null) {
            recommendationid = new ArrayList<String>();
        }
        return this.recommendationid;
    }

}
