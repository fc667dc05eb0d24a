/*
 * Stack of the query constructs being built while the tree is walked; the newest item is the one
 * that incoming values update, and peek or pop on an empty stack throws EmptyStackException.
 */
package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.treetograph;

import gr.zaltelin.di.db2nl.q2nl.querygraph.creation.types.Stackable;

import java.util.Stack;

public class CurrentContextIndex {
  Stack<Stackable> currentContextStack = new Stack<Stackable>();

  public void add(Stackable item) {
    currentContextStack.add(item);
  }

  public Stackable getCurrentItem() {
    return currentContextStack.peek();
  }

  /**
   * Pops the top, peeks at the item below, then pushes the top back, leaving the stack unchanged;
   * needs at least two items.
   */
  public Stackable getPreviousItem() {
    Stackable current = currentContextStack.pop();
    Stackable previous = currentContextStack.peek();
    currentContextStack.add(current);
    return previous;
  }

  public Stackable removeCurrentItem() {
    return currentContextStack.pop();
  }

  public boolean isEmpty() {
   return currentContextStack.empty();
  }
  
  public int size() {
    return currentContextStack.size();
  }
}
