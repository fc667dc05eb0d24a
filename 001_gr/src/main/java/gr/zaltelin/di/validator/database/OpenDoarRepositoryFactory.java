package gr.zaltelin.di.validator.database;

import gr.zaltelin.di.validatorweb.actions.registration.OpenDoarRepository;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/***********************************************************************************************************************************
 * This interface provides baic methods on openaire profiles database                                                                *
 ***********************************************************************************************************************************/

public interface OpenDoarRepositoryFactory {

    /**
     * Get a repository including profile details by name.
     * @param officialName
     */
    public OpenDoarRepository getRepository(String officialName) throws SQLException;



    /**
     * Get the names of all repositories.
     */
    public List<String> getRepositoryNames() throws SQLException;

    /**
     * Get a list with all registered countries.
     */
    public List<String> getCountries() throws SQLException;
  
    /**
     * Get the names of all repositories in a particular country.
     * @param country
     */
    public List<String> getRepoOfficialNamesInCountry(String country) throws SQLException;

    /**
     * Returns a map from country name to repo names and urls. Repositories are grouped by country
     */
    public TreeMap<String, List<Map<String, String>>> getRepositoriesByCountry() throws SQLException;

}
