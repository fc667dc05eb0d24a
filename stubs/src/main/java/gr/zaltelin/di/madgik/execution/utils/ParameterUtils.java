// Stand-in for the execution engine, which no registry serves: makes element parameters.
package gr.zaltelin.di.madgik.execution.utils;

import gr.zaltelin.di.madgik.execution.plan.element.variable.IParameter;
import gr.zaltelin.di.madgik.execution.plan.element.variable.SimpleInOutParameter;

public class ParameterUtils {
	public static SimpleInOutParameter GetSimpleParameter(IParameter.ParameterDirectionType direction,
			String variableName) {
		SimpleInOutParameter parameter = new SimpleInOutParameter();
		parameter.Direction = direction;
		parameter.VariableName = variableName;
		return parameter;
	}
}
