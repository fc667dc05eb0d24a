// Stand-in for the execution engine, which no registry serves: an input parameter passed through filters.
package gr.zaltelin.di.madgik.execution.plan.element.variable;

import gr.zaltelin.di.madgik.execution.plan.element.filter.ParameterFilterBase;

import java.util.ArrayList;
import java.util.List;

public class FilteredInParameter implements IParameter {
	public final List<ParameterFilterBase> Filters = new ArrayList<>();
}
