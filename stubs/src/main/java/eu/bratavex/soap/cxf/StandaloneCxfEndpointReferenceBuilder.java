package eu.bratavex.soap.cxf;

import org.apache.cxf.endpoint.Endpoint;

/**
 * Stand-in for the outside CXF endpoint-reference builder: gives an endpoint's address, made absolute
 * against the configured base address when CXF holds it relative.
 */
public class StandaloneCxfEndpointReferenceBuilder {

	private String baseAddress;

	public String getAddress(Endpoint endpoint) {
		String address = endpoint.getEndpointInfo().getAddress();
		if (address.startsWith("http://") || address.startsWith("https://"))
			return address;
		String base = getBaseAddress();
		if (base.endsWith("/") && address.startsWith("/"))
			return base + address.substring(1);
		if (!base.endsWith("/") && !address.startsWith("/"))
			return base + "/" + address;
		return base + address;
	}

	public String getBaseAddress() {
		return baseAddress;
	}

	public void setBaseAddress(String baseAddress) {
		this.baseAddress = baseAddress;
	}
}
