package gr.zaltelin.di.driver.xml.vocabulary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This type describes the status of the resource
 *
 * <p>Java class for STATUSType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="STATUSType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}LAST_UPDATE"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "STATUSType", propOrder = {

})

public class STATUSType {

    // With an empty propOrder, the single LAST_UPDATE child has no fixed position. It shares
    // DATEType with DATE_OF_CREATION in the header.
    @XmlElement(name = "LAST_UPDATE", required = true)
    protected DATEType lastupdate;

    /**
     * Gets the value of the lastupdate property.
     *
     */
    public DATEType getLASTUPDATE() {
        return lastupdate;
    }

    /**
     * Sets the value of the lastupdate property.
     *
     */
    public void setLASTUPDATE(DATEType value) {
        this.lastupdate = value;
    }

}
