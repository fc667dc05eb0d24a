package gr.zaltelin.di.driver.xml.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for PROTOCOLSType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="PROTOCOLSType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}PROTOCOL" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PROTOCOLSType", propOrder = { "protocol" })
public class PROTOCOLSType {

	// The schema requires at least one PROTOCOL, since the element is required with maxOccurs
	// unbounded. Nothing in this class enforces that, so an empty list marshals as a PROTOCOLS
	// element with no children.
	@XmlElement(name = "PROTOCOL", required = true)
	protected List<PROTOCOLType> protocol;

	/**
	 * Gets the value of the protocol property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a set method
	 * for the protocol property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getPROTOCOL().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link PROTOCOLType }
	 * 
	 * 
	 */
	public List<PROTOCOLType> getPROTOCOL() {
		// The list is created lazily, so this getter never returns null, even right after
		// construction. Callers add and remove items through the returned live list, because there
		// is no setter.
		if (protocol == null)
			protocol = new ArrayList<PROTOCOLType>();
		return this.protocol;
	}

}
