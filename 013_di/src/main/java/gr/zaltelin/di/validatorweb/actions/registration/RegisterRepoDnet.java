package gr.zaltelin.di.validatorweb.actions.registration;

import eu.bratavex.domain.data.Repository;
import eu.bratavex.domain.data.RepositoryInterface;
import eu.bratavex.domain.enabling.Vocabulary;

import gr.zaltelin.di.driver.enabling.vocabulary.VocabularyLoader;
import gr.zaltelin.di.validator.database.OpenDoarRepositoryFactory;
import gr.zaltelin.di.validatorweb.actions.BaseValidatorAction;
import gr.zaltelin.di.validatorweb.api.ExtendedAPI;
import gr.zaltelin.di.validatorweb.configs.Constants;
import gr.zaltelin.di.validatorweb.configs.Timezone;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.sql.DataSource;

import org.apache.log4j.Logger;
import org.apache.struts2.interceptor.SessionAware;

import se.kb.oai.pmh.Identification;
import se.kb.oai.pmh.OaiPmhServer;

/**
 * ValidatorWeb action used to register a repository as OpenAIRE compatible
 * using a web registration form (with multiple fields in it)
 * 
 *
 */
public class RegisterRepoDnet extends BaseValidatorAction implements SessionAware {

	private static final long serialVersionUID = -2912240396302341015L;
	private static Logger logger = Logger.getLogger(RegisterRepoDnet.class);

	/*
	 * autowired beans
	 */
	private DataSource openaireDataSource = null;
	private OpenDoarRepositoryFactory openDoarRepositoryFactory = null;
	private VocabularyLoader vocabularyLoader=null;

	private Map<String, Object> session;

	//registration form fields
	private List<String> adminEmails;
	private String typology;
	private String customTypology;
	private String officialName;
	private String englishName;
	private String description;
	private String iconUrl;
	private String country;
	private String longtitude;
	private String latitude;
	private String timezone;
	private String entryUrl;
	private String repoInst;
	private String adminName;
	private String adminEmail;
	private String adminContact;
	private String accessProtocol;
	private String baseUrl;
	private String exposedFormats;
	private String exposedSets;
	public String aggregatorName;

	//we will store the existence of a repo in the opendoar database in this field.
	private boolean usingOpenDoar;

	//These fields will be used from the exection method. (as compared to the String fields filled from the registration form)
	private float timezoneF;
	private double longtitudeD;
	private double latitudeD;

	private List<String> typologies;
	private List<String> countries;
	private List<Timezone> timezones;


	public String execute() {
		clearErrorsAndMessages();

		/*
		 * creating a new repo based on form fields
		 */
		Repository repository = new Repository();
		repository.setTypology(getTypology());
		repository.setOfficialName(getOfficialName());
		repository.setEnglishName(getEnglishName());
		repository.setDescription(getDescription());
		repository.setIconUrl(getIconUrl());
		repository.setCountry(getCountry());
		repository.setLongtitude(longtitudeD);
		repository.setLatitude(latitudeD);
		repository.setTimezone(timezoneF);
		repository.setEntryUrl(getEntryUrl());
		repository.setRepositoryInstitution(getRepoInst());
		repository.setAdministratorName(getAdminName());
		repository.setAdministratorEmail(getAdminEmail());
		repository.setAdminEmail(getAdminEmail());
		repository.setAdministratorContactInfo(getAdminContact());
		repository.setRegisteredBy((String) session.get(Constants.loggedInField));

		RepositoryInterface repositoryInterface = new RepositoryInterface();
		repositoryInterface.setAccessProtocol(accessProtocol);
		repositoryInterface.setAddress(baseUrl);
		List<String> exposedFormats = new ArrayList<>();
		for (String format : this.exposedFormats.split(",")) {
			logger.debug("Exposed format: " + format);
			exposedFormats.add(format.trim());
		}

		repositoryInterface.setExposedFormats(exposedFormats);
		List<String> exposedSets = new ArrayList<>();
		for (String set : this.exposedSets.split(",")) {
			logger.debug("Exposed set: " + set);
			exposedSets.add(set.trim());
		}

		repositoryInterface.setExposedSets(exposedSets);
		repository.getInterfaces().add(repositoryInterface);

		//if we are in openaire mode and the repo comes from opendoar,
		//mark it as openaire compliant in the openaire db
		//and look up its datasource id
		if (isModeOpenAIRE() && isUsingOpenDoar()) {
			Connection conn = null;
			try {
				conn = openaireDataSource.getConnection();
				conn.setAutoCommit(false);
				try (PreparedStatement stm = conn.prepareStatement("UPDATE datasources SET openairecompliant=true WHERE official_name = ?")) {
					stm.setString(1,officialName);
					stm.executeUpdate();
				}
				conn.commit();
				logger.debug(officialName + " set as openaire compliant");
			}
			catch (Exception e) {
				logger.error("error connecting to openaire db to set a repo as openaire compliant " + officialName, e);
				addActionError(getText("generic.error"));
				return "exception";
			}
			finally {
				try {
					if (conn != null) {
						conn.close();
					}
				}
				catch (Exception e) {
					logger.warn("could not close openaire db connection", e);
				}
			}
			try {
				OpenDoarRepository repo = openDoarRepositoryFactory.getRepository(officialName);
				repository.getExtraFields().put("OpenAireDataSourceId",repo.getDatasourceid());
				logger.debug(officialName + " found in openaire db");
			}
			catch (Exception e) {
				//the repo is registered without a datasource id
			}
		}
		if (isModeOpenAIRE()) {
			//during dnet registration country is set as name, not an ID
			repository.setCountry(getCountryCode(getCountry()));
		}

		String activationId = null;
		repository.getExtraFields().put("aggregatorName", aggregatorName);
		try {
			activationId = getRepoAPI().addRepo(repository);
			if (!getValidator().userOverridesRepoRegistration((String) session.get(Constants.loggedInField))) {
				logger.debug("User is not regRepoOverrrider");
				getValidator().preRegistrationValidations(baseUrl, officialName, activationId, (String) session.get(Constants.loggedInField), adminEmails);
				addActionMessage(getText("repoRegistration.validationStarted"));
				addActionMessage(getText("general.unblock") + " " + getEmailer().getFrom());
				getEmailer().sendMail(new ArrayList<String>(), "OpenAIRE Repository Registration", "A request has been sent to add '" + repository.getOfficialName() + "' to the openAIRE compliant list of repositories. The neccessary pre-registration validations will begin shortly.", true, null);
			}
			else {
				logger.debug("User is regRepoOverrrider");
				List<String> recipients = new ArrayList<String>();
				recipients.add((String) session.get(Constants.loggedInField));
				getEmailer().sendMail(recipients, "OpenAIRE Repository Registration", "A request has been sent to add '" + repository.getOfficialName() + "' to the openAIRE compliant list of repositories. Please confirm by following this link:" + getValBaseUrl() + "/activateRepo.action?activationId=" + activationId, false, null);
				addActionMessage(getText("repoRegistration.overriden.successful"));
			}
			return "success";
		}
		catch (Exception e) {
			logger.error("error registering repo " + officialName, e);
			addActionError(getText("generic.error"));
			return "exception";
		}

	}

    /*
     * Looks up the country code for an English country name
     */
	@SuppressWarnings("deprecation")
	private String getCountryCode(String countryName) {

		Vocabulary countries = vocabularyLoader.getVocabulary("Names of Countries", Locale.ENGLISH, Locale.ROOT);
		return countries.getEncoding(countryName);
	}

	@SuppressWarnings("deprecation")
	public void validate() {
		clearErrors();

		//populate selectors
		typologies = Constants.typologies;
		countries = vocabularyLoader.getVocabulary("Names of Countries", Locale.ENGLISH, Locale.ROOT).getEnglishNames();
		timezones = Constants.timezones;

		// start normal validation
		if (!ExtendedAPI.FieldInEmpty(customTypology))
			typology = customTypology;

		if (ExtendedAPI.FieldInEmpty(typology))
			addFieldError("typology", getText("compulsoryField"));
		if (ExtendedAPI.FieldInEmpty(officialName))
			addFieldError("officialName", getText("compulsoryField"));
		if (ExtendedAPI.FieldInEmpty(englishName))
			addFieldError("englishName", getText("compulsoryField"));
		if (ExtendedAPI.FieldInEmpty(iconUrl))
			addFieldError("iconUrl", getText("compulsoryField"));
		if (ExtendedAPI.FieldInEmpty(country))
			addFieldError("country", getText("compulsoryField"));
		if (ExtendedAPI.FieldInEmpty(entryUrl))
			addFieldError("entryUrl", getText("compulsoryField"));
		if (ExtendedAPI.FieldInEmpty(repoInst))
			addFieldError("repoInst", getText("compulsoryField"));
		if (ExtendedAPI.FieldInEmpty(accessProtocol))
			addFieldError("accessProtocol", getText("compulsoryField"));
		if (ExtendedAPI.FieldInEmpty(baseUrl))
			addFieldError("baseUrl", getText("compulsoryField"));
		if (ExtendedAPI.FieldInEmpty(exposedFormats))
			addFieldError("exposedFormats", getText("compulsoryField"));
		if (ExtendedAPI.FieldInEmpty(exposedSets))
			addFieldError("exposedSets", getText("compulsoryField"));

		//convert form fields to float and double
		try {
			timezoneF = Float.parseFloat(timezone);
		}
		catch (Exception e) {
			addFieldError("timezone", getText("wrongFieldValue"));
		}

		try {
			latitudeD = Double.parseDouble(latitude);
		}
		catch (Exception e) {
			addFieldError("latitude", getText("wrongFieldValue"));
		}

		try {
			longtitudeD = Double.parseDouble(longtitude);
		}
		catch (Exception e) {
			addFieldError("longtitude", getText("wrongFieldValue"));
		}

		// check whether the repo is already in the registry and abort or not
		try {
			if (getRepoAPI().repoExists(officialName)) {
				addActionError(getText("alreadyRepo"));
				return;
			}
		}
		catch (Exception e) {
			addActionError(getText("uknownError"));
			return;
		}

		//use the baseUrl to extract some extra info
		OaiPmhServer harvester = new OaiPmhServer(getBaseUrl());
		Identification identify;
		try {
			identify = harvester.identify();
		}
		catch (Exception e) {
			addFieldError("baseUrl", getText("invalidBaseUrl"));
			return;
		}

		// check whether the repo has a valid OAI-PMH email and abort or not

		adminEmails = identify.getAdminEmails();
		if (adminEmails.size() == 0) {
			addActionError(getText("noAdminEmail"));
			return;
		}
	}

	// Getters - setters

	/**
	 * @return the admin e-mails
	 */
	public List<String> getAdminEmails() {
		return adminEmails;
	}

	/**
	 * @param adminEmails the admin e-mails to set
	 */
	public void setAdminEmails(List<String> adminEmails) {
		this.adminEmails = adminEmails;
	}

	/**
	 * @return the timezoneF
	 */
	public float getTimezoneF() {
		return timezoneF;
	}

	/**
	 * @param timezoneF the timezoneF to set
	 */
	public void setTimezoneF(float timezoneF) {
		this.timezoneF = timezoneF;
	}

	/**
	 * @return the longtitudeD
	 */
	public double getLongtitudeD() {
		return longtitudeD;
	}

	/**
	 * @param longtitudeD the longtitudeD to set
	 */
	public void setLongtitudeD(double longtitudeD) {
		this.longtitudeD = longtitudeD;
	}

	/**
	 * @return the latitudeD
	 */
	public double getLatitudeD() {
		return latitudeD;
	}

	/**
	 * @param latitudeD the latitudeD to set
	 */
	public void setLatitudeD(double latitudeD) {
		this.latitudeD = latitudeD;
	}

	/**
	 * @return the typologies
	 */
	public List<String> getTypologies() {
		return typologies;
	}

	/**
	 * @param typologies the typologies to set
	 */
	public void setTypologies(List<String> typologies) {
		this.typologies = typologies;
	}

	/**
	 * @return the countries
	 */
	public List<String> getCountries() {
		return countries;
	}

	/**
	 * @param countries the countries to set
	 */
	public void setCountries(List<String> countries) {
		this.countries = countries;
	}

	/**
	 * @return the timezones
	 */
	public List<Timezone> getTimezones() {
		return timezones;
	}

	/**
	 * @param timezones the timezones to set
	 */
	public void setTimezones(List<Timezone> timezones) {
		this.timezones = timezones;
	}

	/**
	 * Mutator method.
	 * 
	 * @param adminContact
	 *            The adminContact to set.
	 */
	public void setAdminContact(String adminContact) {
		this.adminContact = adminContact;
	}

	/**
	 * Accessor method.
	 * 
	 * @return Returns the typology.
	 */
	public String getTypology() {
		return typology;
	}

	/**
	 * Mutator method.
	 * 
	 * @param typology
	 *            The typology to set.
	 */
	public void setTypology(String typology) {
		this.typology = typology;
	}

	/**
	 * Accessor method.
	 * 
	 * @return Returns the officialName.
	 */
	public String getOfficialName() {
		return officialName;
	}

	/**
	 * Mutator method.
	 * 
	 * @param officialName
	 *            The officialName to set.
	 */
	public void setOfficialName(String officialName) {
		this.officialName = officialName;
	}

	/**
	 * Accessor method.
	 * 
	 * @return Returns the englishName.
	 */
	public String getEnglishName() {
		return englishName;
	}

	/**
	 * Mutator method.
	 * 
	 * @param englishName
	 *            The englishName to set.
	 */
	public void setEnglishName(String englishName) {
		this.englishName = englishName;
	}

	/**
	 * Accessor method.
	 * 
	 * @return Returns the description.
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Mutator method.
	 * 
	 * @param description
	 *            The description to set.
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Accessor method.
	 * 
	 * @return Returns the iconUrl.
	 */
	public String getIconUrl() {
		return iconUrl;
	}

	/**
	 * Mutator method.
	 * 
	 * @param iconUrl
	 *            The iconUrl to set.
	 */
	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	/**
	 * Accessor method.
	 * 
	 * @return Returns the country.
	 */
	public String getCountry() {
		return country;
	}

	/**
	 * Mutator method.
	 * 
	 * @param country
	 *            The country to set.
	 */
	public void setCountry(String country) {
		this.country = country;
	}

	/**
	 * Accessor method.
	 * 
	 * @return Returns the entryUrl.
	 */
	public String getEntryUrl() {
		return entryUrl;
	}

	/**
	 * Mutator method.
	 * 
	 * @param entryUrl
	 *            The entryUrl to set.
	 */
	public void setEntryUrl(String entryUrl) {
		this.entryUrl = entryUrl;
	}

	/**
	 * Accessor method.
	 * 
	 * @return Returns the repoInst.
	 */
	public String getRepoInst() {
		return repoInst;
	}

	/**
	 * Mutator method.
	 * 
	 * @param repoInst
	 *            The repoInst to set.
	 */
	public void setRepoInst(String repoInst) {
		this.repoInst = repoInst;
	}

	/**
	 * Accessor method.
	 * 
	 * @return Returns the adminName.
	 */
	public String getAdminName() {
		return adminName;
	}

	/**
	 * Mutator method.
	 * 
	 * @param adminName
	 *            The adminName to set.
	 */
	public void setAdminName(String adminName) {
		this.adminName = adminName;
	}

	/**
	 * Accessor method.
	 * 
	 * @return Returns the adminEmail.
	 */
	public String getAdminEmail() {
		return adminEmail;
	}

	/**
	 * Mutator method.
	 * 
	 * @param adminEmail
	 *            The adminEmail to set.
	 */
	public void setAdminEmail(String adminEmail) {
		this.adminEmail = adminEmail;
	}

	/**
	 * Accessor method.
	 * 
	 * @return Returns the adminContact.
	 */
	public String getAdminContact() {
		return adminContact;
	}

	/**
	 * Mutator method.
	 * 
	 * @param adminContanct
	 *            The adminContact to set.
	 */
	public void setAdminContanct(String adminContanct) {
		this.adminContact = adminContanct;
	}

	/**
	 * Accessor method.
	 * 
	 * @return Returns the accessProtocol.
	 */
	public String getAccessProtocol() {
		return accessProtocol;
	}

	/**
	 * Mutator method.
	 * 
	 * @param accessProtocol
	 *            The accessProtocol to set.
	 */
	public void setAccessProtocol(String accessProtocol) {
		this.accessProtocol = accessProtocol;
	}

	/**
	 * Accessor method.
	 * 
	 * @return Returns the baseUrl.
	 */
	public String getBaseUrl() {
		return baseUrl;
	}

	/**
	 * Mutator method.
	 * 
	 * @param baseUrl
	 *            The baseUrl to set.
	 */
	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	/**
	 * Accessor method.
	 * 
	 * @return Returns the exposedFormats.
	 */
	public String getExposedFormats() {
		return exposedFormats;
	}

	/**
	 * Mutator method.
	 * 
	 * @param exposedFormats
	 *            The exposedFormats to set.
	 */
	public void setExposedFormats(String exposedFormats) {
		this.exposedFormats = exposedFormats;
	}

	/**
	 * Accessor method.
	 * 
	 * @return Returns the exposedSets.
	 */
	public String getExposedSets() {
		return exposedSets;
	}

	/**
	 * Mutator method.
	 * 
	 * @param exposedSets
	 *            The exposedSets to set.
	 */
	public void setExposedSets(String exposedSets) {
		this.exposedSets = exposedSets;
	}

	public void setCustomTypology(String customTypology) {
		this.customTypology = customTypology;
	}

	public String getCustomTypology() {
		return customTypology;
	}

	public void setLongtitude(String longtitude) {
		this.longtitude = longtitude;
	}

	public String getLongtitude() {
		return longtitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}

	public String getTimezone() {
		return timezone;
	}

	@Override
	public void setSession(Map<String, Object> session) {
		this.session = session;

	}

	/**
	 * Mutator method.
	 * 
	 * @param usingOpenDoar
	 *            The usingOpenDoar to set.
	 */
	public void setUsingOpenDoar(boolean usingOpenDoar) {
		this.usingOpenDoar = usingOpenDoar;
	}

	/**
	 * Accessor method.
	 * 
	 * @return Returns the usingOpenDoar.
	 */
	public boolean isUsingOpenDoar() {
		return usingOpenDoar;
	}

	/**
	 * Accessor method.
	 * 
	 * @return Returns the openaireDataSource.
	 */
	public DataSource getOpenaireDataSource() {
		return openaireDataSource;
	}

	/**
	 * Mutator method.
	 * 
	 * @param openaireDataSource
	 *            The openaireDataSource to set.
	 */
	public void setOpenaireDataSource(DataSource openaireDataSource) {
		this.openaireDataSource = openaireDataSource;
	}

	public OpenDoarRepositoryFactory getOpenDoarRepositoryFactory() {
		return openDoarRepositoryFactory;
	}

	public void setOpenDoarRepositoryFactory(OpenDoarRepositoryFactory openDoarRepositoryFactory) {
		this.openDoarRepositoryFactory = openDoarRepositoryFactory;
	}

	/**
	 * Accessor method.
	 * 
	 * @return Returns the aggregatorName.
	 */
	public String getAggregatorName() {
		return aggregatorName;
	}

	/**
	 * Mutator method.
	 * 
	 * @param aggregatorName
	 *            The aggregatorName to set.
	 */
	public void setAggregatorName(String aggregatorName) {
		this.aggregatorName = aggregatorName;
	}

	public VocabularyLoader getVocabularyLoader() {
		return vocabularyLoader;
	}

	public void setVocabularyLoader(VocabularyLoader vocabularyLoader) {
		this.vocabularyLoader = vocabularyLoader;
	}

}
