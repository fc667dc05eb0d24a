/*
 * Wraps the single required RSSFEED_INFO child that carries a feed's user, query, last visit and
 * documents.
 */
package gr.zaltelin.di.driver.xml.rssfeed;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CONFIGURATIONType", propOrder = {
        "rssfeedinfo"
})
public class CONFIGURATIONType {

    // The field is null until it is set or RSSFEED_INFO is unmarshalled.
    @XmlElement(name = "RSSFEED_INFO", required = true)
    protected RSSFEEDINFOType rssfeedinfo;

    public RSSFEEDINFOType getRSSFEEDINFO() {
        return rssfeedinfo;
    }

    public void setRSSFEEDINFO(RSSFEEDINFOType value) {
        this.rssfeedinfo = value;
    }

}
