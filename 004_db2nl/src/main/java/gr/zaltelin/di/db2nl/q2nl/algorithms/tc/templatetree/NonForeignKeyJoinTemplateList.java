/*
 * Renders a join that is not a foreign key as "whose <label> of <relation>". The label comes from
 * the second template in the chain and the relation from the third template's destination, so
 * translate needs at least three templates.
 */
package gr.zaltelin.di.db2nl.q2nl.algorithms.tc.templatetree;

import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.FactorizationAttribute;
import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.FactorizationConfiguration;
import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.NodeTemplateMap;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.RelationNode;
import gr.zaltelin.di.db2nl.q2nl.graph.templates.GenericTemplate;
import gr.zaltelin.di.db2nl.q2nl.locale.Language;
import gr.zaltelin.di.db2nl.utility.MyStringBuilder;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;

public class NonForeignKeyJoinTemplateList extends GenericJoinTemplateList {
  public NonForeignKeyJoinTemplateList(RelationTreeNode parent, GenericTemplate outgoing, NodeTemplateMap nodeTemplateMap) throws UnsupportedEncodingException {
    super(parent, outgoing, nodeTemplateMap);
  }
  
  @Override
  public String translate(Language language, FactorizationConfiguration configuration) throws UnsupportedEncodingException {
    MyStringBuilder translation = new MyStringBuilder();
    Iterator<GenericTemplate> iter = templateList.iterator();
    // The first template, the outgoing one the chain started from, contributes no words.
    iter.next();
    
    // The whose word is written here only when SELECTION_WHOSE is not set, which complements
    // TranslationBuilder writing it once before the whole whose part when it is set.
    if (!configuration.isSet(FactorizationAttribute.SELECTION_WHOSE))
      translation.appendAndSpace(language.whose());
    
    translation.appendAndSpace(iter.next().getLabel(language)).appendAndSpace(language.of());
    RelationNode destination = (RelationNode)iter.next().getDestination();
    translation.append(destination.translate(language));
    
    return translation.toString();
  }
}
