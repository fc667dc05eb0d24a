// Stand-in for the outside domain library's Document (no registry serves it): a record's fields as
// name -> values, with only the members its callers in 019_ep use.
package eu.bratavex.domain.data;

import java.util.List;
import java.util.Map;

public class Document {

	private Map<String, List<String>> map;

	public Map<String, List<String>> getMap() {
		return map;
	}

	public void setMap(Map<String, List<String>> map) {
		this.map = map;
	}

}
