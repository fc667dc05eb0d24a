/*
 * Turns one relation node's find, whose and join parts into a single clause and adds it to either
 * the main or the remaining collection of clauses. In one special case nothing is written here:
 * the clause is instead pushed into a child node's find part. Otherwise the text is built in a
 * fixed order: the intro clause, then the whose part, then the join part. Each configuration
 * attribute decides whether a linking word is written here or left out.
 */
package gr.zaltelin.di.db2nl.q2nl.algorithms.tc;

import gr.zaltelin.di.db2nl.q2nl.algorithms.tc.templatetree.RelationTreeNode;
import gr.zaltelin.di.db2nl.q2nl.graph.nodes.RelationNode;
import gr.zaltelin.di.db2nl.q2nl.locale.Language;
import gr.zaltelin.di.db2nl.utility.MyStringBuilder;

import java.io.UnsupportedEncodingException;

public class TranslationBuilder {
  private Language language;
  private FactorizationConfiguration configuration;
  private FindPart findPart;
  private FactorizablePart prefixes;
  private FactorizablePart suffixes;
  private WhosePart whosePart;
  private JoinPart joinPart;
  private RelationNode relationNode;
  
  public TranslationBuilder(Language language,
                            FactorizationConfiguration configuration,
                            FindPart findPart,
                            FactorizablePart prefixes,
                            FactorizablePart suffixes, 
                            WhosePart whosePart,
                            JoinPart joinPart,
                            RelationNode relationNode) {
    this.language = language;
    this.configuration = configuration;
    this.findPart = findPart;
    this.prefixes = prefixes;
    this.suffixes = suffixes;
    this.whosePart = whosePart;
    this.joinPart = joinPart;
    this.relationNode = relationNode;
  }
  
  /**
   * Exactly one of the two local builders receives text, so at most one of mainPart and
   * remainingPart gains a clause per call.
   */
  public void translate(FactorizablePart mainPart, FactorizablePart remainingPart, RelationTreeNode relationTreeNode) throws UnsupportedEncodingException {
    MyStringBuilder mainTranslation = new MyStringBuilder();
    MyStringBuilder remainingTranslation = new MyStringBuilder();
    
    boolean hasFindPart = !findPart.isEmpty();
    boolean hasWhosePart = !whosePart.isEmpty();
    boolean hasFactorizableJoinPart = !joinPart.isEmpty();
    
    // First check special case of a complement part being added on a previous parent's suffix.
    if (hasFindPart && language.allProjectedAttributesAreHeadingAttributes(findPart.iterator(), relationTreeNode.getSchemaContext().getHeadingAttributes(relationNode.getName()))
          && !hasWhosePart && !hasFactorizableJoinPart) {
      // The push-down is tried only when there is exactly one suffix, since that suffix is
      // compared to each child's label.
      if (suffixes.size() == 1) {
        // If the condition is satisfied then all the attributes of the current parent will be represented by
        // a generic element, therefore we should just push this generic element down to the child.
        String suffix = suffixes.iterator().next().toString();
        String thisLabel = relationTreeNode.getRelationLabel();
        
        for (RelationTreeNode child : relationTreeNode.getRelationChildren()) {
          String childLabel = child.getRelationLabel();
          
          // For instance, if language.of() yields "of" and the child label is "course", the suffix
          // must read "of course" for this child to match.
          if (suffix.equals(language.of() + " " + childLabel)) {
            // The article is written only when PROJECTION_THE is not set.
            String s = !configuration.isSet(FactorizationAttribute.PROJECTION_THE) ? language.the() + " " : "";
            child.getFindPart().add(new Clause(s + language.plural(thisLabel)));
            
            // Returning here skips all later phases: the first matching child takes the plural
            // label and no further child is checked.
            return;
          }
        }
      }
    }
    
    // Text goes to the main collection when a find part exists, and otherwise to the remaining
    // collection.
    MyStringBuilder current = hasFindPart ? mainTranslation : remainingTranslation;
    // The final flag tells the language whether earlier clauses already sit in mainPart.
    String introClause = language.translateIntroClause(findPart, prefixes, suffixes, relationNode, language, configuration, !mainPart.isEmpty());
    
    current.append(introClause);
    
    // Second phase is to translate the where part if it exists.
    
    if (hasWhosePart) {
      // The whose word is written here only when SELECTION_WHOSE is set;
      // NonForeignKeyJoinTemplateList writes it itself in the opposite case.
      if (configuration.isSet(FactorizationAttribute.SELECTION_WHOSE))
        current.appendAndSpace(language.whose());
      
      current.appendAndSpace(whosePart.translate(language, configuration));
    }
    
    // Third phase is to translate the join part if it exists.
    
    if (hasFactorizableJoinPart) {
      // The conjunction is needed only when a whose part precedes the join part.
      if (hasWhosePart)
        current.appendAndSpace(language.getCoordinatingConjunction());
      
      if (configuration.isSet(FactorizationAttribute.JOIN_THAT))
        current.appendAndSpace(language.relativePronoun());
      
      current.appendAndSpace(joinPart.translate(language, configuration));
    }
    
    // When no whose or join text follows the intro clause, removeComma is called on the text built
    // so far.
    if (!hasWhosePart && !hasFactorizableJoinPart)
      current.removeComma();
      
    // Empty builders are skipped, so no blank clause is added; trimming drops the trailing space
    // left by appendAndSpace.
    if (!mainTranslation.isEmpty())
      mainPart.add(new Clause(mainTranslation.toString().trim()));
    
    if (!remainingTranslation.isEmpty())
      remainingPart.add(new Clause(remainingTranslation.toString().trim()));
  }
}
