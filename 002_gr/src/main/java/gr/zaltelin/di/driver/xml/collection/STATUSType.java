package gr.zaltelin.di.driver.xml.collection;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for STATUSType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="STATUSType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;all>
 *         &lt;element name="COUNT_DOCS" type="{}COUNT_DOCSType"/>
 *         &lt;element name="RETRIEVAL_CONDITION" type="{}RETRIEVAL_CONDITIONType"/>
 *       &lt;/all>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "STATUSType", propOrder = {

})
public class STATUSType {

    // The empty propOrder binds the schema's xs:all, so COUNT_DOCS and RETRIEVAL_CONDITION may
    // come in either order, each once. Absent ones stay null when read without schema validation.
    @XmlElement(name = "COUNT_DOCS", required = true)
    protected COUNTDOCSType countdocs;
    @XmlElement(name = "RETRIEVAL_CONDITION", required = true)
    protected RETRIEVALCONDITIONType retrievalcondition;

    /**
     * Gets the value of the countdocs property.
     * 
     * @return
     *     possible object is
     *     {@link COUNTDOCSType }
     *     
     */
    public COUNTDOCSType getCOUNTDOCS() {
        // Returns the held instance, not a copy. Callers reading the count must check for null
        // before calling getNumber().
        return countdocs;
    }

    /**
     * Sets the value of the countdocs property.
     * 
     * @param value
     *     allowed object is
     *     {@link COUNTDOCSType }
     *     
     */
    public void setCOUNTDOCS(COUNTDOCSType value) {
        this.countdocs = value;
    }

    /**
     * Gets the value of the retrievalcondition property.
     * 
     * @return
     *     possible object is
     *     {@link RETRIEVALCONDITIONType }
     *     
     */
    public RETRIEVALCONDITIONType getRETRIEVALCONDITION() {
        return retrievalcondition;
    }

    /**
     * Sets the value of the retrievalcondition property.
     * 
     * @param value
     *     allowed object is
     *     {@link RETRIEVALCONDITIONType }
     *     
     */
    public void setRETRIEVALCONDITION(RETRIEVALCONDITIONType value) {
        this.retrievalcondition = value;
    }

}
