/*
 * Serves as the JAXB registry for this package. A JAXBContext built on the package uses it to
 * discover the bound types, and each method simply returns a new, empty instance.
 */
package gr.zaltelin.di.driver.xml.queryResultsHashResource;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

	/**
	 * A public no-argument constructor is needed so JAXB can instantiate the registry.
	 */
	public ObjectFactory() {
	}

	public RESOURCEURIType createRESOURCEURIType() {
		return new RESOURCEURIType();
	}

	public DATEOFCREATIONType createDATEOFCREATIONType() {
		return new DATEOFCREATIONType();
	}

	public RESOURCETYPEType createRESOURCETYPEType() {
		return new RESOURCETYPEType();
	}

	public QUERYRESULTSType createQUERYRESULTSType() {
		return new QUERYRESULTSType();
	}

	public HEADERType createHEADERType() {
		return new HEADERType();
	}

	public RESOURCEKINDType createRESOURCEKINDType() {
		return new RESOURCEKINDType();
	}

	public RESOURCEIDENTIFIERType createRESOURCEIDENTIFIERType() {
		return new RESOURCEIDENTIFIERType();
	}

	/**
	 * Creates the root-element class through which whole documents are marshalled and
	 * unmarshalled.
	 */
	public RESOURCEPROFILE createRESOURCEPROFILE() {
		return new RESOURCEPROFILE();
	}

	public BODYType createBODYType() {
		return new BODYType();
	}

}
