/*
 * Abstract count, reset, and a merge returning a Hotspot.HotspotConfig.
 */
package app.model.step;

public abstract class Sequence2 {

    public abstract int getCount();

    public abstract void reset();

    public abstract Hotspot.HotspotConfig merge(Hotspot.HotspotConfig hotspotConfig);

}
