package gr.zaltelin.di.db2nl.q2nl.locale;

/**
 * English plural and singular forms of words, from ModeShape's inflector.
 */
class Inflector {
    private final org.modeshape.common.text.Inflector inflector = new org.modeshape.common.text.Inflector();

    String pluralize(String word) {
        return inflector.pluralize(word);
    }

    String singularize(String word) {
        return inflector.singularize(word);
    }
}
