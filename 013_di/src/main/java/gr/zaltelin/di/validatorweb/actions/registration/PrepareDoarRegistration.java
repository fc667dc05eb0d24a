/*
 * Prepares a repository registration form from a stored record chosen by official name. execute
 * fills the choice lists, loads the record through the injected OpenDoarRepositoryFactory and
 * copies its fields into form properties. When the record's latitude and longitude are both 0.0,
 * it asks an HTTP service for coordinates of the client IP, parses them out of the response text
 * and rounds them to three decimals. On any failure there it falls back to 0.0. The factory,
 * vocabulary loader and servlet request must all be set before execute runs.
 */
package gr.zaltelin.di.validatorweb.actions.registration;

import gr.zaltelin.di.driver.enabling.vocabulary.VocabularyLoader;
import gr.zaltelin.di.validator.database.OpenDoarRepositoryFactory;
import gr.zaltelin.di.validatorweb.actions.BaseValidatorAction;
import gr.zaltelin.di.validatorweb.configs.Constants;
import gr.zaltelin.di.validatorweb.configs.Timezone;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.apache.struts2.interceptor.ServletRequestAware;

public class PrepareDoarRegistration extends BaseValidatorAction implements ServletRequestAware{

	private OpenDoarRepositoryFactory openDoarRepositoryFactory = null;

	private Logger logger = Logger.getLogger(PrepareDoarRegistration.class);

	private HttpServletRequest request;

	/**
	 * Default service base, replaceable through setIp2coordinates. The client address is appended
	 * to it with no separator.
	 */
	private String ip2coordinates = "http://www.datasciencetoolkit.org/ip2coordinates/";


	private VocabularyLoader vocabularyLoader = null;

	private List<String> typologies;

	private List<String> countries;

	private List<Timezone> timezones;

	private String officialName, adminEmail, englishName;

	/**
	 * Boxed Doubles, null until execute or a setter fills them.
	 */
	private Double latitude, longtitude;

	private String iconUrl, entryUrl, repoInst;

	private Float timezone;

	private String typology, baseUrl, exposedFormats, exposedSets, country;

	private boolean readonlyOfficialName;

	public String execute() {
		clearErrorsAndMessages();

		typologies = Constants.typologies;
		// Country choices are the English names of the "Names of Countries" vocabulary, fetched on
		// every call.
		countries = vocabularyLoader.getVocabulary("Names of Countries", Locale.ENGLISH, Locale.ROOT).getEnglishNames();
		timezones = Constants.timezones;

		OpenDoarRepository repo = null;
		try{
			// Looks up the record by the officialName bound from the request. A failure returns
			// "exception" before any record field is copied, although the three lists above are
			// already filled.
			repo = openDoarRepositoryFactory.getRepository(officialName);
		}catch (Exception e){
			logger.error("error getting repo from openaire db "+officialName, e);
			addActionError(getText("generic.error"));
			return "exception";
		}

		adminEmail = repo.getContact_email();
		englishName = repo.getEnglish_name();
		// The record's primitive doubles are boxed here. Both being exactly 0.0 is what triggers
		// the IP lookup below.
		latitude = repo.getLatitude();
		longtitude = repo.getLongitude();

		//check if coordinates have a value
		if (longtitude == 0.0 && latitude == 0.0){
			//get coordinates from the user ip
			//request a response from ip2coordinates
			HttpURLConnection connection = null;
			// Any exception in this block falls to the catch, for example a missing word making
			// substring or parseDouble fail. The catch resets both coordinates to 0.0.
			try{
				URL url = new URL(ip2coordinates+request.getRemoteAddr());
				connection = (HttpURLConnection)url.openConnection();
				connection.connect();
				//read the result from the server
				BufferedReader rd  = new BufferedReader(new InputStreamReader(connection.getInputStream()));
				// Joins the whole response body into one string, keeping line breaks, for the text
				// searches below.
				StringBuilder sb = new StringBuilder();
				String line = "";
				while ((line = rd.readLine()) != null)
				{
					sb.append(line+'\n');
				}
				// Only the first occurrence of each word counts. The offsets 10 and 11 skip the
				// word plus two more characters, so for text like latitude":37.98, the substring
				// is 37.98. For longitude":23.72, it is 23.72.
				String result = sb.toString();
				//find the index of latitude in the result
				int indexOfLatitude = result.indexOf("latitude");
				//find the index of the following comma in the result
				int indexOfCommaLatitude = result.indexOf(",",indexOfLatitude);
				//find the index of longitude in the result
				int indexOfLongitude = result.indexOf("longitude");
				//find the index of the following comma in the result
				int indexOfCommaLongitude = result.indexOf(",",indexOfLongitude);

				//extract the latitude from the result
				String lat = result.substring(indexOfLatitude+10, indexOfCommaLatitude);
				//extract the longitude from the result
				String lon = result.substring(indexOfLongitude+11, indexOfCommaLongitude);

				//parse the data to double
				latitude = Double.parseDouble(lat);
				longtitude = Double.parseDouble(lon);
				// Locale.ROOT forces '.' as the decimal separator, so Double.parseDouble can read
				// the formatted text back. For example, 37.98376 becomes "37.984" and then 37.984.
				DecimalFormat df = new DecimalFormat("0.000", DecimalFormatSymbols.getInstance(Locale.ROOT));
				latitude = Double.parseDouble(df.format(latitude));
				longtitude = Double.parseDouble(df.format(longtitude));
			}catch (Exception e){
				logger.warn("Could not get coordinates from user ip "+e);
				longtitude = 0.0;
				latitude = 0.0;
			}finally{
				if (connection != null){
					connection.disconnect();
				}
			}
		}

		iconUrl = repo.getLogo_url();
		entryUrl = repo.getWeb_site_url();
		repoInst = repo.getInstitution();
		timezone = repo.getTimezone();
		typology = repo.getTypology();
		// typology ends up holding optional2, replacing the value from getTypology.
		typology = repo.getOptional2();
		country = repo.getCountry();
		// optional1 becomes the base URL and is assigned through the setter.
		setBaseUrl(repo.getOptional1());
		// Formats and sets are fixed values, not taken from the record.
		exposedFormats = "oai_dc";
		exposedSets = "ec_fundedresources";

		// Exposed through isReadonlyOfficialName and set to true on every successful execute.
		readonlyOfficialName = true;

		return "success";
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


	public void setOfficialName(String officialName) {
		this.officialName = officialName;
	}

	public String getOfficialName() {
		return officialName;
	}

	public String getAdminEmail() {
		return adminEmail;
	}

	public void setAdminEmail(String adminEmail) {
		this.adminEmail = adminEmail;
	}

	public String getEnglishName() {
		return englishName;
	}

	public void setEnglishName(String englishName) {
		this.englishName = englishName;
	}

	public Double getLatitude() {
		return latitude;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public Double getLongtitude() {
		return longtitude;
	}

	public void setLongtitude(Double longtitude) {
		this.longtitude = longtitude;
	}

	public String getIconUrl() {
		return iconUrl;
	}


	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getEntryUrl() {
		return entryUrl;
	}

	public void setEntryUrl(String entryUrl) {
		this.entryUrl = entryUrl;
	}

	public Float getTimezone() {
		return timezone;
	}

	public void setTimezone(Float timezone) {
		this.timezone = timezone;
	}

	public String getTypology() {
		return typology;
	}

	public void setTypology(String typology) {
		this.typology = typology;
	}

	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	public String getBaseUrl() {
		return baseUrl;
	}


	public String getExposedFormats() {
		return exposedFormats;
	}

	public void setExposedFormats(String exposedFormats) {
		this.exposedFormats = exposedFormats;
	}

	public String getExposedSets() {
		return exposedSets;
	}

	public void setExposedSets(String exposedSets) {
		this.exposedSets = exposedSets;
	}

	public void setReadonlyOfficialName(boolean readonlyOfficialName) {
		this.readonlyOfficialName = readonlyOfficialName;
	}

	public boolean isReadonlyOfficialName() {
		return readonlyOfficialName;
	}

	public void setRepoInst(String repoInst) {
		this.repoInst = repoInst;
	}

	public String getRepoInst() {
		return repoInst;
	}

	public OpenDoarRepositoryFactory getOpenDoarRepositoryFactory() {
		return openDoarRepositoryFactory;
	}

	public void setOpenDoarRepositoryFactory(
			OpenDoarRepositoryFactory openDoarRepositoryFactory) {
		this.openDoarRepositoryFactory = openDoarRepositoryFactory;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getCountry() {
		return country;
	}

	@Override
	public void setServletRequest(HttpServletRequest servletRequest) {
		this.request = servletRequest;

	}

	/**
	 * @param ip2coordinates the address of the service giving coordinates for an IP (the setting
	 *        services.validator.ip2coordinates), ending in "/"
	 */
	public void setIp2coordinates(String ip2coordinates) {
		this.ip2coordinates = ip2coordinates;
	}

	public VocabularyLoader getVocabularyLoader() {
		return vocabularyLoader;
	}

	/**
	 * Must be set before execute, which calls getVocabulary on it outside any try block.
	 */
	public void setVocabularyLoader(VocabularyLoader vocabularyLoader) {
		this.vocabularyLoader = vocabularyLoader;
	}

}
