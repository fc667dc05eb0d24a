/*
 * Stack of the open loops, bottom first, that also keeps iterations as the product of all pushed
 * loops' range sizes. Loop elements call getLoopLevel to find their iterator and getRestIterations
 * to learn how often to repeat its values, so loops must be pushed before their elements are
 * evaluated.
 */
package gr.zaltelin.di.db2nl.d2nl.templates;

import java.util.Stack;

class LoopManager extends Stack<Loop> {

  private static final long serialVersionUID = -4697621152862751528L;
  private int iterations = 1;

  /**
   * Pushing ranges of 2 and 3 values gives iterations 6; any empty range makes it 0.
   */
  public Loop push(Loop item) {
    int itemIterations = item.getIteratorValues().size();
    iterations *= itemIterations;
    return super.push(item);
  }

  public Loop pop() {
    Loop loop = super.pop();
    // Once zero the product is recomputed from the remaining loops, so dividing by an empty range's size zero is avoided.
    if (iterations != 0) // empty relation
      iterations /= loop.getIteratorValues().size();
    else {
      iterations = 1;
      for (Loop remaining : this)
        iterations *= remaining.getIteratorValues().size();
    }
    return loop;
  }

  public int getLoopLevel(String iterator) {
    Loop loop = new Loop(iterator);
    return indexOf(loop);
  }

  public int getIterations() {
    return iterations;
  }

  /**
   * With iterations 6 and a 2-value loop at loopLevel this returns 3; a negative level, as for an
   * unknown iterator, uses the top loop instead.
   */
  public int getRestIterations(int loopLevel) {
    if (iterations == 0) // empty relation
      return 0;
    else
      return (loopLevel >= 0) ? iterations / get(loopLevel).getIteratorValues().size()
                             : iterations / peek().getIteratorValues().size();
  }

  public boolean iteratorExists(String iterator) {
    return (getLoopLevel(iterator) != -1);
  }
}
