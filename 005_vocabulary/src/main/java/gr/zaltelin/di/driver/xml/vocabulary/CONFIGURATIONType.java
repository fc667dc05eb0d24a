package gr.zaltelin.di.driver.xml.vocabulary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 	<xsd:complexType name="CONFIGURATIONType">
		<xsd:sequence>
			<xsd:element name="VOCABULARY_NAME" type="xsd:string"/>
			<xsd:element name="VOCABULARY_DESCRIPTION" type="xsd:string"/>
				<xsd:element name="TERMS">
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
		</xsd:sequence>
	</xsd:complexType>				

 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CONFIGURATIONType", propOrder = {
    "vocabularyname",
    "vocabularydescription",
    "terms"
})
public class CONFIGURATIONType {

    // Field access makes JAXB read and write these fields directly, so the propOrder entries must
    // match the field names, not the getter names. Renaming a field needs the same change in
    // propOrder.
    @XmlElement(name = "VOCABULARY_NAME", required = true)
    protected String vocabularyname;
    @XmlElement(name = "VOCABULARY_DESCRIPTION", required = true)
    protected String vocabularydescription;
    @XmlElement(name = "TERMS", required = true)
    protected VOCABULARYTERMType terms;
    
    // Returns null when the element was absent. required = true does not make the unmarshaller
    // reject a missing element unless a schema is set on it.
    public String getVOCABULARYNAME() {
        return vocabularyname;
    }
    
    public void setVOCABULARYNAME(String value) {
        this.vocabularyname = value;
    }
    
    public String getVOCABULARYDESCRIPTION() {
        return vocabularydescription;
    }
    
    public void setVOCABULARYDESCRIPTION(String value) {
        this.vocabularydescription = value;
    }
    
    public VOCABULARYTERMType getTERMS() {
        return terms;
    }
    
    public void setTERMS(VOCABULARYTERMType value) {
        this.terms = value;
    }

}
