package gr.zaltelin.di.driver.xml.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The BlackBoard, blackBoard
 * 
 * <p>Java class for BLACKBOARDType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="BLACKBOARDType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="LAST_REQUEST" type="{}BLACKBOARDLASTType"/>
 *         &lt;element name="LAST_RESPONSE" type="{}BLACKBOARDLASTType"/>
 *         &lt;element name="MESSAGE" type="{}MESSAGEType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BLACKBOARDType", propOrder = {
        "lastrequest",
        "lastresponse",
        "message"
})
public class BLACKBOARDType {

    // propOrder fixes the output order as LAST_REQUEST, LAST_RESPONSE, then every MESSAGE. The
    // names listed there are field names, so renaming a field means updating propOrder too, or
    // building the JAXB context fails.
    @XmlElement(name = "LAST_REQUEST", required = true)
    protected BLACKBOARDLASTType lastrequest;
    @XmlElement(name = "LAST_RESPONSE", required = true)
    protected BLACKBOARDLASTType lastresponse;
    // MESSAGE may occur zero or more times. With none in the input this field stays null until
    // getMESSAGE is first called.
    @XmlElement(name = "MESSAGE")
    protected List<MESSAGEType> message;

    /**
     * Gets the value of the lastrequest property.
     * 
     * @return
     *     possible object is
     *     {@link BLACKBOARDLASTType }
     *     
     */
    public BLACKBOARDLASTType getLASTREQUEST() {
        return lastrequest;
    }

    /**
     * Sets the value of the lastrequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link BLACKBOARDLASTType }
     *     
     */
    public void setLASTREQUEST(BLACKBOARDLASTType value) {
        this.lastrequest = value;
    }

    /**
     * Gets the value of the lastresponse property.
     * 
     * @return
     *     possible object is
     *     {@link BLACKBOARDLASTType }
     *     
     */
    public BLACKBOARDLASTType getLASTRESPONSE() {
        return lastresponse;
    }

    /**
     * Sets the value of the lastresponse property.
     * 
     * @param value
     *     allowed object is
     *     {@link BLACKBOARDLASTType }
     *     
     */
    public void setLASTRESPONSE(BLACKBOARDLASTType value) {
        this.lastresponse = value;
    }

    /**
     * Gets the value of the message property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the message property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getMESSAGE().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link MESSAGEType }
     * 
     * 
     * @return
     *     The value of the message property.
     */
    public List<MESSAGEType> getMESSAGE() {
        // Never returns null. Entries added to the returned list are marshalled in list order
        // after LAST_RESPONSE.
        if (message == null) {
            message = new ArrayList<MESSAGEType>();
        }
        return this.message;
    }

}
