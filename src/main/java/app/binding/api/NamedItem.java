/*
 * Contract for items described by name, tag, title, type, level and order.
 */
package app.binding.api;

public interface NamedItem {
    /**
     * 获取名称。
     *
     * @return {String} - 名称。
     */
    String getName();

    String getTag();

    int getType();

    String getTitle();

    int getLevel();

    int getOrder();
}
