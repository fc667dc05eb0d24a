/*
 * Prepares the form for registering a new repository. It refuses with "not-allowed" and an action
 * error unless allowNotOpenDoar was set. Otherwise it fills the typology, country and timezone
 * lists and guesses coordinates from the client's IP address. The guess is an HTTP GET to
 * ip2coordinates plus the remote address, whose reply is searched as plain text for the latitude
 * and longitude values. The values are then rounded to three decimals, and any failure leaves both
 * at 0.0. The servlet request and the vocabulary loader must both be injected before execute runs.
 */
package gr.zaltelin.di.validatorweb.actions.registration;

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
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.apache.struts2.interceptor.ServletRequestAware;

public class PrepareRegistrationRepoDnet extends BaseValidatorAction implements ServletRequestAware {
    
    Logger logger = Logger.getLogger(PrepareRegistrationRepoDnet.class);

    private static final long serialVersionUID = 7443407141612889858L;
    
    /**
     * Injected through setServletRequest, which Struts calls for ServletRequestAware actions, and
     * used only for the client's remote address.
     */
    private HttpServletRequest request;
    
    /**
     * The default service address, which setIp2coordinates can replace. The client IP is appended
     * to it directly.
     */
    private String ip2coordinates = "http://www.datasciencetoolkit.org/ip2coordinates/";

    private VocabularyLoader vocabularyLoader = null;
    
    private List<String> typologies;
    private List<String> countries;
    private List<Timezone> timezones;
    /**
     * Latitude and longtitude hold three-decimal values, or 0.0 when the lookup failed. The
     * spelling "longtitude" is part of the bean property name, so renaming it changes the name the
     * view must use.
     */
    private Double latitude;
    private Double longtitude;
    private boolean readonlyOfficialName;
    
    
    /**
     * Defaults to false, so execute refuses every request unless this was set to true.
     */
    private boolean allowNotOpenDoar;

    @Override
    public String execute() {
        
        clearErrorsAndMessages();

        // The check comes before the lists are filled, so on refusal typologies, countries and
        // timezones stay null.
        if (!allowNotOpenDoar) {
            addActionError(getText("registration.notOpenDoar"));
            return "not-allowed";
        }
        
        typologies = Constants.typologies;
        countries = vocabularyLoader.getVocabulary("Names of Countries", Locale.ENGLISH, Locale.ROOT).getEnglishNames();
        timezones = Constants.timezones;


        HttpURLConnection connection = null;
        try {

            logger.debug("preparing registration for repo");
            logger.debug("client ip is: " + request.getRemoteAddr());
            //get coordinates
            URL url = new URL(ip2coordinates + request.getRemoteAddr());


            connection = (HttpURLConnection) url.openConnection();
            connection.connect();

            //Get the response
            BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            StringBuilder sb = new StringBuilder();
            String line = "";
            while ((line = rd.readLine()) != null) {
                // Each line is appended with a newline so the whole reply becomes one string that
                // can be searched with indexOf.
                sb.append(line + '\n');
            }
            String result = sb.toString();
            // Both values are found by text search, not by parsing JSON. Each value runs from just
            // after its key up to the next comma.
            int indexOfLatitude = result.indexOf("latitude");
            int indexOfCommaLatitude = result.indexOf(",", indexOfLatitude);
            int indexOfLongitude = result.indexOf("longitude");
            int indexOfCommaLongitude = result.indexOf(",", indexOfLongitude);
            // The offsets skip the key plus the two characters that follow it. "latitude" is 8
            // characters long, so +10 skips `latitude":`, and "longitude" is 9, so +11. For
            // example `"latitude":37.98376,` yields "37.98376".
            String lat=result.substring(indexOfLatitude+10, indexOfCommaLatitude);
            String lon=result.substring(indexOfLongitude+11, indexOfCommaLongitude);
            // Any exception from substring or parseDouble falls through to the catch, which zeroes
            // both coordinates.
            latitude=Double.parseDouble(lat);
            longtitude=Double.parseDouble(lon);
            
            // Coordinates are rounded to three decimals by formatting and reparsing, so 37.98376
            // becomes "37.984" and then 37.984. DecimalFormat uses root locale symbols, so the
            // decimal separator is always a point whatever the default locale.
            DecimalFormat df = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.ROOT));
            latitude=Double.parseDouble(df.format(latitude));
            longtitude=Double.parseDouble(df.format(longtitude));
            
        } catch (Exception e) {
            // With 0.0 for both values the form cannot tell a failed lookup apart from real
            // coordinates of 0,0.
            logger.warn("Could not get coordinates from user ip "+e);
            latitude=0.0;
            longtitude=0.0;
        }finally{
            // The null check covers failures before openConnection returned, such as a malformed
            // URL. The disconnect runs on both the success and the failure path.
            if( connection != null ) connection.disconnect();
        }
        
        
        // Always cleared here, whatever value was bound from the request.
        readonlyOfficialName = false;
        
        return SUCCESS;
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

    public void setReadonlyOfficialName(boolean readonlyOfficialName) {
        this.readonlyOfficialName = readonlyOfficialName;
    }

    public boolean isReadonlyOfficialName() {
        return readonlyOfficialName;
    }

    public void setServletRequest(HttpServletRequest arg0) {
        this.request=arg0;
    }

    /**
     * @param ip2coordinates the address of the service giving coordinates for an IP (the setting
     *        services.validator.ip2coordinates), ending in "/"
     */
    public void setIp2coordinates(String ip2coordinates) {
        this.ip2coordinates = ip2coordinates;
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

    public void setAllowNotOpenDoar(boolean allowNotOpenDoar) {
        this.allowNotOpenDoar = allowNotOpenDoar;
    }

    public boolean isAllowNotOpenDoar() {
        return allowNotOpenDoar;
    }
    
    
}
