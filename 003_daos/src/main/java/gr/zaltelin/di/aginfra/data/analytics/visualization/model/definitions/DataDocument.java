package gr.zaltelin.di.aginfra.data.analytics.visualization.model.definitions;

/**
 * A stored data document, as DataDocumentDAO passes it around.
 */
public class DataDocument
{
}
