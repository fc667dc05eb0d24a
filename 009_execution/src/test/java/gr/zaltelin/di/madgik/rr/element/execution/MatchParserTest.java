/*
 * Checks that MatchParser reads k==v pairs joined by && into its requirments map, dropping
 * "broken==", which has no value.
 */
package gr.zaltelin.di.madgik.rr.element.execution;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MatchParserTest {

    @Test
    public void readsPairsAndSkipsMalformedOne() {
        MatchParser parser = new MatchParser("k1==v1 && k2==v2 && broken==");
        assertEquals(2, parser.requirments.size());
        assertEquals("v1", parser.requirments.get("k1"));
        assertEquals("v2", parser.requirments.get("k2"));
    }
}
