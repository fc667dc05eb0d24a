package gr.zaltelin.di.driver.xml.userprofile;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RECOMMENDATIONType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="RECOMMENDATIONType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{}RECOMMENDATIONS"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="SEND_EMAIL" type="{http://www.w3.org/2001/XMLSchema}boolean" /&gt;
 *       &lt;attribute name="PERIOD" type="{http://www.w3.org/2001/XMLSchema}int" /&gt;
 *       &lt;attribute name="LAST_NOTIFICATION" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RECOMMENDATIONType", propOrder = {
        "recommendations"
})

public class RECOMMENDATIONType {

    // required only records the schema rule. The setter still accepts null.
    @XmlElement(name = "RECOMMENDATIONS", required = true)
    protected RECOMMENDATIONSType recommendations;
    // Wrapper types let null stand for an absent attribute, and a null value writes no attribute
    // on marshal.
    @XmlAttribute(name = "SEND_EMAIL")
    protected Boolean sendemail;
    @XmlAttribute(name = "PERIOD")
    protected Integer period;
    // LAST_NOTIFICATION is kept as raw text, and no date parsing is done here.
    @XmlAttribute(name = "LAST_NOTIFICATION")
    protected String lastnotification;

    /**
     * Gets the value of the recommendations property.
     *
     */
    public RECOMMENDATIONSType getRECOMMENDATIONS() {
        return recommendations;
    }

    /**
     * Sets the value of the recommendations property.
     *
     */
    public void setRECOMMENDATIONS(RECOMMENDATIONSType value) {
        this.recommendations = value;
    }

    /**
     * Gets the value of the sendemail property.
     *
     */
    public Boolean isSENDEMAIL() {
        // This returns a Boolean that is null when SEND_EMAIL was absent. Unboxing it straight
        // into a boolean then throws NullPointerException.
        return sendemail;
    }

    /**
     * Sets the value of the sendemail property.
     *
     */
    public void setSENDEMAIL(Boolean value) {
        this.sendemail = value;
    }

    /**
     * Gets the value of the period property.
     *
     */
    public Integer getPERIOD() {
        // This is null when PERIOD was absent, so the same unboxing rule as SEND_EMAIL applies.
        return period;
    }

    /**
     * Sets the value of the period property.
     *
     */
    public void setPERIOD(Integer value) {
        this.period = value;
    }

    /**
     * Gets the value of the lastnotification property.
     *
     */
    public String getLASTNOTIFICATION() {
        return lastnotification;
    }

    /**
     * Sets the value of the lastnotification property.
     *
     */
    public void setLASTNOTIFICATION(String value) {
        this.lastnotification = value;
    }

}
