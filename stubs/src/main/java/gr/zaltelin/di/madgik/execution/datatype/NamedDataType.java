// Stand-in for the execution engine, which no registry serves: a named plan variable. Token is the text
// that a serialization filter replaces with the value.
package gr.zaltelin.di.madgik.execution.datatype;

public class NamedDataType {
	public String Name;
	public String Token;
	public IDataType Value;
}
