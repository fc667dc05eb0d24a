package gr.zaltelin.di.driver.xml.repository;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for INTERFACES complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="INTERFACES"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{}INTERFACE" maxOccurs="unbounded"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "INTERFACES", propOrder = {
        "_interface"
})
public class INTERFACES {

    // The field is _interface because interface is a Java keyword. propOrder names the field, so
    // rename both together. The schema requires at least one INTERFACE.
    @XmlElement(name = "INTERFACE", required = true)
    protected List<INTERFACE> _interface;

    /**
     * Gets the value of the iNTERFACE property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getINTERFACE().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link INTERFACE }
     */
    public List<INTERFACE> getINTERFACE() {
        // Lazy creation means this never returns null. There is no setter, and the returned list
        // is live.
        if (_interface == null) {
            _interface = new ArrayList<INTERFACE>();
        }
        return this._interface;
    }

}
