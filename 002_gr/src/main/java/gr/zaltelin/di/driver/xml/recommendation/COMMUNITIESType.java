/*
 * Binds COMMUNITIES, a container of repeated COMMUNITY_ID string elements.
 */
package gr.zaltelin.di.driver.xml.recommendation;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "COMMUNITIESType", propOrder = { "communityid" })
public class COMMUNITIESType {

	@XmlElement(name = "COMMUNITY_ID")
	protected List<String> communityid;

	// Creates the list on first use, so callers never see null, and returns it live since no
	// setter exists.
	public List<String> getCOMMUNITYID() {

		if (communityid == null)
			communityid = new ArrayList<String>();
		return this.communityid;
	}

}
