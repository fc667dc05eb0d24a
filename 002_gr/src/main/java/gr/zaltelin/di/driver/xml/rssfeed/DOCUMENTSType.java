/*
 * Binds one DOCUMENTS entry of a feed: a required document id string and an IS_NEW flag.
 */
package gr.zaltelin.di.driver.xml.rssfeed;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DOCUMENTSType", propOrder = {
        "documentid",
        "isnew"
})
public class DOCUMENTSType {

    @XmlElement(name = "DOCUMENT_ID", required = true)
    protected String documentid;
    // As a primitive boolean, an absent IS_NEW reads as false, and the flag is always written on
    // marshal.
    @XmlElement(name = "IS_NEW")
    protected boolean isnew;

    public String getDOCUMENTID() {
        return documentid;
    }

    public void setDOCUMENTID(String value) {
        this.documentid = value;
    }

    public boolean isISNEW() {
        return isnew;
    }

    public void setISNEW(boolean value) {
        this.isnew = value;
    }

}
