// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): an express ad whose view is the
// plain ad (see standin.PlainAd) with a close mark. render() reports the view's size; it reports its
// showing when on screen, a click on the ad, and the close mark as a "not interested" choice.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import standin.PlainAd;

public class TTNativeExpressAd implements TTClientBidding {
    private final Context context;
    private final float widthDp;
    private final float heightDp;
    private AdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;
    private FrameLayout view;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);

        void onAdDismiss();
    }

    TTNativeExpressAd(Context context, float widthDp, float heightDp) {
        this.context = context;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The activity is ignored in this stub, whereas the SDK uses it to show its own dislike
     * dialog.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislike = callback;
    }

    public View getExpressAdView() {
        if (view == null) {
            view = new FrameLayout(context);
            View ad = PlainAd.view(context);
            float dp = context.getResources().getDisplayMetrics().density;
            int height = heightDp > 0 ? (int) (heightDp * dp) : ViewGroup.LayoutParams.WRAP_CONTENT;
            view.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            PlainAd.onClick(ad, () -> {
                if (listener != null) {
                    listener.onAdClicked(view, 0);
                }
            });
            TextView close = new TextView(context);
            close.setText("\u2715");
            close.setPadding(16, 16, 16, 16);
            // The SDK would open its dislike dialog; this stub skips the dialog and reports the
            // first choice with an empty reason as soon as the close mark is tapped.
            close.setOnClickListener(v -> {
                if (dislike != null) {
                    dislike.onShow();
                    dislike.onSelected(0, "", false);
                }
            });
            view.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
            PlainAd.onShown(view, () -> {
                if (listener != null) {
                    listener.onAdShow(view, 0);
                }
            });
        }
        return view;
    }

    /**
     * Rendering always succeeds in this stub and echoes the size asked for, whereas the SDK lays
     * out the ad's template, reports the rendered size and may call onRenderFail.
     */
    public void render() {
        View v = getExpressAdView();
        PlainAd.onMain(() -> {
            if (listener != null) {
                listener.onRenderSuccess(v, widthDp, heightDp);
            }
        });
    }

    /** No price or other extra: an empty map. */
    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void destroy() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }

    @Override
    public void win(Double price) {
    }

    @Override
    public void loss(Double price, String reason, String winner) {
    }
}
