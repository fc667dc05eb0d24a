package gr.zaltelin.di.driver.xml.collection;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for RETRIEVAL_CONDITIONType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="RETRIEVAL_CONDITIONType">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
 *       &lt;attribute name="frozen" use="required" type="{http://www.w3.org/2001/XMLSchema}int" />
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RETRIEVAL_CONDITIONType", propOrder = {
    "content"
})
public class RETRIEVALCONDITIONType {

    // The element text. Only attributes may accompany an @XmlValue field, here frozen.
    @XmlValue
    protected String content;
    // A primitive int, so a missing frozen attribute reads as 0, the same as an explicit 0, and it
    // is always written on output. No range is checked.
    @XmlAttribute(required = true)
    protected int frozen;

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
     * Gets the value of the frozen property.
     * 
     */
    public int getFrozen() {
        return frozen;
    }

    /**
     * Sets the value of the frozen property.
     * 
     */
    public void setFrozen(int value) {
        this.frozen = value;
    }

}
