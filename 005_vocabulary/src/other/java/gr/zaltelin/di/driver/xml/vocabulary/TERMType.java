/*
 * Maps one TERM element to Java: a SYNONYMS child and three required attributes (encoding,
 * english_name, native_name). Field access means JAXB reads and writes the fields directly, so the
 * getters and setters serve only Java callers. The nested SYNONYMS class holds the SYNONYM entries
 * in a list that is created on first access.
 */
package gr.zaltelin.di.driver.xml.vocabulary;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 	<xsd:complexType name="TERMType" mixed="true">
		<xsd:sequence>
			<xsd:element name="SYNONYMS">
				<xsd:complexType mixed="true">
					<xsd:sequence>
						<xsd:element name="SYNONYM" minOccurs="1" maxOccurs="unbounded">
							<xsd:complexType mixed="true">
								<xsd:attribute name="language" type="xsd:string" use="required"/>
							</xsd:complexType>
						</xsd:element>
					</xsd:sequence>
				</xsd:complexType>
			</xsd:element>
		</xsd:sequence>
		<xsd:attribute name="encoding" type="xsd:string" use="required"/>
		<xsd:attribute name="english_name" type="xsd:string" use="required"/>
		<xsd:attribute name="native_name" type="xsd:string" use="required"/>
	</xsd:complexType>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TERMType", propOrder = {
    "synonyms"
})
public class TERMType {

    // Stays null when the input has no SYNONYMS element, so callers should check before reading
    // synonyms.
    @XmlElement(name = "SYNONYMS", required = true)
    protected SYNONYMS synonyms;
    // With no name given, the attribute name defaults to the field name, "encoding".
    @XmlAttribute(required = true)
    protected String encoding;
    // The explicit name links the XML attribute english_name to the camel-case field; native_name
    // below works the same way.
    @XmlAttribute(name = "english_name", required = true)
    protected String englishName;
    @XmlAttribute(name = "native_name", required = true)
    protected String nativeName; 
    
    public SYNONYMS getSYNONYMS() {
        return synonyms;
    }

    public void setSYNONYMS(SYNONYMS value) {
        this.synonyms = value;
    }
    
    public String getEncoding() {
        return encoding;
    }

    public void setEncoding(String value) {
        this.encoding = value;
    }
    
    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String value) {
        this.englishName = value;
    }
    
    public String getNativeName() {
        return nativeName;
    }

    public void setNativeName(String value) {
        this.nativeName = value;
    }   

    // The empty type name makes this an anonymous type, used only inside TERM.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "synonym"
    })
    public static class SYNONYMS {

        @XmlElement(name = "SYNONYM")
        protected List<SYNONYMType> synonym;

        // The class has no setter, so callers add synonyms to the live list this returns. It is
        // created on first call, so the result is never null.
        public List<SYNONYMType> getSYNONYM() {
            if (synonym == null) {
            	synonym = new ArrayList<SYNONYMType>();
            }
            return synonym;
        }
    }
}
