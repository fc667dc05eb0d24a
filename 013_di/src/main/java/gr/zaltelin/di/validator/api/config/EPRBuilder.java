/*
 * Rewrites the endpoint addresses built by the standalone CXF builder so that "services/" follows
 * the base address whenever the address lacks "services".
 */
package gr.zaltelin.di.validator.api.config;

import eu.bratavex.soap.cxf.StandaloneCxfEndpointReferenceBuilder;

import org.apache.cxf.endpoint.Endpoint;
import org.apache.log4j.Logger;

public class EPRBuilder extends StandaloneCxfEndpointReferenceBuilder {

  private Logger logger = Logger.getLogger(this.getClass());
	
	public String getAddress(Endpoint endpoint) {
		String address = super.getAddress(endpoint);
		if (!address.contains("services")) {
			logger.info("Address doesn't contain cxf servlet path part. Hacking");
			String baseAddress = this.getBaseAddress();
			if (!baseAddress.endsWith("/")) {
				baseAddress = baseAddress + "/";
			}
			address =  baseAddress + "services/" + address.substring(baseAddress.length());
		}
		return address;
	}

}
