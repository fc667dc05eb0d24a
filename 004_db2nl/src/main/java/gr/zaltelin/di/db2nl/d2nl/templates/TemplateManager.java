/*
 * Parses a template from an input stream and runs MyVisitor over the resulting tree against a
 * schema context. parse() prints any failure and rethrows it wrapped in a RuntimeException. main
 * builds a schema context from a database connection, parses a template resource from the
 * classpath and visits it, printing any failure without rethrowing.
 */
package gr.zaltelin.di.db2nl.d2nl.templates;

import gr.zaltelin.di.db2nl.q2nl.locale.English;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.DatabaseConnection;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaContext;
import gr.zaltelin.di.db2nl.q2nl.schemagraph.SchemaGraphBuilder;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.sql.SQLException;

public class TemplateManager
{
    private Template template;
    private SchemaContext schemaContext;

    public TemplateManager(SchemaContext schemaContext, InputStream in)
    {
        template = new Template(in);
        this.schemaContext = schemaContext;
    }

    public void parse()
    {
        try
        {
            ASTparse parser = template.parse();
            TemplateVisitor visitor = new MyVisitor(schemaContext);
            // Parsing happens first, so a syntax error stops the work before any macro is
            // evaluated.
            parser.accept(visitor);
        }
        catch (Exception e)
        {
            System.err.println(e.getMessage());
            e.printStackTrace();
            // Rethrown so the caller sees the failure as well as the printed trace.
            throw new RuntimeException(e);
        }
    }

    public static void main(String[] args) throws FileNotFoundException, ParseException,
            ClassNotFoundException, SQLException
    {
        String[] dbschemas = {"imdb"};
        DatabaseConnection connection = new DatabaseConnection("localhost", "imdb", "db_user", "db_password", "MySQL", dbschemas);
        SchemaGraphBuilder sgb = new SchemaGraphBuilder(connection, new English());
        Template template = new Template(getInputStream("gr/zaltelin/di/templates/TemplateTest1.txt"));
        try
        {
            ASTparse parser = template.parse();
            System.out.println("Command has been parsed successfully.");
            TemplateVisitor visitor = new MyVisitor(sgb.getSchemaContext());
            parser.accept(visitor);
        }
        catch (Exception e)
        {
            System.err.println(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Returns the class loader's stream for the resource path, or null when no such resource
     * exists.
     */
    private static InputStream getInputStream(String path)
    {
        return TemplateManager.class.getClassLoader().getResourceAsStream(path);
    }
}
