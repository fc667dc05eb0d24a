package gr.zaltelin.di.driver.xml.repository;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CONFIGURATION complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="CONFIGURATION"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;all&gt;
 *         &lt;element ref="{}DATASOURCE_TYPE" minOccurs="0"/&gt;
 *         &lt;element ref="{}DATASOURCE_ORIGINAL_ID" minOccurs="0"/&gt;
 *         &lt;element ref="{}DATASOURCE_COMPLIANCE_DEGREE" minOccurs="0"/&gt;
 *         &lt;element ref="{}DATASOURCE_AGGREGATED" minOccurs="0"/&gt;
 *         &lt;element ref="{}DATASOURCE_AGGREGATOR_ID" minOccurs="0"/&gt;
 *         &lt;element ref="{}ENVIRONMENTS" minOccurs="0"/&gt;
 *         &lt;element ref="{}TYPOLOGY"/&gt;
 *         &lt;element ref="{}MAX_SIZE_OF_DATASTRUCTURE"/&gt;
 *         &lt;element ref="{}AVAILABLE_DISKSPACE"/&gt;
 *         &lt;element ref="{}MAX_NUMBER_OF_DATASTRUCTURE"/&gt;
 *         &lt;element ref="{}OFFICIAL_NAME"/&gt;
 *         &lt;element ref="{}ENGLISH_NAME"/&gt;
 *         &lt;element ref="{}ICON_URI"/&gt;
 *         &lt;element ref="{}COUNTRY"/&gt;
 *         &lt;element ref="{}LOCATION"/&gt;
 *         &lt;element ref="{}REPOSITORY_WEBPAGE"/&gt;
 *         &lt;element ref="{}REPOSITORY_INSTITUTION"/&gt;
 *         &lt;element ref="{}ADMIN_INFO"/&gt;
 *         &lt;element ref="{}INTERFACES"/&gt;
 *         &lt;element ref="{}DATACOLLS" minOccurs="0"/&gt;
 *         &lt;element ref="{}REGISTERED_BY" minOccurs="0"/&gt;
 *         &lt;element ref="{}EXTRA_FIELDS" minOccurs="0"/&gt;
 *       &lt;/all&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CONFIGURATION", propOrder = {

})
public class CONFIGURATION {

    // The empty propOrder reflects the schema's all group: children may appear in any order, each
    // at most once. The first six and the last three elements are optional, and a null field means
    // the element is absent.
    @XmlElement(name = "DATASOURCE_TYPE")
    protected String datasourcetype;
    // The original ID is a structured type carrying text plus a provenance attribute, not a bare
    // string.
    @XmlElement(name = "DATASOURCE_ORIGINAL_ID")
    protected DATASOURCEORIGINALIDType datasourceoriginalid;
    @XmlElement(name = "DATASOURCE_COMPLIANCE_DEGREE")
    protected DATASOURCECOMPLIANCEDEGREEType datasourcecompliancedegree;
    // Kept as raw text; any interpretation of this value happens outside this class.
    @XmlElement(name = "DATASOURCE_AGGREGATED")
    protected String datasourceaggregated;
    @XmlElement(name = "DATASOURCE_AGGREGATOR_ID")
    protected String datasourceaggregatorid;
    // When present, this holds one or more ENVIRONMENT strings.
    @XmlElement(name = "ENVIRONMENTS")
    protected ENVIRONMENTSType environments;
    // TYPOLOGY through INTERFACES are required by the schema. The annotation only records that,
    // and the setters accept null without complaint.
    @XmlElement(name = "TYPOLOGY", required = true)
    protected String typology;
    // Sizes and counts are BigInteger so they cover the unbounded XML integer range without
    // overflow. Callers converting to int or long must check the range themselves.
    @XmlElement(name = "MAX_SIZE_OF_DATASTRUCTURE", required = true)
    protected BigInteger maxsizeofdatastructure;
    @XmlElement(name = "AVAILABLE_DISKSPACE", required = true)
    protected BigInteger availablediskspace;
    @XmlElement(name = "MAX_NUMBER_OF_DATASTRUCTURE", required = true)
    protected BigInteger maxnumberofdatastructure;
    @XmlElement(name = "OFFICIAL_NAME", required = true)
    protected String officialname;
    @XmlElement(name = "ENGLISH_NAME", required = true)
    protected String englishname;
    @XmlElement(name = "ICON_URI", required = true)
    protected String iconuri;
    @XmlElement(name = "COUNTRY", required = true)
    protected String country;
    @XmlElement(name = "LOCATION", required = true)
    protected LOCATION location;
    @XmlElement(name = "REPOSITORY_WEBPAGE", required = true)
    protected String repositorywebpage;
    @XmlElement(name = "REPOSITORY_INSTITUTION", required = true)
    protected String repositoryinstitution;
    @XmlElement(name = "ADMIN_INFO", required = true)
    protected String admininfo;
    // Required, and by the INTERFACES schema it must hold at least one INTERFACE.
    @XmlElement(name = "INTERFACES", required = true)
    protected INTERFACES interfaces;
    // Optional container; when present, the schema requires at least one DATACOLL inside it.
    @XmlElement(name = "DATACOLLS")
    protected DATACOLLSType datacolls;
    @XmlElement(name = "REGISTERED_BY")
    protected String registeredby;
    // Optional; when present, it holds one or more FIELD entries of FieldType.
    @XmlElement(name = "EXTRA_FIELDS")
    protected EXTRAFIELDS extrafields;

    /**
     * Gets the value of the dATASOURCETYPE property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDATASOURCETYPE() {
        // Returns null when DATASOURCE_TYPE was absent or never set; the same holds for every
        // getter in this class.
        return datasourcetype;
    }

    /**
     * Sets the value of the dATASOURCETYPE property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDATASOURCETYPE(String value) {
        // Every setter stores the given reference directly; nothing is copied, trimmed or checked
        // against the schema.
        this.datasourcetype = value;
    }

    /**
     * Gets the value of the dATASOURCEORIGINALID property.
     *
     * @return possible object is
     * {@link DATASOURCEORIGINALIDType }
     */
    public DATASOURCEORIGINALIDType getDATASOURCEORIGINALID() {
        return datasourceoriginalid;
    }

    /**
     * Sets the value of the dATASOURCEORIGINALID property.
     *
     * @param value allowed object is
     *              {@link DATASOURCEORIGINALIDType }
     */
    public void setDATASOURCEORIGINALID(DATASOURCEORIGINALIDType value) {
        this.datasourceoriginalid = value;
    }

    /**
     * Gets the value of the dATASOURCECOMPLIANCEDEGREE property.
     *
     * @return possible object is
     * {@link DATASOURCECOMPLIANCEDEGREEType }
     */
    public DATASOURCECOMPLIANCEDEGREEType getDATASOURCECOMPLIANCEDEGREE() {
        return datasourcecompliancedegree;
    }

    /**
     * Sets the value of the dATASOURCECOMPLIANCEDEGREE property.
     *
     * @param value allowed object is
     *              {@link DATASOURCECOMPLIANCEDEGREEType }
     */
    public void setDATASOURCECOMPLIANCEDEGREE(DATASOURCECOMPLIANCEDEGREEType value) {
        this.datasourcecompliancedegree = value;
    }

    /**
     * Gets the value of the dATASOURCEAGGREGATED property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDATASOURCEAGGREGATED() {
        return datasourceaggregated;
    }

    /**
     * Sets the value of the dATASOURCEAGGREGATED property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDATASOURCEAGGREGATED(String value) {
        this.datasourceaggregated = value;
    }

    /**
     * Gets the value of the dATASOURCEAGGREGATORID property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDATASOURCEAGGREGATORID() {
        return datasourceaggregatorid;
    }

    /**
     * Sets the value of the dATASOURCEAGGREGATORID property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDATASOURCEAGGREGATORID(String value) {
        this.datasourceaggregatorid = value;
    }

    /**
     * Gets the value of the eNVIRONMENTS property.
     *
     * @return possible object is
     * {@link ENVIRONMENTSType }
     */
    public ENVIRONMENTSType getENVIRONMENTS() {
        // Null when ENVIRONMENTS was absent; otherwise the list inside holds the entries.
        return environments;
    }

    /**
     * Sets the value of the eNVIRONMENTS property.
     *
     * @param value allowed object is
     *              {@link ENVIRONMENTSType }
     */
    public void setENVIRONMENTS(ENVIRONMENTSType value) {
        this.environments = value;
    }

    /**
     * Gets the value of the tYPOLOGY property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getTYPOLOGY() {
        // Required by the schema, but it may still be null on an object built in code.
        return typology;
    }

    /**
     * Sets the value of the tYPOLOGY property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setTYPOLOGY(String value) {
        this.typology = value;
    }

    /**
     * Gets the value of the mAXSIZEOFDATASTRUCTURE property.
     *
     * @return possible object is
     * {@link BigInteger }
     */
    public BigInteger getMAXSIZEOFDATASTRUCTURE() {
        // May be null if the input omitted the element despite it being required, so arithmetic
        // callers must check for null first.
        return maxsizeofdatastructure;
    }

    /**
     * Sets the value of the mAXSIZEOFDATASTRUCTURE property.
     *
     * @param value allowed object is
     *              {@link BigInteger }
     */
    public void setMAXSIZEOFDATASTRUCTURE(BigInteger value) {
        // Any BigInteger is accepted, including negative values; no range check is applied here.
        this.maxsizeofdatastructure = value;
    }

    /**
     * Gets the value of the aVAILABLEDISKSPACE property.
     *
     * @return possible object is
     * {@link BigInteger }
     */
    public BigInteger getAVAILABLEDISKSPACE() {
        // Same null and range rules as MAXSIZEOFDATASTRUCTURE.
        return availablediskspace;
    }

    /**
     * Sets the value of the aVAILABLEDISKSPACE property.
     *
     * @param value allowed object is
     *              {@link BigInteger }
     */
    public void setAVAILABLEDISKSPACE(BigInteger value) {
        this.availablediskspace = value;
    }

    /**
     * Gets the value of the mAXNUMBEROFDATASTRUCTURE property.
     *
     * @return possible object is
     * {@link BigInteger }
     */
    public BigInteger getMAXNUMBEROFDATASTRUCTURE() {
        // Same null and range rules as MAXSIZEOFDATASTRUCTURE.
        return maxnumberofdatastructure;
    }

    /**
     * Sets the value of the mAXNUMBEROFDATASTRUCTURE property.
     *
     * @param value allowed object is
     *              {@link BigInteger }
     */
    public void setMAXNUMBEROFDATASTRUCTURE(BigInteger value) {
        this.maxnumberofdatastructure = value;
    }

    /**
     * Gets the value of the oFFICIALNAME property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getOFFICIALNAME() {
        return officialname;
    }

    /**
     * Sets the value of the oFFICIALNAME property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setOFFICIALNAME(String value) {
        this.officialname = value;
    }

    /**
     * Gets the value of the eNGLISHNAME property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getENGLISHNAME() {
        return englishname;
    }

    /**
     * Sets the value of the eNGLISHNAME property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setENGLISHNAME(String value) {
        this.englishname = value;
    }

    /**
     * Gets the value of the iCONURI property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getICONURI() {
        // Stored as a plain string; no URI syntax check is made.
        return iconuri;
    }

    /**
     * Sets the value of the iCONURI property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setICONURI(String value) {
        this.iconuri = value;
    }

    /**
     * Gets the value of the cOUNTRY property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCOUNTRY() {
        return country;
    }

    /**
     * Sets the value of the cOUNTRY property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCOUNTRY(String value) {
        this.country = value;
    }

    /**
     * Gets the value of the lOCATION property.
     *
     * @return possible object is
     * {@link LOCATION }
     */
    public LOCATION getLOCATION() {
        return location;
    }

    /**
     * Sets the value of the lOCATION property.
     *
     * @param value allowed object is
     *              {@link LOCATION }
     */
    public void setLOCATION(LOCATION value) {
        this.location = value;
    }

    /**
     * Gets the value of the rEPOSITORYWEBPAGE property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getREPOSITORYWEBPAGE() {
        // Plain string; no URL format check is made.
        return repositorywebpage;
    }

    /**
     * Sets the value of the rEPOSITORYWEBPAGE property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setREPOSITORYWEBPAGE(String value) {
        this.repositorywebpage = value;
    }

    /**
     * Gets the value of the rEPOSITORYINSTITUTION property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getREPOSITORYINSTITUTION() {
        return repositoryinstitution;
    }

    /**
     * Sets the value of the rEPOSITORYINSTITUTION property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setREPOSITORYINSTITUTION(String value) {
        this.repositoryinstitution = value;
    }

    /**
     * Gets the value of the aDMININFO property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getADMININFO() {
        return admininfo;
    }

    /**
     * Sets the value of the aDMININFO property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setADMININFO(String value) {
        this.admininfo = value;
    }

    /**
     * Gets the value of the iNTERFACES property.
     *
     * @return possible object is
     * {@link INTERFACES }
     */
    public INTERFACES getINTERFACES() {
        // Returns the INTERFACES holder, whose list is created lazily; this getter itself can
        // still return null.
        return interfaces;
    }

    /**
     * Sets the value of the iNTERFACES property.
     *
     * @param value allowed object is
     *              {@link INTERFACES }
     */
    public void setINTERFACES(INTERFACES value) {
        this.interfaces = value;
    }

    /**
     * Gets the value of the dATACOLLS property.
     *
     * @return possible object is
     * {@link DATACOLLSType }
     */
    public DATACOLLSType getDATACOLLS() {
        // Null when DATACOLLS was absent, which the schema allows, so check before calling
        // getDATACOLL().
        return datacolls;
    }

    /**
     * Sets the value of the dATACOLLS property.
     *
     * @param value allowed object is
     *              {@link DATACOLLSType }
     */
    public void setDATACOLLS(DATACOLLSType value) {
        this.datacolls = value;
    }

    /**
     * Gets the value of the rEGISTEREDBY property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getREGISTEREDBY() {
        return registeredby;
    }

    /**
     * Sets the value of the rEGISTEREDBY property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setREGISTEREDBY(String value) {
        this.registeredby = value;
    }

    /**
     * Gets the value of the eXTRAFIELDS property.
     *
     * @return possible object is
     * {@link EXTRAFIELDS }
     */
    public EXTRAFIELDS getEXTRAFIELDS() {
        // Null when EXTRA_FIELDS was absent, which the schema allows.
        return extrafields;
    }

    /**
     * Sets the value of the eXTRAFIELDS property.
     *
     * @param value allowed object is
     *              {@link EXTRAFIELDS }
     */
    public void setEXTRAFIELDS(EXTRAFIELDS value) {
        this.extrafields = value;
    }

}
