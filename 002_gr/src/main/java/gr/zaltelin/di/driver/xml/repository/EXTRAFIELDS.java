package gr.zaltelin.di.driver.xml.repository;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EXTRA_FIELDS complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="EXTRA_FIELDS"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="FIELD" type="{}FieldType" maxOccurs="unbounded"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EXTRA_FIELDS", propOrder = {
        "field"
})
public class EXTRAFIELDS {

    // Each entry becomes one FIELD element of FieldType, in list order. The schema requires at
    // least one, which nothing here enforces.
    @XmlElement(name = "FIELD", required = true)
    protected List<FieldType> field;

    /**
     * Gets the value of the fIELD property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFIELD().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link FieldType }
     */
    public List<FieldType> getFIELD() {
        // Created on first access and returned live. There is no setter, so entries are added
        // through this list, and the result is never null.
        if (field == null) {
            field = new ArrayList<FieldType>();
        }
        return this.field;
    }

}
