// Stand-in for the execution engine, which no registry serves: an argument of a call.
package gr.zaltelin.di.madgik.execution.plan.element.invocable;

import gr.zaltelin.di.madgik.execution.plan.element.variable.IParameter;

public abstract class ArgumentBase {
	public IParameter Parameter;
}
