/*
 * Walks the parsed SQL tree as a visitor and builds the query context from it: table and column
 * references, literals, functions and predicates. A stack of open constructs (CurrentContextIndex)
 * holds what is being filled. Pre-nodes push a Subquery, Function, predicate or GROUP BY/ORDER BY
 * list, leaf visits feed values into the top item through update, and post-nodes pop it and hand
 * it to the item beneath. A chain of Scope objects follows subquery nesting, and per-scope facts
 * such as DISTINCT, TOP and count(*) predicates go to the ScopeContext of the current scope.
 * Several visits first run the Validator on the node and then read the object it produced from
 * data.get(0).
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.treetograph;

import gr.zaltelin.di.db2nl.q2nl.exceptions.SupportException;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.RelationNode;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTcompOpFactoredTestTail;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTcomparisonOperator;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTcomparisonTestTail;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTcountStar;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTdistinct;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTexistenceTest;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTexprFactoredTest;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTfunction;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTfunctionPredicate;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASThavingSearchCondition;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTinTest;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTinteger;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTlikeTest;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTlimitNumber;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTnegation;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTorderByColumnRefList;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTorderByType;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTpostFunctionPredicate;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTpostRichColumnRefList;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTpostSearchItem;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTpostSubquery;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTpreFunctionPredicate;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTpreRichColumnRefList;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTpreSearchItem;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTpreSubquery;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTquotedString;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTreal;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTsearchItem;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTsearchItemWrapper;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTsearchTest;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTsetQuantifier;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTsetTestTail;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTsimpleColumnRef;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTsimpleTableRef;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTtop;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.ASTvirtualTableRef;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.MyList;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser.MyNode;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.ComparisonOperator;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.ComparisonTest;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.CountStarValuePredicate;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.Expression;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.Function;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.InTest;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.LikeTest;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.Literal;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.Predicate;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.SearchItem;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.SetTest;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.SimpleColumnReference;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.SimpleTableReference;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.SortingColumnReference;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.SortingFunction;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.Stackable;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.StarColumnReference;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.Subquery;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.SubqueryInFrom;
import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.VirtualTableReference;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.QueryContext;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.QuerySection;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.Scope;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.scopecontext.GroupByList;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.scopecontext.NonLiteralList;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.scopecontext.OrderByList;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.scopecontext.ScopeContext;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaContext;

public class CurrentContext extends SimpleVisitor {
  private QueryContext queryContext;
  private SchemaContext schemaContext;
  /**
   * Stack of constructs still open; every push done by a pre-node visit must be matched by exactly
   * one pop in the corresponding post-node visit, or later values go to the wrong item.
   */
  private CurrentContextIndex currentContextIndex;
  /**
   * Innermost scope being visited; the root scope has a null parent.
   */
  private Scope currentScope;
  private Validator validator;

  /**
   * Creates and registers the root scope before any node is visited; the Validator gets this
   * object so it can inspect the current stack and scope.
   */
  public CurrentContext(QueryContext queryContext, SchemaContext schemaContext) {
    this.queryContext = queryContext;
    this.schemaContext = schemaContext;
    currentContextIndex = new CurrentContextIndex();
    currentScope = createNewScope();
    validator = new Validator(this, queryContext, schemaContext);
  }

  public Stackable getCurrentContextItem() {
    return currentContextIndex.getCurrentItem();
  }

  public Stackable getPreviousContextItem() {
    return currentContextIndex.getPreviousItem();
  }
  
  public boolean currentContextIsEmpty() {
    return currentContextIndex.isEmpty();
  }
  
  public int getCurrentContextSize() {
    return currentContextIndex.size();
  }
  
  /**
   * Returns false on an empty stack instead of letting peek throw, so callers can test before
   * casting the top item.
   */
  public boolean currentContextItemIsInstanceOf(Class<?> classObject) {
    if (currentContextIndex.isEmpty()) return false;
    Stackable currentItem = currentContextIndex.getCurrentItem();
    return classObject.isInstance(currentItem);
  }

  public Scope getCurrentScope() {
    return currentScope;
  }

  /**
   * Paired with exitScope by the ASTpreSubquery and ASTpostSubquery visits; an unmatched exit from
   * the root leaves currentScope null.
   */
  private void enterNewScope() {
    currentScope = createNewScope(currentScope);
  }

  private void exitScope() {
    currentScope = currentScope.getParent();
  }
  
  private Scope createNewScope() {
    return createNewScope(null);
  }
  
  /**
   * Every scope, the root included, is registered with queryContext so that getCurrentScopeContext
   * can later look up its ScopeContext.
   */
  private Scope createNewScope(Scope parent) {
    Scope scope = new Scope(parent);
    queryContext.addScope(scope);
    return scope;
  }

  public boolean currentQueryIsSubquery() {
    return currentScope.getParent() != null;
  }
  
  public ScopeContext getCurrentScopeContext() {
    return queryContext.getScopeContextOf(currentScope);
  }


  /**
   * Runs the Validator on the node with the same data list; callers here ignore the return value
   * and read the validated object from data.get(0).
   */
  private Object validate(MyNode node, MyList<Object> data) {
    return node.jjtAccept(validator, data);
  }

  /**
   * Registers the table reference and maps it to a new RelationNode whose label is taken from the
   * schema relation of the same table name.
   */
  @Override
  public Object visit(ASTsimpleTableRef node, MyList<Object> data) {
    validate(node, data);
    SimpleTableReference simpleTableReference = (SimpleTableReference) data.get(0);
    queryContext.addTableReference(simpleTableReference);
    String name = simpleTableReference.getTable();
    String label = schemaContext.getRelationNode(name).getLabel();
    boolean primary = simpleTableReference.isPrimary();
    RelationNode relationNode = new RelationNode(name, label, primary);
    queryContext.mapToNode(simpleTableReference, relationNode);
    return simpleTableReference;
  }
  
  /**
   * Registers the reference; a subquery under an ASTvirtualTableRef later finds its table through
   * queryContext.getLastTableReference.
   */
  @Override
  public Object visit(ASTvirtualTableRef node, MyList<Object> data) {
    validate(node, data);
    VirtualTableReference virtualTableReference = (VirtualTableReference) data.get(0);
    queryContext.addTableReference(virtualTableReference);
    return virtualTableReference;
  }

  @Override
  public Object visit(ASTsimpleColumnRef node, MyList<Object> data) {
    validate(node, data);
    SimpleColumnReference simpleColumnReference = (SimpleColumnReference) data.get(0);

    // The clause the column sits in decides both how it is fed to the stack and whether ORDER BY
    // handling below applies.
    QuerySection nodeSection = QueryContext.sectionOf(node);

    // For WHERE, GROUP BY, HAVING and ORDER BY the column goes into the open item; elsewhere only
    // an open function receives it.
    updateCurrentContext(node, simpleColumnReference);

    /*
     * If inside a subquery inside FROM, save mapping from virtual table's column reference to the
     * normal table's column reference
     */
    if (!currentContextIndex.isEmpty()) {
      Stackable currentContextItem = currentContextIndex.getCurrentItem();
      // Only SELECT columns of a FROM subquery are mapped; e.g. in FROM (SELECT name FROM emp) v
      // the column name maps to the emp reference, so the virtual table's column can be traced
      // back; the cast assumes the column's table reference is a simple one.
      if (currentQueryIsSubquery() && nodeSection == QuerySection.SELECT
          && currentContextItem instanceof SubqueryInFrom) {

        SubqueryInFrom subqueryInFrom = (SubqueryInFrom) currentContextItem;
        VirtualTableReference virtualTableReference = subqueryInFrom.getVirtualTableReference();
        SimpleTableReference simpleTableReference =
            (SimpleTableReference) simpleColumnReference.getTableReference();

        String column = simpleColumnReference.getColumn();
        virtualTableReference.addMapping(column, simpleTableReference);
      }
    }


    // An ORDER BY column outside a function carries its own sort keyword as its last child; a null
    // value means no keyword was written and ascending is the default.
    if (nodeSection == QuerySection.ORDER_BY && !currentContextItemIsInstanceOf(Function.class)) {
      int numberOfChildren = node.jjtGetNumChildren();
      ASTorderByType orderByNode = (ASTorderByType) node.jjtGetChild(numberOfChildren - 1);
      String orderByType = (String) orderByNode.jjtGetValue();
      SortingColumnReference sortingColumn = (SortingColumnReference) simpleColumnReference;
      if (orderByType == null) sortingColumn.setAscending();
      else sortingColumn.setOrderType(orderByType);
    }
    return simpleColumnReference;
  }
  
  /**
   * In WHERE, GROUP BY, HAVING and ORDER BY a top item must exist, since peek on an empty stack
   * throws EmptyStackException. In other clauses such as SELECT, a value reaches the stack only
   * when a function is open (the column in SELECT max(salary)); a plain SELECT column updates
   * nothing.
   */
  private void updateCurrentContext(MyNode node, Object data) {
    QuerySection section = QueryContext.sectionOf(node);
    // The integer of SELECT TOP n lies in no section; the caller keeps it as the top value.
    if (section == null) return;
    switch (section) {
      case WHERE:
      case GROUP_BY:
      case HAVING:
      case ORDER_BY:
        Stackable currentItem = currentContextIndex.getCurrentItem();
        currentItem.update(data);
        break;
      default:
        if (currentContextItemIsInstanceOf(Function.class))
          currentContextIndex.getCurrentItem().update(data);
        break;
    }
  }

  /**
   * Enters a child scope and pushes a Subquery that collects its parts. When the grandparent node
   * is an ASTvirtualTableRef, the subquery sits in FROM and is bound to that virtual table so
   * SELECT columns can be mapped to it.
   */
  @Override
  public Object visit(ASTpreSubquery node, MyList<Object> data) {
    enterNewScope();

    boolean isFromSubquery = node.jjtGetParent().jjtGetParent() instanceof ASTvirtualTableRef;
    Subquery subquery = null;
    if (isFromSubquery) {
      VirtualTableReference virtualTableReference =
          (VirtualTableReference) queryContext.getLastTableReference();
      subquery = new SubqueryInFrom(virtualTableReference);
    }
    else subquery = new Subquery();

    currentContextIndex.add(subquery);
    return null;
  }

  /**
   * Restores the parent scope, pops the finished subquery and passes it to the enclosing item, if
   * one is open.
   */
  @Override
  public Object visit(ASTpostSubquery node, MyList<Object> data) {
    exitScope();
    Subquery subquery = (Subquery) currentContextIndex.getCurrentItem();
    currentContextIndex.removeCurrentItem();

    updateParent(subquery);
    return null;
  }

  /**
   * Pushes the predicate object for this search item before its operands are visited;
   * ASTpostSearchItem pops it.
   */
  @Override
  public Object visit(ASTpreSearchItem node, MyList<Object> data) {
    createSearchItemPredicate(node);
    return null;
  }


  /**
   * Records a count(*) compared with a literal as a scope-level predicate. For count(*) >= 3 the
   * operator is kept and the literal is 3. For 3 < count(*) the operator is replaced by
   * getSymmetric, so both forms are stored with count(*) taken as the left side.
   */
  @Override
  public Object visit(ASTsearchItem node, MyList<Object> data) {
    // if count(*) in predicate
    if (currentContextItemIsInstanceOf(ComparisonTest.class)) {
      ComparisonTest comparisonTest = (ComparisonTest) getCurrentContextItem();
      Expression expression1 = comparisonTest.getExpression1();
      Expression expression2 = comparisonTest.getExpression2();

      if (expression1 instanceof Literal && expression2 instanceof Function &&
          ((Function) expression2).hasStar()) {
        ComparisonOperator operator = comparisonTest.getComparisonOperator().getSymmetric();
        CountStarValuePredicate predicate = new CountStarValuePredicate(operator, (Literal) expression1);
        getCurrentScopeContext().addCountStarValuePredicate(predicate);
      }
      else if (expression2 instanceof Literal && expression1 instanceof Function &&
          ((Function) expression1).hasStar()) {
        ComparisonOperator operator = comparisonTest.getComparisonOperator();
        CountStarValuePredicate predicate = new CountStarValuePredicate(operator, (Literal) expression2);
        getCurrentScopeContext().addCountStarValuePredicate(predicate);
      }
    }
    
    return null;
  }

  /**
   * Pops the predicate pushed by ASTpreSearchItem; unlike functions and subqueries it is not
   * handed to the item below.
   */
  @Override
  public Object visit(ASTpostSearchItem node, MyList<Object> data) {
    currentContextIndex.removeCurrentItem();
    return null;
  }

  /**
   * Inside ORDER BY a SortingFunction is pushed so that visit(ASTfunctionPredicate) can later set
   * its sort direction.
   */
  @Override
  public Object visit(ASTpreFunctionPredicate node, MyList<Object> data) {
    validate(node, data);
    currentContextIndex.add(QueryContext.sectionOf(node) == QuerySection.ORDER_BY
        ? new SortingFunction() : new Function());
    return null;
  }

  /**
   * Pops the finished function and passes it to the enclosing predicate or list; the cast assumes
   * the top item is the Function pushed by ASTpreFunctionPredicate.
   */
  @Override
  public Object visit(ASTpostFunctionPredicate node, MyList<Object> data) {
    Function function = (Function) currentContextIndex.removeCurrentItem();
    updateParent(function);
    return null;
  }
  
  /**
   * With an empty stack the object is not handed to anything here.
   */
  private void updateParent(Object data) {
    if (!currentContextIndex.isEmpty()) {
      Stackable currentItem = currentContextIndex.getCurrentItem();
      currentItem.update(data);
    }
  }

  /**
   * The node value holds the function name text, such as count, which types the open Function.
   */
  @Override
  public Object visit(ASTfunction node, MyList<Object> data) {
    Function function = (Function) currentContextIndex.getCurrentItem();
    String functionName = node.jjtGetValue().toString();
    function.setType(functionName);
    return null;
  }
  
  /**
   * In ORDER BY, child 1 holds the sort keyword; null means none was written and ascending is
   * used.
   */
  @Override
  public Object visit(ASTfunctionPredicate node, MyList<Object> data) {
    if (QueryContext.sectionOf(node) == QuerySection.ORDER_BY) {
      ASTorderByType orderByNode = (ASTorderByType) node.jjtGetChild(1);
      String orderByType = (String) orderByNode.jjtGetValue();
      SortingFunction sortingFunction = (SortingFunction) getCurrentContextItem();
      if (orderByType == null) sortingFunction.setAscending();
      else sortingFunction.setOrderType(orderByType);
    }
    return null;
  }

  /**
   * Chooses the predicate type by looking ahead into the search item (child 1 of the pre node's
   * parent) before its children are visited. Wrappers are followed through child 1 and other nodes
   * through their last child until an ASTsearchTest is reached, which skips unary operators such
   * as NOT.
   */
  private void createSearchItemPredicate(ASTpreSearchItem node) {
    ASTsearchItem searchItem = (ASTsearchItem) node.jjtGetParent().jjtGetChild(1);

    // Search for appropriate node (skipping unary operators)
    MyNode currentNode = searchItem;
    do {
      int nextNodeIndex = (currentNode instanceof ASTsearchItemWrapper ? 1
          : currentNode.jjtGetNumChildren() - 1);
      currentNode = (MyNode) currentNode.jjtGetChild(nextNodeIndex);
    } while (!(currentNode instanceof ASTsearchTest));

    MyNode searchTestChild = (MyNode) currentNode.jjtGetChild(0);

    // Encountered existence
    if (searchTestChild instanceof ASTexistenceTest) {
      throw new SupportException("Existence tests are not supported.");
    }
    
    else if (searchTestChild instanceof ASTlikeTest) {
      currentContextIndex.add(new LikeTest());
    }

    else if (searchTestChild instanceof ASTinTest) {
      currentContextIndex.add(new InTest());
    }

    else if (searchTestChild instanceof ASTexprFactoredTest) {
      // The second child of an expression-factored test tells the test type: a comparison tail
      // gives ComparisonTest, a set tail gives SetTest, and any other shape raises
      // SupportException.
      MyNode exprFactoredTestLastChild = (MyNode) searchTestChild.jjtGetChild(1);

      // Simple comparison test
      if (exprFactoredTestLastChild instanceof ASTcompOpFactoredTestTail) {
        MyNode compOpFactoredTestTailLastChild =
            (MyNode) exprFactoredTestLastChild.jjtGetChild(1);
        if (compOpFactoredTestTailLastChild instanceof ASTcomparisonTestTail) {
          currentContextIndex.add(new ComparisonTest());
        } else
          throw new SupportException();
      }

      // Set test
      else if (exprFactoredTestLastChild instanceof ASTsetTestTail) {
        currentContextIndex.add(new SetTest());
      } else
        throw new SupportException();
    }

  }

  /**
   * Toggles rather than sets, so NOT NOT x ends with no negation on the open predicate.
   */
  @Override
  public Object visit(ASTnegation node, MyList<Object> data) {
    Predicate currentPredicate = (Predicate) currentContextIndex.getCurrentItem();
    SearchItem searchItem = (SearchItem) currentPredicate;
    searchItem.toggleNegation();
    return null;
  }

  /**
   * Only a ComparisonTest stores the operator; for any other open predicate the operator is read
   * and dropped.
   */
  @Override
  public Object visit(ASTcomparisonOperator node, MyList<Object> data) {
    String operatorString = node.jjtGetValue().toString();
    ComparisonOperator comparisonOperator = new ComparisonOperator(operatorString);

    Predicate currentPredicate = (Predicate) currentContextIndex.getCurrentItem();
    if (currentPredicate instanceof ComparisonTest) {
      ComparisonTest comparisonTest = (ComparisonTest) currentPredicate;
      comparisonTest.setComparisonOperator(comparisonOperator);
    }
    return null;
  }

  /**
   * Integer.parseInt throws NumberFormatException for digits beyond int range, such as 3000000000.
   * Besides feeding the open item, a number under TOP or LIMIT is kept in its original text as the
   * scope's top value, e.g. "10" for LIMIT 10.
   */
  @Override
  public Object visit(ASTinteger node, MyList<Object> data) {
    String intString = node.jjtGetValue().toString();
    int integer = Integer.parseInt(intString);
    Literal intLiteral = new Literal(integer);

    updateCurrentContext(node, intLiteral);
    
    if (node.jjtGetParent() instanceof ASTtop | node.jjtGetParent() instanceof ASTlimitNumber) {
      ScopeContext currentScopeContext = getCurrentScopeContext();
      currentScopeContext.setTopValue(intString);
    }
    return null;
  }
  


  /**
   * Parsed as a float, so the literal keeps only single precision.
   */
  @Override
  public Object visit(ASTreal node, MyList<Object> data) {
    String floatString = node.jjtGetValue().toString();
    float real = Float.parseFloat(floatString);
    Literal floatLiteral = new Literal(real);

    updateCurrentContext(node, floatLiteral);
    return null;
  }

  /**
   * Drops the first and last characters, the quotes: 'abc' becomes abc; anything between them is
   * kept as written.
   */
  @Override
  public Object visit(ASTquotedString node, MyList<Object> data) {
    String rawString = node.jjtGetValue().toString();
    String string = rawString.substring(1, rawString.length() - 1);
    Literal stringLiteral = new Literal(string);

    updateCurrentContext(node, stringLiteral);
    return null;
  }

  /**
   * Only GROUP BY and ORDER BY lists are pushed and attached to the scope; for other clauses
   * nothing is pushed, and ASTpostRichColumnRefList likewise pops nothing there, so pushes and
   * pops stay paired.
   */
  @Override
  public Object visit(ASTpreRichColumnRefList node, MyList<Object> data) {
    NonLiteralList columnReferenceList = null;
    switch (QueryContext.sectionOf(node)) {
      case GROUP_BY:
        columnReferenceList = new GroupByList();
        getCurrentScopeContext().setGroupByList((GroupByList) columnReferenceList);
        break;
      case ORDER_BY:
        columnReferenceList = new OrderByList();
        getCurrentScopeContext().setOrderByList((OrderByList) columnReferenceList);
        break;
      default:
        return null;
    }

    currentContextIndex.add(columnReferenceList);
    return null;
  }

  @Override
  public Object visit(ASTpostRichColumnRefList node, MyList<Object> data) {
    switch (QueryContext.sectionOf(node)) {
      case GROUP_BY:
      case ORDER_BY:
        currentContextIndex.removeCurrentItem();
        break;
      default:
        break;
    }
    return null;
  }

  /**
   * Only validation; the ORDER BY columns themselves are handled in the column and function
   * visits.
   */
  @Override
  public Object visit(ASTorderByColumnRefList node, MyList<Object> data) {
    validate(node, data);

    return null;
  }

  @Override
  public Object visit(ASTorderByType node, MyList<Object> data) {
    validate(node, data);
    return null;
  }

  /**
   * count(*) becomes a star column bound to the current scope and is fed to the open function.
   */
  @Override
  public Object visit(ASTcountStar node, MyList<Object> data) {
    updateCurrentContext(node, new StarColumnReference(currentScope));
    return null;
  }

  /**
   * Only validation; the HAVING predicates are built by the search item visits.
   */
  @Override
  public Object visit(ASThavingSearchCondition node, MyList<Object> data) {
    validate(node, data);

    return null;
  }

  /**
   * The two checks are independent: under a set quantifier DISTINCT marks the whole SELECT of this
   * scope, and inside an open function, as in count(DISTINCT x), it marks that function.
   */
  @Override
  public Object visit(ASTdistinct node, MyList<Object> data) {

    if (node.jjtGetParent() instanceof ASTsetQuantifier) {
      ScopeContext currentScopeContext = getCurrentScopeContext();
      currentScopeContext.setDistinct();
    }

    if (currentContextItemIsInstanceOf(Function.class)) {
      Function function = (Function) getCurrentContextItem();
      function.setDistinct();
    }
    return null;
  }

  /**
   * Only marks that the scope uses TOP; the number itself is stored by visit(ASTinteger).
   */
  @Override
  public Object visit(ASTtop node, MyList<Object> data) {
    if (node.jjtGetParent() instanceof ASTsetQuantifier) {
      ScopeContext currentScopeContext = getCurrentScopeContext();
      currentScopeContext.setTopInSelect();
    }
    return null;
  }

  /**
   * LIMIT is recorded the same way as TOP; its number is stored by visit(ASTinteger).
   */
  @Override
  public Object visit(ASTlimitNumber node, MyList<Object> data) {
    ScopeContext currentScopeContext = getCurrentScopeContext();
    currentScopeContext.setTopInSelect();
    return null;
  }

}
