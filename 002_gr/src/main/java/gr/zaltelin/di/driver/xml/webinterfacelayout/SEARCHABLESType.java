package gr.zaltelin.di.driver.xml.webinterfacelayout;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SEARCHABLESType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SEARCHABLESType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="SEARCHABLE" type="{}SEARCHABLEType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SEARCHABLESType", propOrder = {
    "searchable"
})
public class SEARCHABLESType {

    // The element name is uppercase SEARCHABLE, while the field name is lowercase. The @XmlElement
    // name is what links them, and the schema allows zero or more occurrences.
    @XmlElement(name = "SEARCHABLE")
    protected List<SEARCHABLEType> searchable;

    /**
     * Gets the value of the searchable property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the searchable property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSEARCHABLE().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SEARCHABLEType }
     * 
     * 
     */
    public List<SEARCHABLEType> getSEARCHABLE() {
        // The list is created on first access, so this getter never returns null. The returned
        // list is the field itself, and changes to it are marshalled.
        if (searchable == null) {
            searchable = new ArrayList<SEARCHABLEType>();
        }
        return this.searchable;
    }

}
