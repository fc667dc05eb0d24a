package gr.zaltelin.di.driver.xml.vocabulary;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for VOCABULARYTERMType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="VOCABULARYTERMType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}TERM" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VOCABULARYTERMType", propOrder = {
        "term"
})

public class VOCABULARYTERMType {

    // Each TERMType becomes one TERM element in list order. The schema asks for at least one TERM,
    // but nothing here enforces that.
    @XmlElement(name = "TERM")
    protected List<TERMType> term;

    /**
     * Gets the value of the term property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the term property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTERM().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TERMType }
     */
    public List<TERMType> getTERM() {
        // This never returns null. With no setter, terms are added through the returned live list.
        if (term == null) {
            term = new ArrayList<TERMType>();
        }
        return this.term;
    }

}
