/*
 * Prepares the form for editing an already registered repository. execute loads the country
 * vocabulary and typology list, then fetches the repository by officialName and id and derives
 * mode from where the record came from. In "direct" database mode it also fills a three-slot
 * compliance array and the country name. In "dms" mode it sorts the repository's interfaces: OAI
 * ones become the editable list and the old copy, and a "file::hybrid" one is lifted into
 * pubFileIface. It then makes sure at least one interface exists, and it always prepares one blank
 * entry in interfacesNew, which the view reads through the getters.
 */
package gr.zaltelin.di.validatorweb.actions.registration.dnet;

import eu.bratavex.domain.data.Repository;
import eu.bratavex.domain.data.RepositoryInterface;
import eu.bratavex.domain.enabling.Vocabulary;

import gr.zaltelin.di.driver.enabling.vocabulary.VocabularyLoader;
import gr.zaltelin.di.validatorweb.actions.BaseValidatorAction;
import gr.zaltelin.di.validatorweb.configs.Constants;
import gr.zaltelin.di.validatorweb.configs.Timezone;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Setters fill officialName, id, mode, allowNotOpenDoar and vocabularyLoader before execute runs.
 * execute then overwrites mode and fills every other field the view reads.
 */
public class PrepareRepoEditing extends BaseValidatorAction {

    private static final long serialVersionUID = 1L;
    Logger logger = Logger.getLogger(PrepareRepoEditing.class);

	/**
	 * Returns "not-allowed" when journal or aggregator editing is disabled, "exception" when
	 * loading the vocabulary or the repository throws, and "success" otherwise. The check at the
	 * top uses the mode supplied before the call, because mode is only recomputed later from the
	 * loaded record.
	 */
	public String execute() {
        clearErrorsAndMessages();

        if (!allowNotOpenDoar && (mode.equals("journal") || mode.equals("aggregator"))) {
            addActionError(getText("registration.notOpenDoar"));
            return "not-allowed";
        }

        // A vocabulary failure returns here, before the repository is read, so repo stays
        // unloaded.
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
        try {
                // Any exception from here through the interface processing, including an id with
                // no "::" at the link-building step, ends in the catch below.
                repo = getRepoAPI().getRepository(officialName, id);

			if (getDbMode().equalsIgnoreCase("direct")) {
	            Set<String> compatibilityList = getRepoAPI().getRepoCompatibility(officialName, id).keySet();
				// All three slots are reset to "No" first, so only levels present in the current
				// compatibility map read "Yes". Slot 0 is driver, slot 1 is openaire2.0 and slot 2
				// is openaire3.0. For example, the keys {driver, openaire3.0} give [Yes, No, Yes].
				Arrays.fill(openaireCompliant, "No");
				if (compatibilityList.contains("driver"))
	            	openaireCompliant[0] = "Yes";
				if (compatibilityList.contains("openaire2.0"))
					openaireCompliant[1] = "Yes";
				if (compatibilityList.contains("openaire3.0"))
					openaireCompliant[2] = "Yes";
				
				// Maps the stored country code to its English name through the dnet:countries
				// vocabulary.
				repo.setCountryName(getCountryName(repo.getCountryCode()));
			}

			// mode comes from the record, not from the request. collectedFrom picks opendoar or
			// re3data, an id starting with openaire____::issn picks journal, and anything else
			// becomes aggregator. The null checks let records with no collectedFrom fall through
			// to the id test.
			if (repo.getCollectedFrom() != null && repo.getCollectedFrom().equals("openaire____::opendoar")) {
            	mode = "opendoar";
        	}
            else if (repo.getCollectedFrom() != null && repo.getCollectedFrom().equals("openaire____::re3data")) {
            	mode = "re3data";
            }
            else if (repo.getId().startsWith("openaire____::issn")) {
            	mode = "journal";
            } else {
            	mode = "aggregator";
            }
            
            logger.debug("mode: " + mode);

            // The link uses the part of id after the first "::", so an id "x::42" gives "42".
            if (mode.equals("opendoar")) {
                setIdDoar("http://www.opendoar.org/suggest.php?rID=" + id.split("::")[1]);
            }
            else if (mode.equals("re3data")) {
            	setIdDoar("http://service.re3data.org/repository/" + id.split("::")[1]);
            }

            // Outside dms mode the stored interfaces are exposed unchanged. In dms mode the list
            // is rebuilt below and written back, so repo and interfaces share one list.
            interfaces = repo.getInterfaces();
            if (repo.getInterfaces() != null && getDbMode().equalsIgnoreCase("dms")) {
            	
            	// fill interfacesOld
    	        interfacesOld = new ArrayList<RepositoryInterface>();
    	        List<RepositoryInterface> interfaces_cleaned = new ArrayList<RepositoryInterface>();
            	// Each interface goes one of three ways. A file::hybrid one becomes pubFileIface
            	// and is kept out of both lists, and the continue also skips logging it. An OAI
            	// one, matched ignoring case, goes into both lists. Any other is dropped. If
            	// several are hybrid, the last one wins.
            	for (RepositoryInterface iFace : repo.getInterfaces()){
            		if (iFace.getContentDescription().equals("file::hybrid")) {
            			pubFileIface = new PubFileInterface();
                		pubFileIface.setAllow(true);
                		pubFileIface.setProtocol(iFace.getAccessProtocol());
                		// Protocol files_from_metadata takes the files from an XPath over the
                		// metadata. Any other protocol is treated as a remote source with a url,
                		// credentials and a naming convention.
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
                		// Only the presence of a password is logged, as "****".
                		logger.debug("password: " + (pubFileIface.getPassword() != null ? "****" : null));
                		logger.debug("url: " + pubFileIface.getUrl());
                		logger.debug("convention: " + pubFileIface.getConvention());
                		continue;
            		} else if (iFace.getAccessProtocol().equalsIgnoreCase("oai")) {
            			iFace.setComplianceName(getComplianceName(iFace.getCompliance()));
            			// For notCompatible, a fixed label replaces the vocabulary name.
            			if (iFace.getCompliance().equals("notCompatible"))
            				iFace.setComplianceName("not compatible");
            			// interfacesOld and interfaces_cleaned hold the same objects, so a change
            			// to one interface shows in both lists.
            			interfacesOld.add(iFace);
            			interfaces_cleaned.add(iFace);
            		}
            		printInterface(iFace);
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
        
        // The identifying fields are always locked when editing.
        readonlyFields = true;
        // Gives the form at least one interface row. An empty list gets a placeholder with a null
        // id and compliance UNKNOWN, added to repo's own list.
        if(repo.getInterfaces().isEmpty()) {
        	RepositoryInterface iFace = new RepositoryInterface();
        	iFace.setId(null);
    		iFace.setCompliance("UNKNOWN");
    		iFace.setComplianceName(getComplianceName(iFace.getCompliance()));
    		repo.getInterfaces().add(iFace);
    		interfaces = repo.getInterfaces();
        }
        
        // fill interfacesNew
        interfacesNew = new ArrayList<RepositoryInterface>();
        
        // interfacesNew always holds exactly one blank UNKNOWN interface, whatever the repository
        // already has.
        RepositoryInterface iFaceNew = new RepositoryInterface();
        iFaceNew.setId(null);
        iFaceNew.setCompliance("UNKNOWN");
        iFaceNew.setComplianceName(getComplianceName(iFaceNew.getCompliance()));
    	interfacesNew.add(iFaceNew);
        
        return "success";
    }
    
    /**
     * Fetches the dnet:countries vocabulary from the loader on each call and returns the English
     * name for the code.
     */
    private String getCountryName(String countryCode) {
    	Vocabulary countries = getVocabularyLoader().getVocabulary("dnet:countries", Locale.ENGLISH, Locale.ROOT);
    	return countries.getEnglishName(countryCode);
    }
    
    /**
     * Fetches the dnet:compatibilityLevel vocabulary on each call; execute calls this once per OAI
     * interface and once per placeholder.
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

	public List<RepositoryInterface> getInterfacesNew() {
		return interfacesNew;
	}

	public void setInterfacesNew(List<RepositoryInterface> interfacesNew) {
		this.interfacesNew = interfacesNew;
	}

	public List<RepositoryInterface> getInterfacesOld() {
		return interfacesOld;
	}

	public void setInterfacesOld(List<RepositoryInterface> interfacesOld) {
		this.interfacesOld = interfacesOld;
	}

	/**
	 * Writes one interface's access and compliance settings to the debug log.
	 */
	private void printInterface(RepositoryInterface iFace){
		logger.debug("baseUrl: " + iFace.getBaseUrl());
		logger.debug("format: " + iFace.getAccessFormat());
		logger.debug("typology: " + iFace.getTypology());
		logger.debug("set: " + iFace.getAccessSet());
		logger.debug("des_comp_level: " + iFace.getDesiredCompatibilityLevel());
		logger.debug("cur_comp_level: " + iFace.getCompliance());
		logger.debug("protocol: " + iFace.getAccessProtocol());
		logger.debug("api_id: " + iFace.getId());
		logger.debug("removable: " + iFace.isRemovable());
		logger.debug("deleteApi: " + iFace.isDeleteApi());
	}
	
    /**
     * officialName and id together identify the repository in both repository API lookups.
     */
    private Repository repo;
    private String officialName;
    private String id;

    private List<RepositoryInterface> interfaces;

    private VocabularyLoader vocabularyLoader = null;

    private List<String> typologies;
    private List<String> countries;
    private List<Timezone> timezones;
    
    /**
     * After execute this holds opendoar, re3data, journal or aggregator.
     */
    private String mode;

    private boolean allowNotOpenDoar;
    private boolean readonlyFields;
    
    /**
     * Stays null unless dms mode finds a file::hybrid interface.
     */
    private PubFileInterface pubFileIface;
    
    /**
     * The three slots are driver, openaire2.0 and openaire3.0, in that order; they stay null
     * unless direct mode fills them.
     */
    private String[] openaireCompliant = new String[3];
    
    /**
     * Blank interface row offered for adding a new interface.
     */
    private List<RepositoryInterface> interfacesNew;
    /**
     * The OAI interfaces as loaded; this stays null outside dms mode or when the repository has no
     * interfaces.
     */
    private List<RepositoryInterface> interfacesOld;

    /**
     * Link to the repository's OpenDOAR or re3data page.
     */
    private String idDoar;
}
