// Stand-in for the execution engine, which no registry serves: what every parameter filter has: it
// reads the variable FilteredVariableName and may store its output in StoreOutputVariableName.
package gr.zaltelin.di.madgik.execution.plan.element.filter;

public abstract class ParameterFilterBase {
	public int Order;
	public String FilteredVariableName;
	public boolean StoreOutput;
	public String StoreOutputVariableName;
}
