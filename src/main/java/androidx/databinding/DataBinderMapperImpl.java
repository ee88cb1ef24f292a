package androidx.databinding;

/**
 * The app-level mapper that {@link DataBindingUtil} loads: it merges the app's mappers. The first is
 * the app module's mapper, which lists the modules; the others are the mappers that no mapper's
 * collectDependencies lists, so that every layout's binding is found.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new app.binding6.LayoutBinderMapper());
    addMapper(new app.ads.ui.databinding.BindingMapper());
    addMapper(new app.binding.AppDataBinderMapper());
    addMapper(new app.binding.feature.ui.databinding.AppDataBinderMapper());
    addMapper(new app.binding.items.ItemBinderMapper());
    addMapper(new app.databinding.main.AppDataBinderMapper());
    addMapper(new app.feature.base.BaseBinderMapper());
    addMapper(new app.main.feature.databinding.LayoutBinderMapper());
    addMapper(new app.module.tips.core.AppDataBinderMapper());
    addMapper(new app.ui.core.databinding.AppDataBinderMapper());
    addMapper(new app.ui.databinding.ActivityTracker());
    addMapper(new app.ui.guard.AppDataBinderMapper());
    addMapper(new app.ui.widget.core.module.AppDataBinderMapper());
    addMapper(new com.solrovan.MainDataBinderMapper());
  }
}
