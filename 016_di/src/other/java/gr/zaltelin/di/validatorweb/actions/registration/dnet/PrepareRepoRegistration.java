/*
 * Prepares the form for registering a repository, branching on the mode the user selected. For
 * opendoar or re3data it loads the existing record much as editing does and locks the fields. For
 * journal or aggregator it starts from an empty Repository, guesses its coordinates from the
 * client's IP address through a remote geolocation lookup, and leaves the fields editable. Struts
 * supplies the servlet request through ServletRequestAware, and the IP lookup reads the client
 * address from it. Finally, a repository without interfaces gets one placeholder OAI interface so
 * the form has a row to fill.
 */
package gr.zaltelin.di.validatorweb.actions.registration.dnet;

import eu.bratavex.domain.data.Repository;
import eu.bratavex.domain.data.RepositoryInterface;
import eu.bratavex.domain.enabling.Vocabulary;

import gr.zaltelin.di.driver.enabling.vocabulary.VocabularyLoader;
import gr.zaltelin.di.validatorweb.actions.BaseValidatorAction;
import gr.zaltelin.di.validatorweb.configs.Constants;
import gr.zaltelin.di.validatorweb.configs.Timezone;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.apache.struts2.interceptor.ServletRequestAware;

public class PrepareRepoRegistration extends BaseValidatorAction implements ServletRequestAware {

    Logger logger = Logger.getLogger(PrepareRepoRegistration.class);
	private static final long serialVersionUID = 7443407141612889858L;

    /**
     * Set by setServletRequest; the journal and aggregator branch reads the client address from
     * it.
     */
    private HttpServletRequest request;
    /**
     * Base address of the geolocation lookup; the client IP address is appended directly to it.
     */
    private static String ip2coordinates = "http://www.datasciencetoolkit.org/ip2coordinates/";
    
    private VocabularyLoader vocabularyLoader = null;

    /**
     * Returns "not-allowed" when the mode is missing or not permitted, "exception" when loading
     * the vocabulary or the repository throws, and "success" otherwise. A geolocation failure does
     * not change the result.
     */
    public String execute() {
        clearErrorsAndMessages();
        logger.debug("mode: " + mode);

        // This check guards against a null mode itself, so a null mode passes it and then gets its
        // own error below.
        if (!allowNotOpenDoar && mode != null && (mode.equals("journal") || mode.equals("aggregator"))) {
            addActionError(getText("registration.notOpenDoar"));
            return "not-allowed";
        }
        
        if(mode == null) {
        	addActionError(getText("registration.modeNotSelected"));
            return "not-allowed";
        }

        try {
            typologies = Constants.typologies;
            countries = getVocabularyLoader().getVocabulary("dnet:countries", Locale.ENGLISH, Locale.ROOT).getEnglishNames();
            timezones = Constants.timezones;
        } catch (Exception e) {
            logger.error("error loading countries ", e);
            addActionError(getText("generic.error"));
            reportException(e);
            return "exception";
        }
        // For modes that refer to an existing record, an exception anywhere in this block,
        // including an id with no "::", returns "exception".
        if (mode.equals("opendoar") || mode.equals("re3data")) {
            try {
                repo = getRepoAPI().getRepository(officialName, id);
                if (mode.equals("opendoar")) {
                    // The link uses the part of id after the first "::", so an id "x::42" gives
                    // "42".
                    setIdDoar("http://www.opendoar.org/suggest.php?rID=" + id.split("::")[1]);
                }
                else if (mode.equals("re3data")) {
                	setIdDoar("http://service.re3data.org/repository/" + id.split("::")[1]);
                }
				
                if (getDbMode().equalsIgnoreCase("direct")) {
        			Set<String> compatibilityList = getRepoAPI().getRepoCompatibility(officialName, id).keySet();
    				// Resets all three slots to "No" first, so only levels present in the
    				// compatibility map become "Yes". Slot 0 is driver, slot 1 is openaire2.0 and
    				// slot 2 is openaire3.0.
    				Arrays.fill(openaireCompliant, "No");
    				if (compatibilityList.contains("driver"))
                    	openaireCompliant[0] = "Yes";
    				if (compatibilityList.contains("openaire2.0"))
    					openaireCompliant[1] = "Yes";
    				if (compatibilityList.contains("openaire3.0"))
    					openaireCompliant[2] = "Yes";
    				repo.setCountryName(getCountryName(repo.getCountryCode()));
    			}
    			
                interfaces = repo.getInterfaces();
                
                // Rebuilds the list with only the OAI interfaces, matched ignoring case. A
                // file::hybrid interface is moved into pubFileIface instead, with the last one
                // winning, and every other interface is dropped. The result is written back so
                // repo and interfaces share it.
                if (repo.getInterfaces() != null && getDbMode().equalsIgnoreCase("dms")) {
                	List<RepositoryInterface> interfaces_cleaned = new ArrayList<RepositoryInterface>();
                	for (RepositoryInterface iFace : repo.getInterfaces()){
                		if (iFace.getContentDescription().equals("file::hybrid")) {
                			pubFileIface = new PubFileInterface();
                    		pubFileIface.setAllow(true);
                    		pubFileIface.setProtocol(iFace.getAccessProtocol());
                    		// Protocol files_from_metadata means the files come from an XPath over
                    		// the metadata. Any other protocol is treated as a remote source with
                    		// a url, credentials and a naming convention.
                    		if (!pubFileIface.getProtocol().equals("files_from_metadata")) {
                    			pubFileIface.setUrl((String) iFace.getAccessParams().get("url"));
                    			pubFileIface.setPassword((String) iFace.getAccessParams().get("password"));
                    			pubFileIface.setUsername((String) iFace.getAccessParams().get("username"));
                    			pubFileIface.setConvention((String) iFace.getExtraFields().get("file_naming_convention"));
                    			pubFileIface.setMethodology("files_from_api");
                    		} else {
                    			pubFileIface.setMethodology("files_from_metadata");
                    			pubFileIface.setXpath((String) iFace.getAccessParams().get("xpath"));
                    		}
                    		logger.debug("methodology: " + pubFileIface.getMethodology());
                    		logger.debug("protocol: " + pubFileIface.getProtocol());
                    		logger.debug("username: " + pubFileIface.getUsername());
                    		logger.debug("password: " + (pubFileIface.getPassword() != null ? "****" : null));
                    		logger.debug("url: " + pubFileIface.getUrl());
                    		logger.debug("convention: " + pubFileIface.getConvention());
                		} else if (iFace.getAccessProtocol().equalsIgnoreCase("oai")) {
                			// The vocabulary's English name is used as it is.
                			iFace.setComplianceName(getComplianceName(iFace.getCompliance()));
                			interfaces_cleaned.add(iFace);
                		}
                    }
                	interfaces = interfaces_cleaned;
                    repo.setInterfaces(interfaces);
                }
                
            } catch (Exception e) {
                logger.error("error getting repo from openaire db " + officialName, e);
                addActionError(getText("generic.error"));
                reportException(e);
                return "exception";
            }
            // Fields from an existing record are shown locked.
            readonlyFields = true;
        }

        // A journal or aggregator starts as an empty repository that the user fills in.
        if (mode.equals("journal") || mode.equals("aggregator")) {
            repo = new Repository();

            // Declared outside the try so that finally can disconnect even when connect or reading
            // fails.
            HttpURLConnection connection = null;
            try {
                logger.debug("preparing registration for repo");
                logger.debug("client ip is: " + request.getRemoteAddr());

                URL url = new URL(ip2coordinates + request.getRemoteAddr());
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                // Collects the whole response body, appending a newline after each line.
                BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                StringBuilder sb = new StringBuilder();
                String line = "";
                while ((line = rd.readLine()) != null) {
                    sb.append(line + '\n');
                }
                String result = sb.toString();

                // The body is scanned as text instead of being parsed. Each value runs from just
                // after its key up to the next comma.
                int indexOfLatitude = result.indexOf("latitude");
                int indexOfCommaLatitude = result.indexOf(",", indexOfLatitude);

                int indexOfLongitude = result.indexOf("longitude");
                int indexOfCommaLongitude = result.indexOf(",", indexOfLongitude);

                // The offset 10 skips the eight letters of "latitude" plus two more characters,
                // and 11 skips the nine of "longitude" plus two. For the text "latitude":37.98354,
                // that skips the closing quote and colon and yields 37.98354.
                String lat = result.substring(indexOfLatitude + 10, indexOfCommaLatitude);
                String lon = result.substring(indexOfLongitude + 11, indexOfCommaLongitude);

                repo.setLongitude(Double.parseDouble(lon));
                // Rounds both values to three decimals by formatting and then parsing again.
                // Locale.ROOT keeps '.' as the separator so parseDouble accepts the text. For
                // example, 37.98354 becomes "37.984".
                DecimalFormat df = new DecimalFormat("0.000", DecimalFormatSymbols.getInstance(Locale.ROOT));
                repo.setLatitude(Double.parseDouble(df.format(Double.parseDouble(lat))));
                repo.setLongitude(Double.parseDouble(df.format(Double.parseDouble(lon))));
            } catch (Exception e) {
                logger.warn("Could not get coordinates from user ip " + e);
                repo.setLatitude(0.0);
                repo.setLongitude(0.0);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }

            // A new journal or aggregator keeps every field editable.
            readonlyFields = false;
        }
		
        // The repo != null checks cover a mode that matches neither branch, where repo may not
        // have been set. A null interface list is replaced with an empty one, so the size check
        // below cannot fail on null.
        if(repo != null && repo.getInterfaces() == null)
            repo.setInterfaces(new ArrayList<RepositoryInterface>());
        // An empty list gets one placeholder OAI interface with compliance UNKNOWN, so the form
        // always has an interface row.
        if(repo != null && repo.getInterfaces().isEmpty()) {
    		RepositoryInterface iFace = new RepositoryInterface();
    		iFace.setCompliance("UNKNOWN");
    		iFace.setComplianceName(getComplianceName(iFace.getCompliance()));
    		iFace.setAccessProtocol("oai");
    		repo.getInterfaces().add(iFace);
    		interfaces = repo.getInterfaces();
        }

        return "success";
    }
    
    /**
     * Fetches the dnet:countries vocabulary on each call and returns the English name for the
     * code.
     */
    private String getCountryName(String countryCode) {
    	Vocabulary countries = getVocabularyLoader().getVocabulary("dnet:countries", Locale.ENGLISH, Locale.ROOT);
    	return countries.getEnglishName(countryCode);
    }
    
    /**
     * Fetches the dnet:compatibilityLevel vocabulary on each call and returns the English name for
     * the level code.
     */
    private String getComplianceName(String complianceCode) {
    	Vocabulary compatibilityLevels = getVocabularyLoader().getVocabulary("dnet:compatibilityLevel", Locale.ENGLISH, Locale.ROOT);
    	return compatibilityLevels.getEnglishName(complianceCode);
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

    public String getOfficialName() {
        return officialName;
    }

    public void setOfficialName(String officialName) {
        this.officialName = officialName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Called through ServletRequestAware; execute needs this request for the geolocation lookup.
     */
    @Override
    public void setServletRequest(HttpServletRequest arg0) {
        request = arg0;
    }

	public VocabularyLoader getVocabularyLoader() {
		return vocabularyLoader;
	}

	public void setVocabularyLoader(VocabularyLoader vocabularyLoader) {
		this.vocabularyLoader = vocabularyLoader;
	}

    public void setAllowNotOpenDoar(boolean allowNotOpenDoar) {
        this.allowNotOpenDoar = allowNotOpenDoar;
    }

    public boolean isAllowNotOpenDoar() {
        return allowNotOpenDoar;
    }

    public List<RepositoryInterface> getInterfaces() {
        return interfaces;
    }

    public void setInterfaces(List<RepositoryInterface> interfaces) {
        this.interfaces = interfaces;
    }

    public Repository getRepo() {
        return repo;
    }

    public void setRepo(Repository repo) {
        this.repo = repo;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getIdDoar() {
        return idDoar;
    }

    public void setIdDoar(String idDoar) {
        this.idDoar = idDoar;
    }

    public boolean isReadonlyFields() {
        return readonlyFields;
    }

    public void setReadonlyFields(boolean readonlyFields) {
        this.readonlyFields = readonlyFields;
    }

	public PubFileInterface getPubFileIface() {
		return pubFileIface;
	}

	public void setPubFileIface(PubFileInterface pubFileIface) {
		this.pubFileIface = pubFileIface;
	}

	public String[] getOpenaireCompliant() {
		return openaireCompliant;
	}

	public void setOpenaireCompliant(String[] openaireCompliant) {
		this.openaireCompliant = openaireCompliant;
	}
	
	/**
	 * Loaded from the repository API for opendoar and re3data, and created empty for journal and
	 * aggregator.
	 */
	private Repository repo;
    /**
     * officialName and id together identify the record in both repository API lookups.
     */
    private String officialName;
    private String id;

    private List<RepositoryInterface> interfaces;

    private List<String> typologies;
    private List<String> countries;
    private List<Timezone> timezones;
    
    /**
     * Chosen by the user; execute checks it first and then branches on it.
     */
    private String mode;

    private boolean allowNotOpenDoar;
    private boolean readonlyFields;
    
/**
 * Stays null unless dms mode finds a file::hybrid interface.
 */
private PubFileInterface pubFileIface;
    
    /**
     * The slots are driver, openaire2.0 and openaire3.0, in that order; they stay null unless
     * direct mode fills them.
     */
    private String[] openaireCompliant = new String[3];
    /**
     * Link to the repository's OpenDOAR or re3data page.
     */
    private String idDoar;

}
