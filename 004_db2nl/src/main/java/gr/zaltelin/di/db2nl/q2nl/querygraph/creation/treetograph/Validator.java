/*
 * Checks each parsed query node against the schema and the query's scopes, and turns table and
 * column nodes into reference objects. It is a visitor: each visit method reads the current scope
 * and scope context from currentContext and throws a SupportException, SystemException or
 * DatabaseRequestException when a rule is broken. Table references are checked for existence and
 * for a variable used only once per scope. Column references are resolved to one table by
 * searching outward from their scope. A tri-state aggregate mode kept in the scope context is
 * shared between column and function visits, so the first SELECT item without a GROUP BY fixes
 * whether later items may be plain columns or aggregates.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.treetograph;

import gr.zaltelin.di.db2nl.q2nl.exceptions.DatabaseRequestException;
import gr.zaltelin.di.db2nl.q2nl.exceptions.SupportException;
import gr.zaltelin.di.db2nl.q2nl.exceptions.SystemException;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.RelationNode;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASThavingSearchCondition;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTid;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTorderByColumnRefList;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTorderByType;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTpreFunctionPredicate;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTselectItemList;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTsimpleColumnRef;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTsimpleTableRef;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTstarExpr;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTvirtualTableRef;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.MyList;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.Function;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.SimpleColumnReference;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.SimpleTableReference;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.SortingColumnReference;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.TableReference;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.VirtualTableReference;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.QueryContext;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.QuerySection;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.Scope;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.scopecontext.GroupByList;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.scopecontext.ScopeContext;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaContext;

import java.util.Collection;

/**
 * A query context validator for queries, which are representable by the Query Graph/Model.
 */
public class Validator extends SimpleVisitor
{
	/**
	 * Supplies the current scope, its scope context and the enclosing item being visited, which
	 * decides whether a node sits inside a function.
	 */
	CurrentContext currentContext;
	/**
	 * Holds the query's table references, looked up by variable or by scope, and maps nodes to
	 * their clause.
	 */
	QueryContext queryContext;
	/**
	 * Holds the database schema, used to check that tables exist and that table and column pairs
	 * are valid.
	 */
	SchemaContext schemaContext;

	/**
	 * Validator Constructor
	 *
	 * @param currentContext
	 * @param queryContext
	 * @param schemaContext
	 */
	public Validator(final CurrentContext currentContext,
					 final QueryContext queryContext,
					 final SchemaContext schemaContext)
	{
		this.currentContext = currentContext;
		this.queryContext = queryContext;
		this.schemaContext = schemaContext;
	}

	/**
	 * Checks whether the argument's variable is assigned to a single table reference within its scope.
	 *
	 * @param tableReference
	 * @return true if the argument's variable is unique, otherwise false
	 */
	private boolean tableReferenceVariableIsUnique(final TableReference tableReference)
	{
		// A reference is unique when no other reference with the same variable is in the same
		// scope. A null lookup result counts as unique, and the same variable in another scope is
		// allowed.
		final Scope scope = tableReference.getScope();

		final Collection<TableReference> collection = queryContext.getTableReferencesWithSameVariableAs(tableReference);
		if (collection != null)
		{
			for (final TableReference current: collection)
			{
				if (scope.equals(current.getScope()))
				{
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * Returns the unique TableReference that a SimpleColumnReference refers to syntactically,
	 * searching the column's scope and then its enclosing scopes.
	 *
	 * @param simpleColumnReference
	 * @param tableVariable the qualifying table variable, or null if the column is unqualified
	 * @return the matching table reference
	 */
	private TableReference findUniqueMatchingTableReference(final SimpleColumnReference simpleColumnReference,
														 	final String tableVariable)
	{
		TableReference matchingTableReference = null;
		final String column = simpleColumnReference.getColumn();

		Collection<TableReference> collection = null;
		final boolean tableVariableExists = (tableVariable != null);
		if (tableVariableExists)
		{
			// For a qualified column, the candidate set is fixed once as every reference carrying
			// that variable in any scope, and each scope level then filters it by scope.
			collection = queryContext.getTableReferencesWithVariable(tableVariable);
			if (collection == null)
			{
				throw new SupportException("Referenced table variable '" + tableVariable + "' does not exist.");
			}
		}

		// Starts at the column's own scope and climbs to parents, so inner tables shadow outer
		// ones. For example, with unqualified x in subquery scope S whose tables lack x, matches
		// stays 0 and the search moves to parent P, where a table holding x is returned.
		Scope scope = simpleColumnReference.getScope();
		do
		{
			int matches = 0;
			if (!tableVariableExists)
			{
				// Without a qualifier, the candidates are all tables declared in the scope level
				// being searched.
				collection = queryContext.getTableReferencesWithScope(scope);
			}

			for (final TableReference currentTableReference: collection)
			{
				// Skips same-variable references that belong to other scope levels, so a qualified
				// column matches only at the level where its variable is declared.
				if (tableVariableExists && !currentTableReference.getScope().equals(scope))
				{
					continue;
				}

				// A qualified match missing the column fails at once instead of searching outer
				// scopes. An unqualified candidate missing the column is just skipped.
				if (!tableContainsColumn(currentTableReference, simpleColumnReference))
				{
					if (tableVariableExists)
					{
						throw new SupportException("The table that syntactically matches '" + column + "' does not contain such a column.");
					} else
					{
						continue;
					}
				}

				matches++;
				// A second match at the same level is enough to prove ambiguity, so the scan
				// stops. matchingTableReference still holds the first match, but it is not
				// returned.
				if (matches > 1)
				{
					break;
				}

				matchingTableReference = currentTableReference;
			}

			if (matches == 1)
			{
				return matchingTableReference;
			}
			else if (matches != 0)
			{
				throw new SupportException("Column reference '" + column + "' is ambiguous.");
			}

			// A match at any level ends the search. Only when a level has no match does it climb,
			// and running past the outermost scope means the column was not found.
			scope = scope.getParent();
		} while (scope != null);

		throw new SupportException("Column reference '" + column + "' is invalid.");
	}

	/**
	 * Checks if the argument TableReference contains a column with the given name.
	 *
	 * @param tableReference
	 * @param simpleColumnReference
	 * @return true if the argument TableReference contains the column with the given name, otherwise false
	 */
	private boolean tableContainsColumn(final TableReference tableReference, final SimpleColumnReference simpleColumnReference)
	{
		// Base tables are checked against the schema's table and column pairs, and derived tables
		// against their own column list. Any other reference type has no columns.
		final String column = simpleColumnReference.getColumn();

		// Handle base tables
		if (tableReference instanceof SimpleTableReference)
		{
			final SimpleTableReference simpleTableReference = (SimpleTableReference) tableReference;

			return schemaContext.pairIsValid(simpleTableReference.getTable(), column);
		}
		// Handle derived tables
		else if (tableReference instanceof VirtualTableReference)
		{
			final VirtualTableReference virtualTableReference = (VirtualTableReference) tableReference;

			return virtualTableReference.containsColumn(column);
		}

		return false;
	}

	/**
	 * Validates the constraints of simple table references.
	 *
	 * @param node
	 * @param data
	 * @return the simple table reference
	 */
	@Override
	public Object visit(final ASTsimpleTableRef node, final MyList<Object> data)
	{
		// The reference is tied to the scope that is current while this node is visited, which
		// later drives variable uniqueness and column resolution.
		final SimpleTableReference simpleTableReference = new SimpleTableReference(node, currentContext.getCurrentScope());

		final String table = simpleTableReference.getTable();
		if (!schemaContext.relationExists(table))
		{
			throw new DatabaseRequestException("Table '" + table + "' does not exist.");
		}

		if (!tableReferenceVariableIsUnique(simpleTableReference))
		{
			throw new SystemException("Table variable '" + simpleTableReference.getVariable() + "' is ambiguous.");
		}

		final RelationNode schemaRelationNode = schemaContext.getRelationNode(simpleTableReference.getTable());
		// Copies the schema relation's primary flag onto the reference. The earlier existence
		// check makes sure the relation node is looked up only for a known table.
		simpleTableReference.setPrimary(schemaRelationNode.isPrimary());

		// Hands the new reference back to the caller through the shared data list, as well as
		// through the return value.
		data.update(simpleTableReference);
		return simpleTableReference;
	}

	/**
	 * Validates the constraints of virtual table references.
	 *
	 * @param node
	 * @param data
	 * @return the virtual table reference
	 */
	@Override
	public Object visit(final ASTvirtualTableRef node, final MyList<Object> data)
	{
		final VirtualTableReference virtualTableReference = new VirtualTableReference(node, currentContext.getCurrentScope());

		// Derived tables skip the schema existence check. Only their variable must be unique
		// within the scope.
		if (!tableReferenceVariableIsUnique(virtualTableReference))
		{
			throw new SystemException("Table variable '" + virtualTableReference.getVariable() + "' is ambiguous.");
		}

		data.update(virtualTableReference);
		return virtualTableReference;
	}

	/**
	 * Validates the constraints of column references.
	 *
	 * @param node
	 * @param data
	 * @return the simple column reference
	 */
	@Override
	public Object visit(final ASTsimpleColumnRef node, final MyList<Object> data)
	{
		final QuerySection nodeSection = QueryContext.sectionOf(node);
		final Scope currentScope = currentContext.getCurrentScope();

		SimpleColumnReference simpleColumnReference;

		// ORDER BY columns that are not inside a function become SortingColumnReference objects.
		// Columns used as function arguments stay simple references.
		if (nodeSection == QuerySection.ORDER_BY && !currentContext.currentContextItemIsInstanceOf(Function.class))
		{
			simpleColumnReference = new SortingColumnReference(node, currentScope);
		}
		else
		{
			simpleColumnReference = new SimpleColumnReference(node, currentScope);
		}

		String tableVariable = null;
		// When the node has more than one child and the second is an id, the first child's value
		// is taken as the qualifying table variable. Otherwise the column is resolved unqualified.
		if (node.jjtGetNumChildren() > 1 && node.jjtGetChild(1) instanceof ASTid)
		{
			final ASTid tableRefId = (ASTid) node.jjtGetChild(0);
			tableVariable = tableRefId.jjtGetValue().toString();
		}

		final TableReference matchingTableReference = findUniqueMatchingTableReference(simpleColumnReference, tableVariable);
		simpleColumnReference.setTableReference(matchingTableReference);

		final ScopeContext currentScopeContext = currentContext.getCurrentScopeContext();

		// With GROUP BY, bare columns outside a function in SELECT, HAVING or ORDER BY must appear
		// in the group-by list. Columns inside aggregate functions are exempt.
		if (currentScopeContext.hasGroupBySection())
		{
			if ((nodeSection == QuerySection.SELECT || nodeSection == QuerySection.HAVING || nodeSection == QuerySection.ORDER_BY)
																	&& !currentContext.currentContextItemIsInstanceOf(Function.class))
			{
				final GroupByList groupByList = currentScopeContext.getGroupByList();

				if (!groupByList.contains(simpleColumnReference))
				{
					throw new SystemException("Attribute '" + simpleColumnReference.getColumn() + "' has not been declared in the '" + QuerySection.GROUP_BY + "' clause.");
				}
			}
		}
		else
		{
			// Without GROUP BY, the first bare column in SELECT sets aggregate mode to false. If
			// an aggregate was already seen and set it to true, the mix is rejected.
			if (nodeSection == QuerySection.SELECT && !currentContext.currentContextItemIsInstanceOf(Function.class))
			{
				final Boolean aggregateMode = currentScopeContext.getAggregateMode();
				if (aggregateMode == null)
				{
					currentScopeContext.setAggregateMode(false);
				}
				else if (aggregateMode)
				{
					throw new SystemException("When the '" + QuerySection.GROUP_BY + "' clause does not exist, simple column references and aggregate functions are not simultaneously allowed within the '"
																		+ QuerySection.SELECT + "' clause.");
				}
			}
		}

		data.update(simpleColumnReference);
		return simpleColumnReference;
	}

	/**
	 * Validates the constraints of select list items.
	 *
	 * @param node
	 * @param data
	 * @return null
	 */
	@Override
	public Object visit(final ASTselectItemList node, final MyList<Object> data)
	{
		// A subquery must project exactly one item. Top-level queries may list any number.
		if (currentContext.currentQueryIsSubquery())
		{
			if (node.jjtGetNumChildren() != 1)
			{
				throw new SupportException("Exactly one projected item is supported for subqueries.");
			}
		}

		return null;
	}

	/**
	 * Validates the constraints of having clauses.
	 *
	 * @param node
	 * @param data
	 * @return null
	 */
	@Override
	public Object visit(final ASThavingSearchCondition node, final MyList<Object> data)
	{
		// HAVING is rejected outright unless the current scope has a GROUP BY clause.
		if (!currentContext.getCurrentScopeContext().hasGroupBySection())
		{
			throw new SystemException("When the '" + QuerySection.GROUP_BY + "' clause does not exist, the '"
									+ QuerySection.HAVING + "' clause is not allowed.");
		}

		return null;
	}

	/**
	 * Validates the constraints of order by clauses.
	 *
	 * @param node
	 * @param data
	 * @return null
	 */
	@Override
	public Object visit(final ASTorderByColumnRefList node, final MyList<Object> data)
	{
		final ScopeContext currentScopeContext = currentContext.getCurrentScopeContext();
		if (!currentScopeContext.hasGroupBySection())
		{
			// Aggregate mode is null until a SELECT item sets it, so only a mode already set to
			// true by an aggregate in SELECT blocks ORDER BY here.
			final Boolean selectClauseHasAggregateFunctions = currentScopeContext.getAggregateMode();
			if (selectClauseHasAggregateFunctions != null && selectClauseHasAggregateFunctions)
			{
				throw new SupportException("When the '" + QuerySection.GROUP_BY + "' clause does not exist and the '"
										+ QuerySection.SELECT + "' clause features aggregate functions, the '" + QuerySection.ORDER_BY + "' clause is not allowed.");
			}
		}

		return null;
	}

	/**
	 * Validates the constraints of function predicates.
	 *
	 * @param node
	 * @param data
	 * @return null
	 */
	@Override
	public Object visit(final ASTpreFunctionPredicate node, final MyList<Object> data)
	{
		final QuerySection nodeSection = QueryContext.sectionOf(node);

		// WHERE and GROUP BY never allow aggregates. ORDER BY allows them only with GROUP BY, and
		// other sections fall through to the checks below.
		switch (nodeSection)
		{
			case WHERE:
			case GROUP_BY:
				throw new SupportException("Aggregate functions are not allowed within the '" + nodeSection + "' clause.");
			case ORDER_BY:
				if (!currentContext.getCurrentScopeContext().hasGroupBySection())
				{
					throw new SupportException("When the '" + QuerySection.GROUP_BY + "' clause does not exist, aggregate functions are not allowed within the '" + QuerySection.ORDER_BY + "' clause.");
				}
		}

		final ScopeContext currentScopeContext = currentContext.getCurrentScopeContext();
		if (!currentScopeContext.hasGroupBySection())
		{
			// Without GROUP BY, aggregates are accepted only in SELECT. Any other section left at
			// this point throws a SystemException with no message.
			if (QueryContext.sectionOf(node) != QuerySection.SELECT)
			{
				throw new SystemException();
			}

			// Mirrors the column case: the first aggregate in SELECT sets aggregate mode to true,
			// and a SELECT that already holds a bare column is rejected.
			final Boolean aggregateMode = currentScopeContext.getAggregateMode();
			if (aggregateMode == null)
			{
				currentScopeContext.setAggregateMode(true);
			}
			else if (!aggregateMode)
			{
				throw new SupportException("When the '" + QuerySection.GROUP_BY + "' clause does not exist, simple column references and aggregate functions are not simultaneously allowed within the '"
																		+ QuerySection.SELECT + "' clause.");
			}
		}

		return null;
	}

	/**
	 * Validates the constraints of asterisk expressions.
	 *
	 * @param node
	 * @param data
	 * @return null
	 */
	@Override
	public Object visit(final ASTstarExpr node, final MyList<Object> data)
	{
		// A star expression is valid only as a SELECT item.
		if (QueryContext.sectionOf(node) != QuerySection.SELECT)
		{
			throw new SystemException("Asterisk expressions are not allowed outside the '" + QuerySection.SELECT + "' clause.");
		}
		
		return null;
	}

	/**
	 * Validates the constraints of order type specifications.
	 *
	 * @param node
	 * @param data
	 * @return null
	 */
	@Override
	public Object visit(final ASTorderByType node, final MyList<Object> data)
	{
		// An order type node with no value is tolerated anywhere. Only an actual specifier outside
		// ORDER BY is rejected.
		if (QueryContext.sectionOf(node) != QuerySection.ORDER_BY && node.jjtGetValue() != null)
		{
			throw new SystemException("'" + QuerySection.ORDER_BY + "' type specifier found outside the '" + QuerySection.ORDER_BY + "' clause.");
		}

		return null;
	}
}
