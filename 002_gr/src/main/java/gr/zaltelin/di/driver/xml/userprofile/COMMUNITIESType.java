package gr.zaltelin.di.driver.xml.userprofile;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for COMMUNITIESType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="COMMUNITIESType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="COMMUNITY_REGISTRATION" type="{}COMMUNITY_REGISTRATIONType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "COMMUNITIESType", propOrder = { "communityregistration" })
public class COMMUNITIESType {

	// Each list entry becomes one COMMUNITY_REGISTRATION child, in list order, with no extra
	// wrapper. Zero entries produce an empty COMMUNITIES element.
	@XmlElement(name = "COMMUNITY_REGISTRATION")
	protected List<COMMUNITYREGISTRATIONType> communityregistration;

	/**
	 * Gets the value of the communityregistration property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the communityregistration property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getCOMMUNITYREGISTRATION().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link COMMUNITYREGISTRATIONType }
	 * 
	 * 
	 */
	public List<COMMUNITYREGISTRATIONType> getCOMMUNITYREGISTRATION() {
		// The list is created on first access, so callers never get null. Mutating the returned
		// list changes what is marshalled.
		if (communityregistration == null) {
			communityregistration = new ArrayList<COMMUNITYREGISTRATIONType>();
		}
		return this.communityregistration;
	}

}
