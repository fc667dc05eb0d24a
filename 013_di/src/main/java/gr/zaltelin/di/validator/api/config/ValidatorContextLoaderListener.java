/*
 * Makes Spring's context listener build the web context through ValidatorContextLoader.
 */
package gr.zaltelin.di.validator.api.config;

import org.springframework.web.context.ContextLoader;
import org.springframework.web.context.ContextLoaderListener;

public class ValidatorContextLoaderListener extends ContextLoaderListener {

	protected ContextLoader createContextLoader() {
		return new ValidatorContextLoader();
	}
	
	
	
}
