/*
 * Gathers a template chain backward from the incoming template, then renders it as a noun phrase.
 * If the first edge is a transformation or distinct edge, the phrase describes an attribute node
 * together with its transformation. Otherwise the phrase comes from the source attribute of the
 * first template: either the star wording for a StarNode, or the plural of its label.
 */
package gr.zaltelin.di.db2nl.q2nl.algorithms.tc.templatetree;

import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.FactorizationAttribute;
import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.FactorizationConfiguration;
import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.NodeTemplateMap;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.DistinctEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.Edge;
import gr.zaltelin.di.db2nl.q2nl.graph.edges.TransformationEdge;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.AttributeNode;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.StarNode;
import gr.zaltelin.di.db2nl.q2nl.graph.templates.GenericTemplate;
import gr.zaltelin.di.db2nl.q2nl.locale.Language;
import gr.zaltelin.di.db2nl.utility.MyStringBuilder;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;

public class MembershipTemplateList extends GenericTemplateList {
  public MembershipTemplateList(RelationTreeNode parent, GenericTemplate incoming, NodeTemplateMap nodeTemplateMap) {
    super(parent);
    
    // Walking backward puts the chain's origin first, which is where translate begins.
    fillTemplateList(incoming, nodeTemplateMap, false);
  }
  
  @Override
  public String translate(Language language, FactorizationConfiguration configuration) throws UnsupportedEncodingException {
    MyStringBuilder translation = new MyStringBuilder();
    
    Iterator<GenericTemplate> templateIterator = templateList.iterator();
    // The list is never empty here, because fillTemplateList always adds the incoming template
    // before walking.
    GenericTemplate firstTemplate = templateIterator.next();
    Edge firstEdge = firstTemplate.getEdge();
    
    if (firstEdge instanceof TransformationEdge || firstEdge instanceof DistinctEdge) {
      // The article is left out when PROJECTION_THE is set.
      if (!configuration.isSet(FactorizationAttribute.PROJECTION_THE))
        translation.appendAndSpace(language.the());
      
      // A transformation edge names its attribute as its own destination; after a distinct edge
      // the attribute is the next template's destination, so a distinct chain needs at least two
      // templates.
      AttributeNode attributeNode = (AttributeNode)((firstEdge instanceof TransformationEdge) ? firstTemplate.getDestination() : templateIterator.next().getDestination()); 
      translation.append(language.translateAttributeAndTransformationPart(parent.getQueryGraph(), attributeNode, true));
    }
    else {
      AttributeNode attributeNode = (AttributeNode)firstTemplate.getSource();
      boolean isStarProjection = attributeNode instanceof StarNode;
      
      // A star projection never takes an article, whatever the configuration says.
      if (!configuration.isSet(FactorizationAttribute.PROJECTION_THE) && !isStarProjection)
        translation.appendAndSpace(language.the());
      
      if (isStarProjection)
        translation.appendAndSpace(language.starForRelation());
      else
        translation.append(language.plural(firstTemplate.getSource().getLabel()));
    }
    
    return translation.toString();
  }
  
  /**
   * Returns the head of the list, the chain's origin after a backward fill.
   */
  public GenericTemplate getFirstTemplate() {
    return templateList.iterator().next();
  }
}
