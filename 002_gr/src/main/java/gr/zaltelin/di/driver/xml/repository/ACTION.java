package gr.zaltelin.di.driver.xml.repository;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ACTION.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;simpleType name="ACTION"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="CREATE"/&gt;
 *     &lt;enumeration value="DELETE"/&gt;
 *     &lt;enumeration value="UPDATE"/&gt;
 *     &lt;enumeration value="MANAGE"/&gt;
 *     &lt;enumeration value="RELEASE"/&gt;
 *     &lt;enumeration value="CANCEL"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 */
@XmlType(name = "ACTION")
@XmlEnum
public enum ACTION {

    CREATE,
    DELETE,
    UPDATE,
    MANAGE,
    RELEASE,
    CANCEL;

    /**
     * Returns the constant's name, which is also its XML literal, so renaming a constant changes
     * the serialized form.
     */
    public String value() {
        return name();
    }

    /**
     * Exact, case-sensitive lookup via valueOf; unknown text throws IllegalArgumentException and
     * null throws NullPointerException.
     */
    public static ACTION fromValue(String v) {
        return valueOf(v);
    }

}
