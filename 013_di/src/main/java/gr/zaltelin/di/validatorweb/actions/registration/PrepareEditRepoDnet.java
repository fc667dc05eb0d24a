/*
 * Prepares the form for editing a repository that is already registered. It looks up the record by
 * the officialName bound before execute runs, and fills the typology, country and timezone choice
 * lists. It then derives the fields the form shows: a custom typology when the stored one is not
 * among the standard ones, and the base URL, exposed formats and exposed sets of the first
 * interface, each list joined with commas. vocabularyLoader must be injected through its setter
 * first, because both the country list and the country-name lookup go through it without a null
 * check.
 */
package gr.zaltelin.di.validatorweb.actions.registration;

import eu.bratavex.domain.data.Repository;
import eu.bratavex.domain.data.RepositoryInterface;
import eu.bratavex.domain.enabling.Vocabulary;

import gr.zaltelin.di.driver.enabling.vocabulary.VocabularyLoader;
import gr.zaltelin.di.validatorweb.actions.BaseValidatorAction;
import gr.zaltelin.di.validatorweb.configs.Constants;
import gr.zaltelin.di.validatorweb.configs.Timezone;

import java.util.List;
import java.util.Locale;

import org.apache.log4j.Logger;

public class PrepareEditRepoDnet extends BaseValidatorAction {

    private static final long serialVersionUID = 1395013408058530321L;


    private Logger logger = Logger.getLogger(PrepareEditRepoDnet.class);

    /**
     * The loaded repository. In OpenAIRE mode execute overwrites its country in place with the
     * English country name.
     */
    private Repository r;
    /**
     * Set only when the stored typology is missing from Constants.typologies, otherwise it keeps
     * its earlier value, which is null unless bound from the request.
     */
    private String customTypology;
    private String officialName;

    private List<String> typologies;
    private List<String> countries;
    private List<Timezone> timezones;
    /**
     * Exposed sets and exposed formats are single strings such as "a, b", built from the first
     * interface only.
     */
    private String exposedSets;
    private String exposedFormats;
    private String baseUrl;
    

    private VocabularyLoader vocabularyLoader=null;
    

    public String execute() {

        clearErrorsAndMessages();

        typologies = Constants.typologies;
        // The country choices are the English names of the "Names of Countries" vocabulary.
        countries = vocabularyLoader.getVocabulary("Names of Countries", Locale.ENGLISH, Locale.ROOT).getEnglishNames();
        timezones = Constants.timezones;

        try {

            // If the lookup throws, execute returns "exception" with a generic action error, and
            // only the three choice lists have been filled.
            r = getRepoAPI().getRepo(officialName);

        } catch (Exception e) {

            logger.error("error getting repo from openaire db " + officialName, e);
            addActionError(getText("generic.error"));
            return "exception";

        }

        // check if it is custom(other in d_net)
        if (!typologies.contains(r.getTypology())) {

            customTypology = r.getTypology();

        }

        //exposed sets and exposed formats
        if (r.getInterfaces().size() > 0) {

            // With no interfaces, baseUrl, exposedFormats and exposedSets are not touched and keep
            // whatever they held before.
            baseUrl = r.getInterfaces().get(0).getAddress();


            exposedFormats = "";
            for (String format : r.getInterfaces().get(0).getExposedFormats()) {

                // Each format is followed by ", ", so the string always ends in a trailing
                // separator that the next block strips.
                exposedFormats += (format + ", ");

            }
            logger.debug("Before: " + exposedFormats);
            // Cutting at the last comma drops the trailing ", ". For example ["oai_dc", "marc"]
            // gives "oai_dc, marc, " and then "oai_dc, marc". With no formats the string stays
            // empty, because lastIndexOf returns -1.
            if (exposedFormats.lastIndexOf(",") >= 0) {
                exposedFormats = exposedFormats.substring(0, exposedFormats.lastIndexOf(","));
            }
            logger.debug("After: " + exposedFormats);

            exposedSets = "";
            for (String set : r.getInterfaces().get(0).getExposedSets()) {
                exposedSets += (set + ", ");
            }


            logger.debug("Before: " + exposedSets);
            if (exposedSets.lastIndexOf(",") >= 0) {
                // Same trimming as for the formats, so an empty set list leaves exposedSets as "".
                exposedSets = exposedSets.substring(0, exposedSets.lastIndexOf(","));
            }
            logger.debug("After: " + exposedSets);
        }

        if (isModeOpenAIRE()) {

            // Only in OpenAIRE mode is the stored country value replaced by its English name,
            // which the form then shows.
            r.setCountry(this.getCountryName(r.getCountry()));
        }
        return SUCCESS;
    }
    
    /**
     * Loads the country vocabulary again on each call and returns the English name the vocabulary
     * gives for the code.
     */
    private String getCountryName(String countryCode){
        
        Vocabulary countries= vocabularyLoader.getVocabulary("Names of Countries", Locale.ENGLISH, Locale.ROOT); 
        
        return countries.getEnglishName(countryCode);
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

    /**
     * @return the vocabularyLoader
     */
    public VocabularyLoader getVocabularyLoader() {
        return vocabularyLoader;
    }

    /**
     * @param vocabularyLoader the vocabularyLoader to set
     */
    public void setVocabularyLoader(VocabularyLoader vocabularyLoader) {
        this.vocabularyLoader = vocabularyLoader;
    }
}
