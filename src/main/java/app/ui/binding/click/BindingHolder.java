package app.ui.binding.click;

import app.ui.binding.adapter.loadmore.state.StateSource;
import app.ui.binding.adapter.loadmore.state.StateSourceImpl;

public final class BindingHolder  {
    public static StateSource mapper = new StateSourceImpl();

}
