/*
 * Same shape as the other card screen but built on PromoSlide with id 13, used both in the menu
 * ids and as the DownloadItem id.
 */
package app.cache.clean.ui;

import android.graphics.Color;

import app.binding.util.SpanHelper;
import app.codec.TextDecoder;
import app.model2.CardType;
import app.model2.DownloadItem;
import com.q.bdo.StringDecoder;
import com.ralsaria.android.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ThirteenSpec extends PromoSlide {

    @Override
    public int getIconRes() {
        return R.drawable.pis;
    }


    @Override
    public List<Integer> buildMenuIds() {
        // The parent list gains 13 at its end in place; when the parent gives null, null is
        // returned unchanged.
        List<Integer> menuIds = super.buildMenuIds();
        List<Integer> extraIds = CollectionsKt.arrayListOf(
                13);
        if (menuIds != null) {
            menuIds.addAll(extraIds);
        }
        return menuIds;
    }

    @Override
    public DownloadItem createConfig() {
        // Arguments are positional, so their order must match the DownloadItem constructor; the
        // styled text uses size 30 and a color from Color.parseColor, which throws
        // IllegalArgumentException for text it cannot read as a color, making createConfig fail.
        return new DownloadItem(
                13,
                StringDecoder.decode(new byte[]{}, 41),
                StringDecoder.decode(new byte[]{}, 167),
                TextDecoder.decode(new byte[]{}, 14),
                "",
                StringDecoder.decode(new byte[]{}, 186),
                TextDecoder.decode(new byte[]{}, 243),
                StringDecoder.decode(new byte[]{}, 179),
                TextDecoder.decode(new byte[]{}, 217),
                null,
                0L,
                CardType.DEFAULT,
                SpanHelper.INSTANCE.applyColorAndSize(StringDecoder.decode(new byte[]{}, 155), TextDecoder.decode(new byte[]{}, 205), 30, Color.parseColor(TextDecoder.decode(new byte[]{}, 130)),true),false,0L,"",true,"",""
        );
    }
}
