/*
 * Both lists start empty, and the getters return the held lists themselves, so adding to them
 * changes this interface.
 */
package eu.bratavex.domain.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the registry service's repository interface (outside service bean): protocol, address,
 * exposed formats and sets.
 */
public class RepositoryInterface {

	private String accessProtocol;
	private String address;
	private List<String> exposedFormats = new ArrayList<String>();
	private List<String> exposedSets = new ArrayList<String>();

	public String getAccessProtocol() {
		return accessProtocol;
	}

	public void setAccessProtocol(String accessProtocol) {
		this.accessProtocol = accessProtocol;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public List<String> getExposedFormats() {
		return exposedFormats;
	}

	public void setExposedFormats(List<String> exposedFormats) {
		this.exposedFormats = exposedFormats;
	}

	public List<String> getExposedSets() {
		return exposedSets;
	}

	public void setExposedSets(List<String> exposedSets) {
		this.exposedSets = exposedSets;
	}

}
