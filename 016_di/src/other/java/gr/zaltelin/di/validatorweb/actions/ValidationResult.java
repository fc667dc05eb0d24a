/*
 * Serializable holder that pairs a job id with the completed tasks gathered for it. updateTasks
 * appends each batch to one growing list, so repeated calls accumulate tasks, and getTasks returns
 * that same list field itself.
 */
package gr.zaltelin.di.validatorweb.actions;

import gr.zaltelin.di.validator.execution.CompletedTask;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ValidationResult implements Serializable {

	private static final long serialVersionUID = -8331921926659185512L;

	private List<CompletedTask> tasks = new ArrayList<CompletedTask>();
	
	private Integer jobId=null;
	
	public ValidationResult(Integer jobId){
		this.jobId = jobId;
	}
	
	public void updateTasks(List<CompletedTask> newTasks) {
		tasks.addAll(newTasks);
	}
	
	public List<CompletedTask> getTasks(){
		return tasks;
	}

	public Integer getJobId() {
		return jobId;
	}
	
}
