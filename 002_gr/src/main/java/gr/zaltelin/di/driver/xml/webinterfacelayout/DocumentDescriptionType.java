package gr.zaltelin.di.driver.xml.webinterfacelayout;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DocumentDescriptionType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="DocumentDescriptionType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="view" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="documentFields" type="{}DocumentFieldListType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocumentDescriptionType", propOrder = {
    "view",
    "documentFields"
})
public class DocumentDescriptionType {

    // Both children are required, and view must come before documentFields. The element names
    // follow the field names, because there is no @XmlElement name.
    @XmlElement(required = true)
    protected String view;
    // This field holds the wrapper object, not the list itself. The documentField entries are
    // reached through getDocumentFields().getDocumentField(), which is null-safe only once the
    // wrapper is non-null.
    @XmlElement(required = true)
    protected DocumentFieldListType documentFields;

    /**
     * Gets the value of the view property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getView() {
        return view;
    }

    /**
     * Sets the value of the view property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setView(String value) {
        this.view = value;
    }

    /**
     * Gets the value of the documentFields property.
     * 
     * @return
     *     possible object is
     *     {@link DocumentFieldListType }
     *     
     */
    public DocumentFieldListType getDocumentFields() {
        return documentFields;
    }

    /**
     * Sets the value of the documentFields property.
     * 
     * @param value
     *     allowed object is
     *     {@link DocumentFieldListType }
     *     
     */
    public void setDocumentFields(DocumentFieldListType value) {
        this.documentFields = value;
    }

}
