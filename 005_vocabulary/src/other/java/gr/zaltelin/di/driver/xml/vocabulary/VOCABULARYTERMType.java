package gr.zaltelin.di.driver.xml.vocabulary;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <xsd:element name="TERMS">
	<xsd:complexType mixed="true">
	<xsd:sequence>
		<xsd:element name="TERM" minOccurs="1" maxOccurs="unbounded">
			<xsd:complexType mixed="true">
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
		</xsd:element>
	</xsd:sequence>
	</xsd:complexType>
</xsd:element>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VOCABULARYTERMType", propOrder = {
    "term"
})
public class VOCABULARYTERMType {
	
    // required = true does not stop an empty list from marshalling as a TERMS element with no TERM
    // children.
    @XmlElement(name = "TERM", required = true)
    protected List<TERMType> term;

    // Returns the live list and never null. There is no setter, so terms are added to the returned
    // list. Unmarshalling fills the field directly.
    public List<TERMType> getTERM() {
        if (term == null) {
        	term = new ArrayList<TERMType>();
        }
        return term;
    }

}
