// Stand-in for the execution engine, which no registry serves: a plan variable's value.
// Only what ForwardIndexLookupWrapper uses.
package gr.zaltelin.di.madgik.execution.datatype;

public interface IDataType {
	enum DataTypes { String, ResultSet }

	String GetStringValue();
}
