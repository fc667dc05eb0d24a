package eu.bratavex.domain.functionality;

/**
 * Stand-in for the user profile service's search criteria (outside service bean); a field left null is
 * not a condition.
 */
public class UserProfileSearchCriteria {

	private String email;
	private String activationId;

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getActivationId() {
		return activationId;
	}

	public void setActivationId(String activationId) {
		this.activationId = activationId;
	}

}
