package gr.zaltelin.di.driver.xml.collection;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for FIELDType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="FIELDType">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
 *       &lt;attribute name="ord" use="required" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="label" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FIELDType", propOrder = {
    "content"
})
public class FIELDType {

    // The element text. With @XmlValue the class may carry only attributes next to it, so no child
    // elements can be added here.
    @XmlValue
    protected String content;
    // A primitive int, so a missing ord reads as 0. Nothing here sorts FIELD entries by it; their
    // order is the order of the enclosing list.
    @XmlAttribute(required = true)
    protected int ord;
    // Required for the schema only. A label missing on input stays null and is then left out when
    // marshalled.
    @XmlAttribute(required = true)
    protected String label;

    /**
     * Gets the value of the content property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getContent() {
        return content;
    }

    /**
     * Sets the value of the content property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setContent(String value) {
        this.content = value;
    }

    /**
     * Gets the value of the ord property.
     * 
     */
    public int getOrd() {
        return ord;
    }

    /**
     * Sets the value of the ord property.
     * 
     */
    public void setOrd(int value) {
        this.ord = value;
    }

    /**
     * Gets the value of the label property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLabel() {
        return label;
    }

    /**
     * Sets the value of the label property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLabel(String value) {
        this.label = value;
    }

}
