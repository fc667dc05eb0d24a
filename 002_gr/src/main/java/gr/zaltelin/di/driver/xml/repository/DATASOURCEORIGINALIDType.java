package gr.zaltelin.di.driver.xml.repository;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for DATASOURCE_ORIGINAL_IDType complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="DATASOURCE_ORIGINAL_IDType"&gt;
 *   &lt;simpleContent&gt;
 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema&gt;string"&gt;
 *       &lt;attribute name="provenance" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" /&gt;
 *     &lt;/extension&gt;
 *   &lt;/simpleContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DATASOURCE_ORIGINAL_IDType", propOrder = {
        "value"
})
public class DATASOURCEORIGINALIDType {

    // The element's text content. With @XmlValue, JAXB allows only attributes beside it, so no
    // child element can be added to this class.
    @XmlValue
    protected String value;
    // Optional attribute; null means it is not written.
    @XmlAttribute
    @XmlSchemaType(name = "anySimpleType")
    protected String provenance;

    /**
     * Gets the value of the value property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getValue() {
        // May be null on objects built in code; the provenance attribute is independent of it.
        return value;
    }

    /**
     * Sets the value of the value property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Gets the value of the provenance property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getProvenance() {
        return provenance;
    }

    /**
     * Sets the value of the provenance property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setProvenance(String value) {
        this.provenance = value;
    }

}
