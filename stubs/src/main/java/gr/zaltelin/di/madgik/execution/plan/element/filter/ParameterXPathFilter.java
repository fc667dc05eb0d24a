// Stand-in for the execution engine, which no registry serves: a filter that evaluates the XPath held
// by variable FilterExpressionVariableName on the filtered variable.
package gr.zaltelin.di.madgik.execution.plan.element.filter;

public class ParameterXPathFilter extends ParameterFilterBase {
	public enum OutputResultType { String }

	public OutputResultType OutputQueryResultType;
	public String FilterExpressionVariableName;
}
