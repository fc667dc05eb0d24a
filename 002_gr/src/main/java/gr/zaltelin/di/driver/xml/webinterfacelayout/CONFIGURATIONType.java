package gr.zaltelin.di.driver.xml.webinterfacelayout;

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
 *         &lt;element name="NAME" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="MDFORMAT_NAME" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="INDEX_LAYOUT_NAME" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CONFIGURATIONType", propOrder = {
    "name",
    "mdformatname",
    "indexlayoutname"
})
public class CONFIGURATIONType {

    // All three strings are required, in the order NAME, MDFORMAT_NAME, INDEX_LAYOUT_NAME. The
    // @XmlElement name gives the element name, and propOrder uses the lowercase field names.
    // Renaming either side means updating both.
    @XmlElement(name = "NAME", required = true)
    protected String name;
    @XmlElement(name = "MDFORMAT_NAME", required = true)
    protected String mdformatname;
    @XmlElement(name = "INDEX_LAYOUT_NAME", required = true)
    protected String indexlayoutname;

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNAME() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNAME(String value) {
        // No check is made here: null or empty strings are stored as given.
        this.name = value;
    }

    /**
     * Gets the value of the mdformatname property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMDFORMATNAME() {
        return mdformatname;
    }

    /**
     * Sets the value of the mdformatname property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMDFORMATNAME(String value) {
        this.mdformatname = value;
    }

    /**
     * Gets the value of the indexlayoutname property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getINDEXLAYOUTNAME() {
        return indexlayoutname;
    }

    /**
     * Sets the value of the indexlayoutname property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setINDEXLAYOUTNAME(String value) {
        this.indexlayoutname = value;
    }

}
