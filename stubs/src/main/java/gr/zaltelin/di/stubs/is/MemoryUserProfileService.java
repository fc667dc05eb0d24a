/*
 * Stand-in for the information service's user profile service (an outside server): the profiles live in
 * this process, in a map by resource id. It hands out and keeps copies, as a remote service would, so a
 * change reaches it only through saveUser. The administrators of a setting ("email:password,...") are
 * there from the start, active, with the role validatorAdmin.
 */
package gr.zaltelin.di.stubs.is;

import eu.bratavex.api.functionality.UserProfileService;
import eu.bratavex.domain.functionality.UserProfile;
import eu.bratavex.domain.functionality.UserProfileSearchCriteria;
import eu.bratavex.utils.md5.MD5;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MemoryUserProfileService implements UserProfileService {

	private final Map<String, UserProfile> profiles = new LinkedHashMap<String, UserProfile>();

	/** @param administrators "email:password" entries, comma separated */
	public void setAdministrators(String administrators) throws Exception {
		for (String entry : administrators.split(",")) {
			if (entry.trim().isEmpty())
				continue;
			String[] parts = entry.trim().split(":", 2);
			UserProfile admin = new UserProfile();
			admin.setEmail(parts[0]);
			admin.setPassword(MD5.encrypt2Hex(parts[1]));
			admin.setActive(true);
			admin.getRoles().add("validatorAdmin");
			admin.getRoles().add("user");
			saveUser(admin);
		}
	}

	@Override
	public synchronized List<UserProfile> searchUsers(UserProfileSearchCriteria criteria) {
		List<UserProfile> found = new ArrayList<UserProfile>();
		for (UserProfile profile : profiles.values())
			if (matches(criteria.getEmail(), profile.getEmail())
					&& matches(criteria.getActivationId(), profile.getActivationId()))
				found.add(copy(profile));
		return found;
	}

	private static boolean matches(String wanted, String value) {
		return wanted == null || wanted.equals(value);
	}

	@Override
	public synchronized UserProfile saveUser(UserProfile user) {
		UserProfile saved = copy(user);
		if (saved.getResourceId() == null)
			saved.setResourceId(UUID.randomUUID().toString());
		profiles.put(saved.getResourceId(), saved);
		return copy(saved);
	}

	@Override
	public synchronized UserProfile getUserById(String resourceId) {
		UserProfile profile = profiles.get(resourceId);
		return profile == null ? null : copy(profile);
	}

	private static UserProfile copy(UserProfile from) {
		UserProfile to = new UserProfile();
		to.setResourceId(from.getResourceId());
		to.setEmail(from.getEmail());
		to.setFirstname(from.getFirstname());
		to.setLastname(from.getLastname());
		to.setInstitution(from.getInstitution());
		to.setPassword(from.getPassword());
		to.setActivationId(from.getActivationId());
		to.setActive(from.getActive());
		to.setRoles(new ArrayList<String>(from.getRoles()));
		return to;
	}
}
