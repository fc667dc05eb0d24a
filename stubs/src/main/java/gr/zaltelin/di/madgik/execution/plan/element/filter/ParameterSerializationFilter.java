// Stand-in for the execution engine, which no registry serves: a filter that writes the filtered
// template out, each token of the token-providing variables replaced by that variable's value.
package gr.zaltelin.di.madgik.execution.plan.element.filter;

import java.util.ArrayList;
import java.util.List;

public class ParameterSerializationFilter extends ParameterFilterBase {
	public final List<String> TokenProvidingVariableNames = new ArrayList<>();
}
