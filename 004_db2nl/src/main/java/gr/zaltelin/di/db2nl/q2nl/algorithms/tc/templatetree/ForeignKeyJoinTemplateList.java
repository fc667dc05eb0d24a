/*
 * Renders a foreign-key join as a phrase ending with the translated remote relation. That relation
 * is the destination of the last template in the chain built by the GenericJoinTemplateList
 * constructor.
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

public abstract class ForeignKeyJoinTemplateList extends GenericJoinTemplateList {
  public ForeignKeyJoinTemplateList(RelationTreeNode parent,
                                    GenericTemplate outgoing,
                                    NodeTemplateMap nodeTemplateMap) throws UnsupportedEncodingException {
    super(parent, outgoing, nodeTemplateMap);
  }
  
  @Override
  public String translate(Language language, FactorizationConfiguration configuration) throws UnsupportedEncodingException {
    MyStringBuilder builder = new MyStringBuilder();
    
    // When ASSOCIATED_WITH is set, both the pronoun and the generic join verb are left out; the
    // pronoun is also left out under JOIN_THAT, because TranslationBuilder then writes it before
    // the join part.
    if (!configuration.isSet(FactorizationAttribute.ASSOCIATED_WITH)) {
      if (!configuration.isSet(FactorizationAttribute.JOIN_THAT))
        builder.appendAndSpace(language.relativePronoun());
      
      builder.appendAndSpace(language.genericJoin(true, false));
    }
    
    if (!configuration.isSet(FactorizationAttribute.JOIN_WITH))
      builder.appendAndSpace(language.with());
    
    // The cast relies on the last template's destination being a RelationNode.
    RelationNode remoteNode = (RelationNode)templateList.getLast().getDestination();
    builder.appendAndSpace(remoteNode.translate(language));
    
    return builder.toString().trim();
  }
}
