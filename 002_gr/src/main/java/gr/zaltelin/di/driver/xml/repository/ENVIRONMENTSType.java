package gr.zaltelin.di.driver.xml.repository;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ENVIRONMENTSType complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="ENVIRONMENTSType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="ENVIRONMENT" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ENVIRONMENTSType", propOrder = {
        "environment"
})
public class ENVIRONMENTSType {

    // Each entry becomes one ENVIRONMENT element, in list order. The schema requires at least one,
    // which this class does not enforce.
    @XmlElement(name = "ENVIRONMENT", required = true)
    protected List<String> environment;

    /**
     * Gets the value of the eNVIRONMENT property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getENVIRONMENT().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     */
    public List<String> getENVIRONMENT() {
        // The getter never returns null and there is no setter, so callers mutate the returned
        // live list instead.
        if (environment == null) {
            environment = new ArrayList<String>();
        }
        return this.environment;
    }

}
