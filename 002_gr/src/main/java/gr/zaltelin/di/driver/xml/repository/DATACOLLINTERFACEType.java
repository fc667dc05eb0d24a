package gr.zaltelin.di.driver.xml.repository;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DATACOLLINTERFACEType complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="DATACOLLINTERFACEType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{}ACCESS_PROTOCOL"/&gt;
 *         &lt;element ref="{}BASE_URL"/&gt;
 *         &lt;element ref="{}FORMAT"/&gt;
 *         &lt;element ref="{}FILTER" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DATACOLLINTERFACEType", propOrder = {
        "accessprotocol",
        "baseurl",
        "format",
        "filter"
})
public class DATACOLLINTERFACEType {

    // Children are written in the fixed order ACCESS_PROTOCOL, BASE_URL, FORMAT, FILTER. The first
    // three are required; FILTER is optional, and null means it is omitted.
    @XmlElement(name = "ACCESS_PROTOCOL", required = true)
    protected ACCESSPROTOCOLDATACOLLType accessprotocol;
    @XmlElement(name = "BASE_URL", required = true)
    protected String baseurl;
    // A single FORMAT string here, unlike INTERFACE, which groups its formats in a FORMATS list.
    @XmlElement(name = "FORMAT", required = true)
    protected String format;
    @XmlElement(name = "FILTER")
    protected String filter;

    /**
     * Gets the value of the aCCESSPROTOCOL property.
     *
     * @return possible object is
     * {@link ACCESSPROTOCOLDATACOLLType }
     */
    public ACCESSPROTOCOLDATACOLLType getACCESSPROTOCOL() {
        // ACCESS_PROTOCOL for a data collection uses ACCESSPROTOCOLDATACOLLType, a different type
        // from the nested INTERFACE.ACCESSPROTOCOL.
        return accessprotocol;
    }

    /**
     * Sets the value of the aCCESSPROTOCOL property.
     *
     * @param value allowed object is
     *              {@link ACCESSPROTOCOLDATACOLLType }
     */
    public void setACCESSPROTOCOL(ACCESSPROTOCOLDATACOLLType value) {
        this.accessprotocol = value;
    }

    /**
     * Gets the value of the bASEURL property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getBASEURL() {
        return baseurl;
    }

    /**
     * Sets the value of the bASEURL property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setBASEURL(String value) {
        // Stored as given; no URL syntax check is made.
        this.baseurl = value;
    }

    /**
     * Gets the value of the fORMAT property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getFORMAT() {
        return format;
    }

    /**
     * Sets the value of the fORMAT property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setFORMAT(String value) {
        this.format = value;
    }

    /**
     * Gets the value of the fILTER property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getFILTER() {
        // Null when FILTER was absent, which the schema allows.
        return filter;
    }

    /**
     * Sets the value of the fILTER property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setFILTER(String value) {
        this.filter = value;
    }

}
