/*
 * A plain mutable bean: roles starts as an empty list returned by reference, active defaults to
 * false, and every other field stays null until set.
 */
package eu.bratavex.domain.functionality;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the user profile service's profile (outside service bean) with the members the validator and 019_ep
 * uses; the service gives it a resource id when it saves it.
 */
public class UserProfile {

	private String resourceId;
	private String email;
	private String firstname;
	private String lastname;
	private String institution;
	private String password;
	private String activationId;
	private boolean active;
	private List<String> roles = new ArrayList<String>();

	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getFirstname() {
		return firstname;
	}

	public void setFirstname(String firstname) {
		this.firstname = firstname;
	}

	public String getLastname() {
		return lastname;
	}

	public void setLastname(String lastname) {
		this.lastname = lastname;
	}

	public String getInstitution() {
		return institution;
	}

	public void setInstitution(String institution) {
		this.institution = institution;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getActivationId() {
		return activationId;
	}

	public void setActivationId(String activationId) {
		this.activationId = activationId;
	}

	public boolean getActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public List<String> getRoles() {
		return roles;
	}

	public void setRoles(List<String> roles) {
		this.roles = roles;
	}

}
