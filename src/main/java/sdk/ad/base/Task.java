/*
 * Reports whether a task has finished, with its result code and error message.
 */
package sdk.ad.base;

public interface Task {

    boolean isDone();

    String getResultCode();

    String getErrorMessage();
}
