/*
 * Base node type that lets a visitor be applied to a node through accept, with given data or null,
 * by delegating to jjtAccept.
 */
package gr.zaltelin.di.db2nl.d2nl.templates;

import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaException;

public class MyNode extends SimpleNode
{
    public MyNode(int id)
    {
        super(id);
    }
    
    public MyNode(Template template, int id)
    {
        super(template, id);
    }

    public void accept(TemplateVisitor visitor, Object data) throws SchemaException, ParseException
    {
         jjtAccept(visitor, data);
    }

    public void accept(TemplateVisitor visitor) throws SchemaException, ParseException
    {
        accept(visitor, null);
    }
}
