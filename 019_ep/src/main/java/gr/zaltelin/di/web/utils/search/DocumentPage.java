package gr.zaltelin.di.web.utils.search;

/**
 * One page of documents, as returned by EPManager.getEnhancedPublications. Its callers use no
 * member of it.
 */
public class DocumentPage {

}
