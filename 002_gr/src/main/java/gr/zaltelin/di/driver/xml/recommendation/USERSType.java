/*
 * Binds USERS, a container of repeated USER_ID string elements.
 */
package gr.zaltelin.di.driver.xml.recommendation;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "USERSType", propOrder = { "userid" })
public class USERSType {

	@XmlElement(name = "USER_ID")
	protected List<String> userid;

	// Creates the list lazily so it is never null, and returns it live since there is no setter.
	public List<String> getUSERID() {

		if (userid == null)
			userid = new ArrayList<String>();
		return this.userid;
	}

}
