/*
 * Turns a conjunction of key==value conditions into a table of required values, which the
 * constructor fills once.
 */
package gr.zaltelin.di.madgik.rr.element.execution;

import java.util.Hashtable;

public class MatchParser {

    private String pattern;
    public Hashtable<String, String> requirments = new Hashtable<String, String>();

    public MatchParser(String pattern) {
        this.pattern = pattern;
        parse();
    }

    // Reads a pattern of the form "key1==value1 && key2==value2"; malformed pairs are skipped
    private void parse() {
        // A null or blank pattern leaves the table empty.
        if (pattern == null || pattern.trim().length() == 0) {
            return;
        }
        String[] pairs = pattern.split("&&");
        for (String p : pairs) {
            String[] elements = p.split("==");
            // Pairs with no "==" or more than one, such as "a==b==c", are dropped; a repeated key
            // keeps its last value.
            if (elements.length == 2) {
                requirments.put(elements[0].trim(), elements[1].trim());
            }
        }
    }
}
