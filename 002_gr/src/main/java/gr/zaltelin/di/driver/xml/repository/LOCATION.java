/*
 * Binds a LOCATION element of three numeric children to a plain bean for JAXB, which reads and
 * writes the fields directly. Because the fields are primitive doubles, a missing child unmarshals
 * as 0.0.
 */
package gr.zaltelin.di.driver.xml.repository;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An empty propOrder leaves the children unordered, so LONGITUDE, LATITUDE and TIMEZONE may appear
 * in any order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LOCATION", propOrder = {

})
public class LOCATION {

    @XmlElement(name = "LONGITUDE")
    protected double longitude;
    @XmlElement(name = "LATITUDE")
    protected double latitude;
    @XmlElement(name = "TIMEZONE")
    protected double timezone;

    public double getLONGITUDE() {
        return longitude;
    }

    public void setLONGITUDE(double value) {
        this.longitude = value;
    }

    public double getLATITUDE() {
        return latitude;
    }

    public void setLATITUDE(double value) {
        this.latitude = value;
    }

    public double getTIMEZONE() {
        return timezone;
    }

    public void setTIMEZONE(double value) {
        this.timezone = value;
    }

}
