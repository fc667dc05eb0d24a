/*
 * Registers a repository in two phases: validate checks and converts the submitted form values,
 * and execute turns them into a repository record with an interface and stores it through the
 * repository API. validate fills state that execute later reads: the parsed timezoneF, latitudeD
 * and longtitudeD values, and the adminEmails list from the OAI-PMH Identify response. execute
 * therefore depends on validate having run first. In OpenAIRE mode with the OpenDoar option on,
 * execute also marks the matching datasource row as compliant and records its id on the
 * repository. The logged-in user, read from the session, is stored as the registrant and decides
 * whether pre-registration validation runs or an activation mail goes to that user instead.
 */
package gr.zaltelin.di.validatorweb.actions.registration;

import eu.bratavex.domain.data.Repository;
import eu.bratavex.domain.data.RepositoryInterface;

import gr.zaltelin.di.validator.database.OpenDoarRepository;
import gr.zaltelin.di.validator.database.OpenDoarRepositoryFactory;
import gr.zaltelin.di.validatorweb.actions.BaseValidatorAction;
import gr.zaltelin.di.validatorweb.api.ExtendedAPI;
import gr.zaltelin.di.validatorweb.configs.Constants;
import gr.zaltelin.di.validatorweb.configs.Timezone;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.apache.log4j.Logger;
import org.apache.struts2.interceptor.SessionAware;

import se.kb.oai.pmh.Identification;
import se.kb.oai.pmh.OaiPmhServer;

public class RegisterRepoDnet extends BaseValidatorAction implements SessionAware
{

	private static final long serialVersionUID = -2912240396302341015L;
	private static Logger logger = Logger.getLogger(RegisterRepoDnet.class);

	/**
	 * Database for the compliance update, used only in the OpenAIRE and OpenDoar branch of
	 * execute.
	 */
	private DataSource openaireDataSource = null;
	private OpenDoarRepositoryFactory openDoarRepositoryFactory = null;
	/**
	 * Session map supplied through setSession; the value under Constants.loggedInField is cast to
	 * String and used as the registrant and as a mail recipient.
	 */
	private Map<String, Object> session;
	/**
	 * Admin addresses from the base URL's Identify response; set in validate and passed to the
	 * pre-registration validations.
	 */
	private List<String> adminEmails;
	private String typology;
	private String customTypology;
	private String officialName;
	private String englishName;
	private String description;
	private String iconUrl;
	private String country;
	/**
	 * Coordinates and timezone arrive as text and are parsed in validate into the numeric fields
	 * below, which execute uses.
	 */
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
	/**
	 * Chooses whether execute also updates the OpenAIRE datasource table; it takes effect only
	 * when isModeOpenAIRE is also true.
	 */
	private boolean usingOpenDoar;

	private float timezoneF;
	private double longtitudeD;
	private double latitudeD;
	private List<String> typologies;
	private List<String> countries;
	private List<Timezone> timezones;

	@Override
	public String execute() throws Exception
	{
		clearErrorsAndMessages();
		Repository r = new Repository();
		r.setTypology(getTypology());
		r.setOfficialName(getOfficialName());
		r.setEnglishName(getEnglishName());
		r.setDescription(getDescription());
		r.setIconUrl(getIconUrl());
		r.setCountry(getCountry());
		// The numeric values come from the parsed fields, so a record built without validate
		// running carries the default zero for each.
		r.setLongtitude(this.longtitudeD);
		r.setLatitude(this.latitudeD);
		r.setTimezone(this.timezoneF);
		r.setEntryUrl(getEntryUrl());
		r.setRepositoryInstitution(getRepoInst());
		r.setAdministratorName(getAdminName());
		r.setAdministratorEmail(getAdminEmail());
		r.setAdminEmail(getAdminEmail());
		r.setAdministratorContactInfo(getAdminContact());
		// The registrant is the session's logged-in value; if the session holds no such entry,
		// this is null.
		r.setRegisteredBy((String) this.session.get(Constants.loggedInField));
		RepositoryInterface repoInt = new RepositoryInterface();
		repoInt.setAccessProtocol(accessProtocol);
		repoInt.setAddress(baseUrl);

		List<String> exposedFormats = new ArrayList<String>();
		// split(",") followed by trim turns "oai_dc, mets" into [oai_dc, mets]. split drops
		// trailing empty pieces, but an empty middle piece, as in "a,,b", stays as an empty entry.
		for (String format : this.exposedFormats.split(","))
		{
			logger.debug("Exposed format: " + format);
			exposedFormats.add(format.trim());
		}
		repoInt.setExposedFormats(exposedFormats);
		List<String> exposedSets = new ArrayList<String>();
		for (String set : this.exposedSets.split(","))
		{
			logger.debug("Exposed set: " + set);
			exposedSets.add(set.trim());
		}
		repoInt.setExposedSets(exposedSets);
		// The interface is attached before addRepo, so it is stored together with the record.
		r.getInterfaces().add(repoInt);

		if (isModeOpenAIRE() && isUsingOpenDoar())
		{
			// The OpenDoar record is looked up by official name to get the datasource id, which is
			// used both in the update and in the extra fields.
			final OpenDoarRepository repo = this.openDoarRepositoryFactory.getRepository(this.officialName);
			Connection conn = null;
			PreparedStatement stm = null;
			try
			{
				conn = openaireDataSource.getConnection();
				// The id is bound as a parameter, so its text is not spliced into the SQL string.
				stm = conn
						.prepareStatement("UPDATE datasources SET openairecompliant=TRUE WHERE datasourceid = ?");
				stm.setString(1, repo.getDatasourceid());
				stm.executeUpdate();
				stm.close();
			}
			catch (Exception e)
			{
				throw e;
			}
			finally
			{
				// The nested finally blocks close the connection even when closing the statement
				// throws.
				try
				{
					if (stm != null)
					{
						stm.close();
					}
				}
				finally
				{
					if (conn != null)
					{
						conn.close();
					}
				}
			}
			// The id is stored only after the update succeeds, because any exception from the
			// update leaves execute before this line.
			r.getExtraFields().put("OpenAireDataSourceId", repo.getDatasourceid());
		}

		String activationId = null;
		// addRepo returns the activation id, which both branches below use: in the validations or
		// in the activation link.
		activationId = getRepoAPI().addRepo(r);

		// Users who do not override registration go through pre-registration validations with the
		// Identify admin emails; users who override receive the activation link themselves.
		if (!getValidator().userOverridesRepoRegistration((String) this.session.get(Constants.loggedInField)))
		{
			logger.debug("User is not regRepoOverrrider");
			getValidator().preRegistrationValidations(baseUrl, officialName, activationId,
					(String) this.session.get(Constants.loggedInField), adminEmails);
			addActionMessage(getText("repoRegistration.validationStarted"));
		}
		else
		{
			logger.debug("User is regRepoOverrrider");
			List<String> recipients = new ArrayList<String>();
			recipients.add((String) this.session.get(Constants.loggedInField));
			// The link is the validator base URL plus /jsps/activateRepo.action, with the
			// activation id as a query parameter; the mail goes only to the logged-in user.
			getEmailer().sendMail(
					recipients,
					"Repository Registration",
					"A request has been send to add this repository '"
							+ r.getEnglishName()
							+ "' to the openAIRE compliant list of repositories. Please confirm by following this link:"
							+ getValBaseUrl() + "/jsps/activateRepo.action?activationId=" + activationId, false,
					null);
			addActionMessage(getText("repoRegistration.overriden.successful"));
		}

		return SUCCESS;
	}

	/**
	 * Runs the form checks in a fixed order: it reloads the choice lists first, then checks
	 * required fields, parses the numbers, checks for a duplicate and finally makes the remote
	 * Identify request. The duplicate check and the Identify request each end validation early on
	 * failure, so adminEmails is left unset when either fails.
	 */
	public void validate()
	{
		clearErrors();
		this.typologies = Constants.typologies;
		this.countries = Constants.countries;
		this.timezones = Constants.timezones;

		// A non-empty custom typology replaces the selected one before the typology check, so
		// either one satisfies the requirement.
		if (!ExtendedAPI.FieldInEmpty(this.customTypology))
			this.typology = this.customTypology;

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
		if (ExtendedAPI.FieldInEmpty(this.exposedFormats))
			addFieldError("exposedFormats", getText("compulsoryField"));
		if (ExtendedAPI.FieldInEmpty(this.exposedSets))
			addFieldError("exposedSets", getText("compulsoryField"));
		// Each parse failure, including a null string, is caught and reported on its own field.
		// For example, "2.5" gives 2.5f, while "UTC+2" adds a wrongFieldValue error and leaves
		// timezoneF unchanged.
		try
		{
			this.timezoneF = Float.parseFloat(this.timezone);
		}
		catch (Exception e)
		{
			addFieldError("timezone", getText("wrongFieldValue"));
		}
		try
		{
			this.latitudeD = Double.parseDouble(this.latitude);
		}
		catch (Exception e)
		{
			addFieldError("latitude", getText("wrongFieldValue"));
		}
		try
		{
			this.longtitudeD = Double.parseDouble(this.longtitude);
		}
		catch (Exception e)
		{
			addFieldError("longtitude", getText("wrongFieldValue"));
		}

		// The duplicate check runs even when earlier field errors exist, and any exception from
		// the lookup is reported as an unknown error.
		try
		{
			if (getRepoAPI().repoExists(officialName))
			{
				addActionError(getText("alreadyRepo"));
				return;
			}
		}
		catch (Exception e)
		{
			addActionError(getText("uknownError"));
			return;
		}

		// The Identify request goes to the submitted base URL; any exception it throws becomes an
		// invalidBaseUrl field error.
		OaiPmhServer harvester = new OaiPmhServer(getBaseUrl());
		Identification identify = null;
		try
		{
			identify = harvester.identify();
		}
		catch (Exception e)
		{
			addFieldError("baseUrl", getText("invalidBaseUrl"));
			return;
		}

		this.adminEmails = identify.getAdminEmails();
		// A response that lists no admin emails is rejected, because execute passes these
		// addresses to the pre-registration validations.
		if (this.adminEmails.size() == 0)
		{
			addActionError(getText("noAdminEmail"));
			return;
		}
	}

	public List<String> getAdminEmails()
	{
		return adminEmails;
	}

	public void setAdminEmails(List<String> adminEmails)
	{
		this.adminEmails = adminEmails;
	}

	public float getTimezoneF()
	{
		return timezoneF;
	}

	public void setTimezoneF(float timezoneF)
	{
		this.timezoneF = timezoneF;
	}

	public double getLongtitudeD()
	{
		return longtitudeD;
	}

	public void setLongtitudeD(double longtitudeD)
	{
		this.longtitudeD = longtitudeD;
	}

	public double getLatitudeD()
	{
		return latitudeD;
	}

	public void setLatitudeD(double latitudeD)
	{
		this.latitudeD = latitudeD;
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

	public void setAdminContact(String adminContact)
	{
		this.adminContact = adminContact;
	}

	public String getTypology()
	{
		return typology;
	}

	public void setTypology(String typology)
	{
		this.typology = typology;
	}

	public String getOfficialName()
	{
		return officialName;
	}

	public void setOfficialName(String officialName)
	{
		this.officialName = officialName;
	}

	public String getEnglishName()
	{
		return englishName;
	}

	public void setEnglishName(String englishName)
	{
		this.englishName = englishName;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public String getIconUrl()
	{
		return iconUrl;
	}

	public void setIconUrl(String iconUrl)
	{
		this.iconUrl = iconUrl;
	}

	public String getCountry()
	{
		return country;
	}

	public void setCountry(String country)
	{
		this.country = country;
	}

	public String getEntryUrl()
	{
		return entryUrl;
	}

	public void setEntryUrl(String entryUrl)
	{
		this.entryUrl = entryUrl;
	}

	public String getRepoInst()
	{
		return repoInst;
	}

	public void setRepoInst(String repoInst)
	{
		this.repoInst = repoInst;
	}

	public String getAdminName()
	{
		return adminName;
	}

	public void setAdminName(String adminName)
	{
		this.adminName = adminName;
	}

	public String getAdminEmail()
	{
		return adminEmail;
	}

	public void setAdminEmail(String adminEmail)
	{
		this.adminEmail = adminEmail;
	}

	public String getAdminContact()
	{
		return adminContact;
	}

	/**
	 * Writes the same adminContact field as setAdminContact above.
	 */
	public void setAdminContanct(String adminContanct)
	{
		this.adminContact = adminContanct;
	}

	public String getAccessProtocol()
	{
		return accessProtocol;
	}

	public void setAccessProtocol(String accessProtocol)
	{
		this.accessProtocol = accessProtocol;
	}

	public String getBaseUrl()
	{
		return baseUrl;
	}

	public void setBaseUrl(String baseUrl)
	{
		this.baseUrl = baseUrl;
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

	public void setCustomTypology(String customTypology)
	{
		this.customTypology = customTypology;
	}

	public String getCustomTypology()
	{
		return customTypology;
	}

	public void setLongtitude(String longtitude)
	{
		this.longtitude = longtitude;
	}

	public String getLongtitude()
	{
		return longtitude;
	}

	public void setLatitude(String latitude)
	{
		this.latitude = latitude;
	}

	public String getLatitude()
	{
		return latitude;
	}

	public void setTimezone(String timezone)
	{
		this.timezone = timezone;
	}

	public String getTimezone()
	{
		return timezone;
	}

	/**
	 * Called with the session map through the SessionAware interface, which execute then reads for
	 * the logged-in user.
	 */
	public void setSession(Map<String, Object> session)
	{
		this.session = session;
	}

	public void setUsingOpenDoar(boolean usingOpenDoar)
	{
		this.usingOpenDoar = usingOpenDoar;
	}

	public boolean isUsingOpenDoar()
	{
		return usingOpenDoar;
	}

	public DataSource getOpenaireDataSource()
	{
		return openaireDataSource;
	}

	public void setOpenaireDataSource(DataSource openaireDataSource)
	{
		this.openaireDataSource = openaireDataSource;
	}

	public OpenDoarRepositoryFactory getOpenDoarRepositoryFactory()
	{
		return openDoarRepositoryFactory;
	}

	public void setOpenDoarRepositoryFactory(OpenDoarRepositoryFactory openDoarRepositoryFactory)
	{
		this.openDoarRepositoryFactory = openDoarRepositoryFactory;
	}

}
