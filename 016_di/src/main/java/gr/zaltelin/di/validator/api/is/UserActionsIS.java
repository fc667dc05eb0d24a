/*
 * Manages user accounts in an information-system profile store reached through an injected service
 * locator, which must be set before any other method runs. Each operation searches profiles by
 * email or by activation id and acts on the first match only. Sign-up stores an MD5 hex digest of
 * the password and a random UUID as activation id. Activation, reset preparation and password
 * reset all read or write that one activation id field. Username-based operations are not
 * supported and throw.
 */
package gr.zaltelin.di.validator.api.is;

import eu.bratavex.api.functionality.UserProfileService;
import eu.bratavex.domain.functionality.UserProfile;
import eu.bratavex.domain.functionality.UserProfileSearchCriteria;
import eu.bratavex.utils.md5.MD5;

import gr.zaltelin.di.driver.util.ServiceLocator;
import gr.zaltelin.di.validator.api.IUserActions;
import gr.zaltelin.di.validator.api.user.UserProfileIS;

import java.util.List;
import java.util.UUID;

import org.apache.log4j.Logger;

public class UserActionsIS implements IUserActions{
	Logger logger = Logger.getLogger(UserActionsIS.class);

	/**
	 * Null until setProfileServiceLocator is called; every search and save goes through its
	 * getService().
	 */
	ServiceLocator<UserProfileService> profileServiceLocator = null;
	
	public ServiceLocator<UserProfileService> getProfileServiceLocator() {
		return profileServiceLocator;
	}

	public void setProfileServiceLocator(
			ServiceLocator<UserProfileService> profileServiceLocator) {
		this.profileServiceLocator = profileServiceLocator;
	}

	/**
	 * Builds criteria with only the email set; callers treat an empty list as no such user and
	 * otherwise use index 0.
	 */
	List<UserProfile> getUsersByEmail(String email) throws Exception 
	{
		logger.debug("getting user from IS with email " + email);
		UserProfileSearchCriteria criteria = new UserProfileSearchCriteria();
		criteria.setEmail(email);
		List<UserProfile> users = this.getProfileServiceLocator().getService().searchUsers(criteria);
		
		return users;
	}
	
	/**
	 * Matches against the same activation id field that both sign-up and password-reset
	 * preparation fill.
	 */
	List<UserProfile> getUsersByActivationId(String activationId) throws Exception 
	{
		logger.debug("getting user from IS with activationId " + activationId);
		UserProfileSearchCriteria criteria = new UserProfileSearchCriteria();
		criteria.setActivationId(activationId);
		List<UserProfile> users = this.getProfileServiceLocator().getService().searchUsers(criteria);
		
		return users;
	}

	@Override
	public boolean activateUser(String activationId) throws Exception 
	{
		logger.debug("activating user with activationId " + activationId);
		List<UserProfile> users = this.getUsersByActivationId(activationId);
		// Returns true whenever a profile matches, even one already active; only an inactive
		// profile is changed and saved.
		if (users.size() > 0) {
			UserProfile user = users.get(0);
			if (!user.getActive())
			{
				user.setActive(true);
				// The token is blanked once used, so it is not kept on the activated profile.
				user.setActivationId("");
				this.getProfileServiceLocator().getService().saveUser(user);
			}
			return true;
		}
		else
			return false;
	}

	@Override
	public String addUser(String email, String password) throws Exception 
	{
		logger.debug("adding user " + email + " to IS");
		// A fresh UUID string is the activation token, returned so it can later be passed to
		// activateUser.
		String activationId = UUID.randomUUID().toString();
		// Only the MD5 hex digest is stored; correctCreds hashes the login password the same way
		// to compare.
		String hashword = MD5.encrypt2Hex(password);
		
		UserProfile newUser = new UserProfile();
		newUser.setEmail(email);
		newUser.setPassword(hashword);
		newUser.setActivationId(activationId);
		// New users get the repositoryManager and user roles, not validatorAdmin, which is the
		// role isAdmin checks for.
		newUser.getRoles().add("repositoryManager");	
		newUser.getRoles().add("user");	
		// The profile is re-read by the resource id that saveUser returns; success requires that
		// it exists and is still inactive, otherwise an exception is thrown.
		String userId = this.getProfileServiceLocator().getService().saveUser(newUser).getResourceId();
		UserProfile user = this.getProfileServiceLocator().getService().getUserById(userId);
		if (user != null && user.getActive() == false)
			return activationId;
		
		throw new Exception("user was not added in IS although saveUser was called!");
		
	}

	@Override
	public boolean correctCreds(String email, String password) throws Exception {
		logger.debug("checking if user " + email + " gave correct login credentials");
		List<UserProfile> users = this.getUsersByEmail(email);
		if(users.size() == 0)
			return false;
		UserProfile user = users.get(0);
		String hashword = MD5.encrypt2Hex(password);
		// Only the first profile with this email is checked; the given password is hashed and
		// compared as a hex string with the stored digest.
		if (user.getPassword().equals(hashword))
			return true;
		else
			return false;
	}

	@Override
	public boolean isAdmin(String email) throws Exception {
		logger.debug("checking if user " + email + " is an administrator");
		List<UserProfile> users = this.getUsersByEmail(email);
		if(users.size() == 0)
			return false;
		UserProfile user = users.get(0);
		// Admin status depends only on the validatorAdmin role.
		if(user.getRoles().contains("validatorAdmin"))
			return true;
		else
			return false;
	}

	@Override
	public boolean isUserActivated(String email) throws Exception {
		logger.debug("checking whether user " + email + " has activated his account");
		List<UserProfile> users = this.getUsersByEmail(email);
		if(users.size() == 0)
			return false;
		UserProfile user = users.get(0);
		return user.getActive();
	}

	@Override
	public String prepareResetPassword(String email) throws Exception {
		logger.debug("preparing password reset for user " + email);
		// The reset token goes into the activation id field, replacing any pending activation id,
		// and resetPassword later finds the user by it.
		String uuid = UUID.randomUUID().toString();
		List<UserProfile> users = this.getUsersByEmail(email);
		// An unknown email raises a bare Exception with no message.
		if(users.size() == 0)
			throw new Exception();
		UserProfile user = users.get(0);
		user.setActivationId(uuid);
		this.getProfileServiceLocator().getService().saveUser(user);	
		return uuid;
	}

	@Override
	public void resetPassword(String uuid, String password) throws Exception {
		
		// A null or blank token returns without any search or change, as does a token that matches
		// no profile.
		if (uuid == null || uuid.trim().equals(""))
			return;
		List<UserProfile> users = this.getUsersByActivationId(uuid);
		if(users.size() == 0)
			return;
		UserProfile user = users.get(0);
		logger.debug("reseting password for user " + user.getEmail());
		String hashword = MD5.encrypt2Hex(password);
		// Completing a reset also marks the account active, so a user who never activated becomes
		// active here; the token is then blanked.
		user.setActive(true);
		user.setPassword(hashword);
		user.setActivationId("");
		this.getProfileServiceLocator().getService().saveUser(user);	
	}

	@Override
	public boolean userExists(String email) throws Exception {
		logger.debug("checking if user " + email + " exists");
		List<UserProfile> users = this.getUsersByEmail(email);
		if(users.size() == 0)
			return false;
		return true;
	}

	@Override
	public void editUser(String email, String fname, String lname, String inst) throws Exception {
		logger.debug("editing user " + email);
		List<UserProfile> users = this.getUsersByEmail(email);
		// An unknown email changes nothing and raises no error.
		if(users.size() == 0)
			return;
		UserProfile user = users.get(0);

		// Only non-blank arguments overwrite, trimmed: for fname " Ann " and lname "  " the first
		// name becomes "Ann" and the last name stays as stored.
		if(fname != null && !fname.trim().equals(""))
			user.setFirstname(fname.trim());
		if(lname != null && !lname.trim().equals(""))
			user.setLastname(lname.trim());
		if(inst != null && !inst.trim().equals(""))
			user.setInstitution(inst.trim());
		this.getProfileServiceLocator().getService().saveUser(user);
		
	}

	@Override
	public String addUser(String username, String email, String password, String firstName, String lastName) throws Exception {
		logger.debug("adding user " + email + " in IS");
		String activationId = UUID.randomUUID().toString();
		String hashword = MD5.encrypt2Hex(password);
		
		UserProfile newUser = new UserProfile();
		newUser.setEmail(email);
		newUser.setFirstname(firstName);
		newUser.setLastname(lastName);
		newUser.setPassword(hashword);
		newUser.setActivationId(activationId);
		newUser.getRoles().add("repositoryManager");	
		newUser.getRoles().add("user");	
		String userId = this.getProfileServiceLocator().getService().saveUser(newUser).getResourceId();
		UserProfile user = this.getProfileServiceLocator().getService().getUserById(userId);
		if (user != null && user.getActive() == false)
			return activationId;
		else 
			throw new Exception();
		
	}
	
	@Override
	public boolean usernameExists(String username) throws Exception {
		// Profiles here are found only by email, so username lookups throw
		// UnsupportedOperationException.
		throw new UnsupportedOperationException("IS doesn't support usernames");

	}

	@Override
	public gr.zaltelin.di.validator.api.user.UserProfile getUser(String userIdentifier) throws Exception {
		logger.debug("getting user " + userIdentifier + " from IS");
		UserProfileIS profile = new UserProfileIS();
		// userIdentifier is searched as an email; null is returned when nothing matches, and only
		// email, names and institution are copied into the result.
		List<UserProfile> users = this.getUsersByEmail(userIdentifier);
		if(users.size() == 0)
			return null;
		UserProfile user = users.get(0);
		profile.setEmail(user.getEmail());		
		profile.setFname(user.getFirstname());			
		profile.setLname(user.getLastname());
		profile.setInstitution(user.getInstitution());
		return profile;
	}
	
	@Override
	public String getEmailFromUsername(String username) throws Exception {
		throw new UnsupportedOperationException("IS doesn't support usernames");
	}

}
