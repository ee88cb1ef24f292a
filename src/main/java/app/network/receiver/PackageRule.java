package app.network.receiver;

/** The state that SyncSource.loadState hands back; its callers use no member of it. */
public class PackageRule {
}
