/*
 * Feeds VerbFileParser a six-line file from memory, then checks which lines getParsedVerbs returns
 * as Verb objects and how their forms are read.
 */
package com.valvonex.germanverblearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.Arrays;
import java.util.Vector;

public class VerbFileParserTest {
    @Test
    public void readsVerbsAndSkipsOtherLines() throws Exception {
        VerbFileParser parser = new VerbFileParser();
        // Only the lines with ids 7 and 8 should yield verbs. The comment line, the blank line,
        // the line whose id is x and the four-field line are dropped, while leading spaces, a tab
        // and a trailing space are accepted.
        parser.parse(new BufferedReader(new StringReader("# a comment\n"
                + "\n"
                + "x gehen ging gegangen geht sein\n"
                + "3 gehen ging gegangen\n"
                + "  7 anfangen fing_an angefangen fängt_an haben \n"
                + "8\tsenden sandte/sendete gesandt/gesendet sendet sein\n")));
        Vector<Verb> verbs = parser.getParsedVerbs();
        assertEquals(2, verbs.size());

        Verb anfangen = verbs.get(0);
        assertEquals(7, anfangen.verbId);
        assertEquals(Arrays.asList("anfangen"), anfangen.getInfinitive());
        assertEquals(Arrays.asList("fing an"), anfangen.getPreterit());
        assertEquals(Arrays.asList("fängt an"), anfangen.getThirdPerson());
        assertFalse(anfangen.getUsesSein());

        Verb senden = verbs.get(1);
        // A slash separates alternative forms, just as the underscore in fing_an stands for a
        // space.
        assertEquals(Arrays.asList("sandte", "sendete"), senden.getPreterit());
        assertEquals(Arrays.asList("gesandt", "gesendet"), senden.getParticiple());
        assertTrue(senden.getUsesSein());
    }
}
