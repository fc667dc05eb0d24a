package eu.bratavex.api.functionality;

/**
 * Stand-in for the outside service API under which the validator is published as a service.
 */
public interface MadgikValidator {

	void init();
}
