/*
 * Spring hands over its BeanFactory through BeanFactoryAware. Each createJobHandler call then
 * fetches the bean named "job", logs its class and interfaces at debug level and casts it to IJob.
 */
package gr.zaltelin.di.validator.api;

import org.apache.log4j.Logger;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;

public class JobHandlerFactory implements BeanFactoryAware {

	private BeanFactory beanFactory = null;
	
	private Logger logger = Logger.getLogger(this.getClass());
	
	public IJob createJobHandler() throws Exception{
		Object bean = beanFactory.getBean("job");
		logger.debug("bean class: "+bean.getClass());
		logger.debug("bean interfaces: ");
		for (Class<?> c: bean.getClass().getInterfaces()){
			logger.debug("    "+c.getName());
		}
		// A "job" bean that does not implement IJob makes this cast throw ClassCastException; the
		// logged interfaces show what it implements.
		return (IJob)bean;
	}

	public void setBeanFactory(BeanFactory beanFactory) throws BeansException {
		this.beanFactory = beanFactory;
		
	}

}
