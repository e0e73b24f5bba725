/*
 * Turns the verb file's lines into Verb objects, kept in the order they are read. Every call to
 * parse adds to the same vector, so several readers parsed in turn build one list, and
 * getParsedVerbs hands that vector out as it is.
 */
package com.valvonex.germanverblearn;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Vector;

/**
 * Reads the verb file, one verb a line in six fields split by white space:
 * id infinitive preterite participle third-person auxiliary, e.g.
 * "12 anfangen fing_an angefangen fängt_an haben". Variants of a form are split by "/"
 * ("buk/backte"), an underscore stands for a space, and the auxiliary is "haben" or "sein".
 * A line whose first field is not an integer, or that has not six fields, is no verb and is
 * skipped, so "#" starts a comment.
 */
class VerbFileParser {
    private StringHelper stringHelper = new StringHelper();
    private Vector<Verb> parsedVerbs = new Vector<>();

    public void parse(BufferedReader reader) throws IOException {
        String line;
        while ((line = reader.readLine()) != null) {
            String[] fields = stringHelper.trimText(line).split("\\s+");
            // Lines with a non-numeric id or a field count other than six, blank lines included,
            // give no verb and raise no error.
            if (fields.length != 6 || !StringHelper.isInteger(fields[0])) {
                continue;
            }
            Vector<Vector<String>> forms = new Vector<>();
            // Fields 1 to 4 become the four forms in file order; underscores turn into spaces
            // before the split on slashes, so every variant keeps its spaces.
            for (int i = 1; i < 5; i++) {
                forms.add(stringHelper.splitSlashes(stringHelper.underscoresToSpaces(fields[i])));
            }
            // Only the exact word sein gives true; any other sixth field, haben or not, gives
            // false.
            parsedVerbs.add(new Verb(Integer.parseInt(fields[0]), forms, fields[5].equals("sein")));
        }
    }

    public Vector<Verb> getParsedVerbs() {
        // The field itself is returned, so a caller that changes it changes what later calls see.
        return parsedVerbs;
    }
}
