// Stand-in for the execution engine, which no registry serves: an output parameter passed through filters.
package gr.zaltelin.di.madgik.execution.plan.element.variable;

import gr.zaltelin.di.madgik.execution.plan.element.filter.ParameterFilterBase;

import java.util.ArrayList;
import java.util.List;

public class FilteredOutParameter implements IParameter {
	public String UpdateVariableName;
	public final List<ParameterFilterBase> Filters = new ArrayList<>();
}
