/*
 * Loads an existing repository by official name so it can be edited, and exposes its data together
 * with the typology, country and timezone choice lists. When the stored typology is not among the
 * standard choices, it is copied to customTypology instead of being matched to a list entry. Only
 * the first interface of the repository is read. Its address becomes baseUrl, and its exposed
 * formats and sets are joined into comma-separated strings.
 */
package gr.zaltelin.di.validatorweb.actions.registration;

import eu.bratavex.domain.data.Repository;
import eu.bratavex.domain.data.RepositoryInterface;

import gr.zaltelin.di.validatorweb.actions.BaseValidatorAction;
import gr.zaltelin.di.validatorweb.configs.Constants;
import gr.zaltelin.di.validatorweb.configs.Timezone;

import java.util.List;

import org.apache.log4j.Logger;

public class PrepareEditRepoDnet extends BaseValidatorAction {
	private static final long serialVersionUID = 1395013408058530321L;
	private Logger logger = Logger.getLogger(PrepareEditRepoDnet.class);
	/**
	 * The loaded repository, replaced on each execute by the result of the repository API lookup.
	 */
	private Repository r;
	private String customTypology;
	private String officialName;

	private List<String> typologies;
	private List<String> countries;
	private List<Timezone> timezones;

	private String exposedSets;
	private String exposedFormats;
	private String baseUrl;

	@Override
	public String execute() throws Exception {
		clearErrorsAndMessages();
		this.typologies = Constants.typologies;
		this.countries = Constants.countries;
		this.timezones = Constants.timezones;

		r = getRepoAPI().getRepo(officialName);
		// Only a typology outside Constants.typologies sets customTypology; a standard one leaves
		// customTypology as it was.
		if (!this.typologies.contains(r.getTypology()))
			customTypology = r.getTypology();
		// When the repository has no interface, baseUrl, exposedFormats and exposedSets keep
		// whatever values they already had.
		if (r.getInterfaces().size() > 0) {
			baseUrl = ((RepositoryInterface) r.getInterfaces().get(0)).getAddress();
			exposedFormats = "";
			// Each item gets a trailing ", ": formats [oai_dc, mets] build "oai_dc, mets, ", and
			// cutting at the last comma leaves "oai_dc, mets".
			for (String format : ((RepositoryInterface) r.getInterfaces().get(0)).getExposedFormats())
				exposedFormats += (format + ", ");
			logger.debug("Before: " + exposedFormats);
			// An empty format list leaves the string empty, so lastIndexOf returns -1 and no cut
			// is made.
			if (exposedFormats.lastIndexOf(",") >= 0)
				exposedFormats = exposedFormats.substring(0, exposedFormats.lastIndexOf(","));
			logger.debug("After: " + exposedFormats);
			exposedSets = "";
			for (String set : ((RepositoryInterface) r.getInterfaces().get(0)).getExposedSets())
				exposedSets += set + ", ";
			logger.debug("Before: " + exposedSets);
			if (exposedSets.lastIndexOf(",") >= 0)
				exposedSets = exposedSets.substring(0, exposedSets.lastIndexOf(","));
			logger.debug("After: " + exposedSets);
		}
		return SUCCESS;
	}

	public Repository getR() {
		return r;
	}

	public void setR(Repository r) {
		this.r = r;
	}

	public String getOfficialName() {
		return officialName;
	}

	public void setOfficialName(String officialName) {
		this.officialName = officialName;
	}

	public List<String> getTypologies() {
		return typologies;
	}

	public void setTypologies(List<String> typologies) {
		this.typologies = typologies;
	}

	public List<String> getCountries() {
		return countries;
	}

	public void setCountries(List<String> countries) {
		this.countries = countries;
	}

	public List<Timezone> getTimezones() {
		return timezones;
	}

	public void setTimezones(List<Timezone> timezones) {
		this.timezones = timezones;
	}

	public String getExposedSets() {
		return exposedSets;
	}

	public void setExposedSets(String exposedSets) {
		this.exposedSets = exposedSets;
	}

	public String getExposedFormats() {
		return exposedFormats;
	}

	public void setExposedFormats(String exposedFormats) {
		this.exposedFormats = exposedFormats;
	}

	public String getBaseUrl() {
		return baseUrl;
	}

	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	public void setCustomTypology(String customTypology) {
		this.customTypology = customTypology;
	}

	public String getCustomTypology() {
		return customTypology;
	}

}
