package gr.zaltelin.di.validator.database;

import gr.zaltelin.di.validatorweb.actions.registration.OpenDoarRepository;

import java.sql.SQLException;
import java.util.List;
import java.util.TreeMap;

/**
 * Read-only lookups of repository records, their official names and their countries, each able to
 * throw SQLException; getRepositoriesByCountry groups official names under their country name in a
 * sorted map.
 */
public interface OpenDoarRepositoryFactory
{
    public abstract OpenDoarRepository getRepository(String officialName) throws SQLException;
    
    public abstract List<String> getRepositoryNames() throws SQLException;

    public abstract List<String> getCountries() throws SQLException;
    
    public abstract List<String> getRepoOfficialNamesInCountry(String country) throws SQLException;
   
	public abstract TreeMap<String, List<String>> getRepositoriesByCountry() throws SQLException;

}
