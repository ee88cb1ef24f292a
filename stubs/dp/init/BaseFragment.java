// Stand-in for the content SDK (its init package dp.init): the application context that its init keeps.
package dp.init;

import android.content.Context;

public class BaseFragment {
    public static Context appContext;
}
