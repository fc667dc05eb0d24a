// Stand-in for the execution engine, which no registry serves: the plan, holding its variables by name.
// Only what ForwardIndexLookupWrapper uses.
package gr.zaltelin.di.madgik.execution.plan;

import gr.zaltelin.di.madgik.execution.datatype.NamedDataType;

import java.util.LinkedHashMap;

public class ExecutionPlan {
	public static class PlanVariables extends LinkedHashMap<String, NamedDataType> {
		public void Add(NamedDataType variable) {
			put(variable.Name, variable);
		}
	}

	public final PlanVariables Variables = new PlanVariables();
}
