package gr.zaltelin.di.driver.xml.community;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RECOMMENDATIONSType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RECOMMENDATIONSType", propOrder = {
    "recommendation"
})
public class RECOMMENDATIONSType {

    // One entry per RECOMMENDATION child, in document order. The text of each entry is in the
    // recommendation attribute of RECOMMENDATIONType.
    @XmlElement(name = "RECOMMENDATION")
    protected List<RECOMMENDATIONType> recommendation;

    /**
     * Gets the value of the recommendation property.
     * 
     * 
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the recommendation property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRECOMMENDATION().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link RECOMMENDATIONType }
     * 
     * 
     */
    public List<RECOMMENDATIONType> getRECOMMENDATION() {
        // Created on first access so callers never see null. There is no setter, so replace
        // content through this list, e.g. clear then addAll.
        if (recommendation == null) {
            recommendation = new ArrayList<RECOMMENDATIONType>();
        }
        return this.recommendation;
    }

}
