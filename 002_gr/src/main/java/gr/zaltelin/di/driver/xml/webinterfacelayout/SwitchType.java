package gr.zaltelin.di.driver.xml.webinterfacelayout;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *                 is a properly matched pair of Condition Field, Value From Condition Field -> Value (Map Pair)
 * 
 * 
 * <p>Java class for SwitchType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SwitchType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}documentFieldMap"/>
 *       &lt;/sequence>
 *       &lt;attribute name="conditionField" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="default" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SwitchType", propOrder = {
        "documentFieldMap"
})
public class SwitchType {

    // No name is given, so the element is written as documentFieldMap, matching the referenced
    // global element. Renaming the field changes the XML element name.
    @XmlElement(required = true)
    protected MapType documentFieldMap;
    // Required by the schema only. A null conditionField is simply left out when marshalling, and
    // nothing here rejects it.
    @XmlAttribute(required = true)
    protected String conditionField;
    // Named _default because default is a Java keyword. This attribute is lowercase "default",
    // unlike DEFAULT in SUPPORTEDLOCALEType.
    @XmlAttribute(name = "default")
    protected Boolean _default;

    /**
     * Gets the value of the documentFieldMap property.
     * 
     * @return
     *     possible object is
     *     {@link MapType }
     *     
     */
    public MapType getDocumentFieldMap() {
        return documentFieldMap;
    }

    /**
     * Sets the value of the documentFieldMap property.
     * 
     * @param value
     *     allowed object is
     *     {@link MapType }
     *     
     */
    public void setDocumentFieldMap(MapType value) {
        this.documentFieldMap = value;
    }

    /**
     * Gets the value of the conditionField property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getConditionField() {
        return conditionField;
    }

    /**
     * Sets the value of the conditionField property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setConditionField(String value) {
        this.conditionField = value;
    }

    /**
     * Gets the value of the default property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isDefault() {
        // Returns null when the attribute is absent, so unboxing without a check throws
        // NullPointerException.
        return _default;
    }

    /**
     * Sets the value of the default property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setDefault(Boolean value) {
        this._default = value;
    }

}
