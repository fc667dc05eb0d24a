/*
 * Asks the validator whether the submitted base URL identifies a repository, returning SUCCESS if
 * it does and ERROR if not.
 */
package gr.zaltelin.di.validatorweb.actions;

public class IdentifyRepository extends BaseValidatorAction {
	
	private String baseUrl;
	
	@Override
	public String execute() throws Exception {
		if (getValidator().identifyRepository(baseUrl)) {
			return SUCCESS;
		}
		
		return ERROR;
	}

	public String getBaseUrl() {
		return baseUrl;
	}

	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}
}
