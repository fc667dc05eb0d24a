package gr.zaltelin.di.driver.xml.repository;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DATACOLLSType complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="DATACOLLSType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{}DATACOLL" maxOccurs="unbounded"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DATACOLLSType", propOrder = {
        "datacoll"
})
public class DATACOLLSType {

    // The schema demands at least one DATACOLL, but nothing here enforces it; an empty list writes
    // no DATACOLL elements.
    @XmlElement(name = "DATACOLL", required = true)
    protected List<DATACOLLType> datacoll;

    /**
     * Gets the value of the dATACOLL property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDATACOLL().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link DATACOLLType }
     */
    public List<DATACOLLType> getDATACOLL() {
        // Created on first access and returned live, so items are added through this list. There
        // is no setter, and the result is never null.
        if (datacoll == null) {
            datacoll = new ArrayList<DATACOLLType>();
        }
        return this.datacoll;
    }

}
