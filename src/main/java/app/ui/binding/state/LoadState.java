/*
 * The four states of a load-more cycle: complete, loading, failed and ended.
 */
package app.ui.binding.state;

public enum LoadState {
    Complete,
    Loading,
    Fail,
    End;

    LoadState() {
    }
}
