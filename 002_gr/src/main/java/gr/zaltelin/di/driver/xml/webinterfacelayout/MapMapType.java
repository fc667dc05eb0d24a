package gr.zaltelin.di.driver.xml.webinterfacelayout;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MapMapType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="MapMapType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="mapEntry" type="{}MapMapEntryType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MapMapType", propOrder = {
    "mapEntry"
})
public class MapMapType {

    // This holds zero or more mapEntry elements, kept in document order. Keys are not checked for
    // uniqueness, so two entries may share a key.
    protected List<MapMapEntryType> mapEntry;

    /**
     * Gets the value of the mapEntry property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the mapEntry property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMapEntry().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link MapMapEntryType }
     * 
     * 
     */
    public List<MapMapEntryType> getMapEntry() {
        // The list is created on first access, so this getter never returns null. Changes to the
        // returned list are marshalled.
        if (mapEntry == null) {
            mapEntry = new ArrayList<MapMapEntryType>();
        }
        return this.mapEntry;
    }

}
