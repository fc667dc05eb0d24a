package eu.bratavex.domain.data;

/**
 * Stand-in for the registry service's repository search criteria (outside service bean); a field left
 * null is not a condition.
 */
public class RepositorySearchCriteria {

	private Boolean verified;
	private String officialName;
	private String registeredBy;

	public Boolean getVerified() {
		return verified;
	}

	public void setVerified(Boolean verified) {
		this.verified = verified;
	}

	public String getOfficialName() {
		return officialName;
	}

	public void setOfficialName(String officialName) {
		this.officialName = officialName;
	}

	public String getRegisteredBy() {
		return registeredBy;
	}

	public void setRegisteredBy(String registeredBy) {
		this.registeredBy = registeredBy;
	}

}
