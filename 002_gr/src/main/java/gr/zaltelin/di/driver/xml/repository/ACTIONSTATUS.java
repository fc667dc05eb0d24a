package gr.zaltelin.di.driver.xml.repository;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ACTIONSTATUS.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;simpleType name="ACTION_STATUS"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="DONE"/&gt;
 *     &lt;enumeration value="ONGOING"/&gt;
 *     &lt;enumeration value="FAILED"/&gt;
 *     &lt;enumeration value="WAITING"/&gt;
 *     &lt;enumeration value="ASSIGNED"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 */
@XmlType(name = "ACTION_STATUS")
@XmlEnum
public enum ACTIONSTATUS {

    DONE,
    ONGOING,
    FAILED,
    WAITING,
    ASSIGNED;

    /**
     * The constant's name is its XML literal under the schema type ACTION_STATUS, so renaming a
     * constant changes what is written.
     */
    public String value() {
        return name();
    }

    /**
     * Case-sensitive; unknown text throws IllegalArgumentException and null throws
     * NullPointerException.
     */
    public static ACTIONSTATUS fromValue(String v) {
        return valueOf(v);
    }

}
