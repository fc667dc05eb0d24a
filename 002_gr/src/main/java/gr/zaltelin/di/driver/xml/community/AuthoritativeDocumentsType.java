package gr.zaltelin.di.driver.xml.community;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for authoritativeDocumentsType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "authoritativeDocumentsType", propOrder = {
    "authoritativeDocument"
})
public class AuthoritativeDocumentsType {

    // With no @XmlElement name, each entry is read and written as an element named
    // authoritativeDocument after this field, so renaming the field changes the XML.
    protected List<String> authoritativeDocument;

    /**
     * Gets the value of the authoritativeDocument property.
     * 
     * 
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the authoritativeDocument property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAuthoritativeDocument().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getAuthoritativeDocument() {
        // Created on first access so callers never get null. An empty list and a null one both
        // marshal to no elements.
        if (authoritativeDocument == null) {
            authoritativeDocument = new ArrayList<>();
        }
        return this.authoritativeDocument;
    }

}
