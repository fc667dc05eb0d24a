package gr.zaltelin.di.driver.xml.webinterfacelayout;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DocumentFieldListType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="DocumentFieldListType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="documentField" type="{}DocumentFieldType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocumentFieldListType", propOrder = {
    "documentField"
})
public class DocumentFieldListType {

    // The schema asks for at least one documentField, but nothing here enforces it. An empty list
    // marshals to an element with no children, and unmarshalling does not reject it.
    @XmlElement(required = true)
    protected List<DocumentFieldType> documentField;

    /**
     * Gets the value of the documentField property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the documentField property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDocumentField().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DocumentFieldType }
     * 
     * 
     */
    public List<DocumentFieldType> getDocumentField() {
        // The list is created on first access, so this getter never returns null. The returned
        // list is the field itself, and changes to it are marshalled.
        if (documentField == null) {
            documentField = new ArrayList<DocumentFieldType>();
        }
        return this.documentField;
    }

}
