/*
 * Extends Spring's PropertyPlaceholderConfigurer so the merged placeholder properties stay
 * readable after startup. afterPropertiesSet merges and converts them into a field that
 * getProperties exposes, and setProperties records any supplied set there too.
 */
package gr.zaltelin.di.validator.api.config;

import java.util.Properties;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.config.PropertyPlaceholderConfigurer;

public class CascadingPropertyLoader extends PropertyPlaceholderConfigurer
        implements InitializingBean {

    /**
     * This is null until setProperties or afterPropertiesSet runs; ValidatorContextLoader reads it
     * through getProperties.
     */
    private Properties properties;

    @Override
    public void afterPropertiesSet() throws Exception {
        // Load the properties.
        this.properties = mergeProperties();
        // Convert the loaded properties into a more practical form.
        convertProperties(this.properties);
        // convertProperties works on the same object, so the logged and stored values are the
        // converted ones.
        logger.debug("Properties: " + this.properties);

    }

    @Override
    protected void processProperties(
            ConfigurableListableBeanFactory beanFactoryToProcess,
            Properties props) throws BeansException {

        super.processProperties(beanFactoryToProcess, props);
    }

    public Properties getProperties() {
        return this.properties;
    }

    @Override
    public void setProperties(Properties properties) {
        super.setProperties(properties);
        // Keeping the reference lets getProperties return the supplied set before
        // afterPropertiesSet replaces it with the merged result.
        this.properties = properties;
    }

}
