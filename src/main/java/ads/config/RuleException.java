package ads.config;

/** One entry of {@link AdContainerHolder}'s "q1" list; nothing reads a member of it. */
public final class RuleException {
}
