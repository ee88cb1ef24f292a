/*
 * Builds the one mapper data binding consults for every layout: the constructor registers each
 * module's generated mapper with the merged base class, which on lookup asks them in the order
 * added and returns the first non-null binding. A module whose mapper is neither added here nor
 * listed as a dependency by an added one gets no binding for its layouts.
 */
package androidx.databinding;

/**
 * The app-level mapper that {@link DataBindingUtil} loads: it merges the app's mappers, each of which
 * also brings the mappers its collectDependencies lists.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, so only code in this package can create it. addMapper records each mapper's
   * class and skips one already seen, then adds that mapper's dependencies right after it, so a
   * mapper listed here that another already pulled in is not added twice; same-named classes in
   * different packages are distinct and are all kept.
   */
  DataBinderMapperImpl() {
    addMapper(new app.activity.tracker.LayoutDataBinderMapper());
    addMapper(new app.ads.ui.databinding.BindingMapper());
    addMapper(new app.binding.AppDataBinderMapper());
    addMapper(new app.binding.base.BaseBinderMapper());
    addMapper(new app.binding.empty.EmptyBinderMapper());
    addMapper(new app.binding.feature.ui.databinding.AppDataBinderMapper());
    addMapper(new app.binding.generated.LayoutBinderMapper());
    addMapper(new app.binding.generated.mapper.AppDataBinderMapper());
    addMapper(new app.binding.items.ItemBinderMapper());
    addMapper(new app.binding.layout.LayoutBinderMapper());
    addMapper(new app.binding.main.MainBinderMapper());
    addMapper(new app.binding.main2.MainBinderMapper());
    addMapper(new app.binding.mapper.LayoutBinderMapper());
    addMapper(new app.binding.mapper2.AppDataBinderMapper());
    addMapper(new app.binding.mapper3.RootBinderMapper());
    addMapper(new app.binding.profile.ProfileBinderMapper());
    addMapper(new app.binding.registry.base.ComponentBinderMapper());
    addMapper(new app.binding.timer.TimerBinderMapper());
    addMapper(new app.binding.view.ViewBinderMapper());
    addMapper(new app.binding3.AppDataBinderMapper());
    addMapper(new app.binding4.BindingMapper());
    addMapper(new app.binding5.ModuleBinderMapper());
    addMapper(new app.common.binding.BindingMapper());
    addMapper(new app.core.binding.BindingMapper());
    addMapper(new app.data.repo.LayoutDataBinderMapper());
    addMapper(new app.databinding.generated.AppDataBinderMapper());
    addMapper(new app.databinding.main.AppDataBinderMapper());
    addMapper(new app.databinding2.AppDataBinderMapper());
    addMapper(new app.databinding5.AppDataBinderMapper());
    addMapper(new app.device.control.system.AppDataBinderMapper());
    addMapper(new app.di.core.AppDataBinderMapper());
    addMapper(new app.feature.base.BaseBinderMapper());
    addMapper(new app.feature.main.AppDataBinderMapper());
    addMapper(new app.livedata.state.BindingMapper());
    addMapper(new app.main.binding.AppDataBinderMapper());
    addMapper(new app.main.feature.databinding.LayoutBinderMapper());
    addMapper(new app.module.tips.core.AppDataBinderMapper());
    addMapper(new app.router.init.DefaultBinderMapper());
    addMapper(new app.service.api.WeatherBinderMapper());
    addMapper(new app.ui.binding4.BindingMapper());
    addMapper(new app.ui.core.databinding.AppDataBinderMapper());
    addMapper(new app.ui.guard.AppDataBinderMapper());
    addMapper(new app.ui.widget.core.module.AppDataBinderMapper());
    // Because lookups walk the mappers in insertion order, the ones from here to the end are asked
    // only after every mapper above, and its dependencies, returned null for the layout id.
    addMapper(new app.binding6.LayoutBinderMapper());
    addMapper(new app.core.runtime.AppDataBinderMapper());
    addMapper(new app.databinding.mapper2.LayoutBinderMapper());
    addMapper(new app.databinding4.AppDataBinderMapper());
    addMapper(new app.ui.databinding.ActivityTracker());
    addMapper(new com.ralsaria.databinding.SunsetDataBinderMapper());
    addMapper(new com.solrovan.MainDataBinderMapper());
  }
}
