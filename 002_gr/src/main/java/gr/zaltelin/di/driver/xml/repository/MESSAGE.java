/*
 * Binds a MESSAGE element to a JAXB bean. The bean holds one ACTION, a repeated PARAMETERS list,
 * one ACTION_STATUS and a required id attribute. JAXB fills the fields directly. Callers read the
 * list through its getter and change it in place, since there is no setter for it.
 */
package gr.zaltelin.di.driver.xml.repository;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This sequence fixes the child element order on marshal. The id attribute is not part of it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MESSAGE", propOrder = {
        "action",
        "parameters",
        "actionstatus"
})
public class MESSAGE {

    @XmlElement(name = "ACTION", required = true)
    protected ACTION action;
    // Each repeated PARAMETERS element becomes one entry, in document order.
    @XmlElement(name = "PARAMETERS", required = true)
    protected List<PARAMETERS> parameters;
    @XmlElement(name = "ACTION_STATUS", required = true)
    protected ACTIONSTATUS actionstatus;
    // With no name given, the attribute takes the field name, so it is written as id.
    @XmlAttribute(required = true)
    protected String id;

    public ACTION getACTION() {
        return action;
    }

    public void setACTION(ACTION value) {
        this.action = value;
    }

    // The list is created lazily on first call and returned live, so callers add to it rather than
    // replace it. A null field yields an empty list here.
    public List<PARAMETERS> getPARAMETERS() {
        if (parameters == null) {
            parameters = new ArrayList<PARAMETERS>();
        }
        return this.parameters;
    }

    public ACTIONSTATUS getACTIONSTATUS() {
        return actionstatus;
    }

    public void setACTIONSTATUS(ACTIONSTATUS value) {
        this.actionstatus = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

}
