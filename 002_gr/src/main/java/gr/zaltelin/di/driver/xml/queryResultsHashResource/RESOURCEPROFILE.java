/*
 * Serves as the root element RESOURCE_PROFILE of a query-results hash document: a HEADER then a
 * BODY, in that order. Marshal or unmarshal this class to handle a whole document.
 */
package gr.zaltelin.di.driver.xml.queryResultsHashResource;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The empty type name makes the type anonymous, defined inline under the root element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "header", "body" })
@XmlRootElement(name = "RESOURCE_PROFILE")
public class RESOURCEPROFILE {

	@XmlElement(name = "HEADER", required = true)
	protected HEADERType header;
	@XmlElement(name = "BODY", required = true)
	protected BODYType body;

	public HEADERType getHEADER() {
		return header;
	}

	public void setHEADER(HEADERType value) {
		this.header = value;
	}

	// Returns null if BODY was missing or never set.
	public BODYType getBODY() {
		return body;
	}

	public void setBODY(BODYType value) {
		this.body = value;
	}

}
