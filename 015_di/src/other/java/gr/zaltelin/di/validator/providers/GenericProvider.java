package gr.zaltelin.di.validator.providers;

import gr.zaltelin.di.validator.api.SgParameters;
import gr.zaltelin.di.validator.jobs.JobInfo;

public interface GenericProvider {

	/**
	 * Restituira il numero di task ottenuti per regola
	 * @param params
	 */
	public int numberOfTasksPerRule(SgParameters params );
	
	/**
	 * Inizializza il JobInfo passato come parametro, ottenendo tutte le informazioni necessarie dal
	 * content provider e inizilizzando tutte e regole.
	 * 
	 * @param job
	 * @throws Exception 
	 */
	public void initializeRules(JobInfo job) throws Exception;
	
}
