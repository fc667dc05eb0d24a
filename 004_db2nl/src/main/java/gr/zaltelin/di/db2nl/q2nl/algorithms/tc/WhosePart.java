/*
 * Collects the pieces of a whose phrase into four buckets, chosen by the overloaded add method
 * from the static type of each child. A rendered phrase always lists selections first, then
 * generic joins, then specific nodes, then plain clauses, whatever order they were added in.
 * isEmpty, getCost and size each combine the four buckets, and the one-argument translate uses a
 * default FactorizationConfiguration.
 */
package gr.zaltelin.di.db2nl.q2nl.algorithms.tc;

import com.google.common.collect.Iterators;

import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.templatetree.NonForeignKeyJoinTemplateList;
import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.templatetree.SelectionTemplateList;
import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.templatetree.SpecificTemplateTreeNode;
import gr.zaltelin.di.db2nl.q2nl.locale.Language;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;

public class WhosePart {
  private FactorizablePart selectionPart = new FactorizablePart();
  private FactorizablePart genericJoinPart = new FactorizablePart();
  private FactorizablePart specificPart = new FactorizablePart();
  private FactorizablePart suffixPart = new FactorizablePart();
  
  public void add(SelectionTemplateList child) {
    selectionPart.add(child);
  }
  
  public void add(NonForeignKeyJoinTemplateList child) {
    genericJoinPart.add(child);
  }
  
  public void add(SpecificTemplateTreeNode child) {
    specificPart.add(child);
  }
  
  public void add(Clause child) {
    suffixPart.add(child);
  }
  
  public boolean isEmpty() {
    return selectionPart.isEmpty() && genericJoinPart.isEmpty() && specificPart.isEmpty() && suffixPart.isEmpty();
  }
  
  public String translate(Language language) throws UnsupportedEncodingException {
    FactorizationConfiguration defaultConfiguration = new FactorizationConfiguration();
    return translate(language, defaultConfiguration);
  }
  
  public String translate(Language language, FactorizationConfiguration configuration) throws UnsupportedEncodingException {
    // The buckets are chained lazily by Guava, so Part.translate sees one sequence in the fixed
    // bucket order.
    Iterator<Translatable> iterator = Iterators.concat(selectionPart.iterator(), 
                                                       genericJoinPart.iterator(),
                                                       specificPart.iterator(),
                                                       suffixPart.iterator());
    
    return Part.translate(iterator, language, configuration);
  }
  
  public int getCost() {
    return selectionPart.getCost() + genericJoinPart.getCost() + specificPart.getCost() + suffixPart.getCost();
  }
  
  public int size() {
    return selectionPart.size() + genericJoinPart.size() + specificPart.size() + suffixPart.size();
  }
}
