package gr.zaltelin.di.driver.xml.webinterfacelayout;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CutpointType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="CutpointType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="line"/>
 *     &lt;enumeration value="value"/>
 *     &lt;enumeration value="part"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "CutpointType")
@XmlEnum
public enum CutpointType {

    @XmlEnumValue("line")
    LINE("line"),
    @XmlEnumValue("value")
    VALUE("value"),
    @XmlEnumValue("part")
    PART("part");
    /**
     * This holds the exact XML literal, so LINE is written as "line".
     */
    private final String value;

    CutpointType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match uses equals, so it is case-sensitive. "Line" or any other unlisted text falls
     * through to the exception. A null argument never matches and also throws.
     */
    public static CutpointType fromValue(String v) {
        for (CutpointType c: CutpointType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
