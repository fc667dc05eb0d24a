/*
 * A literal string in a loop body, copied once per expansion slot so it can be read back by
 * iteration index like the other loop elements.
 */
package gr.zaltelin.di.db2nl.d2nl.templates;

import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaContext;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaException;

import java.util.ArrayList;

public class QuotedString implements LoopExpressionElement
{
    private String string;
    private ArrayList<String> strings = new ArrayList<String>();

    QuotedString(String string)
    {
        this.string = string;
    }

    public void evaluateExpression(LoopManager loopManager, SchemaContext schemaContext) throws SchemaException
    {
        // The copy count is getRestIterations(-1) times the number of iterator values of the
        // innermost loop; 2 and 3 give six copies.
        int iterations = loopManager.getRestIterations(-1);
        ArrayList<Integer> iteratorValues = loopManager.peek().getIteratorValues();
        for (int i = 0; i < iterations; i++)
        {
            for (int j = 0; j < iteratorValues.size(); j++)
            {
                strings.add(string);
            }
        }
    }

    public String get(int index)
    {
        // An index beyond the copies made throws IndexOutOfBoundsException.
        return strings.get(index);
    }
}
