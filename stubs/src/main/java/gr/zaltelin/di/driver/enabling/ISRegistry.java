package gr.zaltelin.di.driver.enabling;

/**
 * Stand-in for the outside information service's registry API: register a profile pending validation,
 * save it, delete it.
 */
public interface ISRegistry<T> {

	void insertForValidation(T profile) throws Exception;

	void save(T profile) throws Exception;

	void delete(T profile) throws Exception;
}
