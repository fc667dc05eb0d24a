// Stand-in for the execution engine, which no registry serves: makes named plan variables.
package gr.zaltelin.di.madgik.execution.utils;

import gr.zaltelin.di.madgik.execution.datatype.IDataType;
import gr.zaltelin.di.madgik.execution.datatype.NamedDataType;

public class DataTypeUtils {
	/** The first argument (always true from the wrapper) and the type are not needed by this stand-in. */
	public static NamedDataType GetNamedDataType(boolean unused, String name, String token,
			IDataType.DataTypes type, String value) {
		NamedDataType variable = new NamedDataType();
		variable.Name = name;
		variable.Token = token;
		variable.Value = () -> value;
		return variable;
	}
}
