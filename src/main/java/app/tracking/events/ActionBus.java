package app.tracking.events;

import com.app.database.GalleryDatabase;

import app.items.viewmodel.ItemRepository;
import app.items.viewmodel.ListRepository;

public final class ActionBus {

  public static final ActionBus instance = new ActionBus();

  private ActionBus() {
  }

  public ListRepository createGalleryStore() {
    GalleryDatabase db = GalleryDatabase.Companion.getInstance();
    return new ListRepository(db.galleryDao());
  }

  public ItemRepository createPageStore() {
    return new ItemRepository();
  }
}
