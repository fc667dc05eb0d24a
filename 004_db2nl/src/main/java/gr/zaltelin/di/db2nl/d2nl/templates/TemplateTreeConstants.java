/*
 * Node-type ids for the template tree, each equal to the index of that node's name in jjtNodeName,
 * so jjtNodeName[JJTLOOP] is "loop".
 */
package gr.zaltelin.di.db2nl.d2nl.templates;

public interface TemplateTreeConstants
{
    public static final int JJTPARSE = 0;
    public static final int JJTCOMMAND = 1;
    public static final int JJTASSIGNMENT = 2;
    public static final int JJTLEFTASSIGNMENTEXPRESSION = 3;
    public static final int JJTID = 4;
    /**
     * The void id has no matching visit method in TemplateVisitor.
     */
    public static final int JJTVOID = 5;
    public static final int JJTQUOTEDSTRING = 6;
    public static final int JJTVARIABLE = 7;
    public static final int JJTCONCEPTUALLABEL = 8;
    public static final int JJTMACRO = 9;
    public static final int JJTLOOP = 10;
    public static final int JJTLOOPCONSTRAINT = 11;
    public static final int JJTARITHMETICVALUE = 12;
    public static final int JJTADD = 13;
    public static final int JJTSUBTRACT = 14;
    public static final int JJTMULTIPLY = 15;
    public static final int JJTDIVIDE = 16;
    public static final int JJTUNARY = 17;
    public static final int JJTMINUS = 18;
    public static final int JJTARITHMETICELEMENT = 19;
    public static final int JJTNUMBER = 20;
    public static final int JJTCOMPARISONOPERATOR = 21;
    public static final int JJTLOOPBODY = 22;
    public static final int JJTLOOPIDELEMENT = 23;
    public static final int JJTLOOPVARIABLE = 24;
    public static final int JJTLOOPVARELEMENT = 25;


    /**
     * Order must match the ids above; a new node type needs its id and its name added at the same
     * position.
     */
    public static final String[] jjtNodeName = { "parse", "command", "assignment", "leftAssignmentExpression", "id",
        "void", "quotedString", "variable", "conceptualLabel", "macro", "loop", "loopConstraint", "arithmeticValue",
        "add", "subtract", "multiply", "divide", "unary", "minus", "arithmeticElement", "number",
        "comparisonOperator", "loopBody", "loopIdElement", "loopVariable", "loopVarElement"};
}
