package gr.zaltelin.di.driver.xml.vocabulary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A synonym of a term
 *
 * <p>Java class for SYNONYMType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="SYNONYMType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="encoding" use="required" type="{http://www.w3.org/2001/XMLSchema}NCName" />
 *       &lt;attribute name="term" use="required" type="{http://www.w3.org/2001/XMLSchema}NCName" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SYNONYMType")

public class SYNONYMType {

    /**
     * Both attributes are required and typed NCName in the schema but are kept as Strings. The
     * setters accept any value, including null, and no NCName check is made here.
     */
    @XmlAttribute(name = "encoding", required = true)
    protected String encoding;
    /**
     * The attribute name is given explicitly, so a field rename leaves the XML name "term"
     * unchanged.
     */
    @XmlAttribute(name = "term", required = true)
    protected String term;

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
     * Gets the value of the term property.
     *
     */
    public String getTerm() {
        return term;
    }

    /**
     * Sets the value of the term property.
     *
     */
    public void setTerm(String value) {
        this.term = value;
    }

}
