package app.binding.ui.model;

import java.util.Map;

public interface ConfigProvider {
    /**
     * 返回一个配置映射。
     *
     * @return {Map<String, Object>} 一个配置映射，其中每个条目由键和其相应的值组成。
     */
    Map<String, Object> getConfig();
}
