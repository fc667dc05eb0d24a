package gr.zaltelin.di.driver.xml.repository;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DATACOLLType complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="DATACOLLType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{}INTERFACE"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" /&gt;
 *       &lt;attribute name="label" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" /&gt;
 *       &lt;attribute name="group" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DATACOLLType", propOrder = {
        "_interface"
})
public class DATACOLLType {

    // Named _interface because interface is a Java keyword. propOrder refers to this field name,
    // so both must change together; the XML element name stays INTERFACE.
    @XmlElement(name = "INTERFACE", required = true)
    protected DATACOLLINTERFACEType _interface;
    // id, label and group are optional attributes typed anySimpleType and kept as raw strings;
    // null means the attribute is not written.
    @XmlAttribute
    @XmlSchemaType(name = "anySimpleType")
    protected String id;
    @XmlAttribute
    @XmlSchemaType(name = "anySimpleType")
    protected String label;
    @XmlAttribute
    @XmlSchemaType(name = "anySimpleType")
    protected String group;

    /**
     * Gets the value of the iNTERFACE property.
     *
     * @return possible object is
     * {@link DATACOLLINTERFACEType }
     */
    public DATACOLLINTERFACEType getINTERFACE() {
        // This INTERFACE element binds to DATACOLLINTERFACEType, not to the top-level INTERFACE
        // class.
        return _interface;
    }

    /**
     * Sets the value of the iNTERFACE property.
     *
     * @param value allowed object is
     *              {@link DATACOLLINTERFACEType }
     */
    public void setINTERFACE(DATACOLLINTERFACEType value) {
        // Required by the schema; passing null here leaves a DATACOLL that no longer matches it.
        this._interface = value;
    }

    /**
     * Gets the value of the id property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getId() {
        // No uniqueness of id is enforced across DATACOLL entries.
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the label property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getLabel() {
        return label;
    }

    /**
     * Sets the value of the label property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setLabel(String value) {
        this.label = value;
    }

    /**
     * Gets the value of the group property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getGroup() {
        return group;
    }

    /**
     * Sets the value of the group property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setGroup(String value) {
        this.group = value;
    }

}
