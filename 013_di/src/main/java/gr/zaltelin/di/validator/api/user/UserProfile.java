package gr.zaltelin.di.validator.api.user;

/**
 * A user of the validator, as the user API returns it.
 */
public class UserProfile {

	private String email;

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
