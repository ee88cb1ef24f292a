// Stand-in for the content SDK's internals: one native data item that NativePresenter hands the
// listener, an article with the request's channel and parameters.
package app.nativead.presenter;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPNativeData;

import app.sdk.core.internal.lib.model.Article;

public class NativeDataImpl implements IDPNativeData {
    public final Article article;
    public final String category;
    public final DPWidgetNewsParams params;

    public NativeDataImpl(Article article, String category, DPWidgetNewsParams params) {
        this.article = article;
        this.category = category;
        this.params = params;
    }
}
