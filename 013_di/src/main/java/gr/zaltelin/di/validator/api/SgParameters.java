package gr.zaltelin.di.validator.api;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A bag of named string parameters, passed between the web actions, the API and the job and rule
 * objects. Names are the column names of FieldNames.
 */
public class SgParameters implements Serializable {

	private static final long serialVersionUID = 2538541837423964122L;

	/** values by name, in the order they were first added */
	private Map<String, String> params = new LinkedHashMap<String, String>();

	/**
	 * Adds a parameter. Adding a name again replaces its earlier value.
	 *
	 * @param name the parameter name
	 * @param value the value, may be null
	 */
	public void addParam(String name, String value) {
		params.put(name, value);
	}

	/**
	 * @param name the parameter name
	 * @return the value of the parameter, or null if it was never added
	 */
	public String getParamByName(String name) {
		return params.get(name);
	}

	@Override
	public String toString() {
		return params.toString();
	}
}
