package gr.zaltelin.di.driver.xml.webinterfacelayout;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The List of the Supported Locales, suportedLocales (Descriptor)
 * 
 * <p>Java class for SuportedLocalesListType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SuportedLocalesListType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="SUPPORTED_LOCALE" type="{}SUPPORTED_LOCALEType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SuportedLocalesListType", propOrder = {
    "supportedlocale"
})
public class SuportedLocalesListType {

    // The schema asks for at least one SUPPORTED_LOCALE, but nothing here enforces it. An empty
    // list marshals without error and writes no locale elements.
    @XmlElement(name = "SUPPORTED_LOCALE", required = true)
    protected List<SUPPORTEDLOCALEType> supportedlocale;

    /**
     * Gets the value of the supportedlocale property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the supportedlocale property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getSUPPORTEDLOCALE().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link SUPPORTEDLOCALEType }
     * 
     * 
     * @return
     *     The value of the supportedlocale property.
     */
    public List<SUPPORTEDLOCALEType> getSUPPORTEDLOCALE() {
        // The list is created lazily, so the field stays null after unmarshalling a document with
        // no SUPPORTED_LOCALE. Callers always get the same live list, never null, and changes to
        // it are what gets marshalled.
        if (supportedlocale == null) {
            supportedlocale = new ArrayList<SUPPORTEDLOCALEType>();
        }
        return this.supportedlocale;
    }

}
