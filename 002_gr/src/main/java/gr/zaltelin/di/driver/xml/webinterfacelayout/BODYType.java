package gr.zaltelin.di.driver.xml.webinterfacelayout;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BODYType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="BODYType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CONFIGURATION" type="{}CONFIGURATIONType"/>
 *         &lt;element name="CSS_FILE" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="SUPPORTED_LOCALES" type="{}SuportedLocalesListType"/>
 *         &lt;element name="SEARCHABLES" type="{}SEARCHABLESType"/>
 *         &lt;element name="DOCUMENT_DESCRIPTIONS" type="{}MapType"/>
 *         &lt;element name="BASE_COLLECTIONS" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="VIEW_COMMUNITIES" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="VIEW_COLLECTIONS" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="VIEW_REPOSITORIES" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="VIEW_ANNOUNCEMENTS" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="VIEW_USER_PROFILE" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="VIEW_SIMILAR_DOCUMENTS" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="VIEW_EPUBLICATIONS" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BODYType", propOrder = {
    "configuration",
    "cssfile",
    "supportedlocales",
    "searchables",
    "documentdescriptions",
    "basecollections",
    "viewcommunities",
    "viewcollections",
    "viewrepositories",
    "viewannouncements",
    "viewuserprofile",
    "viewsimilardocuments",
    "viewepublications"
})
public class BODYType {

    // The fields must keep the same names as the propOrder entries, because propOrder refers to
    // Java field names, not element names. Elements are written in propOrder order, which follows
    // the CONFIGURATION ... VIEW_EPUBLICATIONS sequence. Renaming a field without updating
    // propOrder makes JAXBContext creation fail.
    @XmlElement(name = "CONFIGURATION", required = true)
    protected CONFIGURATIONType configuration;
    // required = true is not checked by the setters. A null here is accepted and is left out when
    // marshalling, unless a schema is attached for validation.
    @XmlElement(name = "CSS_FILE", required = true)
    protected String cssfile;
    @XmlElement(name = "SUPPORTED_LOCALES", required = true)
    protected SuportedLocalesListType supportedlocales;
    @XmlElement(name = "SEARCHABLES", required = true)
    protected SEARCHABLESType searchables;
    @XmlElement(name = "DOCUMENT_DESCRIPTIONS", required = true)
    protected MapType documentdescriptions;
    // There is no required flag, and the schema has minOccurs 0 with no upper bound. This maps to
    // zero or more repeated BASE_COLLECTIONS elements, kept in document order with duplicates
    // retained.
    @XmlElement(name = "BASE_COLLECTIONS")
    protected List<String> basecollections;
    // The VIEW_* fields are primitive booleans. An absent element unmarshals to false, and every
    // flag is always marshalled, so a missing flag and false cannot be told apart.
    @XmlElement(name = "VIEW_COMMUNITIES")
    protected boolean viewcommunities;
    @XmlElement(name = "VIEW_COLLECTIONS")
    protected boolean viewcollections;
    @XmlElement(name = "VIEW_REPOSITORIES")
    protected boolean viewrepositories;
    @XmlElement(name = "VIEW_ANNOUNCEMENTS")
    protected boolean viewannouncements;
    @XmlElement(name = "VIEW_USER_PROFILE")
    protected boolean viewuserprofile;
    @XmlElement(name = "VIEW_SIMILAR_DOCUMENTS")
    protected boolean viewsimilardocuments;
    @XmlElement(name = "VIEW_EPUBLICATIONS")
    protected boolean viewepublications;

    /**
     * Gets the value of the configuration property.
     * 
     * @return
     *     possible object is
     *     {@link CONFIGURATIONType }
     *     
     */
    public CONFIGURATIONType getCONFIGURATION() {
        return configuration;
    }

    /**
     * Sets the value of the configuration property.
     * 
     * @param value
     *     allowed object is
     *     {@link CONFIGURATIONType }
     *     
     */
    public void setCONFIGURATION(CONFIGURATIONType value) {
        this.configuration = value;
    }

    /**
     * Gets the value of the cssfile property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCSSFILE() {
        return cssfile;
    }

    /**
     * Sets the value of the cssfile property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCSSFILE(String value) {
        this.cssfile = value;
    }

    /**
     * Gets the value of the supportedlocales property.
     * 
     * @return
     *     possible object is
     *     {@link SuportedLocalesListType }
     *     
     */
    public SuportedLocalesListType getSUPPORTEDLOCALES() {
        return supportedlocales;
    }

    /**
     * Sets the value of the supportedlocales property.
     * 
     * @param value
     *     allowed object is
     *     {@link SuportedLocalesListType }
     *     
     */
    public void setSUPPORTEDLOCALES(SuportedLocalesListType value) {
        this.supportedlocales = value;
    }

    /**
     * Gets the value of the searchables property.
     * 
     * @return
     *     possible object is
     *     {@link SEARCHABLESType }
     *     
     */
    public SEARCHABLESType getSEARCHABLES() {
        return searchables;
    }

    /**
     * Sets the value of the searchables property.
     * 
     * @param value
     *     allowed object is
     *     {@link SEARCHABLESType }
     *     
     */
    public void setSEARCHABLES(SEARCHABLESType value) {
        this.searchables = value;
    }

    /**
     * Gets the value of the documentdescriptions property.
     * 
     * @return
     *     possible object is
     *     {@link MapType }
     *     
     */
    public MapType getDOCUMENTDESCRIPTIONS() {
        return documentdescriptions;
    }

    /**
     * Sets the value of the documentdescriptions property.
     * 
     * @param value
     *     allowed object is
     *     {@link MapType }
     *     
     */
    public void setDOCUMENTDESCRIPTIONS(MapType value) {
        this.documentdescriptions = value;
    }

    /**
     * Gets the value of the basecollections property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the basecollections property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getBASECOLLECTIONS().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getBASECOLLECTIONS() {
        // The list is created on first access, so this getter never returns null. The returned
        // list is the field itself, and adding to it changes what gets marshalled. An empty list
        // and a never-read list both marshal to no BASE_COLLECTIONS elements.
        if (basecollections == null) {
            basecollections = new ArrayList<String>();
        }
        return this.basecollections;
    }

    /**
     * Gets the value of the viewcommunities property.
     * 
     */
    public boolean isVIEWCOMMUNITIES() {
        return viewcommunities;
    }

    /**
     * Sets the value of the viewcommunities property.
     * 
     */
    public void setVIEWCOMMUNITIES(boolean value) {
        this.viewcommunities = value;
    }

    /**
     * Gets the value of the viewcollections property.
     * 
     */
    public boolean isVIEWCOLLECTIONS() {
        return viewcollections;
    }

    /**
     * Sets the value of the viewcollections property.
     * 
     */
    public void setVIEWCOLLECTIONS(boolean value) {
        this.viewcollections = value;
    }

    /**
     * Gets the value of the viewrepositories property.
     * 
     */
    public boolean isVIEWREPOSITORIES() {
        return viewrepositories;
    }

    /**
     * Sets the value of the viewrepositories property.
     * 
     */
    public void setVIEWREPOSITORIES(boolean value) {
        this.viewrepositories = value;
    }

    /**
     * Gets the value of the viewannouncements property.
     * 
     */
    public boolean isVIEWANNOUNCEMENTS() {
        return viewannouncements;
    }

    /**
     * Sets the value of the viewannouncements property.
     * 
     */
    public void setVIEWANNOUNCEMENTS(boolean value) {
        this.viewannouncements = value;
    }

    /**
     * Gets the value of the viewuserprofile property.
     * 
     */
    public boolean isVIEWUSERPROFILE() {
        return viewuserprofile;
    }

    /**
     * Sets the value of the viewuserprofile property.
     * 
     */
    public void setVIEWUSERPROFILE(boolean value) {
        this.viewuserprofile = value;
    }

    /**
     * Gets the value of the viewsimilardocuments property.
     * 
     */
    public boolean isVIEWSIMILARDOCUMENTS() {
        return viewsimilardocuments;
    }

    /**
     * Sets the value of the viewsimilardocuments property.
     * 
     */
    public void setVIEWSIMILARDOCUMENTS(boolean value) {
        this.viewsimilardocuments = value;
    }

    /**
     * Gets the value of the viewepublications property.
     * 
     */
    public boolean isVIEWEPUBLICATIONS() {
        return viewepublications;
    }

    /**
     * Sets the value of the viewepublications property.
     * 
     */
    public void setVIEWEPUBLICATIONS(boolean value) {
        this.viewepublications = value;
    }

}
