/*
 * Gathers the per-query state used while building a query graph: an index of table references, a
 * map from simple table references to relation nodes, and an index of scopes with a context for
 * each. Most methods forward directly to one of these three indexes. getRelationNodes(String)
 * joins two of them by finding the references with a table name and then looking up each one's
 * mapped node. sectionOf works on the parse tree instead, climbing from a node to tell which
 * clause of the query it lies in.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext;

import gr.zaltelin.di.db2nl.q2nl.graph.nodes.Node;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.RelationNode;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTgroupByColumnRefList;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASThavingSearchCondition;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTlimitNumber;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTorderByColumnRefList;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTselectItemList;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTwhereSearchCondition;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.MyNode;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.SimpleTableReference;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.TableReference;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.scopecontext.ScopeContext;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaContext;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class QueryContext {
	private TableReferenceIndex tableReferenceIndex;
	private GraphIndex graphIndex;
	private ScopeIndex scopeIndex;
	
	public QueryContext(SchemaContext schemaContext){
		this.tableReferenceIndex = new TableReferenceIndex();
		this.graphIndex = new GraphIndex();
		this.scopeIndex = new ScopeIndex();
	}

	public int getTableReferenceIndexSize(){
		return this.tableReferenceIndex.getSize();
	}
	
	public void mapToNode(SimpleTableReference simpleTableReference, RelationNode relationNode){
		this.graphIndex.mapToNode(simpleTableReference, relationNode);
	}
	
	public RelationNode getMappedNode(SimpleTableReference simpleTableReference){
		return this.graphIndex.getMappedNode(simpleTableReference);
	}
	
	public Collection<RelationNode> getRelationNodes(){
		return this.graphIndex.getRelationNodes();
	}
	
	/**
	 * Prints the reference-to-node entries to standard output and returns nothing.
	 */
	public void getRelationNodeMap(){
		Map<SimpleTableReference, RelationNode> map = this.graphIndex.getRelationNodeMap();
		System.out.println(map.entrySet());
	}
	
	/**
	 * Returns null, not an empty collection, when no reference uses the variable.
	 */
	public Collection<TableReference> getTableReferencesWithVariable(String variable){
		return this.tableReferenceIndex.getTableReferencesWithVariable(variable);
	}
	
	public Collection<TableReference> getTableReferencesWithSameVariableAs(TableReference tableReference){
		return this.getTableReferencesWithVariable(tableReference.getVariable());
	}
	
	/**
	 * Returns null when no reference belongs to the scope.
	 */
	public Collection<TableReference> getTableReferencesWithScope(Scope scope){
		return this.tableReferenceIndex.getTableReferencesWithScope(scope);
	}
	
	public Collection<TableReference> getTableReferencesWithSameScopeAs(TableReference tableReference){
		return this.getTableReferencesWithScope(tableReference.getScope());
	}
	
	public boolean tableReferenceExists(TableReference tableReference){
		return this.tableReferenceIndex.contains(tableReference);
	}
	
	// Get a scope representative
	public TableReference getScopeRepresentative(Scope scope){
		return this.tableReferenceIndex.getTableReferencesWithScope(scope).iterator().next();
	}
	
	/**
	 * Besides the set, the index files the reference by scope, by variable and, for simple
	 * references, by table name, and it remembers this reference as the last one added.
	 */
	public void addTableReference(TableReference tableReference){
		this.tableReferenceIndex.add(tableReference);
	}
	
	public TableReference getLastTableReference(){
		return this.tableReferenceIndex.getLastTableReference();
	}
	
	// If table name given then get the node corresponding to table
	public Collection<Node> getRelationNodes(String name){
		// Only simple table references are filed by name, so no other kind of reference can match
		// here.
		Collection<SimpleTableReference> simpleTableReferences = this.tableReferenceIndex.getTableReferencesWithName(name);
		// An unknown name gives null, not an empty set.
		if(simpleTableReferences == null){
			return null;
		}
		
		// Uses a set, so references mapped to the same node count once. A reference with no mapped
		// node adds a null entry.
		Set<Node> relationNodes = new HashSet<Node>();
		for(SimpleTableReference simpleTableReference : simpleTableReferences){
			RelationNode relationNode = this.graphIndex.getMappedNode(simpleTableReference);
			relationNodes.add(relationNode);
		}
		return relationNodes;
	}
	
	public ScopeContext getScopeContextOf(Scope scope){
		return this.scopeIndex.getScopeContext(scope);
	}
	
	public void addScope(Scope scope){
		this.scopeIndex.add(scope);
	}
	
	public Scope getRootScope(){
		return this.scopeIndex.getRootScope();
	}
	
	/**
	 * Starts from the parent, not from the node itself, and climbs until it meets one of six
	 * clause nodes. For example, a column inside a WHERE condition yields WHERE. FROM is never
	 * returned, and the result is null when the climb passes the root without a match.
	 */
	public static QuerySection sectionOf(MyNode node){
		// If the node has no parent, the first pass calls jjtGetParent on null and throws.
		MyNode parent = (MyNode) node.jjtGetParent();
		do{
			if(parent instanceof ASTselectItemList){
				return QuerySection.SELECT;
			}else if(parent instanceof ASTwhereSearchCondition){
				return QuerySection.WHERE;
			}else if(parent instanceof ASTgroupByColumnRefList){
				return QuerySection.GROUP_BY;
			}else if(parent instanceof ASThavingSearchCondition){
				return QuerySection.HAVING;
			}else if(parent instanceof ASTorderByColumnRefList){
				return QuerySection.ORDER_BY;
			}else if(parent instanceof ASTlimitNumber){
				return QuerySection.LIMIT;
			}else{
				parent = (MyNode) parent.jjtGetParent();
			}
		}while(!(parent == null));
		return null;
	}
}
