/*
 * Holds one template loop: an iterator name and an inclusive integer range from value to maxValue.
 * evaluateConstraint turns a two-sided comparison into that range, and getIteratorValues lists it.
 * equals and hashCode look only at the iterator name, which lets LoopManager locate a pushed loop
 * by building a fresh Loop with the same name.
 */
package gr.zaltelin.di.db2nl.d2nl.templates;

import java.util.ArrayList;

class Loop
{
  private String iterator;
  private int value;
  private int maxValue;

  Loop(String iterator) {
    this.iterator = iterator;
  }

  String getIterator() { return iterator; }

  void setValues(int value, int maxValue) {
    this.value = value;
    this.maxValue = maxValue;
  }

  ArrayList<Integer> getIteratorValues() {
    ArrayList<Integer> values = new ArrayList<Integer>();
    // Both ends are inclusive; if value exceeds maxValue the list is empty, and before any
    // setValues both are 0, giving [0].
    for (int i = value; i <= maxValue; i++) values.add(i);
    return values;
  }

  void evaluateConstraint(String leftOperator, int leftValue, String rightOperator, int rightValue) throws ParseException {
    // An "=" on the right fixes the range to that single value and ignores the left side entirely.
    if (rightOperator.equals("=")) {
      setValues(rightValue, rightValue);
      return;
    }

    // normalize to lhs <= rhs or lhs >= rhs
    if (leftOperator.equals("<")) {
      leftValue++;
      leftOperator = "<=";
    } else if (leftOperator.equals(">")) {
      leftValue--;
      leftOperator = ">=";
    }

    if (rightOperator.equals("<")) {
      rightValue--;
      rightOperator = "<=";
    } else if (rightOperator.equals(">")) {
      rightValue++;
      rightOperator = ">=";
    }

    // E.g. 1 < i <= 5 becomes 2 <= i <= 5, range 2..5; 5 > i > 1 becomes 4 >= i >= 2, range 2..4;
    // mixed directions throw.
    if (leftOperator.equals("<=") && rightOperator.equals("<="))
      setValues(leftValue, rightValue);
    else if (leftOperator.equals(">=") && rightOperator.equals(">="))
      setValues(rightValue, leftValue);
    else throw new ParseException("Invalid loop expression");
  }

  @Override
  public int hashCode() {
    // Hashes only the iterator, matching equals, so loops with equal names but different ranges
    // are equal.
    final int prime = 31;
    int result = 1;
    result = prime * result
        + ((iterator == null) ? 0 : iterator.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    Loop other = (Loop) obj;
    if (iterator == null) {
      if (other.iterator != null)
        return false;
    } else if (!iterator.equals(other.iterator))
      return false;
    return true;
  }
}
