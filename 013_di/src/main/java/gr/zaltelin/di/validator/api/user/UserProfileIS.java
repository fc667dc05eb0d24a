package gr.zaltelin.di.validator.api.user;

/**
 * A user profile kept in the Information Service: the e-mail plus first name, last name and
 * institution.
 */
public class UserProfileIS extends UserProfile {

	private String fname;
	private String lname;
	private String institution;

	public String getFname() {
		return fname;
	}

	public void setFname(String fname) {
		this.fname = fname;
	}

	public String getLname() {
		return lname;
	}

	public void setLname(String lname) {
		this.lname = lname;
	}

	public String getInstitution() {
		return institution;
	}

	public void setInstitution(String institution) {
		this.institution = institution;
	}
}
