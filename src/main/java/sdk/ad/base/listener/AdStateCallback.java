/*
 * Decides whether an error code allows a retry and handles errors given code, sub-code and
 * message.
 */
package sdk.ad.base.listener;

/**
 * <h2>AdStateCallback</h2>
 */
public interface AdStateCallback {

    boolean getSdkVersion();

    boolean canRetry(int errorCode);

    boolean handleError(int errorCode, int subCode, String message);
}
