/*
 * Action that does no work: execute just returns SUCCESS without touching any state.
 */
package gr.zaltelin.di.validatorweb.actions;

public class DummyAction extends BaseValidatorAction {

	private static final long serialVersionUID = 4105253794510714980L;

	@Override
	public String execute() {
		return SUCCESS;
	}
	
}
