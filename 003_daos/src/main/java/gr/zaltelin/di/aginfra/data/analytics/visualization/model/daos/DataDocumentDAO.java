/*
 * Declares storage for DataDocument objects: fetch by id, store returning a String, and delete by
 * id, each able to throw Exception.
 */
package gr.zaltelin.di.aginfra.data.analytics.visualization.model.daos;

import gr.zaltelin.di.aginfra.data.analytics.visualization.model.definitions.DataDocument;

public interface DataDocumentDAO
{
	  DataDocument GetById(String Id) throws Exception;
	  String store(DataDocument dataDocument) throws Exception;
	  void delete(String Id) throws Exception;
}
