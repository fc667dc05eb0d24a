// Stand-in for the execution engine, which no registry serves: an argument of a SOAP call.
package gr.zaltelin.di.madgik.execution.plan.element.invocable.ws;

import gr.zaltelin.di.madgik.execution.plan.element.invocable.ArgumentBase;

public class WSSOAPArgument extends ArgumentBase {
	public int Order;
	public String ArgumentName;
}
