package gr.zaltelin.di.driver.xml.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {

})
@XmlRootElement(name = "CONFIGURATION")
public class CONFIGURATION {

    // The type is anonymous and declared a root element, so a CONFIGURATION can be marshalled or
    // unmarshalled on its own as well as inside BODYType. Its children may appear in any order.
    @XmlElement(name = "TYPOLOGY", required = true)
    protected String typology;
    // The three limits are primitive ints. A missing element reads as 0, indistinguishable from an
    // explicit 0, and values beyond the int range cannot be held.
    @XmlElement(name = "MAX_SIZE_OF_DATASTRUCTURE")
    protected int maxsizeofdatastructure;
    @XmlElement(name = "AVAILABLE_DISKSPACE")
    protected int availablediskspace;
    @XmlElement(name = "MAX_NUMBER_OF_DATASTRUCTURE")
    protected int maxnumberofdatastructure;

    /**
     * Gets the value of the tYPOLOGY property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTYPOLOGY() {
        return typology;
    }

    /**
     * Sets the value of the tYPOLOGY property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTYPOLOGY(String value) {
        this.typology = value;
    }

    /**
     * Gets the value of the mAXSIZEOFDATASTRUCTURE property.
     * 
     */
    public int getMAXSIZEOFDATASTRUCTURE() {
        return maxsizeofdatastructure;
    }

    /**
     * Sets the value of the mAXSIZEOFDATASTRUCTURE property.
     * 
     */
    public void setMAXSIZEOFDATASTRUCTURE(int value) {
        this.maxsizeofdatastructure = value;
    }

    /**
     * Gets the value of the aVAILABLEDISKSPACE property.
     * 
     */
    public int getAVAILABLEDISKSPACE() {
        return availablediskspace;
    }

    /**
     * Sets the value of the aVAILABLEDISKSPACE property.
     * 
     */
    public void setAVAILABLEDISKSPACE(int value) {
        this.availablediskspace = value;
    }

    /**
     * Gets the value of the mAXNUMBEROFDATASTRUCTURE property.
     * 
     */
    public int getMAXNUMBEROFDATASTRUCTURE() {
        return maxnumberofdatastructure;
    }

    /**
     * Sets the value of the mAXNUMBEROFDATASTRUCTURE property.
     * 
     */
    public void setMAXNUMBEROFDATASTRUCTURE(int value) {
        this.maxnumberofdatastructure = value;
    }

}
