/*
 * A plain mutable bean: extraFields and interfaces start as an empty HashMap and ArrayList, and
 * their getters hand back those held collections themselves, so a caller's changes alter this
 * record; other fields stay null or 0 until set.
 */
package eu.bratavex.domain.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the registry service's repository record (outside service bean): the fields the validator
 * reads and writes, its OAI interfaces and a map of extra fields (VERIFIED, ACTID, ...).
 */
public class Repository {

	private Map<String, String> extraFields = new HashMap<String, String>();
	private List<RepositoryInterface> interfaces = new ArrayList<RepositoryInterface>();
	private String officialName;
	private String englishName;
	private String typology;
	private String description;
	private String iconUrl;
	private String country;
	private String entryUrl;
	private String repositoryInstitution;
	private String administratorName;
	private String administratorEmail;
	private String adminEmail;
	private String administratorContactInfo;
	private String registeredBy;
	private double longtitude;
	private double latitude;
	private float timezone;

	public Map<String, String> getExtraFields() {
		return extraFields;
	}

	public void setExtraFields(Map<String, String> extraFields) {
		this.extraFields = extraFields;
	}

	public List<RepositoryInterface> getInterfaces() {
		return interfaces;
	}

	public void setInterfaces(List<RepositoryInterface> interfaces) {
		this.interfaces = interfaces;
	}

	public String getOfficialName() {
		return officialName;
	}

	public void setOfficialName(String officialName) {
		this.officialName = officialName;
	}

	public String getEnglishName() {
		return englishName;
	}

	public void setEnglishName(String englishName) {
		this.englishName = englishName;
	}

	public String getTypology() {
		return typology;
	}

	public void setTypology(String typology) {
		this.typology = typology;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getEntryUrl() {
		return entryUrl;
	}

	public void setEntryUrl(String entryUrl) {
		this.entryUrl = entryUrl;
	}

	public String getRepositoryInstitution() {
		return repositoryInstitution;
	}

	public void setRepositoryInstitution(String repositoryInstitution) {
		this.repositoryInstitution = repositoryInstitution;
	}

	public String getAdministratorName() {
		return administratorName;
	}

	public void setAdministratorName(String administratorName) {
		this.administratorName = administratorName;
	}

	public String getAdministratorEmail() {
		return administratorEmail;
	}

	public void setAdministratorEmail(String administratorEmail) {
		this.administratorEmail = administratorEmail;
	}

	public String getAdminEmail() {
		return adminEmail;
	}

	public void setAdminEmail(String adminEmail) {
		this.adminEmail = adminEmail;
	}

	public String getAdministratorContactInfo() {
		return administratorContactInfo;
	}

	public void setAdministratorContactInfo(String administratorContactInfo) {
		this.administratorContactInfo = administratorContactInfo;
	}

	public String getRegisteredBy() {
		return registeredBy;
	}

	public void setRegisteredBy(String registeredBy) {
		this.registeredBy = registeredBy;
	}

	public double getLongtitude() {
		return longtitude;
	}

	public void setLongtitude(double longtitude) {
		this.longtitude = longtitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public float getTimezone() {
		return timezone;
	}

	public void setTimezone(float timezone) {
		this.timezone = timezone;
	}

}
