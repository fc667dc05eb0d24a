package gr.zaltelin.di.driver.xml.webinterfacelayout;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Enumeration of the types of search fields
 * 
 * <p>Java class for SearchableTypeType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="SearchableTypeType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="date"/>
 *     &lt;enumeration value="plain"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "SearchableTypeType")
@XmlEnum
public enum SearchableTypeType {

    @XmlEnumValue("date")
    DATE("date"),
    @XmlEnumValue("plain")
    PLAIN("plain");
    /**
     * Holds the exact XML text of each constant, which fromValue matches against.
     */
    private final String value;

    SearchableTypeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case sensitive. fromValue("date") gives DATE, while "Date", "DATE" or
     * null throw IllegalArgumentException carrying the given text.
     */
    public static SearchableTypeType fromValue(String v) {
        for (SearchableTypeType c : SearchableTypeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
