/*
 * Builds a ForwardIndexLookupWrapper, lets it construct its plan element and add its variables to
 * an ExecutionPlan, then inspects both. The SOAP envelope is checked by filling the template as
 * the engine would, so every variable's token must be replaced by its value. Renames made before
 * or after construction must reach the element, the filters and the plan. Adding variables before
 * construction must fail.
 */
package gr.zaltelin.di.madgik.workflow.adaptor.search.utils.wrappers.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import gr.zaltelin.di.madgik.execution.datatype.NamedDataType;
import gr.zaltelin.di.madgik.execution.plan.ExecutionPlan;
import gr.zaltelin.di.madgik.execution.plan.element.WSSOAPPlanElement;
import gr.zaltelin.di.madgik.execution.plan.element.filter.ParameterSerializationFilter;
import gr.zaltelin.di.madgik.execution.plan.element.filter.ParameterXPathFilter;
import gr.zaltelin.di.madgik.execution.plan.element.invocable.ws.WSSOAPArgument;
import gr.zaltelin.di.madgik.execution.plan.element.invocable.ws.WSSOAPCall;
import gr.zaltelin.di.madgik.execution.plan.element.variable.FilteredInParameter;
import gr.zaltelin.di.madgik.execution.plan.element.variable.FilteredOutParameter;
import gr.zaltelin.di.madgik.execution.plan.element.variable.SimpleInOutParameter;
import gr.zaltelin.di.madgik.workflow.adaptor.search.utils.wrappers.datasource.DataSourceWrapper.Variables;

import org.junit.Test;

public class ForwardIndexLookupWrapperTest {

	/**
	 * The call's action is this endpoint followed by /ForwardIndexLookupPortType/query.
	 */
	private static final String ENDPOINT = "http://index.example.org:8080/wsrf/services/ForwardIndexLookup";

	private static ForwardIndexLookupWrapper wrapper() throws Exception {
		// The second argument is the scope, which is expected back in the envelope's scope
		// element.
		ForwardIndexLookupWrapper wrapper = new ForwardIndexLookupWrapper(ENDPOINT, "/cytato/devNext");
		wrapper.setResourceKey("fwd-index-7");
		wrapper.setQuery("title ~ river");
		return wrapper;
	}

	/** Fills the template as the engine's serialization filter does: each token becomes its variable's value. */
	private static String envelope(ExecutionPlan plan, ParameterSerializationFilter filter) {
		// Starts from the value of the template variable that the filter names.
		String soap = plan.Variables.get(filter.FilteredVariableName).Value.GetStringValue();
		for (String name : filter.TokenProvidingVariableNames) {
			NamedDataType variable = plan.Variables.get(name);
			// Replaces every occurrence of the token. Since each name equals its token, renamed
			// variables are still filled in.
			soap = soap.replace(variable.Token, variable.Value.GetStringValue());
		}
		return soap;
	}

	private static ParameterSerializationFilter envelopeFilter(WSSOAPCall call) {
		// The envelope is the call's first argument, and its first filter is the serialization
		// filter.
		WSSOAPArgument argument = (WSSOAPArgument) call.ArgumentList.get(0);
		return (ParameterSerializationFilter) ((FilteredInParameter) argument.Parameter).Filters.get(0);
	}

	private static void assertCarriesValues(String soap) {
		assertTrue(soap, soap.contains(">fwd-index-7</ns3:ResourceKey>"));
		assertTrue(soap, soap.contains("<pref:query xmlns:pref=\"" + ForwardIndexLookupWrapper.ServiceNamespace
				+ "\">title ~ river</pref:query>"));
		assertTrue(soap, soap.contains(">/cytato/devNext</pref:scope>"));
		assertTrue(soap, soap.contains(">" + ENDPOINT + "</wsa:To>"));
		assertTrue(soap, soap.contains(">" + ENDPOINT + "/ForwardIndexLookupPortType/query</wsa:Action>"));
		// The message id is "uuid:" followed by a 36-character UUID string.
		assertTrue(soap, soap.matches(".*<wsa:MessageID [^>]*>uuid:[0-9a-f-]{36}</wsa:MessageID>.*"));
		// Default names have the form [Variable-id], so a leftover bracket means a placeholder was
		// not filled.
		assertFalse(soap, soap.contains("["));
	}

	@Test
	public void buildsQueryCallAndPlanVariablesUnderRenamedName() throws Exception {
		ForwardIndexLookupWrapper wrapper = wrapper();
		// These renames happen before construction, so the element is built with userQuery and
		// messageId.
		wrapper.setVariableName(Variables.Query, "userQuery");
		wrapper.setVariableName(Variables.MessageID, "messageId");
		WSSOAPPlanElement[] elements = wrapper.constructPlanElements();
		ExecutionPlan plan = new ExecutionPlan();
		wrapper.addVariablesToPlan(plan);

		assertEquals(1, elements.length);
		WSSOAPPlanElement element = elements[0];
		assertEquals(wrapper.variableNames.get(Variables.ServiceEndpoint),
				((SimpleInOutParameter) element.ServiceEndPoint).VariableName);
		assertEquals(1, element.Calls.size());
		WSSOAPCall call = element.Calls.get(0);
		assertEquals("query", call.MethodName);
		assertEquals(ENDPOINT + "/ForwardIndexLookupPortType/query", call.ActionURN);
		assertEquals("full envelop", ((WSSOAPArgument) call.ArgumentList.get(0)).ArgumentName);

		FilteredOutParameter output = (FilteredOutParameter) call.OutputParameter;
		ParameterXPathFilter extract = (ParameterXPathFilter) output.Filters.get(0);
		// The call's result goes to InvocationResult. The XPath filter reads that variable and
		// stores what it extracts in OutputLocator.
		assertEquals(wrapper.variableNames.get(Variables.InvocationResult), output.UpdateVariableName);
		assertEquals(output.UpdateVariableName, extract.FilteredVariableName);
		assertEquals(wrapper.variableNames.get(Variables.OutputLocator), extract.StoreOutputVariableName);
		assertTrue(plan.Variables.get(extract.FilterExpressionVariableName).Value.GetStringValue()
				.endsWith("[local-name()='queryResponse' and namespace-uri()='"
						+ ForwardIndexLookupWrapper.ServiceNamespace + "']/text()"));

		// There is one plan variable for each Variables constant, thirteen in all.
		assertEquals(13, plan.Variables.size());
		// Every name doubles as its template token.
		for (NamedDataType variable : plan.Variables.values())
			assertEquals(variable.Name, variable.Token);
		assertEquals("title ~ river", plan.Variables.get("userQuery").Value.GetStringValue());
		assertTrue(plan.Variables.containsKey("messageId"));
		ParameterSerializationFilter filter = envelopeFilter(call);
		assertEquals(wrapper.variableNames.get(Variables.SOAPTemplate), filter.FilteredVariableName);
		assertTrue(filter.TokenProvidingVariableNames.contains("userQuery"));
		assertCarriesValues(envelope(plan, filter));
	}

	@Test
	public void renameAfterBuildReachesBuiltElementAndPlan() throws Exception {
		ForwardIndexLookupWrapper wrapper = wrapper();
		// The call is taken before renaming, so the test sees whether later renames update objects
		// already built.
		WSSOAPCall call = wrapper.constructPlanElements()[0].Calls.get(0);
		wrapper.setVariableName(Variables.ResourceKey, "indexKey");
		wrapper.setVariableName(Variables.InvocationResult, "response");
		ExecutionPlan plan = new ExecutionPlan();
		wrapper.addVariablesToPlan(plan);

		FilteredOutParameter output = (FilteredOutParameter) call.OutputParameter;
		assertEquals("response", output.UpdateVariableName);
		assertEquals("response", ((ParameterXPathFilter) output.Filters.get(0)).FilteredVariableName);
		assertTrue(plan.Variables.containsKey("response"));

		// The value set before the rename is kept under the new name.
		assertEquals("fwd-index-7", plan.Variables.get("indexKey").Value.GetStringValue());
		assertCarriesValues(envelope(plan, envelopeFilter(call)));
	}

	@Test
	public void addingVariablesBeforeBuildFails() throws Exception {
		try {
			wrapper().addVariablesToPlan(new ExecutionPlan());
			// AssertionError is not an Exception, so this failure escapes the catch below.
			throw new AssertionError("no exception");
		} catch (Exception e) {
			// constructPlanElements was never called, so addVariablesToPlan throws with this
			// message.
			assertEquals("No plan element constructed", e.getMessage());
		}
	}
}
