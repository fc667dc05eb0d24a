/*
 * Models one SQL comparison operator and holds its kind as a ComparisonOperatorType. The kind is
 * set either from its SQL symbol or directly. getSymmetric gives the operator that keeps a
 * comparison true when its operands swap places. toString gives the operator back as a symbol, and
 * getLabel gives it as an English phrase.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types;

import gr.zaltelin.di.db2nl.q2nl.exceptions.SystemException;

public class ComparisonOperator extends Operator
{
	private ComparisonOperatorType type;
	
	/**
	 * Both "<>" and "!=" map to DIFFERENT_TO, so toString later renders "!=" as "<>". The text
	 * "NONE" selects NONE, and any other string leaves type null.
	 */
	public ComparisonOperator(String operator)
	{
		if( operator.equals("<") )
			type = ComparisonOperatorType.LESS_THAN;
		else if( operator.equals("<=") )
			type = ComparisonOperatorType.LESS_THAN_OR_EQUAL;
		else if( operator.equals("=") )
			type = ComparisonOperatorType.EQUALS;
		else if( operator.equals(">=") )
			type = ComparisonOperatorType.GREATER_THAN_OR_EQUAL;
		else if( operator.equals(">") )
			type = ComparisonOperatorType.GREATER_THAN;
		else if( operator.equals("<>") )
			type = ComparisonOperatorType.DIFFERENT_TO;
		else if( operator.equals("!=") )
			type = ComparisonOperatorType.DIFFERENT_TO;
		else if( operator.equals("NONE") )
			type = ComparisonOperatorType.NONE;
	}
	
	public ComparisonOperator(ComparisonOperatorType type)
    {
	    this.type = type;
    }
	
	/**
	 * The result is for swapped operands, so a < b becomes b > a. EQUALS and DIFFERENT_TO map to
	 * themselves, and NONE throws SystemException.
	 */
	public ComparisonOperator getSymmetric()
	{
		ComparisonOperatorType oppositeType = null;
		
		switch( this.type ) {
		case LESS_THAN:
			oppositeType = ComparisonOperatorType.GREATER_THAN;
			break;
		case LESS_THAN_OR_EQUAL:
			oppositeType = ComparisonOperatorType.GREATER_THAN_OR_EQUAL;
			break;
		case EQUALS:
			oppositeType = ComparisonOperatorType.EQUALS;
			break;
		case GREATER_THAN_OR_EQUAL:
			oppositeType = ComparisonOperatorType.LESS_THAN_OR_EQUAL;
			break;
		case GREATER_THAN:
			oppositeType = ComparisonOperatorType.LESS_THAN;
			break;
		case DIFFERENT_TO:
			oppositeType = ComparisonOperatorType.DIFFERENT_TO;
			break;
		// Reached for NONE, which has no mirrored form.
		default:
			throw new SystemException("Invalid operator type");
		}
		
		return new ComparisonOperator(oppositeType);
	}
	
	/**
	 * For NONE the result is null, since that kind has no symbol.
	 */
	@Override
	public String toString()
	{
		String string;
		switch( this.type ) {
		case LESS_THAN:
			string =  "<";
			break;
		case LESS_THAN_OR_EQUAL:
			string =  "<=";
			break;
		case EQUALS:
			string =  "=";
			break;
		case GREATER_THAN_OR_EQUAL:
			string =  ">=";
			break;
		case GREATER_THAN:
			string =  ">";
			break;
		case DIFFERENT_TO:
			string =  "<>";
			break;
		default:
			string = null;
		}
		return string;
	}
	
	/**
	 * EQUALS reads as the single word "is", so "price = 5" becomes "price is 5". NONE yields null.
	 */
	@Override
	public String getLabel()
    {
		String string;
		switch( this.type ) {
		case LESS_THAN:
			string =  "is less than";
			break;
		case LESS_THAN_OR_EQUAL:
			string =  "is less than or equal to";
			break;
		case EQUALS:
			string =  "is";
			break;
		case GREATER_THAN_OR_EQUAL:
			string =  "is greater than or equal to";
			break;
		case GREATER_THAN:
			string =  "is greater than";
			break;
		case DIFFERENT_TO:
			string =  "is not";
			break;
		default:
			string = null;
		}
		return string;
    }

	public ComparisonOperatorType getType()
    {
	    return type;
    }
}
