/*
 * Describes one card screen on top of InterstitialAdScreen: a drawable icon, the parent's menu ids
 * extended with 5, and a DownloadItem whose id is also 5, filled from decoder calls and fixed
 * defaults.
 */
package app.cache.clean.ui;

import app.codec.TextDecoder;
import app.model2.CardType;
import app.model2.DownloadItem;
import com.q.bdo.StringDecoder;
import com.ralsaria.android.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FiveSpec extends InterstitialAdScreen{


    @Override
    public int getIconRes() {
        return R.drawable.e7j;
    }


    @Override
    public List<Integer> buildMenuIds() {
        // The id is appended to the list the parent returns, so it lands at the end; a null parent
        // list comes back as null with nothing added.
        List<Integer> menuIds = super.buildMenuIds();
        List<Integer> extraIds = CollectionsKt.arrayListOf(
                5);
        if (menuIds != null) {
            menuIds.addAll(extraIds);
        }
        return menuIds;
    }

    @Override
    public DownloadItem createConfig() {
        return new DownloadItem(
                5,
                StringDecoder.decode(new byte[]{}, 38),
                StringDecoder.decode(new byte[]{}, 82),
                TextDecoder.decode(new byte[]{}, 169),
                "",
                TextDecoder.decode(new byte[]{}, 246),
                TextDecoder.decode(new byte[]{}, 200),
                StringDecoder.decode(new byte[]{}, 27),
                TextDecoder.decode(new byte[]{}, 28),
                null,
                0L,
                CardType.DEFAULT,
                TextDecoder.decode(new byte[]{}, 112),false,0L,"",true,"",""
        );
    }

}
