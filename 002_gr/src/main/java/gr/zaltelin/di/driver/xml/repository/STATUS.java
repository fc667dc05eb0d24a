/*
 * Keeps a STATUS element's mixed content, text and four named children, in one ordered list. Each
 * child is read and written as a JAXBElement built by this package's ObjectFactory.
 */
package gr.zaltelin.di.driver.xml.repository;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "STATUS", propOrder = {
        "content"
})
public class STATUS {

    // These references resolve to the STATUS-scoped XmlElementDecl methods in ObjectFactory. A
    // child with another name does not bind to these entries.
    @XmlElementRefs({
            @XmlElementRef(name = "NUMBER_OF_OBJECTS", type = JAXBElement.class),
            @XmlElementRef(name = "HANDLED_DATASTRUCTURE", type = JAXBElement.class),
            @XmlElementRef(name = "USED_DISKSPACE", type = JAXBElement.class),
            @XmlElementRef(name = "LAST_UPDATE", type = JAXBElement.class)
    })
    @XmlMixed
    protected List<Serializable> content;

    // The list is created lazily and returned live. Callers add String or JAXBElement items to it
    // directly to build content.
    public List<Serializable> getContent() {
        if (content == null) {
            content = new ArrayList<Serializable>();
        }
        return this.content;
    }

}
