// Stand-in for the outside domain library's UserProfile (no registry serves it): a plain bean with
// the members its callers use (019_ep: resourceId).
package eu.bratavex.domain.functionality;

public class UserProfile {

	private String resourceId;

	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

}
