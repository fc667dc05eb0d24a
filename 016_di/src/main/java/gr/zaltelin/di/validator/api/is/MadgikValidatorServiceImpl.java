/*
 * Validator service whose init simply runs the driver service's initialisation; no other behaviour
 * is added.
 */
package gr.zaltelin.di.validator.api.is;

import eu.bratavex.api.functionality.MadgikValidator;

import gr.zaltelin.di.driver.app.DriverServiceImpl;

public class MadgikValidatorServiceImpl extends DriverServiceImpl implements MadgikValidator {

	@Override
	public void init() {
		super.init();
	}
	

}
