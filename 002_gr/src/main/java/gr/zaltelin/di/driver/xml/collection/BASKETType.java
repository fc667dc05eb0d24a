package gr.zaltelin.di.driver.xml.collection;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BASKETType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="BASKETType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="DOCUMENT" type="{}BASKETDOCUMENTType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BASKETType", propOrder = {
    "document"
})
public class BASKETType {

    // Holds the DOCUMENT children in document order. The schema allows zero of them.
    @XmlElement(name = "DOCUMENT")
    protected List<BASKETDOCUMENTType> document;

    /**
     * Gets the value of the document property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the document property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDOCUMENT().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link BASKETDOCUMENTType }
     * 
     * 
     */
    public List<BASKETDOCUMENTType> getDOCUMENT() {
        // Created on first access so the getter never returns null. An empty list and a null field
        // both marshal to a BASKET with no DOCUMENT children, so the two cannot be told apart
        // afterwards.
        if (document == null) {
            document = new ArrayList<BASKETDOCUMENTType>();
        }
        return this.document;
    }

}
