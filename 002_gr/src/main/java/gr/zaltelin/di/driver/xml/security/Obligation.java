package gr.zaltelin.di.driver.xml.security;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for obligation complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="obligation">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="obligation" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="resource" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="attributes" type="{}attribute" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "obligation", propOrder = { "obligation", "resource",
		"attributes" })
public class Obligation {

	// With no annotations, obligation and resource map to optional elements named after the
	// fields. A null value is omitted on output.
	protected String obligation;
	protected String resource;
	// A null entry is kept as an xsi:nil element rather than dropped, and reads back as a null
	// item.
	@XmlElement(nillable = true)
	protected List<Attribute> attributes;

	/**
	 * Gets the value of the obligation property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getObligation() {
		// Null when the obligation element was absent.
		return obligation;
	}

	/**
	 * Sets the value of the obligation property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setObligation(String value) {
		this.obligation = value;
	}

	/**
	 * Gets the value of the resource property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getResource() {
		return resource;
	}

	/**
	 * Sets the value of the resource property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setResource(String value) {
		this.resource = value;
	}

	/**
	 * Gets the value of the attributes property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the attributes property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getAttributes().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Attribute }
	 * 
	 * 
	 */
	public List<Attribute> getAttributes() {
		// The list is created on first access, so the getter never returns null. An empty list
		// produces no attributes elements.
		if (attributes == null) {
			attributes = new ArrayList<Attribute>();
		}
		// This is the live list; there is no setter, so edit it in place.
		return this.attributes;
	}

}
