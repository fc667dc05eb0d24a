/*
 * Prepares a registration form from a repository record. execute looks up the record by the
 * official name already set on the action and copies its contact, location, institution, timezone
 * and URL values into the action's fields. It also fills the typology, country and timezone choice
 * lists from shared constants. The factory and the official name must both be set before execute
 * runs, because the lookup uses them directly. After execute, the getters expose the copied
 * values, fixed defaults for exposed formats and sets, and a flag marking the official name as
 * read-only.
 */
package gr.zaltelin.di.validatorweb.actions.registration;

import gr.zaltelin.di.validator.database.OpenDoarRepository;
import gr.zaltelin.di.validator.database.OpenDoarRepositoryFactory;
import gr.zaltelin.di.validatorweb.actions.BaseValidatorAction;
import gr.zaltelin.di.validatorweb.configs.Constants;
import gr.zaltelin.di.validatorweb.configs.Timezone;

import java.util.List;

public class PrepareDoarRegistration extends BaseValidatorAction
{

	/**
	 * Source of repository records; it stays null until setOpenDoarRepositoryFactory is called,
	 * and execute uses it without a check.
	 */
	private OpenDoarRepositoryFactory openDoarRepositoryFactory = null;
	
	/**
	 * Choice lists for the form, assigned from Constants on every execute, so any list set through
	 * the setters is replaced.
	 */
	private List<String> typologies;
	private List<String> countries;
	private List<Timezone> timezones;

	private String officialName;
	private String adminEmail;
	private String englishName;
	private Double latitude;
	private Double longtitude;
	private String iconUrl;
	private String entryUrl;
	private String repoInst;
	private Float timezone;
	private String typology;
	private String baseUrl;
	private String exposedFormats;
	private String exposedSets;
	private String country;

	/**
	 * Set to true by execute after the lookup, so the official name that keyed the lookup is
	 * reported as read-only.
	 */
	private boolean readonlyOfficialName;

	public String execute() throws Exception
	{
        clearErrorsAndMessages();
        typologies = Constants.typologies;
        countries = Constants.countries;
        timezones = Constants.timezones;
		
		// Every field filled below comes from this one record, keyed by the official name supplied
		// to the action.
		OpenDoarRepository repo = this.openDoarRepositoryFactory.getRepository(officialName);
		this.adminEmail = repo.getContact_email();
		this.englishName = repo.getEnglish_name();
		this.latitude = repo.getLatitude();
		this.longtitude = repo.getLongitude();
		this.iconUrl = repo.getLogo_url();
		this.entryUrl = repo.getWeb_site_url();
		this.repoInst = repo.getInstitution();
		this.timezone = repo.getTimezone();
		this.typology = repo.getTypology(); 
		this.typology = repo.getOptional2();
		this.country = repo.getCountry();
		// The base URL comes from the record's first optional value and is written through the
		// setter rather than directly to the field.
		this.setBaseUrl( repo.getOptional1() );
		// Formats and sets are not read from the record; each prepared form starts from these
		// fixed values.
		this.exposedFormats = "oai_dc";
		this.exposedSets = "ec_fundedresources";
		this.readonlyOfficialName = true;
		return SUCCESS;
	}

	public List<String> getTypologies()
	{
		return typologies;
	}

	public void setTypologies(List<String> typologies)
	{
		this.typologies = typologies;
	}

	public List<String> getCountries()
	{
		return countries;
	}

	public void setCountries(List<String> countries)
	{
		this.countries = countries;
	}

	public List<Timezone> getTimezones()
	{
		return timezones;
	}

	public void setTimezones(List<Timezone> timezones)
	{
		this.timezones = timezones;
	}

	public void setOfficialName(String officialName)
	{
		this.officialName = officialName;
	}

	public String getOfficialName()
	{
		return officialName;
	}

	public String getAdminEmail()
	{
		return adminEmail;
	}

	public void setAdminEmail(String adminEmail)
	{
		this.adminEmail = adminEmail;
	}

	public String getEnglishName()
	{
		return englishName;
	}

	public void setEnglishName(String englishName)
	{
		this.englishName = englishName;
	}

	public Double getLatitude()
	{
		return latitude;
	}

	public void setLatitude(Double latitude)
	{
		this.latitude = latitude;
	}

	public Double getLongtitude()
	{
		return longtitude;
	}

	public void setLongtitude(Double longtitude)
	{
		this.longtitude = longtitude;
	}

	public String getIconUrl()
	{
		return iconUrl;
	}

	public void setIconUrl(String iconUrl)
	{
		this.iconUrl = iconUrl;
	}

	public String getEntryUrl()
	{
		return entryUrl;
	}

	public void setEntryUrl(String entryUrl)
	{
		this.entryUrl = entryUrl;
	}

	public Float getTimezone()
	{
		return timezone;
	}

	public void setTimezone(Float timezone)
	{
		this.timezone = timezone;
	}

	public String getTypology()
	{
		return typology;
	}

	public void setTypology(String typology)
	{
		this.typology = typology;
	}

	public void setBaseUrl(String baseUrl)
	{
		this.baseUrl = baseUrl;
	}

	public String getBaseUrl()
	{
		return baseUrl;
	}

	public String getExposedFormats()
	{
		return exposedFormats;
	}

	public void setExposedFormats(String exposedFormats)
	{
		this.exposedFormats = exposedFormats;
	}

	public String getExposedSets()
	{
		return exposedSets;
	}

	public void setExposedSets(String exposedSets)
	{
		this.exposedSets = exposedSets;
	}

	public void setReadonlyOfficialName(boolean readonlyOfficialName)
	{
		this.readonlyOfficialName = readonlyOfficialName;
	}

	public boolean isReadonlyOfficialName()
	{
		return readonlyOfficialName;
	}

	public void setRepoInst(String repoInst)
	{
		this.repoInst = repoInst;
	}

	public String getRepoInst()
	{
		return repoInst;
	}

	public OpenDoarRepositoryFactory getOpenDoarRepositoryFactory()
	{
		return openDoarRepositoryFactory;
	}

	public void setOpenDoarRepositoryFactory(OpenDoarRepositoryFactory openDoarRepositoryFactory)
	{
		this.openDoarRepositoryFactory = openDoarRepositoryFactory;
	}

	public void setCountry(String country)
	{
		this.country = country;
	}

	public String getCountry()
	{
		return country;
	}

}
