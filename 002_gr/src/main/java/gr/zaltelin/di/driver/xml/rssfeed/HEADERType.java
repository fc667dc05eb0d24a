/*
 * Binds the HEADER of an RSS-feed resource profile to a bean. It holds five required children,
 * each of its own type. JAXB accesses the fields directly. Getters return null until a value is
 * set or unmarshalled.
 */
package gr.zaltelin.di.driver.xml.rssfeed;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An empty propOrder leaves the five children unordered, so a document may list them in any order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HEADERType", propOrder = {

})
public class HEADERType {

    // required=true marks these as mandatory in a generated schema. Without a Schema on the
    // unmarshaller, a missing child simply stays null.
    @XmlElement(name = "RESOURCE_IDENTIFIER", required = true)
    protected RESOURCEIDENTIFIERType resourceidentifier;
    @XmlElement(name = "RESOURCE_TYPE", required = true)
    protected RESOURCETYPEType resourcetype;
    @XmlElement(name = "RESOURCE_KIND", required = true)
    protected RESOURCEKINDType resourcekind;
    @XmlElement(name = "RESOURCE_URI", required = true)
    protected RESOURCEURIType resourceuri;
    @XmlElement(name = "DATE_OF_CREATION", required = true)
    protected DATEOFCREATIONType dateofcreation;

    public RESOURCEIDENTIFIERType getRESOURCEIDENTIFIER() {
        return resourceidentifier;
    }

    public void setRESOURCEIDENTIFIER(RESOURCEIDENTIFIERType value) {
        this.resourceidentifier = value;
    }

    public RESOURCETYPEType getRESOURCETYPE() {
        return resourcetype;
    }

    public void setRESOURCETYPE(RESOURCETYPEType value) {
        this.resourcetype = value;
    }

    public RESOURCEKINDType getRESOURCEKIND() {
        return resourcekind;
    }

    public void setRESOURCEKIND(RESOURCEKINDType value) {
        this.resourcekind = value;
    }

    public RESOURCEURIType getRESOURCEURI() {
        return resourceuri;
    }

    public void setRESOURCEURI(RESOURCEURIType value) {
        this.resourceuri = value;
    }

    public DATEOFCREATIONType getDATEOFCREATION() {
        return dateofcreation;
    }

    public void setDATEOFCREATION(DATEOFCREATIONType value) {
        this.dateofcreation = value;
    }

}
