/*
 * Holds a numeric result code alongside a tracker id and a referrer string. It has no JSON
 * annotations, so it is filled through its setters.
 */
package app.model;

public final class InstallState {
    /**
     * It stays -1 until setCode runs, so isSuccess is false on a fresh object, and only a code of
     * exactly 0 counts as success.
     */
    private int code = -1;
    private String trackerId;
    private String referrer;

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public final String getReferrer() {
        return this.referrer;
    }

    public final String getTrackerId() {
        return this.trackerId;
    }

    public final void setTrackerId(String trackerId) {
        this.trackerId = trackerId;
    }

    public final boolean isSuccess() {
        return this.code == 0;
    }

    public final int getCode() {
        return this.code;
    }
}
