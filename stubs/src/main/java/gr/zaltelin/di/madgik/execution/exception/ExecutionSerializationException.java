// Stand-in for the execution engine, which no registry serves: the checked exception a plan serialization throws.
package gr.zaltelin.di.madgik.execution.exception;

public class ExecutionSerializationException extends Exception {
}
