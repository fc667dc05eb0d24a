package gr.zaltelin.di.driver.xml.community;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for COLLECTIONSType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "COLLECTIONSType", propOrder = {
    "collection"
})
public class COLLECTIONSType {

    // Each repeated COLLECTION child becomes one entry, in document order. With no children the
    // field stays null until getCOLLECTION is called.
    @XmlElement(name = "COLLECTION")
    protected List<COLLECTIONType> collection;

    /**
     * Gets the value of the collection property.
     * 
     * 
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the collection property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCOLLECTION().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link COLLECTIONType }
     * 
     * 
     */
    public List<COLLECTIONType> getCOLLECTION() {
        // Created on first access, so the accessor never returns null. Items added to the returned
        // list are marshalled back.
        if (collection == null) {
            collection = new ArrayList<COLLECTIONType>();
        }
        return this.collection;
    }

}
