/*
 * Holds process-wide tab session state in static fields and decides readiness from the shared
 * consent value in PageServiceHolder.
 */
package app.tab.cache;

import app.binding.nav.data.ConsentState;
import app.databinding.model.TabItem;
import app.databinding.model.TabListResponse;
import app.pager.util.PageServiceHolder;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SessionState {
    public static final SessionState instance = new SessionState();
    /**
     * Null until a response is stored, so readers must check for null.
     */
    public static TabListResponse current = null;
    /**
     * Starts as Kotlin's read-only empty list, so readers never see null. Assign a new list
     * instead of adding to this one.
     */
    public static List<TabItem> tabs = CollectionsKt.emptyList();

    // Counts as ready while no consent state has been published yet.
    public final boolean isReady() {
        PageServiceHolder holder = PageServiceHolder.INSTANCE;
        ConsentState consent = (ConsentState) PageServiceHolder.consentData.getValue();
        return consent != null ? consent.isGranted() : true;
    }
}
