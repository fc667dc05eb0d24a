/*
 * Binds CONFIGURATION, which only wraps the single required RECOMMENDATION_INFO element that holds
 * the recommendation details.
 */
package gr.zaltelin.di.driver.xml.recommendation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CONFIGURATIONType", propOrder = { "recommendationinfo" })
public class CONFIGURATIONType {

	@XmlElement(name = "RECOMMENDATION_INFO", required = true)
	protected RECOMMENDATIONINFOType recommendationinfo;

	// Returns null when RECOMMENDATION_INFO was missing or never set.
	public RECOMMENDATIONINFOType getRECOMMENDATIONINFO() {
		return recommendationinfo;
	}

	public void setRECOMMENDATIONINFO(RECOMMENDATIONINFOType value) {
		this.recommendationinfo = value;
	}

}
