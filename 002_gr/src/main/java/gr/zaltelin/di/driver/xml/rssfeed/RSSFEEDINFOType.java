/*
 * Binds the feed details for JAXB: owner id, a CQL query string, the last-visit date as text, and
 * a repeated DOCUMENTS list. The list has no setter and is filled through its getter.
 */
package gr.zaltelin.di.driver.xml.rssfeed;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The propOrder fixes the marshal order USER_ID, CQLQUERY, DATE_OF_LAST_VISIT, DOCUMENTS.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RSSFEED_INFOType", propOrder = {
        "userid",
        "cqlquery",
        "dateoflastvisit",
        "documents"
})
public class RSSFEEDINFOType {

    @XmlElement(name = "USER_ID", required = true)
    protected String userid;
    @XmlElement(name = "CQLQUERY", required = true)
    protected String cqlquery;
    // The date is kept as the raw element text. Nothing here parses or checks its format.
    @XmlElement(name = "DATE_OF_LAST_VISIT", required = true)
    protected String dateoflastvisit;
    // Each DOCUMENTS element becomes one DOCUMENTSType entry, in document order.
    @XmlElement(name = "DOCUMENTS", required = true)
    protected List<DOCUMENTSType> documents;

    public String getUSERID() {
        return userid;
    }

    public void setUSERID(String value) {
        this.userid = value;
    }

    public String getCQLQUERY() {
        return cqlquery;
    }

    public void setCQLQUERY(String value) {
        this.cqlquery = value;
    }

    public String getDATEOFLASTVISIT() {
        return dateoflastvisit;
    }

    public void setDATEOFLASTVISIT(String value) {
        this.dateoflastvisit = value;
    }

    // The list is created lazily and returned live, so callers add documents to it. A null field
    // yields an empty list.
    public List<DOCUMENTSType> getDOCUMENTS() {
        if (documents == null) {
            documents = new ArrayList<DOCUMENTSType>();
        }
        return this.documents;
    }

}
