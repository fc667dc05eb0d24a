/*
 * Hands out IJob instances by looking up the bean named "job" in the Spring BeanFactory. Spring
 * passes that factory to setBeanFactory because the class implements BeanFactoryAware, and that
 * must happen before createJobHandler is called.
 */
package gr.zaltelin.di.validator.api;

import org.apache.log4j.Logger;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;

public class JobHandlerFactory implements BeanFactoryAware {
	
	private BeanFactory beanFactory = null;
	
	private Logger logger = Logger.getLogger(this.getClass());

	public IJob createJobHandler() throws Exception {
		try {
			logger.debug("getting a new job handler");
			Object bean = beanFactory.getBean("job");
			return (IJob)bean;
		}
		catch (Exception e) {
			logger.error("error creating a job handler",e);
			throw e;
		}
	}

	public void setBeanFactory(BeanFactory beanFactory) throws BeansException {
		this.beanFactory = beanFactory;
		
	}

}
