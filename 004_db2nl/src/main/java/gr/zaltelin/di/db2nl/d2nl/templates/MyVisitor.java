/*
 * Walks a parsed template and hands each command to a fresh visitor of the right kind. For each
 * command it checks whether the first child is an assignment and creates an AssignmentVisitor or a
 * MacroVisitor. Both get the same macros map, so results of earlier commands are visible to later
 * ones. Below the command, process handles every node in post-order: its children go through this
 * visitor first, then the node itself goes to the chosen visitor. The parse and command nodes only
 * descend and are never passed on.
 */
package gr.zaltelin.di.db2nl.d2nl.templates;

import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaContext;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaException;

import java.util.HashMap;

public class MyVisitor implements TemplateVisitor
{
    /**
     * Set per command; chooses which of the two visitors process uses.
     */
    private boolean isAssignment;
    private SchemaContext schemaContext;
    private AssignmentVisitor assignmentVisitor;
    private MacroVisitor macroVisitor;
    /**
     * Lives for the whole walk and is shared by every per-command visitor.
     */
    private HashMap<String, String> macros = new HashMap<String, String>();

    public MyVisitor(SchemaContext schemaContext)
    {
        this.schemaContext = schemaContext;
    }
    
    private void process(MyNode node, Object data) throws SchemaException, ParseException
    {
        // Children first, so operands, loop constraints and body elements are evaluated before
        // their parent node acts on them.
        node.childrenAccept(this, data);

        // A command ancestor must have created the visitor; otherwise the selected field is null.
        if (isAssignment)
            node.jjtAccept(assignmentVisitor, data);
        else
            node.jjtAccept(macroVisitor, data);
    }

    /**
     * Does nothing and does not descend into children.
     */
    public Object visit(SimpleNode node, Object data) throws SchemaException, ParseException
    {
        return null;
    }

    public Object visit(ASTparse node, Object data) throws SchemaException, ParseException
    {
         node.childrenAccept(this, data);
        return null;
    }

    public Object visit(ASTcommand node, Object data) throws SchemaException, ParseException
    {
        if (node.jjtGetChild(0) instanceof ASTassignment)
        {
            // A new visitor per command keeps its stacks and output text from carrying over into
            // the next command.
            isAssignment = true;
            assignmentVisitor = new AssignmentVisitor(schemaContext, macros);
        }
        else
        {
            isAssignment = false;
            macroVisitor = new MacroVisitor(schemaContext, macros);
        }
        node.childrenAccept(this, data);
        return null;
    }

    public Object visit(ASTassignment node, Object data) throws SchemaException, ParseException
    {
         // This method and every visit below it hand the node to process.
         process(node, data);
        return null;
    }

    public Object visit(ASTleftAssignmentExpression node, Object data) throws SchemaException, ParseException
    {
         process(node, data);
        return null;
    }

    public Object visit(ASTid node, Object data) throws SchemaException, ParseException
    {
        process(node, data);
        return null;
    }

    public Object visit(ASTquotedString node, Object data) throws SchemaException, ParseException
    {
         process(node, data);
        return null;
    }

    public Object visit(ASTvariable node, Object data) throws SchemaException, ParseException
    {
         process(node, data);
        return null;
    }

    public Object visit(ASTconceptualLabel node, Object data) throws SchemaException, ParseException
    {
         process(node, data);
        return null;
    }

    public Object visit(ASTmacro node, Object data) throws SchemaException, ParseException
    {
         process(node, data);
        return null;
    }

    /**
     * The loop node is processed after its constraint and body, the order MacroVisitor relies on
     * to open and close a loop.
     */
    public Object visit(ASTloop node, Object data) throws SchemaException, ParseException
    {
         process(node, data);
        return null;
    }

    public Object visit(ASTloopConstraint node, Object data) throws SchemaException, ParseException
    {
         process(node, data);
        return null;
    }

    public Object visit(ASTarithmeticValue node, Object data) throws SchemaException, ParseException
    {
        process(node, data);
        return null;
    }

    public Object visit(ASTunary node, Object data) throws SchemaException, ParseException
    {
         process(node, data);
        return null;
    }

    public Object visit(ASTarithmeticElement node, Object data) throws SchemaException, ParseException
    {
         process(node, data);
        return null;
    }

    public Object visit(ASTnumber node, Object data) throws SchemaException, ParseException
    {
         process(node, data);
        return null;
    }

    public Object visit(ASTcomparisonOperator node, Object data) throws SchemaException, ParseException
    {
         process(node, data);
        return null;
    }

    public Object visit(ASTloopBody node, Object data) throws SchemaException, ParseException
    {
         process(node, data);
        return null;
    }

    public Object visit(ASTloopIdElement node, Object data) throws SchemaException, ParseException
    {
         process(node, data);
        return null;
    }

    /**
     * A ParseException for an undeclared iterator in MacroVisitor propagates out of the whole
     * walk.
     */
    public Object visit(ASTloopVariable node, Object data) throws SchemaException, ParseException
    {
         process(node, data);
        return null;
    }

    public Object visit(ASTloopVarElement node, Object data) throws SchemaException, ParseException
    {
         process(node, data);
        return null;
    }

    public Object visit(ASTminus node, Object data) throws SchemaException, ParseException
    {
         process(node, data);
        return null;
    }

    public Object visit(ASTadd node, Object data) throws SchemaException, ParseException
    {
         process(node, data);
        return null;
    }

    public Object visit(ASTsubtract node, Object data) throws SchemaException, ParseException
    {
        process(node, data);
        return null;
    }

    public Object visit(ASTmultiply node, Object data) throws SchemaException, ParseException
    {
        process(node, data);
        return null;
    }

    public Object visit(ASTdivide node, Object data) throws SchemaException, ParseException
    {
        process(node, data);
        return null;
    }
}
