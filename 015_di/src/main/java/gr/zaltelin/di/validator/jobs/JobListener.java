package gr.zaltelin.di.validator.jobs;

public interface JobListener {
	
	/**
	 * when a job is done
	 * @param jobId
	 * @param score the overall score of the job
	 */
	void done(int jobId, double score);
	/**
	 * when a job has terminated with an error
	 * @param jobId
	 * @param e the error that caused the failure
	 */
	public void failed(int jobId, Exception e);
}
