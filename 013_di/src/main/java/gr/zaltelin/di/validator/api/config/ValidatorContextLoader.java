/*
 * Builds the validator's web application context from a fixed list of Spring XML files, two of
 * them chosen by mode properties. loadProperties first reads those properties through a
 * short-lived context that holds only the config file and destroys it afterwards. The new context
 * then gets its parent, servlet context and file list, and refresh runs last.
 */
package gr.zaltelin.di.validator.api.config;

import java.util.Properties;

import javax.servlet.ServletContext;

import org.apache.log4j.Logger;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.web.context.ContextLoader;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.XmlWebApplicationContext;

public class ValidatorContextLoader extends ContextLoader {
	private static Logger logger = Logger.getLogger(ValidatorContextLoader.class);
			
	protected WebApplicationContext createWebApplicationContext(ServletContext servletContext, ApplicationContext parent) throws BeansException {
		logger.debug("Creating web application context");
		
		Properties props = loadProperties();
		
		// Both values become part of file names; if a property is absent, the string "null" is put
		// into the name.
		String repoMode = props.getProperty("services.validator.mode.repo");
		String userMode = props.getProperty("services.validator.mode.user");
		
		logger.debug("User mode: "+userMode);
		logger.debug("Repo mode: "+repoMode);
		
		XmlWebApplicationContext ctx = new XmlWebApplicationContext();
		
		ctx.setParent(parent);
		ctx.setServletContext(servletContext);
		// Example: userMode "db" selects springContext-validator-user-db.xml; repoMode picks the
		// repo file the same way.
		ctx.setConfigLocations(new String[] { 
				"classpath:META-INF/cxf/cxf.xml",
				"classpath:META-INF/cxf/cxf-extension-soap.xml",
				"classpath:META-INF/cxf/cxf-extension-jaxws.xml",
				"classpath:META-INF/cxf/cxf-servlet.xml",
				"classpath*:/gr/**/springContext-validator-db.xml",
				"classpath*:/gr/zaltelin/di/validatorweb/actions/springContext-validator-struts.xml",
				"classpath*:/gr/zaltelin/di/validator/api/springContext-validator.xml",
				"classpath*:/gr/zaltelin/di/validator/api/springContext-validator-service.xml",
				"classpath*:/gr/zaltelin/di/validator/api/springContext-validator-config.xml",
				"classpath*:/gr/zaltelin/di/validator/api/springContext-validator-user-" + userMode + ".xml",
				"classpath*:/gr/zaltelin/di/validator/api/springContext-validator-repo-" + repoMode + ".xml",
				"classpath*:/gr/zaltelin/di/validator/api/springContext-validator-openaire.xml"	
		});
		
		// Beans are loaded and created only here, so parent, servlet context and locations must
		// all be set before this call.
		ctx.refresh();
		logger.debug("done");
		return ctx;
	}
	
	private Properties loadProperties() {
		// A separate context is needed because the mode values must be known before the web
		// context's file list can be built; only the config file is loaded here.
		ClassPathXmlApplicationContext ctx = new ClassPathXmlApplicationContext(new String [] { "classpath*:/gr/zaltelin/di/validator/api/springContext-validator-config.xml" });
		// The config file must define a bean "propertyLoader" of type CascadingPropertyLoader, or
		// the cast fails.
		CascadingPropertyLoader pLoader = (CascadingPropertyLoader) ctx.getBean("propertyLoader");
		Properties props = pLoader.getProperties();
		// Destroying the temporary context keeps its beans from living on; the web context loads
		// the same config file again.
		ctx.destroy();
		return props;
	}

}
