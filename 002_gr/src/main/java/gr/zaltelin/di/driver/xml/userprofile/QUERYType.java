package gr.zaltelin.di.driver.xml.userprofile;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for QUERYType complex type.
 *
 * <pre>
 * &lt;complexType name="QUERYType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CQL">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;attribute name="value" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="REFINE" minOccurs="0"/>
 *         &lt;element name="COMMUNITYID" maxOccurs="unbounded" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;attribute name="communityId" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="COLLECTIONID" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QUERYType", propOrder = {
        "cql",
        "refine",
        "communityid",
        "collectionid"
})

public class QUERYType {

    // Access is FIELD, so JAXB reads and writes these fields directly and ignores the getters and
    // setters. The upper-case accessor names therefore have no effect on the XML. propOrder lists
    // field names, not element names, so renaming a field without updating propOrder makes JAXB
    // context creation fail.
    @XmlElement(name = "CQL", required = true)
    protected QUERYType.CQL cql;

    // REFINE is optional. A null value writes no REFINE element, and the field stays null when the
    // element is absent on input.
    @XmlElement(name = "REFINE")
    protected QUERYType.REFINE refine;

    // This stays null until unmarshalling or the getter fills it. There is no setter, so outside
    // code reaches the list only through getCOMMUNITYID.
    @XmlElement(name = "COMMUNITYID")
    protected List<QUERYType.COMMUNITYID> communityid;

    @XmlElement(name = "COLLECTIONID")
    protected List<QUERYType.COLLECTIONID> collectionid;

    /**
     * Gets the value of the cql property.
     *
     */
    public CQL getCQL() {
        return cql;
    }

    /**
     * Sets the value of the cql property.
     *
     */
    public void setCQL(CQL value) {
        cql = value;
    }

    /**
     * Gets the value of the refine property.
     *
     */
    public REFINE getREFINE() {
        return refine;
    }

    /**
     * Sets the value of the refine property.
     *
     */
    public void setREFINE(REFINE value) {
        refine = value;
    }

    /**
     * Gets the value of the communityid property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the communityid property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCOMMUNITYID().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link COMMUNITYID }
     *
     *
     */
    public List<COMMUNITYID> getCOMMUNITYID() {
        // Lazy creation means callers never get null. An absent list and an empty list both
        // marshal with no COMMUNITYID elements written.
        if (communityid == null) {
            communityid = new ArrayList<COMMUNITYID>();
        }
        return this.communityid;
    }

    /**
     * Gets the value of the collectionid property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the collectionid property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCOLLECTIONID().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link COLLECTIONID }
     *
     *
     */
    public List<COLLECTIONID> getCOLLECTIONID() {
        // This follows the same rule as getCOMMUNITYID. The first call creates an empty list, and
        // every later call returns that same live list.
        if (collectionid == null) {
            collectionid = new ArrayList<COLLECTIONID>();
        }
        return this.collectionid;
    }


    /**
     * <p>Java class for anonymous complex type.
     *
     * <p>The following schema fragment specifies the expected content contained within this class.
     *
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;attribute name="collectionId" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class COLLECTIONID {

        /**
         * No name is given, so the attribute name comes from the field name. Renaming this field
         * changes the XML attribute name.
         */
        @XmlAttribute
        protected String collectionId;

        /**
         * Gets the value of the collectionId property.
         *
         */
        public String getCollectionId() {
            return collectionId;
        }

        /**
         * Sets the value of the collectionId property.
         *
         */
        public void setCollectionId(String value) {
            collectionId = value;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     *
     * <p>The following schema fragment specifies the expected content contained within this class.
     *
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;attribute name="communityId" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class COMMUNITYID {

        /**
         * No name is given, so the attribute is named after the field. Renaming it changes the
         * XML.
         */
        @XmlAttribute
        protected String communityId;

        /**
         * Gets the value of the communityId property.
         *
         */
        public String getCommunityId() {
            return communityId;
        }

        /**
         * Sets the value of the communityId property.
         *
         */
        public void setCommunityId(String value) {
            communityId = value;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     *
     * <p>The following schema fragment specifies the expected content contained within this class.
     *
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;attribute name="value" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class CQL {

        /**
         * This is bound as the attribute "value". The schema types it anyURI, but it is held as a
         * plain String, and nothing here checks its form.
         */
        @XmlAttribute
        protected String value;

        /**
         * Gets the value of the value property.
         *
         */
        public String getValue() {
            return value;
        }

        /**
         * Sets the value of the value property.
         *
         */
        public void setValue(String value) {
            this.value = value;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     *
     * <p>The following schema fragment specifies the expected content contained within this class.
     *
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;attribute name="value" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class REFINE {

        /**
         * This has the same single "value" attribute as CQL, but it is a distinct class, so a CQL
         * cannot be passed where a REFINE is expected.
         */
        @XmlAttribute
        protected String value;

        /**
         * Gets the value of the value property.
         *
         */
        public String getValue() {
            return value;
        }

        /**
         * Sets the value of the value property.
         *
         */
        public void setValue(String value) {
            this.value = value;
        }

    }

}
