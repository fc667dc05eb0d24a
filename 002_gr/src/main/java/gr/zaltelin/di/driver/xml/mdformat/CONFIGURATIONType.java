package gr.zaltelin.di.driver.xml.mdformat;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CONFIGURATIONType complex type.</p>
 * CONFIGURATIONType
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CONFIGURATIONType", propOrder = {
    "schema"
})
public class CONFIGURATIONType {

    // The format's schema, held in the nested SCHEMA type. Like the other required children it is
    // not checked on input, so it can be null after reading.
    @XmlElement(name = "SCHEMA", required = true)
    protected CONFIGURATIONType.SCHEMA schema;

    /**
     * Gets the value of the schema property.
     * 
     * @return
     *     possible object is
     *     {@link CONFIGURATIONType.SCHEMA }
     */
    public CONFIGURATIONType.SCHEMA getSCHEMA() {
        return schema;
    }

    /**
     * Sets the value of the schema property.
     * 
     * @param value
     *     allowed object is
     *     {@link CONFIGURATIONType.SCHEMA }
     */
    public void setSCHEMA(CONFIGURATIONType.SCHEMA value) {
        this.schema = value;
    }


    /**
     * <p>Java class for anonymous complex type.</p>
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "content"
    })
    public static class SCHEMA {

        // The schema document is kept as it stands, like a layout's TRANSFORMATION: text and
        // elements in document order, an unknown element as a DOM Element.
        @XmlMixed
        @XmlAnyElement(lax = true)
        protected List<Object> content;

        /**
         * Gets the value of the content property.
         *
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the content property.</p>
         *
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link Object }
         * {@link String }</p>
         */
        public List<Object> getContent() {
            if (content == null) {
                content = new ArrayList<>();
            }
            return this.content;
        }

    }

}
