package gr.zaltelin.di.driver.xml.community;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MANAGERSType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MANAGERSType", propOrder = {
    "manager"
})
public class MANAGERSType {

    // One entry per MANAGER child, in document order. Each entry carries its value in the manager
    // attribute of MANAGERType.
    @XmlElement(name = "MANAGER")
    protected List<MANAGERType> manager;

    /**
     * Gets the value of the manager property.
     * 
     * 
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
        // Created on first call and never null. JAXB and callers share this same list.
        if (manager == null) {
            manager = new ArrayList<>();
        }
        return this.manager;
    }

}
