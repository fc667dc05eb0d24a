package gr.zaltelin.di.driver.xml.ws;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "content"
})
@XmlRootElement(name = "STATUS")
public class STATUS {

    // Mixed content, as in the repository profile's STATUS: text between children arrives as
    // String entries and each child as a JAXBElement, in document order. HANDLED_DATASTRUCTURE and
    // USED_DISKSPACE are global declarations; LAST_UPDATE is the one scoped to this class.
    @XmlElementRefs({
        @XmlElementRef(name = "HANDLED_DATASTRUCTURE", type = JAXBElement.class),
        @XmlElementRef(name = "USED_DISKSPACE", type = JAXBElement.class),
        @XmlElementRef(name = "LAST_UPDATE", type = JAXBElement.class)
    })
    @XmlMixed
    protected List<Serializable> content;

    /**
     * Gets the value of the content property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the content property.
     * 
     * <p>
     * Add children as JAXBElements made by the ObjectFactory create methods
     * {@link ObjectFactory#createHANDLEDDATASTRUCTURE}, {@link ObjectFactory#createUSEDDISKSPACE}
     * and {@link ObjectFactory#createSTATUSLASTUPDATE}, or text as {@link String }.
     * 
     */
    public List<Serializable> getContent() {
        if (content == null) {
            content = new ArrayList<Serializable>();
        }
        return this.content;
    }

}
