/*
 * Stand-in for the information service's repository lookup (an outside server): the registered or the
 * pending profiles of a MemoryRepositoryRegistry that meet the criteria (verified means the extra field
 * VERIFIED is YES; a criterion left null is no condition).
 */
package gr.zaltelin.di.stubs.is;

import eu.bratavex.domain.data.Repository;
import eu.bratavex.domain.data.RepositorySearchCriteria;
import gr.zaltelin.di.driver.enabling.ISLookUp;

import java.util.ArrayList;
import java.util.List;

public class MemoryRepositoryLookUp implements ISLookUp<Repository> {

	private final MemoryRepositoryRegistry registry;
	private final boolean pending;

	public MemoryRepositoryLookUp(MemoryRepositoryRegistry registry, boolean pending) {
		this.registry = registry;
		this.pending = pending;
	}

	@Override
	public List<Repository> fetch(RepositorySearchCriteria criteria) {
		List<Repository> found = new ArrayList<Repository>();
		for (Repository profile : registry.profiles(pending)) {
			boolean verified = "YES".equals(profile.getExtraFields().get("VERIFIED"));
			if ((criteria.getVerified() == null || criteria.getVerified() == verified)
					&& (criteria.getOfficialName() == null || criteria.getOfficialName().equals(profile.getOfficialName()))
					&& (criteria.getRegisteredBy() == null || criteria.getRegisteredBy().equals(profile.getRegisteredBy())))
				found.add(profile);
		}
		return found;
	}
}
