/*
 * Declares an empty final subclass of ScopedViewModel that adds no members of its own.
 */
package app.ads.host;

import app.base2.ScopedViewModel;

public final class NotifyService extends ScopedViewModel {

}
