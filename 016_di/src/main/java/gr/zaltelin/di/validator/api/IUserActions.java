/*
 * Declares the user-account operations that callers program against: registration, activation,
 * existence and credential checks, password reset, admin checks, editing and profile lookup. Every
 * method declares a plain checked Exception, so callers must catch or rethrow it.
 */
package gr.zaltelin.di.validator.api;

import gr.zaltelin.di.validator.api.user.UserProfile;

public interface IUserActions {

    /**
     * Registers the user
     *
     * @param username
     * @param profileInfo
     */
    public String addUser(String username, String profileInfo) throws Exception;

    public boolean activateUser(String activationId) throws Exception;

    public boolean isUserActivated(String username) throws Exception;

    public boolean userExists(String username) throws Exception;

    public boolean usernameExists(String username) throws Exception;

    public boolean correctCreds(String username, String password) throws Exception;

    public String prepareResetPassword(String username) throws Exception;

    public void resetPassword(String changePasswordId, String newPassword) throws Exception;

    public boolean isAdmin(String username) throws Exception;

    public void editUser(String initUsername, String initEmail, String newEmail, String newPassword) throws Exception;

    /**
     * This overload takes name, surname and email as separate arguments rather than one username
     * plus a profile string; like the other addUser it returns a String.
     */
    public String addUser(String profileInfo, String totalName, String username, String surname, String email) throws Exception;

    public String getEmailFromUsername(String username) throws Exception;

    public UserProfile getUser(String username) throws Exception;
}
