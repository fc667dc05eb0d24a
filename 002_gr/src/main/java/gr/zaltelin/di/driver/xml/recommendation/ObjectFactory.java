/*
 * Serves as the JAXB registry for the recommendation package. A JAXBContext created on the package
 * finds every bound type through these methods, and each returns a fresh, empty instance. It
 * includes the nested expiration type and the root RESOURCE_PROFILE.
 */
package gr.zaltelin.di.driver.xml.recommendation;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

	/**
	 * JAXB needs this public no-argument constructor to instantiate the registry.
	 */
	public ObjectFactory() {
	}

	public RECOMMENDATIONINFOType createRECOMMENDATIONINFOType() {
		return new RECOMMENDATIONINFOType();
	}

	public BODYType createBODYType() {
		return new BODYType();
	}

	/**
	 * The nested class is static, so it is created without an enclosing RECOMMENDATIONINFOType
	 * instance.
	 */
	public RECOMMENDATIONINFOType.DATEOFEXPIRATION createRECOMMENDATIONINFOTypeDATEOFEXPIRATION() {
		return new RECOMMENDATIONINFOType.DATEOFEXPIRATION();
	}

	public COMMUNITIESType createCOMMUNITIESType() {
		return new COMMUNITIESType();
	}

	public CONFIGURATIONType createCONFIGURATIONType() {
		return new CONFIGURATIONType();
	}

	public SECURITYPARAMETERSType createSECURITYPARAMETERSType() {
		return new SECURITYPARAMETERSType();
	}

	public DATEOFCREATIONType createDATEOFCREATIONType() {
		return new DATEOFCREATIONType();
	}

	public RESOURCEURIType createRESOURCEURIType() {
		return new RESOURCEURIType();
	}

	public RESOURCEKINDType createRESOURCEKINDType() {
		return new RESOURCEKINDType();
	}

	public RESOURCETYPEType createRESOURCETYPEType() {
		return new RESOURCETYPEType();
	}

	/**
	 * Creates the root object used to marshal or unmarshal a full recommendation document.
	 */
	public RESOURCEPROFILE createRESOURCEPROFILE() {
		return new RESOURCEPROFILE();
	}

	public RESOURCEIDENTIFIERType createRESOURCEIDENTIFIERType() {
		return new RESOURCEIDENTIFIERType();
	}

	public HEADERType createHEADERType() {
		return new HEADERType();
	}

	public USERSType createUSERSType() {
		return new USERSType();
	}

}
