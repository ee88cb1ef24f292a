/*
 * Holds one shared instance. Its three static accessors each build a new ListRepository over
 * GalleryDatabase's gallery DAO, and createPageStore builds a new ItemRepository. Nothing is
 * cached, so every call returns a fresh repository.
 */
package app.tracking.events;

import com.app.database.GalleryDatabase;

import app.items.viewmodel.ItemRepository;
import app.items.viewmodel.ListRepository;

public final class ActionBus {

  public static final ActionBus instance = new ActionBus();

  private ActionBus() {
  }

  public static ListRepository instance() { return instance.createGalleryStore(); }

  public static ListRepository provide() { return instance.createGalleryStore(); }

  public static ListRepository getInstance() { return instance.createGalleryStore(); }

  public ListRepository createGalleryStore() {
    GalleryDatabase db = GalleryDatabase.Companion.getDatabase();
    return new ListRepository(db.galleryDao());
  }

  public ItemRepository createPageStore() {
    return new ItemRepository();
  }
}
