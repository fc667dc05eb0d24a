/*
 * Constant that holds an int, float or String as data, with a Type tag fixed by the constructor
 * chosen. getData returns the boxed value, so new Literal(5) yields an Integer.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types;

public class Literal extends Expression
{
	enum Type {
		INT, REAL, STRING
	}
	
	Object data;
	Type type;
	
	public Literal(int integer)
	{
		data = integer;
		type = Type.INT;
	}
	
	public Literal(float real)
	{
		data = real;
		type = Type.REAL;
	}
	
	public Literal(String string)
	{
		data = string;
		type = Type.STRING;
	}
	
	
	public Object getData()
    {
	    return data;
    }

	@Override
	public String toString()
	{
		return "Literal [data=" + data + ", type=" + type + "]";
	}
}
