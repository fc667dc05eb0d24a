/*
 * Loads repositories grouped by country from an injected OpenDoarRepositoryFactory and exposes the
 * grouped map and its country keys to the view. execute returns "exception" with a generic error
 * if the factory call throws, and "success" otherwise.
 */
package gr.zaltelin.di.validatorweb.actions.registration;

import gr.zaltelin.di.validator.database.OpenDoarRepositoryFactory;
import gr.zaltelin.di.validatorweb.actions.BaseValidatorAction;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.log4j.Logger;

public class PopulateDoarList extends BaseValidatorAction {

	private static final long serialVersionUID = 2930784329378731584L;

	private Logger logger = Logger.getLogger(PopulateDoarList.class);

	private Set<String> countries;

	/**
	 * Maps a country to its list of repository attribute maps. Because it is a TreeMap, the keys,
	 * and so countries, iterate in sorted key order.
	 */
	private TreeMap<String, List<Map<String, String>>> repositoriesMap;

	/**
	 * Null until setOpenDoarRepositoryFactory runs. If it is still null, the call in execute
	 * throws inside the try and the result is a generic error.
	 */
	private OpenDoarRepositoryFactory openDoarRepositoryFactory = null;

	public String execute() {
		clearErrorsAndMessages();

		try{
			logger.debug("populating doar list");

			repositoriesMap = openDoarRepositoryFactory.getRepositoriesByCountry();
		}catch (Exception e) {
			logger.error("error populating doar list", e);
			addActionError(getText("generic.error"));
			return "exception";
		}

		// Assigned only after a successful load. It is the map's live key view, not a copy, so
		// later changes to the map show through.
		countries = repositoriesMap.keySet();

		return "success";
	}

	public TreeMap<String, List<Map<String, String>>> getRepositoriesMap() {
		return repositoriesMap;
	}

	public void setRepositoriesMap(
			TreeMap<String, List<Map<String, String>>> repositoriesMap) {
		this.repositoriesMap = repositoriesMap;
	}

	public Set<String> getCountries() {
		return countries;
	}

	public void setCountries(Set<String> countries) {
		this.countries = countries;
	}

	public OpenDoarRepositoryFactory getOpenDoarRepositoryFactory() {
		return openDoarRepositoryFactory;
	}

	public void setOpenDoarRepositoryFactory(
			OpenDoarRepositoryFactory openDoarRepositoryFactory) {
		this.openDoarRepositoryFactory = openDoarRepositoryFactory;
	}


}
