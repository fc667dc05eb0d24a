// Stand-in for the execution engine, which no registry serves: a parameter read and written by its element.
package gr.zaltelin.di.madgik.execution.plan.element.variable;

public interface IInputOutputParameter extends IParameter {
}
