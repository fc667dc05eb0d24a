/*
 * Binds the BODY element of a query-results hash profile. It holds any number of QUERY_RESULTS
 * children plus three attributes: USER_ID, CQL_QUERY and HASH_VALUE. With FIELD access JAXB reads
 * and writes the protected fields directly, so the accessors serve only Java callers.
 */
package gr.zaltelin.di.driver.xml.queryResultsHashResource;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BODYType", propOrder = { "queryresults" })
public class BODYType {

	// Stays null until the getter or the unmarshaller fills it; a BODY with no QUERY_RESULTS
	// children yields an empty list.
	@XmlElement(name = "QUERY_RESULTS")
	protected List<QUERYRESULTSType> queryresults;
	@XmlAttribute(name = "USER_ID", required = true)
	protected String userid;
	@XmlAttribute(name = "CQL_QUERY", required = true)
	protected String cqlquery;
	// BigInteger accepts an integer of any length from the attribute text, so a value wider than
	// 64 bits still binds.
	@XmlAttribute(name = "HASH_VALUE", required = true)
	protected BigInteger hashvalue;

	// Returns the live list, never null, and there is no setter; add or remove results through the
	// returned list.
	public List<QUERYRESULTSType> getQUERYRESULTS() {

		if (queryresults == null)
			queryresults = new ArrayList<QUERYRESULTSType>();
		return this.queryresults;
	}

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

	public BigInteger getHASHVALUE() {
		return hashvalue;
	}

	public void setHASHVALUE(BigInteger value) {
		this.hashvalue = value;
	}

}
