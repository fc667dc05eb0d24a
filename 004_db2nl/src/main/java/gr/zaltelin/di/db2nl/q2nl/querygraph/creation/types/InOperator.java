/*
 * Operator whose English label is "is in".
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types;

public class InOperator extends Operator
{

	@Override
    public String getLabel()
    {
	    return "is in";
    }

}
