package gr.zaltelin.di.driver.xml.vocabulary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CONFIGURATIONType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="CONFIGURATIONType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}VOCABULARY_NAME"/>
 *         &lt;element ref="{}VOCABULARY_DESCRIPTION"/>
 *         &lt;element ref="{}TERMS"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CONFIGURATIONType", propOrder = {
        "vocabularyname",
        "vocabularydescription",
        "terms"
})

public class CONFIGURATIONType {

    // propOrder fixes the output order as name, description, terms. All three are required by the
    // schema, but nothing here blocks null.
    @XmlElement(name = "VOCABULARY_NAME", required = true)
    protected VOCABULARYNAME vocabularyname;
    // This is plain text. ObjectFactory also declares VOCABULARY_DESCRIPTION as a global string
    // element.
    @XmlElement(name = "VOCABULARY_DESCRIPTION", required = true)
    protected String vocabularydescription;
    // This holds a VOCABULARYTERMType, whose getTERM list carries each TERM element.
    @XmlElement(name = "TERMS", required = true)
    protected VOCABULARYTERMType terms;

    /**
     * Gets the value of the vocabularyname property.
     *
     */
    public VOCABULARYNAME getVOCABULARYNAME() {
        return vocabularyname;
    }

    /**
     * Sets the value of the vocabularyname property.
     *
     */
    public void setVOCABULARYNAME(VOCABULARYNAME value) {
        this.vocabularyname = value;
    }

    /**
     * Gets the value of the vocabularydescription property.
     *
     */
    public String getVOCABULARYDESCRIPTION() {
        return vocabularydescription;
    }

    /**
     * Sets the value of the vocabularydescription property.
     *
     */
    public void setVOCABULARYDESCRIPTION(String value) {
        this.vocabularydescription = value;
    }

    /**
     * Gets the value of the terms property.
     *
     */
    public VOCABULARYTERMType getTERMS() {
        return terms;
    }

    /**
     * Sets the value of the terms property.
     *
     */
    public void setTERMS(VOCABULARYTERMType value) {
        this.terms = value;
    }

}
