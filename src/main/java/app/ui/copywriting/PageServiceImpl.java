package app.ui.copywriting;

import com.didi.drouter.annotation.Service;

import app.binding.api.Identified;

/**
 * The copywriting page as an {@code Identified} entry: its route is its id.
 */
@Service(function = Identified.class)
public final class PageServiceImpl implements Identified {

    @Override
    public Object getId() {
        return "/common/cp/copywriting_1";
    }

    @Override
    public String getKey() {
        return CopywritingFragment.class.getName();
    }
}
