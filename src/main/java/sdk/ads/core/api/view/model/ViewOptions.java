package sdk.ads.core.api.view.model;

/** How an ad view is laid out (AdViewContainer.createView/registerView); the app reads no field of it yet. */
public class ViewOptions {
}
