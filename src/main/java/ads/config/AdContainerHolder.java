/*
 * Holds a text value and a list of RuleException entries, each tagged with a ConfigKey name, with
 * plain getters and setters.
 */
package ads.config;

import java.util.List;

public final class AdContainerHolder {

    @ConfigKey("r1")
    private String text = "";

    @ConfigKey("q1")
    private List<RuleException> items;

    public final List<RuleException> getItems() {
        return this.items;
    }

    public final boolean hasItems() {
        // A null list and an empty list both give false.
        List<RuleException> list = this.items;
        return !(list == null || list.isEmpty());
    }

    public final void setText(String str) {
        this.text = str;
    }

    public final String getText() {
        return this.text;
    }

    public final void setItems(List<RuleException> list) {
        this.items = list;
    }
}
