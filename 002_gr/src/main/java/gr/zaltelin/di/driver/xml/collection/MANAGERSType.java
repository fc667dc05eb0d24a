package gr.zaltelin.di.driver.xml.collection;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MANAGERSType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="MANAGERSType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="MANAGER" type="{}MANAGERType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MANAGERSType", propOrder = {
    "manager"
})
public class MANAGERSType {

    // Zero or more MANAGER entries, in document order. MANAGERS itself is optional in
    // CONFIGURATIONType.
    @XmlElement(name = "MANAGER")
    protected List<MANAGERType> manager;

    /**
     * Gets the value of the manager property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the manager property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMANAGER().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link MANAGERType }
     * 
     * 
     */
    public List<MANAGERType> getMANAGER() {
        // Built on first call so the getter never returns null. There is no setter, so the list is
        // filled by adding to what this returns, and an empty list writes no MANAGER elements.
        if (manager == null) {
            manager = new ArrayList<>();
        }
        return this.manager;
    }

}
