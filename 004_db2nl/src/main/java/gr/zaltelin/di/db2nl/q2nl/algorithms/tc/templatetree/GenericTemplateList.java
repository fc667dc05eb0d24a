/*
 * Holds a chain of generic templates, ordered as it was gathered from the node template map.
 * fillTemplateList extends the chain either forward (the next template rooted at the current
 * destination) or backward (a template whose destination is the current source). It stops when no
 * such template exists. A forward walk appends and a backward walk prepends, so in both modes the
 * list reads from the chain's origin to its end.
 */
package gr.zaltelin.di.db2nl.q2nl.algorithms.tc.templatetree;

import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.NodeTemplateMap;
import gr.zaltelin.di.db2nl.q2nl.graph.templates.GenericTemplate;

import java.util.Collection;
import java.util.LinkedList;

public abstract class GenericTemplateList extends TemplateListTreeNode {
  protected LinkedList<GenericTemplate> templateList = new LinkedList<>();
  
  public GenericTemplateList(RelationTreeNode parent) {
    super(parent);
  }
  
  protected void fillTemplateList(GenericTemplate template, NodeTemplateMap nodeTemplateMap, boolean forwardMode) {
    addToTemplateList(template, forwardMode);
    GenericTemplate current = template;
    
    while (true) {
      Collection<GenericTemplate> t = forwardMode ? nodeTemplateMap.findGenericTemplatesWhoseRootIs(current.getDestination()) :
                                                    nodeTemplateMap.findGenericTemplatesWhoseDestinationIs(current.getSource());
      
      if (t == null || t.isEmpty())
        break;
      
      // When several templates match, only the first one returned by the collection is followed.
      current = t.iterator().next();
      addToTemplateList(current, forwardMode);
    }
  }
  
  private void addToTemplateList(GenericTemplate template, boolean forwardMode) {
    if (forwardMode)
      templateList.addLast(template);
    else
      templateList.addFirst(template);
  }
  
  @Override
  public int getNumberOfElements() {
    return templateList.size();
  }
  
  public LinkedList<GenericTemplate> getTemplateList() {
    return templateList;
  }
}
