package gr.zaltelin.di.driver.xml.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * The Message, message
 * 
 * <p>Java class for MESSAGEType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="MESSAGEType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ACTION" type="{}ACTIONType"/>
 *         &lt;element name="PARAMETER" type="{}PARAMETERType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="ACTION_STATUS" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="date" use="required" type="{http://www.w3.org/2001/XMLSchema}dateTime" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MESSAGEType", propOrder = {
        "action",
        "parameter",
        "actionstatus"
})
public class MESSAGEType {

    // propOrder keeps ACTION first, then every PARAMETER, then ACTION_STATUS. The names listed
    // there are field names, so renaming a field needs the same change in propOrder.
    @XmlElement(name = "ACTION", required = true)
    protected String action;
    // PARAMETER occurs zero or more times. When none were present, the field stays null until
    // getPARAMETER is first called.
    @XmlElement(name = "PARAMETER")
    protected List<PARAMETERType> parameter;
    @XmlElement(name = "ACTION_STATUS", required = true)
    protected String actionstatus;
    // id and date are required attributes in the schema only. A null value is omitted when
    // marshalling, and nothing here rejects it.
    @XmlAttribute(required = true)
    protected String id;
    // Bound to xs:dateTime. Input text without a timezone leaves the timezone undefined rather
    // than assuming a local one.
    @XmlAttribute(required = true)
    protected XMLGregorianCalendar date;

    /**
     * Gets the value of the aCTION property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getACTION() {
        return action;
    }

    /**
     * Sets the value of the aCTION property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setACTION(String value) {
        this.action = value;
    }

    /**
     * Gets the value of the parameter property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the parameter property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getPARAMETER().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link PARAMETERType }
     * 
     * 
     * @return
     *     The value of the parameter property.
     */
    public List<PARAMETERType> getPARAMETER() {
        // The list is created lazily, so callers never see null. Items added to it are written as
        // PARAMETER elements between ACTION and ACTION_STATUS, in list order.
        if (parameter == null) {
            parameter = new ArrayList<PARAMETERType>();
        }
        return this.parameter;
    }

    /**
     * Gets the value of the aCTIONSTATUS property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getACTIONSTATUS() {
        return actionstatus;
    }

    /**
     * Sets the value of the aCTIONSTATUS property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setACTIONSTATUS(String value) {
        this.actionstatus = value;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the date property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDate() {
        // Returns the stored calendar itself. XMLGregorianCalendar is mutable, so changing the
        // returned value changes this message's date.
        return date;
    }

    /**
     * Sets the value of the date property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDate(XMLGregorianCalendar value) {
        this.date = value;
    }

}
