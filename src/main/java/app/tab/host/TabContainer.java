package app.tab.host;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.q.bdo.StringDecoder;

import java.util.List;

import app.tab.model.TabItem;
import support.text.cipher.core.StringCipher;

public interface TabContainer {
    Bundle getArguments();
    Lifecycle getLifecycle2();
    FragmentManager getFragmentManager();
    List<TabItem> getTabs();
    void refresh();
    TabView createTab(Context context, TabItem item, int position);
    ViewPager2 getViewPager();
    TabLayout getTabLayout();

    final class Holder {
        static {
            StringDecoder.decode(new byte[]{}, 50);
        }
        public static final Holder instance = new Holder();
    }

    boolean initialized = init();

    // Runs once when the interface is initialized; also forces Holder to load.
    static boolean init() {
        Holder holder = Holder.instance;
        StringCipher.decode(new byte[]{}, 228);
        return true;
    }
}
