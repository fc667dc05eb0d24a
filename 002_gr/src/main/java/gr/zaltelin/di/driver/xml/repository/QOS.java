/*
 * Binds a QOS element to a JAXB bean. It has two required string children, an optional string
 * response time and a numeric throughput. JAXB reads and writes the fields directly, in the order
 * set below.
 */
package gr.zaltelin.di.driver.xml.repository;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The propOrder fixes the marshal order: AVAILABILITY, CAPACITY, RESPONSE_TIME, THROUGHPUT.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QOS", propOrder = {
        "availability",
        "capacity",
        "responsetime",
        "throughput"
})
public class QOS {

    @XmlElement(name = "AVAILABILITY", required = true)
    protected String availability;
    @XmlElement(name = "CAPACITY", required = true)
    protected String capacity;
    // This field is optional and stays null when RESPONSE_TIME is absent. A null value is not
    // written on marshal.
    @XmlElement(name = "RESPONSE_TIME")
    protected String responsetime;
    // As a primitive double, throughput can never be null. An absent THROUGHPUT reads as 0.0, and
    // the element is always written.
    @XmlElement(name = "THROUGHPUT")
    protected double throughput;

    public String getAVAILABILITY() {
        return availability;
    }

    public void setAVAILABILITY(String value) {
        this.availability = value;
    }

    public String getCAPACITY() {
        return capacity;
    }

    public void setCAPACITY(String value) {
        this.capacity = value;
    }

    public String getRESPONSETIME() {
        return responsetime;
    }

    public void setRESPONSETIME(String value) {
        this.responsetime = value;
    }

    public double getTHROUGHPUT() {
        return throughput;
    }

    public void setTHROUGHPUT(double value) {
        this.throughput = value;
    }

}
