/*
 * Callbacks for a transfer: progress counts, success with an overwrite flag, failure, and close.
 */
package app.network.client;

public interface TransferListener {
    void onProgress(long loaded, long total, long size);
    void onSuccess(boolean overwritten);
    void onFailed(Throwable err);
    void onClose();
}
