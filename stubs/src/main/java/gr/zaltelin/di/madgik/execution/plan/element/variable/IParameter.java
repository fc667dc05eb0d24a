// Stand-in for the execution engine, which no registry serves: a parameter of a plan element.
package gr.zaltelin.di.madgik.execution.plan.element.variable;

public interface IParameter {
	enum ParameterDirectionType { InOut }
}
