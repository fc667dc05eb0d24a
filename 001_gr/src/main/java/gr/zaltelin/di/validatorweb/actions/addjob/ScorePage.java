/*
 * Declares no members, so all its behavior comes from BaseValidatorAction.
 */
package gr.zaltelin.di.validatorweb.actions.addjob;

import gr.zaltelin.di.validatorweb.actions.BaseValidatorAction;

public class ScorePage extends BaseValidatorAction {

}
