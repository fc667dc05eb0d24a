// Stand-in for the execution engine, which no registry serves: a parameter bound to one plan variable.
package gr.zaltelin.di.madgik.execution.plan.element.variable;

public class SimpleInOutParameter implements IInputOutputParameter {
	public ParameterDirectionType Direction;
	public String VariableName;
}
