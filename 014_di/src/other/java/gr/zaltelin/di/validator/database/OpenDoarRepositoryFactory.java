/*
 * Declares the operations the validator's database layer offers on repositories and their
 * interfaces, keyed by a repository id and an email: lookup, storing and editing, per-country
 * listings, compliance updates, interface insert, update and delete, and unregistering. Only
 * signatures are given here, so every behaviour belongs to implementations. Each method except
 * getRegisteredReposByOthers declares Exception, so callers must handle failures from any of them.
 */
package gr.zaltelin.di.validator.database;

import eu.bratavex.domain.data.Repository;
import eu.bratavex.domain.data.RepositoryInterface;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public interface OpenDoarRepositoryFactory {
    Repository getRepository(String repoId, String email) throws Exception;

    String storeRepository(Repository repository, String email, List<RepositoryInterface> preFilledRepositoryInterfaces) throws Exception;

    String editRepository(Repository repository, String email, String repoId, String prevName) throws Exception;

    /**
     * Returning a TreeMap means the outer keys come back in ascending String order; each value is
     * a list of string-to-string maps.
     */
    TreeMap<String, List<Map<String, String>>> getRepositoriesByCountry(String language) throws Exception;

    /**
     * Compliance value, keywords, both dates and the interface type all arrive as strings, so any
     * date format is left to the implementation.
     */
    boolean updateRepositoryInterfaceCompliance(String repoId, String interfaceID, String comp, String keyWords,
                                                String firstCompDate, String masterTestedDate, String interType) throws Exception;

    List<Repository> getRepos(String email, Boolean uoa) throws Exception;

    List<Repository> getRepositories(String uoaFilter) throws Exception;

    List<Map<String, String>> getReposOfUser(String uoaFilter) throws Exception;

    boolean repoIsCompliant(String repoId) throws Exception;

    Map<String, String> getRepoCompatibility(String repoId, String officialName) throws Exception;

    List<String> getUrlsOfRepos(String uoaFilter, Boolean userFilter) throws Exception;

    boolean insertPubFileInterface(String repoId, RepositoryInterface repositoryInterface) throws Exception;

    boolean updatePubFileInterface(String repoId, RepositoryInterface repositoryInterface) throws Exception;

    void getRepositoryStats(Repository repository) throws Exception;

    String updateRepositoryInformation(Repository repository) throws Exception;

    String deleteRepositoryInterfaces(String interfaceList, List<RepositoryInterface> tempInters) throws Exception;

    /**
     * Takes the same parameters as insertRepositoryInterfaces: the interface list arrives as one
     * String beside three RepositoryInterface lists and the repository id.
     */
    String updateRepositoryInterfaces(String interfaceList, List<RepositoryInterface> tempInters1, List<RepositoryInterface> oldInterfaces, String repoId, List<RepositoryInterface> tempInters) throws Exception;

    String insertRepositoryInterfaces(String interfaceList, List<RepositoryInterface> tempInters1, List<RepositoryInterface> oldInterfaces, String repoId, List<RepositoryInterface> tempInters) throws Exception;

    boolean unregisterRepository(Repository repository) throws Exception;

    /**
     * Unlike every other method here it declares no checked exception, so implementations must
     * handle failures inside.
     */
    List<Map<String, String>> getRegisteredReposByOthers(String email);

    public String getNextScheduledExecution(String sss) throws Exception;
}
