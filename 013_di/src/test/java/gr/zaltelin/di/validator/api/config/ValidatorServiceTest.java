package gr.zaltelin.di.validator.api.config;

import static org.junit.Assert.assertEquals;

import org.apache.cxf.endpoint.Endpoint;
import org.apache.cxf.frontend.ServerFactoryBean;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * The validator's service as the web application's context publishes it (the CXF files, the settings and
 * springContext-validator-service.xml, as ValidatorContextLoader loads them): EPRBuilder gives its
 * endpoint address under the CXF servlet's services/ part.
 */
public class ValidatorServiceTest {

	@Test
	public void endpointAddressHasTheServletsServicesPart() {
		ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext(new String[] {
				"classpath:META-INF/cxf/cxf.xml",
				"classpath:META-INF/cxf/cxf-servlet.xml",
				"classpath*:/gr/zaltelin/di/validator/api/springContext-validator-service.xml",
				"classpath*:/gr/zaltelin/di/validator/api/springContext-validator-config.xml" });
		try {
			EPRBuilder builder = (EPRBuilder) context.getBean("eprBuilder");
			Endpoint endpoint = ((ServerFactoryBean) context.getBean("madgikValidatorEndpoint")).getServer().getEndpoint();
			String expected = "http://localhost:8080/validator/services/madgikValidator";
			// as CXF holds it until the servlet first serves it: relative to the application
			assertEquals(expected, builder.getAddress(endpoint));
			// as the servlet leaves it afterwards: already complete
			endpoint.getEndpointInfo().setAddress(expected);
			assertEquals(expected, builder.getAddress(endpoint));
		} finally {
			context.close();
		}
	}
}
