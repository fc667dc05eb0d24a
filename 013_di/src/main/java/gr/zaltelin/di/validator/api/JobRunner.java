/*
 * Runs IJob handlers on an injected ExecutorService. startJob only submits the job and returns
 * without waiting, and setExecutor must be called before it.
 */
package gr.zaltelin.di.validator.api;

import java.util.concurrent.ExecutorService;

import org.apache.log4j.Logger;

public class JobRunner {
	
	private Logger logger = Logger.getLogger(JobRunner.class);
	
	private ExecutorService executor = null;
	
	public void startJob (IJob job) {
		logger.debug("Submitting job "+job.getJob().getId()+" to the executor thread pool");
		executor.submit(job);
	}
	
	public void cancelJob (int jobId) {
		throw new UnsupportedOperationException("Not yet implemented");
	}
	
	public ExecutorService getExecutor() {
		return executor;
	}

	public void setExecutor(ExecutorService executor) {
		this.executor = executor;
	}
	
}
