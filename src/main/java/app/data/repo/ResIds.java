/*
 * Gathers thirteen R.id speed_* identifiers into numbered int constants so callers can refer to
 * them from this package; the private constructor keeps the class from being instantiated.
 */
package app.data.repo;

import com.ralsaria.android.R;

public final class ResIds {
    /**
     * The numbering does not follow the speed order in the names: ID_5 is speed_normal, ID_6 is
     * speed_0_25 and ID_13 is speed_2_25.
     */
    public static final int ID_1 = R.id.speed_1;
    public static final int ID_2 = R.id.speed_1_25;
    public static final int ID_3 = R.id.speed_1_5;
    public static final int ID_4 = R.id.speed_2;
    public static final int ID_5 = R.id.speed_normal;
    public static final int ID_6 = R.id.speed_0_25;
    public static final int ID_7 = R.id.speed_0_5;
    public static final int ID_8 = R.id.speed_1_75;
    public static final int ID_9 = R.id.speed_auto;
    public static final int ID_10 = R.id.speed_3;
    public static final int ID_11 = R.id.speed_4;
    public static final int ID_12 = R.id.speed_custom;
    public static final int ID_13 = R.id.speed_2_25;

    private ResIds() {
    }
}
