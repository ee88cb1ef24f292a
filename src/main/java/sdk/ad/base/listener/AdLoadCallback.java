/*
 * Reports a load attempt's outcome: failure with code and message, a loaded AdInstance, or
 * dismissal.
 */
package sdk.ad.base.listener;

/**
 * <h2>AdLoadCallback</h2>
 */
public interface AdLoadCallback {

    void onFailed(int errorCode, String errorMessage);

    void onLoaded(AdInstance ad);

    void onDismissed();
}
