/*
 * Binds one QUERY_RESULTS entry: a DOC_ID string followed by an IS_NEW flag, written in that
 * order.
 */
package gr.zaltelin.di.driver.xml.queryResultsHashResource;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QUERY_RESULTSType", propOrder = { "docid", "isnew" })
public class QUERYRESULTSType {

	@XmlElement(name = "DOC_ID", required = true)
	protected String docid;
	@XmlElement(name = "IS_NEW")
	protected boolean isnew;

	public String getDOCID() {
		return docid;
	}

	public void setDOCID(String value) {
		this.docid = value;
	}

	public boolean isISNEW() {
		return isnew;
	}

	public void setISNEW(boolean value) {
		this.isnew = value;
	}

}
