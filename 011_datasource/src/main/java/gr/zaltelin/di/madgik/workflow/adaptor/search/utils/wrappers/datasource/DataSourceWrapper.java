package gr.zaltelin.di.madgik.workflow.adaptor.search.utils.wrappers.datasource;

import gr.zaltelin.di.madgik.execution.datatype.IDataType;
import gr.zaltelin.di.madgik.execution.datatype.NamedDataType;
import gr.zaltelin.di.madgik.execution.exception.ExecutionSerializationException;
import gr.zaltelin.di.madgik.execution.exception.ExecutionValidationException;
import gr.zaltelin.di.madgik.execution.plan.ExecutionPlan;
import gr.zaltelin.di.madgik.execution.plan.element.WSSOAPPlanElement;
import gr.zaltelin.di.madgik.execution.utils.DataTypeUtils;

import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;

/**
 * Describes a call to a data source as execution-plan elements plus the plan variables they use.
 * Elements and templates refer to the variables by name; a caller may rename any of them.
 */
public abstract class DataSourceWrapper {
	public enum Variables {
		ServiceClass, ServiceName, ServiceNamespace, Scope, ServiceEndpoint, Action, SOAPTemplate,
		OutputLocator, OutputLocatorExtractionExpression, InvocationResult, MessageID, ResourceKey, Query
	}

	protected Map<Variables, String> variableNames = new EnumMap<Variables, String>(Variables.class);
	protected Map<Variables, NamedDataType> variables = new EnumMap<Variables, NamedDataType>(Variables.class);

	/**
	 * Names each variable "[Variable-id]", with one random id per wrapper. Templates embed the names
	 * as placeholders, so a name must not occur in other template text, nor be another wrapper's
	 * variable name in the same plan.
	 */
	protected void setDefaultVariableNames() {
		String id = UUID.randomUUID().toString();
		for (Variables variable : Variables.values())
			variableNames.put(variable, "[" + variable + "-" + id + "]");
	}

	/** The key of the resource (e.g. the index) that the data source queries. */
	public void setResourceKey(String resourceKey) {
		setStringValue(Variables.ResourceKey, resourceKey);
	}

	/** The query that the data source answers. */
	public void setQuery(String query) {
		setStringValue(Variables.Query, query);
	}

	private void setStringValue(Variables variable, String value) {
		variables.put(variable, DataTypeUtils.GetNamedDataType(true, variableNames.get(variable),
				variableNames.get(variable), IDataType.DataTypes.String, value));
	}

	/** Renames a variable; its name is also the token that stands for its value in templates. */
	public abstract void setVariableName(Variables variable, String value) throws Exception;

	public abstract WSSOAPPlanElement[] constructPlanElements()
			throws ExecutionValidationException, ExecutionSerializationException;

	/** Adds the variables that the constructed plan elements use to the plan. */
	public abstract void addVariablesToPlan(ExecutionPlan plan) throws Exception;
}
