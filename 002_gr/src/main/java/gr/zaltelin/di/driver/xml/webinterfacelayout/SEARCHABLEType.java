package gr.zaltelin.di.driver.xml.webinterfacelayout;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The Searchable Fields Type, SearchableType (Descriptor)
 * 
 * <p>Java class for SEARCHABLEType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SEARCHABLEType", propOrder = {

})
public class SEARCHABLEType {

    // With an empty propOrder the child elements form an unordered group, so NAME, TYPE and the
    // rest may arrive in any order. Fields are bound directly, so JAXB never calls the accessors
    // below. required only marks the schema. Unless a schema is set on the unmarshaller, a missing
    // NAME simply leaves this field null.
    @XmlElement(name = "NAME", required = true)
    protected String name;
    // Holds one of the SearchableTypeType constants, which appear in XML as their lowercase values
    // "date" or "plain".
    @XmlElement(name = "TYPE", required = true)
    protected SearchableTypeType type;
    @XmlElement(name = "INDEX_TYPE", required = true)
    protected String indextype;
    @XmlElement(name = "DESCRIPTION_MAP", required = true)
    protected MapType descriptionmap;
    @XmlElement(name = "SHORT_DESCRIPTION_MAP", required = true)
    protected MapType shortdescriptionmap;
    // These three flags are primitives. An absent element reads as false and cannot be told apart
    // from an explicit false. They are always written when marshalling.
    @XmlElement(name = "IN_SEARCH")
    protected boolean insearch;
    @XmlElement(name = "IN_REFINE")
    protected boolean inrefine;
    @XmlElement(name = "IN_BROWSE")
    protected boolean inbrowse;
    // The ranks are primitive ints. An absent element reads as 0, indistinguishable from an
    // explicit 0, and marshalling always writes the value, 0 included.
    @XmlElement(name = "SEARCH_RANK")
    protected int searchrank;
    @XmlElement(name = "REFINE_RANK")
    protected int refinerank;
    @XmlElement(name = "BROWSE_RANK")
    protected int browserank;
    @XmlElement(name = "SEARCH_VOCABULARY")
    protected String searchvocabulary;
    @XmlElement(name = "BROWSE_VOCABULARY")
    protected String browsevocabulary;
    // FROM_YEAR and TO_YEAR are boxed so that absence stays visible as null, and a null value is
    // left out of the output. Check for null before unboxing. Nothing here checks fromyear against
    // toyear.
    @XmlElement(name = "FROM_YEAR")
    protected Integer fromyear;
    @XmlElement(name = "TO_YEAR")
    protected Integer toyear;
    @XmlElement(name = "PERIOD_BACK_MAP")
    protected MapMapType periodbackmap;
    // No name is given, so the attribute is written as lowercase "hidden", unlike the uppercase
    // element names. It is boxed so that an unset attribute stays null and is omitted on output.
    @XmlAttribute
    protected Boolean hidden;

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNAME() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNAME(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link SearchableTypeType }
     *     
     */
    public SearchableTypeType getTYPE() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link SearchableTypeType }
     *     
     */
    public void setTYPE(SearchableTypeType value) {
        this.type = value;
    }

    /**
     * Gets the value of the indextype property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getINDEXTYPE() {
        return indextype;
    }

    /**
     * Sets the value of the indextype property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setINDEXTYPE(String value) {
        this.indextype = value;
    }

    /**
     * Gets the value of the descriptionmap property.
     * 
     * @return
     *     possible object is
     *     {@link MapType }
     *     
     */
    public MapType getDESCRIPTIONMAP() {
        return descriptionmap;
    }

    /**
     * Sets the value of the descriptionmap property.
     * 
     * @param value
     *     allowed object is
     *     {@link MapType }
     *     
     */
    public void setDESCRIPTIONMAP(MapType value) {
        this.descriptionmap = value;
    }

    /**
     * Gets the value of the shortdescriptionmap property.
     * 
     * @return
     *     possible object is
     *     {@link MapType }
     *     
     */
    public MapType getSHORTDESCRIPTIONMAP() {
        return shortdescriptionmap;
    }

    /**
     * Sets the value of the shortdescriptionmap property.
     * 
     * @param value
     *     allowed object is
     *     {@link MapType }
     *     
     */
    public void setSHORTDESCRIPTIONMAP(MapType value) {
        this.shortdescriptionmap = value;
    }

    /**
     * Gets the value of the insearch property.
     * 
     */
    public boolean isINSEARCH() {
        return insearch;
    }

    /**
     * Sets the value of the insearch property.
     * 
     */
    public void setINSEARCH(boolean value) {
        this.insearch = value;
    }

    /**
     * Gets the value of the inrefine property.
     * 
     */
    public boolean isINREFINE() {
        return inrefine;
    }

    /**
     * Sets the value of the inrefine property.
     * 
     */
    public void setINREFINE(boolean value) {
        this.inrefine = value;
    }

    /**
     * Gets the value of the inbrowse property.
     * 
     */
    public boolean isINBROWSE() {
        return inbrowse;
    }

    /**
     * Sets the value of the inbrowse property.
     * 
     */
    public void setINBROWSE(boolean value) {
        this.inbrowse = value;
    }

    /**
     * Gets the value of the searchrank property.
     * 
     */
    public int getSEARCHRANK() {
        return searchrank;
    }

    /**
     * Sets the value of the searchrank property.
     * 
     */
    public void setSEARCHRANK(int value) {
        this.searchrank = value;
    }

    /**
     * Gets the value of the refinerank property.
     * 
     */
    public int getREFINERANK() {
        return refinerank;
    }

    /**
     * Sets the value of the refinerank property.
     * 
     */
    public void setREFINERANK(int value) {
        this.refinerank = value;
    }

    /**
     * Gets the value of the browserank property.
     * 
     */
    public int getBROWSERANK() {
        return browserank;
    }

    /**
     * Sets the value of the browserank property.
     * 
     */
    public void setBROWSERANK(int value) {
        this.browserank = value;
    }

    /**
     * Gets the value of the searchvocabulary property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSEARCHVOCABULARY() {
        return searchvocabulary;
    }

    /**
     * Sets the value of the searchvocabulary property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSEARCHVOCABULARY(String value) {
        this.searchvocabulary = value;
    }

    /**
     * Gets the value of the browsevocabulary property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBROWSEVOCABULARY() {
        return browsevocabulary;
    }

    /**
     * Sets the value of the browsevocabulary property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBROWSEVOCABULARY(String value) {
        this.browsevocabulary = value;
    }

    /**
     * Gets the value of the fromyear property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getFROMYEAR() {
        return fromyear;
    }

    /**
     * Sets the value of the fromyear property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setFROMYEAR(Integer value) {
        this.fromyear = value;
    }

    /**
     * Gets the value of the toyear property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getTOYEAR() {
        return toyear;
    }

    /**
     * Sets the value of the toyear property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setTOYEAR(Integer value) {
        this.toyear = value;
    }

    /**
     * Gets the value of the periodbackmap property.
     * 
     * @return
     *     possible object is
     *     {@link MapMapType }
     *     
     */
    public MapMapType getPERIODBACKMAP() {
        return periodbackmap;
    }

    /**
     * Sets the value of the periodbackmap property.
     * 
     * @param value
     *     allowed object is
     *     {@link MapMapType }
     *     
     */
    public void setPERIODBACKMAP(MapMapType value) {
        this.periodbackmap = value;
    }

    /**
     * Gets the value of the hidden property.
     * 
     * @return
     *     the value of the hidden property, or false when it is not set
     *     
     */
    public boolean isHidden() {
        // An absent attribute counts as not hidden. After setHidden(null) this method reads false,
        // yet the attribute is dropped from the output instead of being written as "false".
        if (hidden == null) {
            return false;
        } else {
            return hidden;
        }
    }

    /**
     * Sets the value of the hidden property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setHidden(Boolean value) {
        this.hidden = value;
    }

}
