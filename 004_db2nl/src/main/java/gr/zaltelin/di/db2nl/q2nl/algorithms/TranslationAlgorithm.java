/*
 * Names the three translation strategies a caller can pick.
 */
package gr.zaltelin.di.db2nl.q2nl.algorithms;

public enum TranslationAlgorithm {
	BINARY_SEARCH_TREE, MULTIPLE_REFERENCE_POINTS, TEMPLATE_COMPOSITION;

}
