package gr.zaltelin.di.driver.xml.userprofile;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}HEADER"/>
 *         &lt;element ref="{}BODY"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "header",
        "body"
})
@XmlRootElement(name = "RESOURCE_PROFILE")
public class RESOURCEPROFILE {

    // HEADER is written before BODY, as set by propOrder. Both are required by the schema but may
    // still be null in memory.
    @XmlElement(name = "HEADER", required = true)
    protected HEADERType header;
    @XmlElement(name = "BODY", required = true)
    protected BODYType body;

    // Because access is FIELD, JAXB never calls these accessors; they serve Java callers only.
    public HEADERType getHEADER() {
        return header;
    }


    public void setHEADER(HEADERType value) {
        this.header = value;
    }


    public BODYType getBODY() {
        return body;
    }


    public void setBODY(BODYType value) {
        this.body = value;
    }

}
