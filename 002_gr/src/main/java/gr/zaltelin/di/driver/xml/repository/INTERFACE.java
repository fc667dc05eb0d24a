package gr.zaltelin.di.driver.xml.repository;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for INTERFACE complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="INTERFACE"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{}ACCESS_PROTOCOL"/&gt;
 *         &lt;element ref="{}BASE_URL"/&gt;
 *         &lt;element ref="{}FORMATS"/&gt;
 *         &lt;element ref="{}SETS"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "INTERFACE", propOrder = {
        "accessprotocol",
        "baseurl",
        "formats",
        "sets"
})
public class INTERFACE {

    // Children are written in the fixed order ACCESS_PROTOCOL, BASE_URL, FORMATS, SETS. All four
    // are required by the schema, though SETS may be empty.
    @XmlElement(name = "ACCESS_PROTOCOL", required = true)
    protected INTERFACE.ACCESSPROTOCOL accessprotocol;
    @XmlElement(name = "BASE_URL", required = true)
    protected String baseurl;
    // FORMATS wraps a list of FORMAT strings, unlike the single FORMAT of a data-collection
    // interface.
    @XmlElement(name = "FORMATS", required = true)
    protected FORMATS formats;
    // Nested SETS type; an INTERFACE with no sets still needs an empty SETS element to match the
    // schema.
    @XmlElement(name = "SETS", required = true)
    protected INTERFACE.SETS sets;

    /**
     * Gets the value of the aCCESSPROTOCOL property.
     *
     * @return possible object is
     * {@link INTERFACE.ACCESSPROTOCOL }
     */
    public INTERFACE.ACCESSPROTOCOL getACCESSPROTOCOL() {
        // Returns null when never set. ACCESS_PROTOCOL is required, so callers building an
        // interface must set it.
        return accessprotocol;
    }

    /**
     * Sets the value of the aCCESSPROTOCOL property.
     *
     * @param value allowed object is
     *              {@link INTERFACE.ACCESSPROTOCOL }
     */
    public void setACCESSPROTOCOL(INTERFACE.ACCESSPROTOCOL value) {
        this.accessprotocol = value;
    }

    /**
     * Gets the value of the bASEURL property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getBASEURL() {
        return baseurl;
    }

    /**
     * Sets the value of the bASEURL property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setBASEURL(String value) {
        this.baseurl = value;
    }

    /**
     * Gets the value of the fORMATS property.
     *
     * @return possible object is
     * {@link FORMATS }
     */
    public FORMATS getFORMATS() {
        return formats;
    }

    /**
     * Sets the value of the fORMATS property.
     *
     * @param value allowed object is
     *              {@link FORMATS }
     */
    public void setFORMATS(FORMATS value) {
        this.formats = value;
    }

    /**
     * Gets the value of the sETS property.
     *
     * @return possible object is
     * {@link INTERFACE.SETS }
     */
    public INTERFACE.SETS getSETS() {
        // Null unless set. Create a SETS instance even when there are no sets, since the element
        // is required.
        return sets;
    }

    /**
     * Sets the value of the sETS property.
     *
     * @param value allowed object is
     *              {@link INTERFACE.SETS }
     */
    public void setSETS(INTERFACE.SETS value) {
        this.sets = value;
    }

    // Anonymous type (empty name) nested in INTERFACE. The ACCESS_PROTOCOL element's text is the
    // protocol value, and username, password and filter ride along as attributes.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "value"
    })
    public static class ACCESSPROTOCOL {

        // Text content; with @XmlValue, only attributes may sit beside it.
        @XmlValue
        protected String value;
        // Optional attributes; null means the attribute is left out of the output.
        @XmlAttribute
        @XmlSchemaType(name = "anySimpleType")
        protected String username;
        // Marshalled as an ordinary XML attribute, in the same plain text as the other attributes.
        @XmlAttribute
        @XmlSchemaType(name = "anySimpleType")
        protected String password;
        // This filter is an attribute on ACCESS_PROTOCOL, separate from the FILTER element of
        // DATACOLLINTERFACEType.
        @XmlAttribute
        @XmlSchemaType(name = "anySimpleType")
        protected String filter;

        /**
         * Gets the value of the value property.
         *
         * @return possible object is
         * {@link String }
         */
        public String getValue() {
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
         * Gets the value of the username property.
         *
         * @return possible object is
         * {@link String }
         */
        public String getUsername() {
            return username;
        }

        /**
         * Sets the value of the username property.
         *
         * @param value allowed object is
         *              {@link String }
         */
        public void setUsername(String value) {
            this.username = value;
        }

        /**
         * Gets the value of the password property.
         *
         * @return possible object is
         * {@link String }
         */
        public String getPassword() {
            return password;
        }

        /**
         * Sets the value of the password property.
         *
         * @param value allowed object is
         *              {@link String }
         */
        public void setPassword(String value) {
            this.password = value;
        }

        /**
         * Gets the value of the filter property.
         *
         * @return possible object is
         * {@link String }
         */
        public String getFilter() {
            return filter;
        }

        /**
         * Sets the value of the filter property.
         *
         * @param value allowed object is
         *              {@link String }
         */
        public void setFilter(String value) {
            this.filter = value;
        }

    }

    /**
     * <p>Java class for anonymous complex type.
     * <p/>
     * <p>The following schema fragment specifies the expected content contained within this class.
     * <p/>
     * <pre>
     * &lt;complexType&gt;
     *   &lt;complexContent&gt;
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *       &lt;sequence&gt;
     *         &lt;element ref="{}SET" maxOccurs="unbounded" minOccurs="0"/&gt;
     *       &lt;/sequence&gt;
     *     &lt;/restriction&gt;
     *   &lt;/complexContent&gt;
     * &lt;/complexType&gt;
     * </pre>
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "set"
    })
    public static class SETS {

        // SET is optional and repeatable, so an empty list is valid and writes no SET elements.
        @XmlElement(name = "SET")
        protected List<String> set;

        /**
         * Gets the value of the sET property.
         * <p/>
         * <p/>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getSET().add(newItem);
         * </pre>
         * <p/>
         * <p/>
         * <p/>
         * Objects of the following type(s) are allowed in the list
         * {@link String }
         */
        public List<String> getSET() {
            // Created on first access and returned live. There is no setter, so sets are added via
            // getSET().add(...).
            if (set == null) {
                set = new ArrayList<String>();
            }
            return this.set;
        }

    }

}
