/*
 * Builds the RemoteViews for one widget row from layout ply. Each update call either fills the row
 * with a numbered title and a click fill-in intent, or hides the row and shows empty-state text
 * chosen by type. RemoteViews only records these actions, and they are applied when the views
 * reach the host.
 */
package app.push.widget;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import com.q.bdo.StringDecoder;
import com.quararo.ContainerActivity;
import com.ralsaria.android.R;

import app.analytics.model.EventPayload;
import app.coroutine.AppHolder;

public final class WidgetRemoteViews extends RemoteViews {

  public WidgetRemoteViews() {
    super(AppHolder.INSTANCE.getContext().getPackageName(), R.layout.ply);
  }

  private void bindItem(int index, EventPayload item) {
    setViewVisibility(R.id.h9r, View.VISIBLE);
    setViewVisibility(R.id.zj7, View.GONE);
    // The shown number starts at one: index 0 appears as 1, then a decoded separator, then the
    // title.
    setTextViewText(R.id.b_m, (index + 1) + StringDecoder.decode(new byte[]{}, 220) + item.getTitle());
    // Only the item at index 0 shows view z__.
    setViewVisibility(R.id.z__, index == 0 ? View.VISIBLE : View.GONE);
    Intent intent = new Intent();
    Bundle bundle = new Bundle();
    // The title is passed as the ContainerActivity extra, and this fill-in intent is merged into
    // the collection's pending intent template when the row is clicked.
    bundle.putString(ContainerActivity.EXTRA_KEY, item.getTitle());
    intent.putExtras(bundle);
    setOnClickFillInIntent(R.id.h9r, intent);
  }

  private void showEmpty(int type) {
    setViewVisibility(R.id.h9r, View.GONE);
    setViewVisibility(R.id.zj7, View.VISIBLE);
    // Type 1 and type 2 each pick a decoded message; any other type sets empty text.
    setTextViewText(
      R.id.zj7, type == 1
        ? StringDecoder.decode(new byte[]{}, 225)
        : type == 2
          ? StringDecoder.decode(new byte[]{}, 206)
          : ""
    );
  }

  public final void update(int index, EventPayload item, int type) {
    CharSequence title = item != null ? item.getTitle() : null;
    // A null item, a null title and an empty title all lead to the empty state.
    if (title == null || title.length() == 0) {
      showEmpty(type);
    } else {
      bindItem(index, item);
    }
  }
}
