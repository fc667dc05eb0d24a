package eu.bratavex.api.functionality;

import eu.bratavex.domain.functionality.UserProfile;
import eu.bratavex.domain.functionality.UserProfileSearchCriteria;

import java.util.List;

/**
 * Stand-in for the outside user profile service's API: search, save (the saved profile carries its
 * resource id) and read by id.
 */
public interface UserProfileService {

	List<UserProfile> searchUsers(UserProfileSearchCriteria criteria) throws Exception;

	UserProfile saveUser(UserProfile user) throws Exception;

	UserProfile getUserById(String resourceId) throws Exception;
}
