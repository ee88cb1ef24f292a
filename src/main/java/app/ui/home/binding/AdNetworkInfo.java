/*
 * Abstract data binding that holds ten views as public final fields, each assigned once in the
 * constructor from the argument of the same name. It has no inflate or bind factories and no
 * binding logic of its own, so a concrete subclass finds the views and passes them in.
 */
package app.ui.home.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/** The binding of layout xh4 that {@link HomeBinding} implements: the views it binds, named after their ids. */
public abstract class AdNetworkInfo extends ViewDataBinding {
    @NonNull
    public final ImageButton ifz;
    @NonNull
    public final FrameLayout ad;
    @NonNull
    public final CardView nun;
    @NonNull
    public final AppCompatTextView mr1;
    @NonNull
    public final AppCompatTextView mjr;
    @NonNull
    public final AppCompatImageView c3x;
    @NonNull
    public final Space unc;
    @NonNull
    public final AppCompatTextView xt9;
    @NonNull
    public final LinearLayoutCompat iqp;
    @NonNull
    public final AppCompatTextView goi;

    protected AdNetworkInfo(Object _bindingComponent, View _root, int _localFieldCount, ImageButton ifz,
            FrameLayout ad, CardView nun, AppCompatTextView mr1, AppCompatTextView mjr, AppCompatImageView c3x,
            Space unc, AppCompatTextView xt9, LinearLayoutCompat iqp, AppCompatTextView goi) {
        // _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields by
        // it; the view arguments are stored exactly as given, null included.
        super(_bindingComponent, _root, _localFieldCount);
        this.ifz = ifz;
        this.ad = ad;
        this.nun = nun;
        this.mr1 = mr1;
        this.mjr = mjr;
        this.c3x = c3x;
        this.unc = unc;
        this.xt9 = xt9;
        this.iqp = iqp;
        this.goi = goi;
    }
}
