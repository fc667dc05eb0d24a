package gr.zaltelin.di.db2nl.q2nl.querygraph.creation.parser;

/**
 * Token literal values and constants.
 */
public interface QueryParserConstants {

    /**
     * End of File.
     */
    int EOF = 0;
    /**
     * RegularExpression Id.
     */
    int ALL = 5;
    /**
     * RegularExpression Id.
     */
    int AND = 6;
    /**
     * RegularExpression Id.
     */
    int ANY = 7;
    /**
     * RegularExpression Id.
     */
    int AS = 8;
    /**
     * RegularExpression Id.
     */
    int ASC = 9;
    /**
     * RegularExpression Id.
     */
    int JOIN = 10;
    /**
     * RegularExpression Id.
     */
    int ON = 11;
    /**
     * RegularExpression Id.
     */
    int DESC = 12;
    /**
     * RegularExpression Id.
     */
    int DISTINCT = 13;
    /**
     * RegularExpression Id.
     */
    int TOP = 14;
    /**
     * RegularExpression Id.
     */
    int EXISTS = 15;
    /**
     * RegularExpression Id.
     */
    int FALSE = 16;
    /**
     * RegularExpression Id.
     */
    int FROM = 17;
    /**
     * RegularExpression Id.
     */
    int HAVING = 18;
    /**
     * RegularExpression Id.
     */
    int GROUP_BY = 19;
    /**
     * RegularExpression Id.
     */
    int IN = 20;
    /**
     * RegularExpression Id.
     */
    int LIKE = 21;
    /**
     * RegularExpression Id.
     */
    int IS = 22;
    /**
     * RegularExpression Id.
     */
    int NOT = 23;
    /**
     * RegularExpression Id.
     */
    int OR = 24;
    /**
     * RegularExpression Id.
     */
    int ORDER_BY = 25;
    /**
     * RegularExpression Id.
     */
    int SELECT = 26;
    /**
     * RegularExpression Id.
     */
    int SOME = 27;
    /**
     * RegularExpression Id.
     */
    int TRUE = 28;
    /**
     * RegularExpression Id.
     */
    int UNKNOWN = 29;
    /**
     * RegularExpression Id.
     */
    int WHERE = 30;
    /**
     * RegularExpression Id.
     */
    int LIMIT = 31;
    /**
     * RegularExpression Id.
     */
    int AVG = 32;
    /**
     * RegularExpression Id.
     */
    int MAX = 33;
    /**
     * RegularExpression Id.
     */
    int MIN = 34;
    /**
     * RegularExpression Id.
     */
    int SUM = 35;
    /**
     * RegularExpression Id.
     */
    int COUNT = 36;
    /**
     * RegularExpression Id.
     */
    int INT = 37;
    /**
     * RegularExpression Id.
     */
    int FLOAT = 38;
    /**
     * RegularExpression Id.
     */
    int SINGLE_QUOTED_STRING = 39;
    /**
     * RegularExpression Id.
     */
    int DOUBLE_QUOTED_STRING = 40;
    /**
     * RegularExpression Id.
     */
    int ID = 41;
    /**
     * RegularExpression Id.
     */
    int ASTERISK = 42;
    /**
     * RegularExpression Id.
     */
    int EQUALS = 43;
    /**
     * RegularExpression Id.
     */
    int NOT_EQUALS = 44;
    /**
     * RegularExpression Id.
     */
    int EQUALS_OR_NOT = 45;
    /**
     * RegularExpression Id.
     */
    int LESS_THAN = 46;
    /**
     * RegularExpression Id.
     */
    int GREATER_THAN = 47;
    /**
     * RegularExpression Id.
     */
    int LESS_THAN_OR_EQUALS = 48;
    /**
     * RegularExpression Id.
     */
    int GREATER_THAN_OR_EQUALS = 49;

    /**
     * Lexical state.
     */
    int DEFAULT = 0;

    /**
     * Literal token values.
     */
    String[] tokenImage = {
            "<EOF>",
            "\" \"",
            "\"\\t\"",
            "\"\\r\"",
            "\"\\n\"",
            "\"ALL\"",
            "\"AND\"",
            "\"ANY\"",
            "\"AS\"",
            "\"ASC\"",
            "\"JOIN\"",
            "\"ON\"",
            "\"DESC\"",
            "\"DISTINCT\"",
            "\"TOP\"",
            "\"EXISTS\"",
            "\"FALSE\"",
            "\"FROM\"",
            "\"HAVING\"",
            "\"GROUP BY\"",
            "\"IN\"",
            "\"LIKE\"",
            "\"IS\"",
            "\"NOT\"",
            "\"OR\"",
            "\"ORDER BY\"",
            "\"SELECT\"",
            "\"SOME\"",
            "\"TRUE\"",
            "\"UNKNOWN\"",
            "\"WHERE\"",
            "\"LIMIT\"",
            "\"AVG\"",
            "\"MAX\"",
            "\"MIN\"",
            "\"SUM\"",
            "\"COUNT\"",
            "<INT>",
            "<FLOAT>",
            "<SINGLE_QUOTED_STRING>",
            "<DOUBLE_QUOTED_STRING>",
            "<ID>",
            "\"*\"",
            "\"=\"",
            "\"<>\"",
            "\"!=\"",
            "\"<\"",
            "\">\"",
            "\"<=\"",
            "\">=\"",
            "\";\"",
            "\"+\"",
            "\"-\"",
            "\"/\"",
            "\"(\"",
            "\")\"",
            "\",\"",
            "\".\"",
            "\"`\"",
    };

}
