/*
 * Receives ad events for click, exposure, video completion, reward and close, plus errors carrying
 * a numeric code and message.
 */
package sdk.ad.base.listener;

/**
 * <h2>AdEventCallback</h2>
 */
public interface AdEventCallback {

    void onAdClick();

    void onExposure();

    void onVideoComplete2();

    void onReward2();

    void onAdClose();

    void onError2(int errorCode, String errorMessage);

    void getPackageName();
}
