/*
 * Pattern test built through update. A NonLiteral sets the tested expression and a Literal sets
 * the pattern, and a later push of either kind replaces the earlier one.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types;

public class LikeTest extends SearchItem
{
	private NonLiteral columnReference;
	
	private Literal value;


	@Override
	public void update(Object object)
	{
		if( object instanceof NonLiteral ) {
			columnReference = (NonLiteral) object;
		} else if( object instanceof Literal ) {
			value = (Literal)object;
		}
	}
	
	public NonLiteral getNonLiteral()
	{
		return columnReference;
	}
	
	public Literal getValue()
	{
		return value;
	}
}
