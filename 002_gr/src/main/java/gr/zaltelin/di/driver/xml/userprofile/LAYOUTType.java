package gr.zaltelin.di.driver.xml.userprofile;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for LAYOUTType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="LAYOUTType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NCName">
 *     &lt;enumeration value="FULL"/>
 *     &lt;enumeration value="BRIEF"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "LAYOUTType")
@XmlEnum
public enum LAYOUTType {

	FULL, BRIEF;

	/**
	 * The XML value is exactly the constant name, FULL or BRIEF.
	 */
	public String value() {
		return name();
	}

	/**
	 * valueOf is case-sensitive: "full" or any unknown name throws IllegalArgumentException, and
	 * null throws NullPointerException.
	 */
	public static LAYOUTType fromValue(String v) {
		return valueOf(v);
	}

}
