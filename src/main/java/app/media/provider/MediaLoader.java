package app.media.provider;

import android.content.Context;
import android.database.Cursor;

import com.runtime.strings.StringDecoder;

import java.util.List;

import app.player.model.MediaCallback;
import app.player.model.MediaItem;
import app.player.model.TradeRecord;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface MediaLoader<T> {

  /**
   * Gets the column names read from the cursor.
   */
  public String[] columnNames();

  /**
   * Gets the media source for the row specified by `cursor`.
   */
  public T readRow(Context context, Cursor cursor);

  /**
   * Calls `maybeCallback`, if given, for the entries of `source`.
   *
   * Returns the number of entries.
   */
  public int forEachItem(Context context, TradeRecord source, Function1<? super MediaCallback, Unit> maybeCallback);

  /**
   * Gets the list of galleries provided by the source.
   */
  List<MediaItem> loadGalleries(Context context);

  /**
   * Gets one page of records matching the specified `q`.
   */
  List<TradeRecord> queryPages(Context context, String q, int page, int pageSize);

  /**
   * Returns whether a gallery with the name specified by `bucketName` exists.
   */
  boolean hasGallery(Context context, String bucketName);

   static final class Defaults {
    public static List queryPages(MediaLoader loader, Context context, String q, int page, int pageSize, int mask, Object marker) {
      if (marker != null) {
         throw new UnsupportedOperationException(StringDecoder.decodeString(new byte[]{}, 253));
      } else {
         if ((mask & 2) != 0) {
            q = "";
         }

         if ((mask & 4) != 0) {
            page = 1;
         }

         if ((mask & 8) != 0) {
            pageSize = 24;
         }

        return loader.queryPages(context, q, page, pageSize);
      }
   }

    public static int forEachItem(MediaLoader loader, Context context, TradeRecord source, Function1 callback, int mask, Object marker) {
      if (marker != null) {
         throw new UnsupportedOperationException(app.util.crypto.StringDecoder.decodeString(new byte[]{}, 176));
      } else {
         if ((mask & 4) != 0) {
            callback = null;
         }

        return loader.forEachItem(context, source, callback);
      }
   }
}
}
