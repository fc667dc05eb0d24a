/*
 * Mutable holder for one repository record, with a getter and setter per field and no logic or
 * validation. PrepareDoarRegistration reads it to pre-fill a registration form: contact email,
 * names, coordinates, logo and site URLs, institution, timezone and country. It also reads the
 * optional1 and optional2 strings, which it uses as the base URL and the typology. Accessor names
 * keep the underscored field names, so JavaBeans property names such as contact_email and
 * _dnet_resource_identifier_ match the fields exactly.
 */
package gr.zaltelin.di.validatorweb.actions.registration;

public class OpenDoarRepository {

	private String datasourceid;
	private String contact_email;
	private String english_name;
	/**
	 * A primitive that defaults to 0.0 when never set. PrepareDoarRegistration treats latitude and
	 * longitude both at 0.0 as "no coordinates" and then looks them up from the client IP.
	 */
	private double latitude;
	private String logo_url;
	private double longitude;
	private String official_name;
	/**
	 * Read by PrepareDoarRegistration as the repository's base URL.
	 */
	private String optional1;
	/**
	 * Read by PrepareDoarRegistration as the typology, and it replaces the value of the typology
	 * field there.
	 */
	private String optional2;
	/**
	 * A float, so fractional offsets such as 5.5 can be held. The form side boxes it into a Float.
	 */
	private float timezone;
	private String web_site_url;
	private String access_info_package;
	/**
	 * PrepareDoarRegistration copies this but then overwrites it with optional2.
	 */
	private String typology;
	private String deposition_page_url;
	/**
	 * Primitive, so it reads false until it is set.
	 */
	private boolean openairecompliant;
	private String od_description;
	/**
	 * The item count and its date are kept as text and never parsed here.
	 */
	private String od_numberofitems;
	private String od_numberofitemsdate;
	private String od_subjects;
	private String od_policies;
	private String od_languages;
	private String od_contenttypes;
	private String institution;
	private String country;
	/**
	 * Its accessors keep the leading and trailing underscores, which gives the bean property
	 * _dnet_resource_identifier_.
	 */
	private String _dnet_resource_identifier_;
	public String getDatasourceid() {
		return datasourceid;
	}
	public void setDatasourceid(String datasourceid) {
		this.datasourceid = datasourceid;
	}
	public String getContact_email() {
		return contact_email;
	}
	/**
	 * Setters take camelCase parameter names but assign the underscored fields directly, so
	 * getters and setters still pair up by property name.
	 */
	public void setContact_email(String contactEmail) {
		contact_email = contactEmail;
	}
	public String getEnglish_name() {
		return english_name;
	}
	public void setEnglish_name(String englishName) {
		english_name = englishName;
	}
	public double getLatitude() {
		return latitude;
	}
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	public String getLogo_url() {
		return logo_url;
	}
	public void setLogo_url(String logoUrl) {
		logo_url = logoUrl;
	}
	public double getLongitude() {
		return longitude;
	}
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	public String getOfficial_name() {
		return official_name;
	}
	public void setOfficial_name(String officialName) {
		official_name = officialName;
	}
	public String getOptional1() {
		return optional1;
	}
	public void setOptional1(String optional1) {
		this.optional1 = optional1;
	}
	public String getOptional2() {
		return optional2;
	}
	public void setOptional2(String optional2) {
		this.optional2 = optional2;
	}
	public float getTimezone() {
		return timezone;
	}
	public void setTimezone(float timezone) {
		this.timezone = timezone;
	}
	public String getWeb_site_url() {
		return web_site_url;
	}
	public void setWeb_site_url(String webSiteUrl) {
		web_site_url = webSiteUrl;
	}
	public String getAccess_info_package() {
		return access_info_package;
	}
	public void setAccess_info_package(String accessInfoPackage) {
		access_info_package = accessInfoPackage;
	}
	public String getTypology() {
		return typology;
	}
	public void setTypology(String typology) {
		this.typology = typology;
	}
	public String getDeposition_page_url() {
		return deposition_page_url;
	}
	public void setDeposition_page_url(String depositionPageUrl) {
		deposition_page_url = depositionPageUrl;
	}
	public boolean isOpenairecompliant() {
		return openairecompliant;
	}
	public void setOpenairecompliant(boolean openairecompliant) {
		this.openairecompliant = openairecompliant;
	}
	public String getOd_description() {
		return od_description;
	}
	public void setOd_description(String odDescription) {
		od_description = odDescription;
	}
	public String getOd_numberofitems() {
		return od_numberofitems;
	}
	public void setOd_numberofitems(String odNumberofitems) {
		od_numberofitems = odNumberofitems;
	}
	public String getOd_numberofitemsdate() {
		return od_numberofitemsdate;
	}
	public void setOd_numberofitemsdate(String odNumberofitemsdate) {
		od_numberofitemsdate = odNumberofitemsdate;
	}
	public String getOd_subjects() {
		return od_subjects;
	}
	public void setOd_subjects(String odSubjects) {
		od_subjects = odSubjects;
	}
	public String getOd_policies() {
		return od_policies;
	}
	public void setOd_policies(String odPolicies) {
		od_policies = odPolicies;
	}
	public String getOd_languages() {
		return od_languages;
	}
	public void setOd_languages(String odLanguages) {
		od_languages = odLanguages;
	}
	public String getOd_contenttypes() {
		return od_contenttypes;
	}
	public void setOd_contenttypes(String odContenttypes) {
		od_contenttypes = odContenttypes;
	}
	public void setInstitution(String institution) {
		this.institution = institution;
	}
	public String getInstitution() {
		return institution;
	}
	public void setCountry(String country) {
		this.country = country;
	}
	public String getCountry() {
		return country;
	}

	public void set_dnet_resource_identifier_(String dnetResourceIdentifier) {
		_dnet_resource_identifier_ = dnetResourceIdentifier;
	}
	public String get_dnet_resource_identifier_() {
		return _dnet_resource_identifier_;
	}

}
