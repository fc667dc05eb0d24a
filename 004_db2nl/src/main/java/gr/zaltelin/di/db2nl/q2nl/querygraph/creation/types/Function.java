/*
 * Describes an aggregate call (AVG, MAX, MIN, SUM or COUNT) built up through update. A String sets
 * the kind, a SimpleColumnReference sets the single argument, and a StarColumnReference forces
 * COUNT with the star flag. DISTINCT is recorded only through setDistinct. The argument is
 * protected so SortingFunction can read it.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types;

import gr.zaltelin.di.db2nl.q2nl.exceptions.SystemException;

public class Function extends NonLiteral
{
	private FunctionType type = null;
	
	private boolean distinct = false;
	private boolean star = false;
	
	protected SimpleColumnReference argument = null;
	
	public enum FunctionType
	{
		AVG {
			@Override
			public String toString()
			{
				return "AVG";
			}
		},
		MAX {
			@Override
			public String toString()
			{
				return "MAX";
			}
		},
		MIN {
			@Override
			public String toString()
			{
				return "MIN";
			}
		},
		SUM {
			@Override
			public String toString()
			{
				return "SUM";
			}
		},
		COUNT {
			@Override
			public String toString()
			{
				return "COUNT";
			}
		}
	}
	
	/**
	 * Matching ignores case, so "count" gives COUNT. Any other name throws SystemException.
	 */
	public void setType(String type)
	{
		if( type.equalsIgnoreCase("AVG") )
			this.type = FunctionType.AVG;
		else if( type.equalsIgnoreCase("MAX") )
			this.type = FunctionType.MAX;
		else if( type.equalsIgnoreCase("MIN") )
			this.type = FunctionType.MIN;
		else if( type.equalsIgnoreCase("SUM") )
			this.type = FunctionType.SUM;
		else if( type.equalsIgnoreCase("COUNT") )
			this.type = FunctionType.COUNT;
		else
			throw new SystemException("Invalid function type");
	}
	
	public FunctionType getType()
    {
	    return type;
    }

	@Override
	public void update(Object data)
	{
		if( data instanceof SimpleColumnReference ) {
			SimpleColumnReference simpleColumnReference = (SimpleColumnReference) data;
			// A function takes at most one column argument, and a second throws SystemException.
			if( this.argument != null )
				throw new SystemException();
			this.argument = simpleColumnReference;
		} else if ( data instanceof StarColumnReference ) {
			// A star forces COUNT. A type string pushed afterwards still replaces it, for example
			// leaving AVG with star set.
			this.type = FunctionType.COUNT;
			this.star = true;
		} else if( data instanceof String ) {
			String typeString = (String) data;
			this.setType(typeString);
		}
	}

	public SimpleColumnReference getArgument()
	{
		return argument;
	}
	
	public boolean hasStar()
	{
		return star;
	}

	public boolean hasDistinct()
	{
		return distinct;
	}

	public void setDistinct()
	{
		this.distinct = true;
	}
}
