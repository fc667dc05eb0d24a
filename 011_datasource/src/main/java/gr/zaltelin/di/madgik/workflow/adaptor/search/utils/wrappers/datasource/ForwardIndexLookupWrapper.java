/*
 * Builds one execution-plan element that makes a SOAP "query" call, along with the named variables
 * that this call reads and fills. The constructor fills the variable map and builds a SOAP
 * envelope template whose text holds variable names where values go. constructPlanElements then
 * builds the call: a serialization filter takes that template plus the token-providing names, and
 * an XPath filter copies text from the response into the output-locator variable.
 * addVariablesToPlan must come after constructPlanElements, since the MessageID variable is
 * created only there. setVariableName renames a variable in the map and in the latest element's
 * filters, and marks the template for a rebuild.
 */
package gr.zaltelin.di.madgik.workflow.adaptor.search.utils.wrappers.datasource;

import gr.zaltelin.di.madgik.execution.datatype.IDataType;
import gr.zaltelin.di.madgik.execution.exception.ExecutionSerializationException;
import gr.zaltelin.di.madgik.execution.exception.ExecutionValidationException;
import gr.zaltelin.di.madgik.execution.plan.ExecutionPlan;
import gr.zaltelin.di.madgik.execution.plan.element.WSSOAPPlanElement;
import gr.zaltelin.di.madgik.execution.plan.element.filter.ParameterSerializationFilter;
import gr.zaltelin.di.madgik.execution.plan.element.filter.ParameterXPathFilter;
import gr.zaltelin.di.madgik.execution.plan.element.invocable.ArgumentBase;
import gr.zaltelin.di.madgik.execution.plan.element.invocable.CallBase;
import gr.zaltelin.di.madgik.execution.plan.element.invocable.ws.WSSOAPArgument;
import gr.zaltelin.di.madgik.execution.plan.element.invocable.ws.WSSOAPCall;
import gr.zaltelin.di.madgik.execution.plan.element.variable.FilteredInParameter;
import gr.zaltelin.di.madgik.execution.plan.element.variable.FilteredOutParameter;
import gr.zaltelin.di.madgik.execution.plan.element.variable.IInputOutputParameter;
import gr.zaltelin.di.madgik.execution.plan.element.variable.IParameter;
import gr.zaltelin.di.madgik.execution.utils.DataTypeUtils;
import gr.zaltelin.di.madgik.execution.utils.ParameterUtils;

import java.util.UUID;

/**
 * Keeps three things in step: the inherited name and variable maps, the template text, and the
 * last element built, all of which refer to variables by name.
 */
public class ForwardIndexLookupWrapper extends DataSourceWrapper {
	/**
	 * Initial value of the ServiceClass variable; the Name and Namespace constants below seed
	 * their variables the same way.
	 */
	public static final String ServiceClass = "Index";
	public static final String ServiceName = "ForwardIndexLookup";
	public static final String ServiceNamespace = "http://cytato-system.org/namespaces/indexmanagement/ForwardIndexLookupService";
	/**
	 * Selects the text child of the queryResponse element inside the SOAP Body, matching on local
	 * name and namespace URI so any prefix in the response still matches; it becomes the value of
	 * the OutputLocatorExtractionExpression variable, which the XPath filter reads by name.
	 */
	private static final String OutputLocatorExtractionExpression = "*[local-name()='Envelope' and namespace-uri()='http://schemas.xmlsoap.org/soap/envelope/']/*[local-name()='Body' and namespace-uri()='http://schemas.xmlsoap.org/soap/envelope/']/*[local-name()='queryResponse' and namespace-uri()='http://cytato-system.org/namespaces/indexmanagement/ForwardIndexLookupService']/text()";
	/**
	 * Text from the last constructSOAPTemplate call; preconstructVariables fills it before the
	 * constructor returns.
	 */
	private String SOAPTemplate = null;
	/**
	 * Element from the latest constructPlanElements call; while it is null, addVariablesToPlan
	 * throws and setVariableName skips the filter updates.
	 */
	private WSSOAPPlanElement element = null;
	/**
	 * Set by every setVariableName call and cleared once constructPlanElements or
	 * addVariablesToPlan rebuilds the template.
	 */
	private boolean updateSOAPTemplate = false;

	public ForwardIndexLookupWrapper(String serviceEndpoint, String scope)
			throws ExecutionValidationException {
		// Names must exist first, because every variable is created under, and the template
		// embeds, entries of variableNames.
		setDefaultVariableNames();
		preconstructVariables(serviceEndpoint, scope);
	}

	/**
	 * Concatenates the current variable names into the envelope where values belong, so the string
	 * holds tokens rather than values and goes stale after any rename. The ServiceNamespace name
	 * appears twice, as the xmlns of both ResourceKey and query, while wsa:From is fixed text.
	 */
	private void constructSOAPTemplate() {
		SOAPTemplate = "<?xml version='1.0' encoding='UTF-8'?>"
				+ "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:wsa=\"http://schemas.xmlsoap.org/ws/2004/03/addressing\">"
				+ "<soapenv:Header>"
				+ "<pref:serviceClass soapenv:actor=\"http://schemas.xmlsoap.org/soap/actor/next\" soapenv:mustUnderstand=\"0\" xmlns:pref=\"http://cytato-system.org/namespaces/scope\">"
				+ variableNames
						.get(DataSourceWrapper.Variables.ServiceClass)
				+ "</pref:serviceClass>"
				+ "<pref:serviceName soapenv:actor=\"http://schemas.xmlsoap.org/soap/actor/next\" soapenv:mustUnderstand=\"0\" xmlns:pref=\"http://cytato-system.org/namespaces/scope\">"
				+ variableNames
						.get(DataSourceWrapper.Variables.ServiceName)
				+ "</pref:serviceName>"
				+ "<pref:scope soapenv:actor=\"http://schemas.xmlsoap.org/soap/actor/next\" soapenv:mustUnderstand=\"0\" xmlns:pref=\"http://cytato-system.org/namespaces/scope\">"
				+ variableNames.get(DataSourceWrapper.Variables.Scope)
				+ "</pref:scope>"
				+ "<wsa:MessageID xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:wsa=\"http://schemas.xmlsoap.org/ws/2004/03/addressing\" soapenv:mustUnderstand=\"0\">"
				+ variableNames.get(DataSourceWrapper.Variables.MessageID)
				+ "</wsa:MessageID>"
				+ "<wsa:To xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:wsa=\"http://schemas.xmlsoap.org/ws/2004/03/addressing\" soapenv:mustUnderstand=\"0\">"
				+ variableNames
						.get(DataSourceWrapper.Variables.ServiceEndpoint)
				+ "</wsa:To>"
				+ "<wsa:Action xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:wsa=\"http://schemas.xmlsoap.org/ws/2004/03/addressing\" soapenv:mustUnderstand=\"0\">"
				+ variableNames.get(DataSourceWrapper.Variables.Action)
				+ "</wsa:Action>"
				+ "<wsa:From xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:wsa=\"http://schemas.xmlsoap.org/ws/2004/03/addressing\" soapenv:mustUnderstand=\"0\">"
				+ "<wsa:Address>http://schemas.xmlsoap.org/ws/2004/03/addressing/role/anonymous</wsa:Address>"
				+ "</wsa:From>"
				+ "<ns3:ResourceKey soapenv:actor=\"http://schemas.xmlsoap.org/soap/actor/next\" xmlns:ns3=\""
				+ variableNames
						.get(DataSourceWrapper.Variables.ServiceNamespace)
				+ "\" xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">"
				+ variableNames
						.get(DataSourceWrapper.Variables.ResourceKey)
				+ "</ns3:ResourceKey>"
				+ "</soapenv:Header>"
				+ "<soapenv:Body>"
				+ "<pref:query xmlns:pref=\""
				+ variableNames.get(DataSourceWrapper.Variables.ServiceNamespace)
				+ "\">"
				+ variableNames.get(DataSourceWrapper.Variables.Query)
				+ "</pref:query>"
				+ "</soapenv:Body>"
				+ "</soapenv:Envelope>";
	}

	/**
	 * Creates one typed variable per setting, passing the current name as both its name and its
	 * token, the pair that setVariableName later rewrites together.
	 */
	private void preconstructVariables(String serviceEndpoint, String scope)
			throws ExecutionValidationException {
		variables.put(
				DataSourceWrapper.Variables.ServiceClass,
				DataTypeUtils.GetNamedDataType(true, variableNames
						.get(DataSourceWrapper.Variables.ServiceClass),
						variableNames
								.get(DataSourceWrapper.Variables.ServiceClass),
						IDataType.DataTypes.String, ServiceClass));
		variables.put(
				DataSourceWrapper.Variables.ServiceName,
				DataTypeUtils.GetNamedDataType(true, variableNames
						.get(DataSourceWrapper.Variables.ServiceName),
						variableNames
								.get(DataSourceWrapper.Variables.ServiceName),
						IDataType.DataTypes.String, ServiceName));
		variables.put(DataSourceWrapper.Variables.ServiceNamespace,
				DataTypeUtils.GetNamedDataType(true, variableNames
						.get(DataSourceWrapper.Variables.ServiceNamespace),
						variableNames
								.get(DataSourceWrapper.Variables.ServiceNamespace),
						IDataType.DataTypes.String, ServiceNamespace));
		// Scope and endpoint come from the constructor arguments, while class, name and namespace
		// come from the constants.
		variables.put(DataSourceWrapper.Variables.Scope, DataTypeUtils
				.GetNamedDataType(true,
						variableNames.get(DataSourceWrapper.Variables.Scope),
						variableNames.get(DataSourceWrapper.Variables.Scope),
						IDataType.DataTypes.String, scope));
		variables.put(DataSourceWrapper.Variables.ServiceEndpoint, DataTypeUtils
				.GetNamedDataType(true,
						variableNames.get(DataSourceWrapper.Variables.ServiceEndpoint),
						variableNames.get(DataSourceWrapper.Variables.ServiceEndpoint),
						IDataType.DataTypes.String, serviceEndpoint));
		// For an endpoint E the value is E followed by "/ForwardIndexLookupPortType/query", the
		// same string constructPlanElements builds for ActionURN.
		variables.put(DataSourceWrapper.Variables.Action, DataTypeUtils
				.GetNamedDataType(
						true,
						variableNames
								.get(DataSourceWrapper.Variables.Action),
						variableNames
								.get(DataSourceWrapper.Variables.Action),
						IDataType.DataTypes.String, serviceEndpoint
								+ "/ForwardIndexLookupPortType/query"));
		// Must run before the next put, or SOAPTemplate is still null and the variable would carry
		// no text.
		constructSOAPTemplate();
		variables.put(DataSourceWrapper.Variables.SOAPTemplate, DataTypeUtils
				.GetNamedDataType(true,
						variableNames
								.get(DataSourceWrapper.Variables.SOAPTemplate),
						variableNames
								.get(DataSourceWrapper.Variables.SOAPTemplate),
						IDataType.DataTypes.String, SOAPTemplate));
		// Starts with no value; the XPath filter built in constructPlanElements stores its result
		// under this name.
		variables
				.put(DataSourceWrapper.Variables.OutputLocator,
						DataTypeUtils.GetNamedDataType(true, variableNames
								.get(DataSourceWrapper.Variables.OutputLocator),
								variableNames
										.get(DataSourceWrapper.Variables.OutputLocator),
								IDataType.DataTypes.ResultSet, null));
		variables
				.put(DataSourceWrapper.Variables.OutputLocatorExtractionExpression,
						DataTypeUtils
								.GetNamedDataType(
										true,
										variableNames
												.get(DataSourceWrapper.Variables.OutputLocatorExtractionExpression),
										variableNames
												.get(DataSourceWrapper.Variables.OutputLocatorExtractionExpression),
										IDataType.DataTypes.String,
										OutputLocatorExtractionExpression));
		// Starts with no value; the call's output parameter names it as the variable to update,
		// and the XPath filter reads it under the same name.
		variables.put(DataSourceWrapper.Variables.InvocationResult,
				DataTypeUtils.GetNamedDataType(true, variableNames
						.get(DataSourceWrapper.Variables.InvocationResult),
						variableNames
								.get(DataSourceWrapper.Variables.InvocationResult),
						IDataType.DataTypes.String, null));
	}

	@Override
	public void setVariableName(DataSourceWrapper.Variables variable,
			String value) throws Exception {
		// Kept so that the old name can be swapped out of the filter's token list below.
		String oldVariableName = variableNames.get(variable);
		// MessageID has no variable until constructPlanElements runs; it is created then under the
		// name held in variableNames.
		if (variables.get(variable) != null) {
			// Name and token were both set to the variable name in preconstructVariables, so both
			// change together.
			variables.get(variable).Name = value;
			variables.get(variable).Token = value;
		}
		variableNames.put(variable, value);

		// Set for any variable, even one the template doesn't embed, so the next build or plan
		// step always rebuilds the template from current names.
		updateSOAPTemplate = true;
		// Reaches the serialization filter built in constructPlanElements (first call, first
		// argument, first filter). This relies on that exact structure and updates only the latest
		// element. Only a name the template embeds is a token.
		if (element != null && element.Calls.size() != 0) {
			// remove returns true only when the old name is one of the nine tokens added in
			// constructPlanElements. For example, renaming Scope from A to B swaps A for B, while
			// renaming OutputLocator leaves the list untouched.
			if (((ParameterSerializationFilter) (((FilteredInParameter) ((ArgumentBase) ((CallBase) element.Calls
					.get(0)).ArgumentList.get(0)).Parameter).Filters.get(0))).TokenProvidingVariableNames
					.remove(oldVariableName))
				((ParameterSerializationFilter) (((FilteredInParameter) ((ArgumentBase) ((CallBase) element.Calls
						.get(0)).ArgumentList.get(0)).Parameter).Filters.get(0))).TokenProvidingVariableNames
						.add(variableNames.get(variable));
			// The template is the filtered variable, not a token, so its new name goes to
			// FilteredVariableName instead.
			if (variable == DataSourceWrapper.Variables.SOAPTemplate)
				((ParameterSerializationFilter) (((FilteredInParameter) ((ArgumentBase) ((CallBase) element.Calls
						.get(0)).ArgumentList.get(0)).Parameter).Filters.get(0))).FilteredVariableName = variableNames
						.get(variable);
			// The output parameter and its XPath filter also refer to variables by name.
			FilteredOutParameter outParameter = (FilteredOutParameter) ((WSSOAPCall) element.Calls
					.get(0)).OutputParameter;
			// The cast assumes the single XPath filter that constructPlanElements adds at index 0.
			ParameterXPathFilter xpathFilter = (ParameterXPathFilter) outParameter.Filters.get(0);
			// InvocationResult is named in two places, once as the output parameter's target and
			// once as the XPath filter's input, and both must change or the filter reads a name
			// nothing writes.
			if (variable == DataSourceWrapper.Variables.InvocationResult) {
				outParameter.UpdateVariableName = value;
				xpathFilter.FilteredVariableName = value;
			} else if (variable == DataSourceWrapper.Variables.OutputLocator)
				xpathFilter.StoreOutputVariableName = value;
			else if (variable == DataSourceWrapper.Variables.OutputLocatorExtractionExpression)
				xpathFilter.FilterExpressionVariableName = value;
		}
	}

	@Override
	public WSSOAPPlanElement[] constructPlanElements()
			throws ExecutionValidationException,
			ExecutionSerializationException {
		// Replaces any earlier element, so later renames reach only this newest one.
		element = new WSSOAPPlanElement();
		element.ServiceEndPoint = (IInputOutputParameter) ParameterUtils
				.GetSimpleParameter(
						IParameter.ParameterDirectionType.InOut,
						variableNames
								.get(DataSourceWrapper.Variables.ServiceEndpoint));
		// Each build gets a fresh "uuid:"-prefixed random id that replaces the previous MessageID
		// variable, so separate builds carry distinct message ids.
		variables
				.put(DataSourceWrapper.Variables.MessageID,
						DataTypeUtils.GetNamedDataType(true, variableNames
								.get(DataSourceWrapper.Variables.MessageID),
								variableNames
										.get(DataSourceWrapper.Variables.MessageID),
								IDataType.DataTypes.String,
								"uuid:"
										+ UUID.randomUUID()
												.toString()));
		// Renames since the last build would leave the template embedding old names while the
		// token list below reads current ones; rebuilding here keeps the two matching.
		if (updateSOAPTemplate) {
			constructSOAPTemplate();
			variables
					.put(DataSourceWrapper.Variables.SOAPTemplate,
							DataTypeUtils.GetNamedDataType(true,
									variableNames
											.get(DataSourceWrapper.Variables.SOAPTemplate),
									variableNames.get(DataSourceWrapper.Variables.SOAPTemplate), IDataType.DataTypes.String,
									SOAPTemplate));
			updateSOAPTemplate = false;
		}

		WSSOAPCall queryCall = new WSSOAPCall();
		queryCall.Order = 0;
		queryCall.MethodName = "query";
		// Built from the endpoint variable's value, not its name, so it matches the Action
		// variable's value while the endpoint value stays the same.
		queryCall.ActionURN = variables
				.get(DataSourceWrapper.Variables.ServiceEndpoint).Value
				.GetStringValue()
				+ "/"
				+ "ForwardIndexLookupPortType/query";
		// The response lands in InvocationResult; the filter below applies the expression held in
		// OutputLocatorExtractionExpression and stores the string result in OutputLocator.
		FilteredOutParameter queryResult = new FilteredOutParameter();
		queryResult.UpdateVariableName = variableNames
				.get(DataSourceWrapper.Variables.InvocationResult);

		ParameterXPathFilter extractRSLocatorFilter = new ParameterXPathFilter();
		extractRSLocatorFilter.FilteredVariableName = variableNames
				.get(DataSourceWrapper.Variables.InvocationResult);
		extractRSLocatorFilter.Order = 0;
		extractRSLocatorFilter.OutputQueryResultType = ParameterXPathFilter.OutputResultType.String;
		extractRSLocatorFilter.StoreOutput = true;
		extractRSLocatorFilter.StoreOutputVariableName = variableNames
				.get(DataSourceWrapper.Variables.OutputLocator);
		extractRSLocatorFilter.FilterExpressionVariableName = variableNames
				.get(DataSourceWrapper.Variables.OutputLocatorExtractionExpression);
		queryResult.Filters.add(extractRSLocatorFilter);
		queryCall.OutputParameter = queryResult;
		// The single argument carries the whole envelope, produced by the serialization filter
		// from the template variable.
		WSSOAPArgument queryEnvelop = new WSSOAPArgument();
		queryEnvelop.Order = 0;
		queryEnvelop.ArgumentName = "full envelop";
		FilteredInParameter filterQueryEnvelopInput = new FilteredInParameter();
		ParameterSerializationFilter instantiateQueryEnvelopInput = new ParameterSerializationFilter();
		instantiateQueryEnvelopInput.Order = 0;
		// The filter's result feeds only this argument and is not stored in any variable.
		instantiateQueryEnvelopInput.StoreOutput = false;
		instantiateQueryEnvelopInput.StoreOutputVariableName = null;
		instantiateQueryEnvelopInput.FilteredVariableName = variableNames
				.get(DataSourceWrapper.Variables.SOAPTemplate);
		// These nine names must be exactly the names constructSOAPTemplate embeds; a new template
		// token needs a matching entry here, and setVariableName finds entries here by name.
		instantiateQueryEnvelopInput.TokenProvidingVariableNames
				.add(variableNames.get(DataSourceWrapper.Variables.ServiceClass));
		instantiateQueryEnvelopInput.TokenProvidingVariableNames
				.add(variableNames.get(DataSourceWrapper.Variables.ServiceName));
		instantiateQueryEnvelopInput.TokenProvidingVariableNames
				.add(variableNames.get(DataSourceWrapper.Variables.Scope));
		instantiateQueryEnvelopInput.TokenProvidingVariableNames
				.add(variableNames.get(DataSourceWrapper.Variables.ResourceKey));
		instantiateQueryEnvelopInput.TokenProvidingVariableNames
				.add(variableNames.get(DataSourceWrapper.Variables.Query));
		instantiateQueryEnvelopInput.TokenProvidingVariableNames
				.add(variableNames.get(DataSourceWrapper.Variables.MessageID));
		instantiateQueryEnvelopInput.TokenProvidingVariableNames
				.add(variableNames.get(DataSourceWrapper.Variables.ServiceEndpoint));
		instantiateQueryEnvelopInput.TokenProvidingVariableNames
				.add(variableNames.get(DataSourceWrapper.Variables.ServiceNamespace));
		instantiateQueryEnvelopInput.TokenProvidingVariableNames
				.add(variableNames.get(DataSourceWrapper.Variables.Action));
		filterQueryEnvelopInput.Filters.add(instantiateQueryEnvelopInput);
		queryEnvelop.Parameter = filterQueryEnvelopInput;
		queryCall.ArgumentList.add(queryEnvelop);
		queryCall.ExecutionContextToken = "[ExecutionEngineContext]";
		ParameterSerializationFilter serializationFilter = new ParameterSerializationFilter();
		serializationFilter.Order = 0;
		queryCall.PostCreationFilters.add(serializationFilter);

		// One call with one argument and one filter, each at index 0, which are the positions
		// setVariableName casts into.
		element.Calls.add(queryCall);
		return new WSSOAPPlanElement[] { element };
	}

	@Override
	public void addVariablesToPlan(ExecutionPlan plan) throws Exception {
		// The MessageID variable exists only after constructPlanElements, so the plan cannot be
		// completed before it.
		if (element == null)
			throw new Exception("No plan element constructed");
		// Renames made after constructPlanElements set the flag again; rebuilding here gives the
		// plan a template embedding the current names.
		if (updateSOAPTemplate) {
			constructSOAPTemplate();
			variables
					.put(DataSourceWrapper.Variables.SOAPTemplate,
							DataTypeUtils.GetNamedDataType(true,
									variableNames
											.get(DataSourceWrapper.Variables.SOAPTemplate),
									variableNames
											.get(DataSourceWrapper.Variables.SOAPTemplate),
									IDataType.DataTypes.String, SOAPTemplate));
			updateSOAPTemplate = false;
		}

		// Adds thirteen variables, every name the template, filters and endpoint parameter refer
		// to; this class creates no ResourceKey or Query entry itself, so whatever the map holds
		// for them is added as is.
		plan.Variables
				.Add(variables.get(DataSourceWrapper.Variables.ServiceClass));
		plan.Variables
				.Add(variables.get(DataSourceWrapper.Variables.ServiceName));
		plan.Variables
				.Add(variables.get(DataSourceWrapper.Variables.ServiceEndpoint));
		plan.Variables
				.Add(variables.get(DataSourceWrapper.Variables.ServiceNamespace));
		plan.Variables.Add(variables.get(DataSourceWrapper.Variables.Action));
		plan.Variables.Add(variables.get(DataSourceWrapper.Variables.Scope));
		plan.Variables
				.Add(variables.get(DataSourceWrapper.Variables.ResourceKey));
		plan.Variables
				.Add(variables.get(DataSourceWrapper.Variables.MessageID));
		plan.Variables
				.Add(variables.get(DataSourceWrapper.Variables.SOAPTemplate));
		plan.Variables.Add((variables.get(DataSourceWrapper.Variables.Query)));
		plan.Variables
				.Add(variables.get(DataSourceWrapper.Variables.OutputLocator));
		plan.Variables
				.Add((variables.get(DataSourceWrapper.Variables.OutputLocatorExtractionExpression)));
		// Added last; it has no value until the call's output parameter updates it at run time.
		plan.Variables.Add(variables
				.get(DataSourceWrapper.Variables.InvocationResult));
	}
}
