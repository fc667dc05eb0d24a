package gr.zaltelin.di.driver.enabling;

import eu.bratavex.domain.data.RepositorySearchCriteria;

import java.util.List;

/**
 * Stand-in for the outside information service's lookup API: the profiles matching some criteria.
 */
public interface ISLookUp<T> {

	List<T> fetch(RepositorySearchCriteria criteria) throws ISLookUpException;
}
