// Stand-in for the execution engine, which no registry serves: a call with its arguments.
package gr.zaltelin.di.madgik.execution.plan.element.invocable;

import java.util.ArrayList;
import java.util.List;

public abstract class CallBase {
	public final List<ArgumentBase> ArgumentList = new ArrayList<>();
}
