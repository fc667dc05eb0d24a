/*
 * Parses a query template and walks the resulting tree with a visitor, so callers construct a
 * manager and then call parse(). The constructor chosen sets the mode: an input stream with a
 * query context, query graph and path gives the full mode, while a label text gives
 * evaluation-only mode, optionally with a language and already translated nodes. parse() reads
 * those fields to pick the matching MyVisitor constructor, and it wraps any failure in an
 * IllegalStateException.
 */
package gr.zaltelin.di.db2nl.q2nl.templates;

import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.ts.templateloader.Path;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.RelationNode;
import gr.zaltelin.di.db2nl.q2nl.graph.templates.SpecificTemplate;
import gr.zaltelin.di.db2nl.q2nl.locale.Language;
import gr.zaltelin.di.db2nl.q2nl.querygraph.QueryGraph;
import gr.zaltelin.di.db2nl.q2nl.querygraph.querycontext.QueryContext;
import gr.zaltelin.di.db2nl.utility.Utility;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Collection;

public class QueryTemplateManager
{
	private QueryTemplate queryTemplate;
	
	private QueryContext queryContext;
	private QueryGraph queryGraph;
	
	private Path path;
	
	/**
	 * True only for the label-based constructors; then queryContext, queryGraph and path stay null
	 * and parse() builds a label-based visitor instead.
	 */
	private boolean evaluationOnly;
	
	private SpecificTemplate specificTemplate;
	private StringBuilder label;
	
	private Language language;
	/**
	 * Null unless the four-argument constructor ran; parse() uses that null to choose between the
	 * two label-based visitors.
	 */
	private Collection<RelationNode> translatedNodes;
	
	public QueryTemplateManager(QueryContext queryContext, QueryGraph queryGraph, InputStream in, Path path)
	{
		queryTemplate = new QueryTemplate(in);
		
		evaluationOnly = false;
		
		this.queryContext = queryContext;
		this.queryGraph = queryGraph;
		
		this.path = path;
	}
	
	public QueryTemplateManager(SpecificTemplate specificTemplate, StringBuilder label) throws UnsupportedEncodingException
	{
		// The label's current text is copied by toString() here, so later edits to the
		// StringBuilder do not change what is parsed, although the same builder is still passed to
		// the visitor.
		InputStream in = Utility.convertToInputStream(label.toString());
		
		this.specificTemplate = specificTemplate;
		this.label = label;
		
		queryTemplate = new QueryTemplate(in);
		
		evaluationOnly = true;
	}
	
	public QueryTemplateManager(SpecificTemplate specificTemplate, StringBuilder label, Language language, Collection<RelationNode> translatedNodes) throws UnsupportedEncodingException
	{
		// Delegating sets evaluationOnly to true and the label fields, and then this constructor
		// adds only language and translatedNodes.
		this(specificTemplate, label);
		
		this.language = language;
		this.translatedNodes = translatedNodes;
	}
	
	public void parse()
	{
		try
		{
			ASTparse parser = queryTemplate.parse();
			
			QueryTemplateVisitor visitor;
			
			// The mode is chosen in three steps: full query mode first, then label-only mode when
			// translatedNodes is null, and otherwise label mode with a language and translated
			// nodes.
			if(evaluationOnly == false)
				visitor = new MyVisitor(queryContext, queryGraph, path);
			else if(translatedNodes == null)
				visitor = new MyVisitor(specificTemplate, label);
			else
				visitor = new MyVisitor(specificTemplate, label, language, translatedNodes);
			
			// The tree is walked only if parsing succeeded; an exception from either step reaches
			// the catch below.
			parser.accept(visitor);
			
		}
		catch(Exception e)
		{
			// Parse and visitor errors are printed and then rethrown, so callers learn that parse()
			// failed.
			System.err.println(e.getMessage());
			e.printStackTrace();
			throw new IllegalStateException("Template parsing failed", e);
		}
	}
}
