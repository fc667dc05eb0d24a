// Stand-in for the execution engine, which no registry serves: a plan element that makes SOAP calls
// to the service at the endpoint parameter. Only what ForwardIndexLookupWrapper uses.
package gr.zaltelin.di.madgik.execution.plan.element;

import gr.zaltelin.di.madgik.execution.plan.element.invocable.ws.WSSOAPCall;
import gr.zaltelin.di.madgik.execution.plan.element.variable.IInputOutputParameter;

import java.util.ArrayList;
import java.util.List;

public class WSSOAPPlanElement {
	public IInputOutputParameter ServiceEndPoint;
	public final List<WSSOAPCall> Calls = new ArrayList<>();
}
