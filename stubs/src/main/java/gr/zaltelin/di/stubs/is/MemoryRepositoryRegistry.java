/*
 * Stand-in for the information service's repository registry (an outside server), in this process. A
 * profile inserted for validation waits among the pending ones; saved with its extra field VERIFIED=YES it
 * moves to the registered ones. Profiles are known by their official name.
 */
package gr.zaltelin.di.stubs.is;

import eu.bratavex.domain.data.Repository;
import gr.zaltelin.di.driver.enabling.ISRegistry;

import java.util.ArrayList;
import java.util.List;

public class MemoryRepositoryRegistry implements ISRegistry<Repository> {

	private final List<Repository> pending = new ArrayList<Repository>();
	private final List<Repository> registered = new ArrayList<Repository>();

	@Override
	public synchronized void insertForValidation(Repository profile) {
		remove(profile.getOfficialName());
		pending.add(profile);
	}

	@Override
	public synchronized void save(Repository profile) {
		boolean wasRegistered = find(registered, profile.getOfficialName()) != null;
		remove(profile.getOfficialName());
		if (wasRegistered || "YES".equals(profile.getExtraFields().get("VERIFIED")))
			registered.add(profile);
		else
			pending.add(profile);
	}

	@Override
	public synchronized void delete(Repository profile) {
		if (profile != null)
			remove(profile.getOfficialName());
	}

	/** @return a copy of the list of pending or of registered profiles */
	synchronized List<Repository> profiles(boolean pendingOnes) {
		return new ArrayList<Repository>(pendingOnes ? pending : registered);
	}

	private void remove(String officialName) {
		pending.remove(find(pending, officialName));
		registered.remove(find(registered, officialName));
	}

	private static Repository find(List<Repository> profiles, String officialName) {
		for (Repository profile : profiles)
			if (profile.getOfficialName() != null && profile.getOfficialName().equals(officialName))
				return profile;
		return null;
	}
}
