/*
 * Declares the user-account operations: registering a user with or without name and organization,
 * activating by key, checking existence, activation, credentials and admin rights, resetting
 * passwords by key, editing and reading profiles, and mapping a username to an email. It holds no
 * behaviour, and every method may throw any Exception.
 */
package gr.zaltelin.di.validator.api;

import gr.zaltelin.di.validator.api.user.UserProfile;

public interface IUserActions {
	
	public String addUser (String email, String password) throws Exception;
	
	public void activateUser (String activationKey) throws Exception;
	
	public boolean isUserActivated (String email) throws Exception;
	
	public boolean userExists (String email) throws Exception;
	
	public boolean usernameExists (String userName) throws Exception;
	
	public boolean correctCreds(String userName, String password) throws Exception;
	
	public String prepareResetPassword (String email) throws Exception;
	
	public void resetPassword (String key, String password) throws Exception;
	
	public boolean isAdmin (String email) throws Exception;
	
	public void editUser (String email, String firstName, String lastName, String organization) throws Exception;
	
	/**
	 * Overload of the two-argument addUser that also takes the profile fields editUser changes.
	 */
	public String addUser (String email, String password, String firstName, String lastName, String organization) throws Exception;
	
	public String getEmailFromUsername (String username) throws Exception;
	
	public UserProfile getUser (String email) throws Exception;
}
