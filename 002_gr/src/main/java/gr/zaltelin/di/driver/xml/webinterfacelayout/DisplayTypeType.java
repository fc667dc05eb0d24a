package gr.zaltelin.di.driver.xml.webinterfacelayout;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DisplayTypeType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="DisplayTypeType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="plain"/>
 *     &lt;enumeration value="search"/>
 *     &lt;enumeration value="internalUrl"/>
 *     &lt;enumeration value="externalUrl"/>
 *     &lt;enumeration value="documentExternalUrl"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "DisplayTypeType")
@XmlEnum
public enum DisplayTypeType {

    @XmlEnumValue("plain")
    PLAIN("plain"),
    @XmlEnumValue("search")
    SEARCH("search"),
    @XmlEnumValue("internalUrl")
    INTERNAL_URL("internalUrl"),
    @XmlEnumValue("externalUrl")
    EXTERNAL_URL("externalUrl"),
    @XmlEnumValue("documentExternalUrl")
    DOCUMENT_EXTERNAL_URL("documentExternalUrl");
    /**
     * This holds the exact literal, including its mixed case: INTERNAL_URL is written as
     * "internalUrl".
     */
    private final String value;

    DisplayTypeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The comparison is exact and case-sensitive. "internalurl", "internal_url" and null all end
     * in IllegalArgumentException.
     */
    public static DisplayTypeType fromValue(String v) {
        for (DisplayTypeType c: DisplayTypeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
