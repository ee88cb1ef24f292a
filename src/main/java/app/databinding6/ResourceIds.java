/*
 * Exposes a fixed set of R.id view ids as int constants, so other code can read them from one
 * holder class.
 */
package app.databinding6;

import com.ralsaria.android.R;

/**
 * View ids used by this module.
 */
public final class ResourceIds {
    public static final int fxj = R.id.fxj;
    public static final int fxg = R.id.fxg;
    public static final int fxd = R.id.fxd;
    public static final int fxc = R.id.fxc;
    public static final int fxf = R.id.fxf;
    public static final int fxe = R.id.fxe;
    public static final int fzw = R.id.fzw;
    public static final int fxi = R.id.fxi;
    public static final int fxp = R.id.fxp;

    /**
     * The private constructor stops anyone from making instances of this constants-only class.
     */
    private ResourceIds() {}
}
