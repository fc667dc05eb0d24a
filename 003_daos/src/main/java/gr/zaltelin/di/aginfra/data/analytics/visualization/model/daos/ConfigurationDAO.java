/*
 * Declares the persistence contract for Configuration objects: fetch one by id, fetch a list by
 * id, create, update and delete, with every method allowed to throw any Exception.
 */
package gr.zaltelin.di.aginfra.data.analytics.visualization.model.daos;

import gr.zaltelin.di.aginfra.data.analytics.visualization.model.definitions.Configuration;

import java.util.List;

public interface ConfigurationDAO
{
	  Configuration GetById(String Id) throws Exception;
	  /**
	   * Takes an Id yet returns a list; what that Id selects is left to implementations.
	   */
	  List <Configuration> GetConfigurations(String Id) throws Exception;		
	  String create(Configuration configuration) throws Exception;
	  void update(Configuration configuration) throws Exception; 
	  void delete(String Id) throws Exception;
}
