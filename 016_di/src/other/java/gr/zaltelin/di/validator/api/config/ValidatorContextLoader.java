/*
 * Builds the validator's web application context from a fixed list of Spring XML files, three of
 * which are chosen by mode properties. createWebApplicationContext first calls loadProperties.
 * That starts a temporary context holding only the config file, reads the properties from its
 * propertyLoader bean and destroys it. The repo, user and db modes read from those properties are
 * joined into file names, and the web context is then refreshed. The class is marked deprecated.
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

@Deprecated
public class ValidatorContextLoader extends ContextLoader {


    private static Logger logger = Logger.getLogger(ValidatorContextLoader.class);

    /**
     * @see org.springframework.web.context.ContextLoader#createWebApplicationContext(javax.servlet.ServletContext, org.springframework.context.ApplicationContext)
     */
    @Override
    protected WebApplicationContext createWebApplicationContext(
            ServletContext servletContext, ApplicationContext parent)
            throws BeansException {
        logger.debug("Creating web application context");
        Properties props = loadProperties();

        // A missing mode property yields null, and string concatenation turns it into the text
        // "null", as in springContext-validator-user-null.xml. As a classpath* location, that name
        // may match no file at all.
        String repoMode = props.getProperty("services.validator.mode.repo");
        String userMode = props.getProperty("services.validator.mode.user");
        String dbMode = props.getProperty("services.validator.mode.db");

        logger.debug("User mode: " + userMode);
        logger.debug("Repo mode: " + repoMode);
        XmlWebApplicationContext ctx = new XmlWebApplicationContext();

        // The parent and servlet context are set before refresh so that the beans built here can
        // resolve from the parent and see the servlet context.
        ctx.setParent(parent);
        ctx.setServletContext(servletContext);
        // The files are listed in load order, and a bean defined in a later file replaces an
        // earlier one of the same name. A repo mode of X selects
        // springContext-validator-repo-X.xml.
        ctx.setConfigLocations(new String[]{
                "classpath:META-INF/cxf/cxf.xml",
                "classpath:META-INF/cxf/cxf-extension-soap.xml",
                "classpath:META-INF/cxf/cxf-extension-jaxws.xml",
                "classpath:META-INF/cxf/cxf-servlet.xml",
                "classpath*:/gr/**/springContext-validator-dao.xml",
                "classpath*:/gr/**/springContext-validator-library.xml",
                "classpath*:/gr/**/springContext-validator-dao-datasource.xml",
                "classpath*:/gr/zaltelin/di/validatorweb/actions/springContext-validator-struts.xml",
                "classpath*:/gr/zaltelin/di/validator/api/springContext-validator.xml",
                "classpath*:/gr/zaltelin/di/validator/api/springContext-validator-config.xml",
                "classpath*:/gr/zaltelin/di/validator/api/springContext-validator-user-" + userMode + ".xml",
                "classpath*:/gr/zaltelin/di/validator/api/springContext-validator-repo-" + repoMode + ".xml",
                "classpath*:/gr/zaltelin/di/validator/api/springContext-validator-openaire.xml",
                "classpath*:/gr/zaltelin/di/validator/database/springContext-validator-openaire-datasource-" + dbMode + ".xml",
                "classpath*:/gr/zaltelin/di/validator/api/listeners/springContext-validator-openAIRE_Listeners.xml",
                "classpath*:/gr/zaltelin/di/validator/impls/listeners/springContext-validator-listeners.xml",
                "classpath*:/gr/zaltelin/di/validator/impls/listeners/springContext-validator-datasources.xml",
                "classpath*:/gr/zaltelin/di/validatorweb/email/springContext-validator-emailer.xml",
                "classpath*:/eu/bratavex/enabling/datasources/applicationContext-dnet-openaireplus-datasource-manager-service.xml",
                "classpath*:/gr/zaltelin/di/driver/util/springContext-locators.xml"
        });
        // refresh loads and instantiates all the listed definitions. A BeansException thrown here
        // reaches the caller, as the signature declares.
        ctx.refresh();
        logger.debug("done");
        return ctx;
    }

    private Properties loadProperties() {
        ClassPathXmlApplicationContext ctx = new ClassPathXmlApplicationContext(new String[]{
                "classpath*:/gr/zaltelin/di/validator/api/springContext-validator-config.xml"
        });
        // The cast requires propertyLoader to be a CascadingPropertyLoader. Its afterPropertiesSet
        // has already filled the properties during this context's startup.
        CascadingPropertyLoader pLoader = (CascadingPropertyLoader) ctx.getBean("propertyLoader");
        Properties props = pLoader.getProperties();
        // The Properties reference is taken before destroy and returned afterwards, so the values
        // are still available once the temporary context is gone.
        ctx.destroy();
        return props;
    }

}
