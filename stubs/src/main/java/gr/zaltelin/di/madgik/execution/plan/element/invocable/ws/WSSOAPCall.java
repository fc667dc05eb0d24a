// Stand-in for the execution engine, which no registry serves: one SOAP call: method, SOAP action,
// arguments, output and the filters run after the call is made. Only what ForwardIndexLookupWrapper uses.
package gr.zaltelin.di.madgik.execution.plan.element.invocable.ws;

import gr.zaltelin.di.madgik.execution.plan.element.filter.ParameterFilterBase;
import gr.zaltelin.di.madgik.execution.plan.element.invocable.CallBase;
import gr.zaltelin.di.madgik.execution.plan.element.variable.IParameter;

import java.util.ArrayList;
import java.util.List;

public class WSSOAPCall extends CallBase {
	public int Order;
	public String MethodName;
	public String ActionURN;
	public IParameter OutputParameter;
	public String ExecutionContextToken;
	public final List<ParameterFilterBase> PostCreationFilters = new ArrayList<>();
}
