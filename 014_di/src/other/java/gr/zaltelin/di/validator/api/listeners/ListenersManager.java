/*
 * Abstract factory with one creation method per listener kind (general job, compatibility test,
 * registration, Dnet and Cris), leaving subclasses to decide which instances each call returns.
 */
package gr.zaltelin.di.validator.api.listeners;

import gr.zaltelin.di.validator.impls.listeners.CrisListener;
import gr.zaltelin.di.validator.impls.listeners.DnetListener;
import gr.zaltelin.di.validator.impls.listeners.ValidatorJobListener;

public abstract class ListenersManager {
	public abstract ValidatorJobListener createListener();

	public abstract OpenAIREValidatorCompatibilityTestListener createCompTestListener();

	public abstract OpenAIREValidatorRegistrationListener createRegListener();
	
	public abstract DnetListener createDnetListener();
	
	public abstract CrisListener createCrisListener();
}
