package gr.zaltelin.di.driver.xml.mdformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TERMType complex type.</p>
 * TERMType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TERMType")
public class TERMType {

    /**
     * Attribute names are case-sensitive. Here name is lowercase while Prefix, NameSpace and
     * Schema are capitalised, and the input must match exactly or the field stays null. The type
     * holds only attributes, so it has no propOrder.
     */
    @XmlAttribute(required = true)
    protected String name;
    @XmlAttribute(name = "Prefix", required = true)
    protected String prefix;
    @XmlAttribute(name = "NameSpace", required = true)
    protected String nameSpace;
    /**
     * All four attributes are marked required, yet none is checked when unmarshalling without a
     * schema, and a null value is omitted on output.
     */
    @XmlAttribute(name = "Schema", required = true)
    protected String schema;

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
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
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the prefix property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     */
    public String getPrefix() {
        return prefix;
    }

    /**
     * Sets the value of the prefix property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     */
    public void setPrefix(String value) {
        this.prefix = value;
    }

    /**
     * Gets the value of the nameSpace property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     */
    public String getNameSpace() {
        return nameSpace;
    }

    /**
     * Sets the value of the nameSpace property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     */
    public void setNameSpace(String value) {
        this.nameSpace = value;
    }

    /**
     * Gets the value of the schema property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     */
    public String getSchema() {
        return schema;
    }

    /**
     * Sets the value of the schema property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     */
    public void setSchema(String value) {
        this.schema = value;
    }

}
