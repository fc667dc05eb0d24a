package gr.zaltelin.di.driver.xml.vocabulary;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TERMType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TERMType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}SYNONYMS"/>
 *       &lt;/sequence>
 *       &lt;attribute name="encoding" use="required" type="{http://www.w3.org/2001/XMLSchema}NCName" />
 *       &lt;attribute name="english_name" use="required" type="{http://www.w3.org/2001/XMLSchema}NCName" />
 *       &lt;attribute name="native_name" use="required" type="{http://www.w3.org/2001/XMLSchema}NCName" />
 *       &lt;attribute name="code" type="{http://www.w3.org/2001/XMLSchema}NCName" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TERMType", propOrder = {
        "synonyms"
})

public class TERMType {

    // SYNONYMS is a required wrapper element even when it holds no SYNONYM children. A null field
    // writes no wrapper at all.
    @XmlElement(name = "SYNONYMS", required = true)
    protected SYNONYMS synonyms;
    // encoding also appears on SYNONYMType, but the two are separate attributes on separate
    // elements.
    @XmlAttribute(name = "encoding", required = true)
    protected String encoding;
    // The XML names use underscores (english_name, native_name) while the fields use camel case.
    // The explicit names keep that mapping through field renames.
    @XmlAttribute(name = "english_name", required = true)
    protected String englishName;
    @XmlAttribute(name = "native_name", required = true)
    protected String nativeName;
    // code is the only optional attribute here, and a null value writes no code attribute.
    @XmlAttribute(name = "code")
    protected String code;

    /**
     * Gets the value of the synonyms property.
     *
     */
    public SYNONYMS getSYNONYMS() {
        return synonyms;
    }

    /**
     * Sets the value of the synonyms property.
     *
     */
    public void setSYNONYMS(SYNONYMS value) {
        this.synonyms = value;
    }

    /**
     * Gets the value of the encoding property.
     *
     */
    public String getEncoding() {
        return encoding;
    }

    /**
     * Sets the value of the encoding property.
     *
     */
    public void setEncoding(String value) {
        this.encoding = value;
    }

    /**
     * Gets the value of the englishName property.
     *
     */
    public String getEnglishName() {
        return englishName;
    }

    /**
     * Sets the value of the englishName property.
     *
     */
    public void setEnglishName(String value) {
        this.englishName = value;
    }

    /**
     * Gets the value of the nativeName property.
     *
     */
    public String getNativeName() {
        return nativeName;
    }

    /**
     * Sets the value of the nativeName property.
     *
     */
    public void setNativeName(String value) {
        this.nativeName = value;
    }

    /**
     * Gets the value of the code property.
     *
     */
    public String getCode() {
        return code;
    }

    /**
     * Sets the value of the code property.
     *
     */
    public void setCode(String value) {
        this.code = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     *
     * <p>The following schema fragment specifies the expected content contained within this class.
     *
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{}SYNONYM" maxOccurs="unbounded" minOccurs="0"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "synonym"
    })

    public static class SYNONYMS {

        // Each SYNONYMType is written as one SYNONYM element in list order, and the schema allows
        // zero of them.
        @XmlElement(name = "SYNONYM")
        protected List<SYNONYMType> synonym;

        /**
         * Gets the value of the synonym property.
         * <p>
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the synonym property.
         * <p>
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getSYNONYM().add(newItem);
         * </pre>
         * <p>
         * <p>
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link SYNONYMType }
         */
        public List<SYNONYMType> getSYNONYM() {
            // The list is created lazily, so callers never see null. An empty list still leaves
            // the SYNONYMS wrapper in place as long as the wrapper object is set.
            if (synonym == null) {
                synonym = new ArrayList<SYNONYMType>();
            }
            return this.synonym;
        }

    }

}
