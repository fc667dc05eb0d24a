package gr.zaltelin.di.driver.xml.webinterfacelayout;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DocumentFieldType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="DocumentFieldType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element ref="{}descriptionMap" minOccurs="0"/>
 *         &lt;element name="forceDescription" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element ref="{}multipleValuesDescriptionMap" minOccurs="0"/>
 *         &lt;element name="vocabulary" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element ref="{}switch" minOccurs="0"/>
 *         &lt;element ref="{}displays" minOccurs="0"/>
 *         &lt;element name="maxCharacters" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="cutpoint" type="{}CutpointType" minOccurs="0"/>
 *         &lt;element name="cssClass" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocumentFieldType", propOrder = {
    "name",
    "descriptionMap",
    "forceDescription",
    "multipleValuesDescriptionMap",
    "vocabulary",
    "_switch",
    "displays",
    "maxCharacters",
    "cutpoint",
    "cssClass"
})
public class DocumentFieldType {

    // Every child is optional and stays null when absent. That is why forceDescription and
    // maxCharacters are boxed: so that a missing element is distinct from false or 0.
    protected String name;
    protected MapType descriptionMap;
    protected Boolean forceDescription;
    protected MapType multipleValuesDescriptionMap;
    protected String vocabulary;
    // switch is a Java reserved word, so the field is _switch, and the name attribute maps it back
    // to the "switch" element. propOrder must list "_switch", the field name.
    @XmlElement(name = "switch")
    protected SwitchType _switch;
    protected DisplayListType displays;
    // When present, this must be an xs:int, so it is limited to the 32-bit signed range. Null
    // means no limit was given.
    protected Integer maxCharacters;
    // Only "line", "value" and "part" map to a constant. When the element is absent, this stays
    // null.
    protected CutpointType cutpoint;
    protected String cssClass;

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the descriptionMap property.
     * 
     * @return
     *     possible object is
     *     {@link MapType }
     *     
     */
    public MapType getDescriptionMap() {
        return descriptionMap;
    }

    /**
     * Sets the value of the descriptionMap property.
     * 
     * @param value
     *     allowed object is
     *     {@link MapType }
     *     
     */
    public void setDescriptionMap(MapType value) {
        this.descriptionMap = value;
    }

    /**
     * Gets the value of the forceDescription property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isForceDescription() {
        // This returns a Boolean that is null when the element was absent. Using it directly in a
        // condition unboxes it and throws NullPointerException.
        return forceDescription;
    }

    /**
     * Sets the value of the forceDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setForceDescription(Boolean value) {
        this.forceDescription = value;
    }

    /**
     * Gets the value of the multipleValuesDescriptionMap property.
     * 
     * @return
     *     possible object is
     *     {@link MapType }
     *     
     */
    public MapType getMultipleValuesDescriptionMap() {
        return multipleValuesDescriptionMap;
    }

    /**
     * Sets the value of the multipleValuesDescriptionMap property.
     * 
     * @param value
     *     allowed object is
     *     {@link MapType }
     *     
     */
    public void setMultipleValuesDescriptionMap(MapType value) {
        this.multipleValuesDescriptionMap = value;
    }

    /**
     * Gets the value of the vocabulary property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVocabulary() {
        return vocabulary;
    }

    /**
     * Sets the value of the vocabulary property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVocabulary(String value) {
        this.vocabulary = value;
    }

    /**
     * Gets the value of the switch property.
     * 
     * @return
     *     possible object is
     *     {@link SwitchType }
     *     
     */
    public SwitchType getSwitch() {
        // The getter and setter use the element name "Switch", while the field is _switch.
        // Renaming the field does not rename the element, because of the @XmlElement name.
        return _switch;
    }

    /**
     * Sets the value of the switch property.
     * 
     * @param value
     *     allowed object is
     *     {@link SwitchType }
     *     
     */
    public void setSwitch(SwitchType value) {
        this._switch = value;
    }

    /**
     * Gets the value of the displays property.
     * 
     * @return
     *     possible object is
     *     {@link DisplayListType }
     *     
     */
    public DisplayListType getDisplays() {
        return displays;
    }

    /**
     * Sets the value of the displays property.
     * 
     * @param value
     *     allowed object is
     *     {@link DisplayListType }
     *     
     */
    public void setDisplays(DisplayListType value) {
        this.displays = value;
    }

    /**
     * Gets the value of the maxCharacters property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getMaxCharacters() {
        // This may return null. Unboxing it into an int without a check throws
        // NullPointerException.
        return maxCharacters;
    }

    /**
     * Sets the value of the maxCharacters property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setMaxCharacters(Integer value) {
        this.maxCharacters = value;
    }

    /**
     * Gets the value of the cutpoint property.
     * 
     * @return
     *     possible object is
     *     {@link CutpointType }
     *     
     */
    public CutpointType getCutpoint() {
        return cutpoint;
    }

    /**
     * Sets the value of the cutpoint property.
     * 
     * @param value
     *     allowed object is
     *     {@link CutpointType }
     *     
     */
    public void setCutpoint(CutpointType value) {
        this.cutpoint = value;
    }

    /**
     * Gets the value of the cssClass property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCssClass() {
        return cssClass;
    }

    /**
     * Sets the value of the cssClass property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCssClass(String value) {
        this.cssClass = value;
    }

}
