/*
 * Declares an action type that adds no members to its base validator action.
 */
package gr.zaltelin.di.validatorweb.actions.registration;

import gr.zaltelin.di.validatorweb.actions.BaseValidatorAction;

public class RegistrationRepoPage extends BaseValidatorAction
{

}
