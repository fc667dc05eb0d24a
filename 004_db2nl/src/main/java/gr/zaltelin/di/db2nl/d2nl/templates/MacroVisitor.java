/*
 * Evaluates one macro command of a template and stores its text in the shared macros map. Nodes
 * arrive in post-order, children before their parent, so arithmetic operands are on the values
 * stack before their operator runs. A loop's constraint likewise pushes a Loop onto loopManager
 * before the body's elements read it. Each body element (quoted string, id element, variable
 * element) is expanded once against the current loop and queued in macroExpressionContext. The
 * loop body then appends the queued elements iteration by iteration to expression, and the macro
 * node saves expression under the macro's name.
 */
package gr.zaltelin.di.db2nl.d2nl.templates;

import gr.zaltelin.di.db2nl.q2nl.graph.nodes.AttributeNode;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaContext;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaException;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Stack;

public class MacroVisitor extends SimpleVisitor
{
    private SchemaContext schemaContext;
    /**
     * Operand stack for integer arithmetic in loop bounds; each operator pops its operands and
     * pushes one result.
     */
    private Stack<Integer> values = new Stack<Integer>();
    private LoopManager loopManager = new LoopManager();
    /**
     * Elements of the loop body being collected; emptied once the body has been written out.
     */
    private LinkedList<LoopExpressionElement> macroExpressionContext = new LinkedList<LoopExpressionElement>();
    /**
     * Text built across the whole command; read when the macro node is visited.
     */
    private StringBuilder expression = new StringBuilder();

    MacroVisitor(SchemaContext schemaContext, HashMap<String, String> macros)
    {
        this.schemaContext = schemaContext;
        // This map is shared with MyVisitor and the other per-command visitors, so a macro stored
        // here is visible to later commands.
        this.macros = macros;
    }

    @Override
    public Object visit(ASTmacro node, Object data)
    {
        SimpleNode child = (SimpleNode) node.jjtGetChild(0);
        String macroName = (String) child.jjtGetValue();
        // A repeated macro name replaces the earlier text.
        macros.put(macroName, expression.toString());
        return null;
    }

    @Override
    public Object visit(ASTloop node, Object data)
    {
        // Visited after its constraint and body, so popping here closes the loop that the
        // constraint opened.
        loopManager.pop();
        return null;
    }

    @Override
    public Object visit(ASTloopConstraint node, Object data) throws ParseException
    {
        // A missing bound defaults to 1 with operator "<=".
        int leftValue = 1, rightvalue = 1;
        String iterator, leftOperator = "<=", rightOperator = "<=";

        // Five children are value, operator, iterator, operator, value; the right bound was pushed
        // last, so it is popped first.
        if (node.jjtGetNumChildren() == 5)
        {
            rightvalue = values.pop();
            leftValue = values.pop();
            leftOperator = getChildStringValue(node, 1);
            rightOperator = getChildStringValue(node, 3);
            iterator = getChildStringValue(node, 2);
        }
        else if (node.jjtGetNumChildren() == 3)
        {
            // Three children hold a single bound, and whether the value comes first decides which
            // side's default is replaced.
            if (node.jjtGetChild(0) instanceof ASTarithmeticValue)
            {
                leftValue = values.pop();
                leftOperator = getChildStringValue(node, 1);
                iterator = getChildStringValue(node, 2);
            }
            else
            {
                rightvalue = values.pop();
                iterator = getChildStringValue(node, 0);
                rightOperator = getChildStringValue(node, 1);
            }
        }
        else
        {
            // Only an iterator is given, so both bounds stay at their defaults.
            iterator = getChildStringValue(node, 0);
        }

        Loop loop = new Loop(iterator);
        loop.evaluateConstraint(leftOperator, leftValue, rightOperator, rightvalue);
        loopManager.push(loop);
        return null;
    }

    @Override
    public Object visit(ASTloopBody node, Object data)
    {
        // When the body begins with a nested loop, nothing is appended and the queued elements are
        // kept.
        if (node.jjtGetChild(0) instanceof ASTloop)
            return null;

        // Output is iteration-major: with elements A, B and three iterations it is A0 B0 A1 B1 A2
        // B2.
        for (int j = 0; j < loopManager.getIterations(); j++)
        {
            for (LoopExpressionElement loopExpressionElement : macroExpressionContext)
            {
                expression.append(loopExpressionElement.get(j));
            }
        }
        macroExpressionContext.clear();
        return null;
    }

    @Override
    public Object visit(ASTquotedString node, Object data) throws SchemaException
    {
        String string = (String) node.jjtGetValue();
        QuotedString quotedString = new QuotedString(string);
        // Expansion reads the loop state now, so the enclosing Loop must already be on
        // loopManager.
        quotedString.evaluateExpression(loopManager, schemaContext);
        macroExpressionContext.add(quotedString);
        return null;
    }

    @Override
    public Object visit(ASTloopIdElement node, Object data) throws SchemaException
    {
        String relationName = getChildStringValue(node, 0);
        String iterator = getChildStringValue(node, 1);
        LoopIdElement loopIdElement = new LoopIdElement(relationName, iterator);
        loopIdElement.evaluateExpression(loopManager, schemaContext);
        macroExpressionContext.add(loopIdElement);
        return null;
    }

    @Override
    public Object visit(ASTloopVarElement node, Object data) throws SchemaException
    {
        SimpleNode child = (SimpleNode) node.jjtGetChild(0);
        // The child is a variable node whose value visit(ASTvariable) has replaced with a
        // relation/attribute pair.
        String[] loopVariable = (String[]) child.jjtGetValue();
        String relationName = loopVariable[0];
        String attributeName = loopVariable[1];
        String iterator = getChildStringValue(node, 1);
        LoopVariableElement loopVariableElement = new LoopVariableElement(relationName, attributeName, iterator);
        loopVariableElement.evaluateExpression(loopManager, schemaContext);
        macroExpressionContext.add(loopVariableElement);
        return null;
    }

    @Override
    public Object visit(ASTloopVariable node, Object data) throws SchemaException, ParseException
    {
        String iterator = getChildStringValue(node, 0);

        // Rejects a name that no open loop declares, before any element can use it.
        if (!loopManager.iteratorExists(iterator))
            throw new ParseException("Loop variable '" + iterator + "' was not declared as a loop iterator");

        // Stores the name on the node so the parent can read it with getChildStringValue.
        node.jjtSetValue(iterator);
        return null;
    }

    @Override
    public Object visit(ASTadd node, Object data)
    {
        values.push(values.pop() + values.pop());
        return null;
    }

    @Override
    public Object visit(ASTsubtract node, Object data)
    {
        // value1 is the right operand because it was pushed last; for 7 - 2 the stack holds 7, 2
        // and 5 is pushed.
        int value1 = values.pop();
        int value2 = values.pop();
        values.push(value2 - value1);
        return null;
    }

    @Override
    public Object visit(ASTmultiply node, Object data)
    {
        values.push(values.pop() * values.pop());
        return null;
    }

    @Override
    public Object visit(ASTdivide node, Object data)
    {
        int value1 = values.pop();
        int value2 = values.pop();
        // Integer division truncates, so 7 / 2 pushes 3; a zero divisor throws
        // ArithmeticException.
        values.push(value2 / value1);
        return null;
    }

    @Override
    public Object visit(ASTunary node, Object data)
    {
        // Without a minus child the value on the stack is left unchanged.
        if (node.jjtGetChild(0) instanceof ASTminus)
        {
            int value = values.pop();
            value = -value;
            values.push(value);
        }
        return null;
    }

    @Override
    public Object visit(ASTnumber node, Object data)
    {
        int value = (Integer) node.jjtGetValue();
        values.push(value);
        return null;
    }

    @Override
    public Object visit(ASTid node, Object data) throws SchemaException
    {
        // An id adds a value only inside arithmetic; elsewhere this visitor ignores it.
        if (node.jjtGetParent() instanceof ASTarithmeticElement)
        {
            int value = schemaContext.getNumberOfAttributesOf((String)node.jjtGetValue());
            values.push(value);
        }
        return null;
    }

    @Override
    public Object visit(ASTvariable node, Object data) throws SchemaException
    {
        String string = (String) node.jjtGetValue();
        // Drops the first character and splits at the last occurrence of character code 46; if
        // that code is absent, substring throws StringIndexOutOfBoundsException.
        String relationName = string.substring(1, string.lastIndexOf(46));
        String attributeName = string.substring(string.lastIndexOf(46) + 1);
        AttributeNode attribute = schemaContext.getAttributeNode(relationName, attributeName);
        if (node.jjtGetParent() instanceof ASTarithmeticElement)
        {
            // In arithmetic, the attribute's tuple count becomes the operand.
            values.push(attribute.getTupleCount());
        }
        else
        {
            // Elsewhere the node's value becomes a two-element array, which a loop variable
            // element reads in place of the original string.
            String[] loopVariable = new String[2];
            loopVariable[0] = relationName;
            loopVariable[1] = attributeName;
            node.jjtSetValue(loopVariable);
        }
        return null;
    }
}
