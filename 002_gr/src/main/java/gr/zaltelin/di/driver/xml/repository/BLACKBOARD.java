package gr.zaltelin.di.driver.xml.repository;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BLACKBOARD complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="BLACKBOARD"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{}LAST_REQUEST" minOccurs="0"/&gt;
 *         &lt;element ref="{}LAST_RESPONSE" minOccurs="0"/&gt;
 *         &lt;element ref="{}MESSAGE" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BLACKBOARD", propOrder = {
        "lastrequest",
        "lastresponse",
        "message"
})
public class BLACKBOARD {

    // Both string elements are optional, and a null field means the element is absent. propOrder
    // fixes the output order: LAST_REQUEST, LAST_RESPONSE, then every MESSAGE.
    @XmlElement(name = "LAST_REQUEST")
    protected String lastrequest;
    @XmlElement(name = "LAST_RESPONSE")
    protected String lastresponse;
    @XmlElement(name = "MESSAGE")
    protected List<MESSAGE> message;

    /**
     * Gets the value of the lASTREQUEST property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getLASTREQUEST() {
        return lastrequest;
    }

    /**
     * Sets the value of the lASTREQUEST property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setLASTREQUEST(String value) {
        this.lastrequest = value;
    }

    /**
     * Gets the value of the lASTRESPONSE property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getLASTRESPONSE() {
        return lastresponse;
    }

    /**
     * Sets the value of the lASTRESPONSE property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setLASTRESPONSE(String value) {
        this.lastresponse = value;
    }

    /**
     * Gets the value of the mESSAGE property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMESSAGE().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link MESSAGE }
     */
    public List<MESSAGE> getMESSAGE() {
        // There is no setter for MESSAGE. The list is created on first access and the live list is
        // returned, so callers add or remove items on it directly. This never returns null, and an
        // empty list writes no MESSAGE element.
        if (message == null) {
            message = new ArrayList<MESSAGE>();
        }
        return this.message;
    }

}
