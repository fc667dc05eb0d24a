/*
 * Base visitor whose every visit does nothing and returns null, so a subclass overrides only the
 * node types it acts on. It also holds the macros map, set by subclasses, and a helper that reads
 * a child node's string value.
 */
package gr.zaltelin.di.db2nl.d2nl.templates;

import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaException;

import java.util.HashMap;

public class SimpleVisitor implements TemplateVisitor
{
    /**
     * Assigned by subclass constructors; never created here.
     */
    protected HashMap<String, String> macros;

    /**
     * Casts the child's value to String, so it throws ClassCastException when the value is
     * something else, such as the relation/attribute array a variable node may hold.
     */
    protected String getChildStringValue(SimpleNode node, int child)
    {
        SimpleNode childNode = (SimpleNode) node.jjtGetChild(child);
        return (String) childNode.jjtGetValue();
    }

    /**
     * Fallback for nodes typed only as SimpleNode.
     */
    public Object visit(SimpleNode node, Object data) throws SchemaException
    {
        return null;
    }

    public Object visit(ASTparse node, Object data) throws SchemaException
    {
        return null;
    }

    public Object visit(ASTcommand node, Object data) throws SchemaException
    {
        return null;
    }

    public Object visit(ASTassignment node, Object data) throws SchemaException
    {
        return null;
    }

    public Object visit(ASTleftAssignmentExpression node, Object data) throws SchemaException
    {
        return null;
    }

    /**
     * Declares ParseException so overrides may throw it, since an override cannot add checked
     * exceptions the base method does not declare.
     */
    public Object visit(ASTid node, Object data) throws SchemaException, ParseException
    {
        return null;
    }

    public Object visit(ASTquotedString node, Object data) throws SchemaException
    {
        return null;
    }

    public Object visit(ASTvariable node, Object data) throws SchemaException
    {
        return null;
    }

    public Object visit(ASTconceptualLabel node, Object data) throws SchemaException
    {
        return null;
    }

    public Object visit(ASTmacro node, Object data) throws SchemaException
    {
        return null;
    }

    public Object visit(ASTloop node, Object data) throws SchemaException
    {
        return null;
    }

    /**
     * Declared for the same reason: MacroVisitor's loop-constraint visit throws ParseException.
     */
    public Object visit(ASTloopConstraint node, Object data) throws SchemaException, ParseException
    {
        return null;
    }

    public Object visit(ASTarithmeticValue node, Object data) throws SchemaException
    {
        return null;
    }

    public Object visit(ASTadd node, Object data) throws SchemaException
    {
        return null;
    }

    public Object visit(ASTsubtract node, Object data) throws SchemaException
    {
        return null;
    }

    public Object visit(ASTmultiply node, Object data) throws SchemaException
    {
        return null;
    }

    public Object visit(ASTdivide node, Object data) throws SchemaException
    {
        return null;
    }

    public Object visit(ASTunary node, Object data) throws SchemaException
    {
        return null;
    }

    public Object visit(ASTminus node, Object data) throws SchemaException
    {
        return null;
    }

    public Object visit(ASTarithmeticElement node, Object data) throws SchemaException
    {
        return null;
    }

    public Object visit(ASTnumber node, Object data) throws SchemaException
    {
        return null;
    }

    public Object visit(ASTcomparisonOperator node, Object data) throws SchemaException
    {
        return null;
    }

    public Object visit(ASTloopBody node, Object data) throws SchemaException
    {
        return null;
    }

    public Object visit(ASTloopIdElement node, Object data) throws SchemaException
    {
        return null;
    }

    /**
     * Declared for the same reason: MacroVisitor's loop-variable visit throws ParseException for
     * undeclared iterators.
     */
    public Object visit(ASTloopVariable node, Object data) throws SchemaException, ParseException
    {
        return null;
    }

    public Object visit(ASTloopVarElement node, Object data) throws SchemaException
    {
        return null;
    }
}
