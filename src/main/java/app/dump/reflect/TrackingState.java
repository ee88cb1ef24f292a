package app.dump.reflect;

import java.util.ArrayList;

/**
 * <h2>TrackingState</h2>
 */
public class TrackingState {
    private boolean flag = false;
    private int retryCount = 0;
    private int failCount = 0;
    private ArrayList<String> pendingUrls;
    private ArrayList<String> sentUrls;

    /**
     * Constructor
     * @param lst list of urls
     */
    public TrackingState(ArrayList<String> lst) {
        this.pendingUrls = lst;
        this.sentUrls = new ArrayList<>();
    }

    /**
     * Increment retry count
     */
    public void incrementRetry() {
        retryCount++;
    }

    /**
     * Set enabled
     * @param z boolean
     */
    public void setEnabled(boolean z) {
        this.flag = z;
    }

    /**
     * Set sent urls
     * @param lst list of urls
     */
    public void setSentUrls(ArrayList<String> lst) {
        this.sentUrls = lst;
    }

    /**
     * Increment fail count
     */
    public void incrementFail() {
        failCount++;
    }

    /**
     * Get pending urls
     * @return list of urls
     */
    public ArrayList<String> getPendingUrls() {
        return this.pendingUrls;
    }

    /**
     * Get fail count
     * @return fail count
     */
    public int getFailCount() {
        return this.failCount;
    }

    /**
     * Is enabled
     * @return boolean
     */
    public boolean isEnabled() {
        return this.flag;
    }

    /**
     * Set retry count
     * @param i retry count
     */
    public void setRetryCount(int i) {
        this.retryCount = i;
    }

    /**
     * Get retry count
     * @return retry count
     */
    public int getRetryCount() {
        return this.retryCount;
    }

    /**
     * Set pending urls
     * @param lst list of urls
     */
    public void setPendingUrls(ArrayList<String> lst) {
        this.pendingUrls = lst;
    }

    /**
     * Get sent urls
     * @return list of urls
     */
    public ArrayList<String> getSentUrls() {
        return this.sentUrls;
    }

    /**
     * Set fail count
     * @param i fail count
     */
    public void setFailCount(int i) {
        this.failCount = i;
    }
}
