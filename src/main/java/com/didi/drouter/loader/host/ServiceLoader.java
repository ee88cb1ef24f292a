/*
 * Fills the map passed to load with route specs, each pairing a key type with an implementation
 * class and a factory object of its own, and hands every spec to the put method inherited from
 * RouteRegistry together with its key and that same map. The method keeps no state of its own: one
 * local variable is pointed at a new spec for each entry, the spec's fields are set, and put is
 * called before the next entry starts. The keys fall into runs: Identified, NamedItem, single
 * marker or host types, two distinct Initializer types, and finally Object. Across all specs only
 * targetClass, provider and minLevel differ, while alias, feature and priority repeat the same
 * values.
 */
package com.didi.drouter.loader.host;

import java.util.Map;

import app.dispatch3.DeferredInitTask;
import app.attribution.sync.SecondaryInitTask;
import app.attribution.sync.StartupService;
import app.binding.api.Identified;
import app.binding.api.NamedItem;
import app.binding.markers.two.BindingMarkerTwo;
import app.binding.markers.three.BindingMarkerThree;
import app.binding.nav.data.ConsentState;
import app.binding.nav.dialog.DialogMarker;
import app.binding.nav.flow.ConsentListener;
import app.binding.nav.privacy.PrivacyHost;
import app.binding.nav.route.RouteMarker;
import app.binding.nav.sheet.SheetMarker;
import app.binding.markers.one.BindingMarkerOne;
import app.binding.nav.tab.TabMarker;
import app.core.binding.ui.extra.ExtraMarker;
import app.binding.ui.host.HostMarker;
import app.binding.ui.theme.ThemeMarker;
import app.core.binding.ui.livedata.LiveDataHost;
import app.ui.copywriting.PageServiceImpl;
import app.binding.items.ConfirmDialogService;
import app.core.feature.main.home.service.ApiMessage;
import app.binding.mapper3.AppNamedItemService;
import app.binding.main2.MenuItemPrimary;
import app.binding.main2.MenuItemSecondary;
import app.pager.model.PageRepository;
import app.binding.mapper.ReminderService;
import app.router.service.RouterServiceImpl;
import app.binding.marker.ModuleMarker;
import app.binding.marker.ServiceMarker;
import app.binding.service.DefaultTabService;
import app.binding.service.FallbackTabService;
import app.main.timer.config.ConfigEntry;
import app.router.core.factory.AdInitTaskFactory;
import app.router.core.factory.AdSdkInitializerFactory;
import app.router.core.factory.AdServiceImplFactory;
import app.router.core.factory.AdsInitServiceFactory;
import app.router.core.factory.AltInitServiceFactory;
import app.router.core.factory.AnalyticsInitializerFactory;
import app.router.core.factory.ApiMessageFactory;
import app.factory.TargetFactory04;
import app.factory.TargetFactory11;
import app.router.core.factory.AppInitializerFactory;
import app.factory.TargetFactory05;
import app.router.core.factory.AppStartupModuleFactory;
import app.router.core.factory.AppStartupTaskFactory;
import app.router.core.factory.CacheServiceImplFactory;
import app.router.core.factory.ConfigEntryFactory;
import app.router.core.factory.ConfigInitTaskFactory;
import app.router.core.factory.ConfigStartupTaskFactory;
import app.router.core.factory.ConfirmDialogServiceFactory;
import app.router.core.factory.DefaultInitServiceFactory;
import app.router.core.factory.DefaultTabServiceFactory;
import app.router.core.factory.DeferredInitTaskFactory;
import app.factory.TargetFactory12;
import app.factory.TargetFactory08;
import app.router.core.factory.InterruptServiceImplFactory;
import app.router.core.factory.LazyProviderFactory;
import app.router.core.factory.LazyServiceHolderFactory;
import app.router.core.factory.MapperItemFactory;
import app.router.core.factory.MenuItemPrimaryFactory;
import app.factory.TargetFactory02;
import app.router.core.factory.NetworkRunnerFactory;
import app.factory.TargetFactory09;
import app.router.core.factory.PageServiceImplFactory;
import app.router.core.factory.RegistryInitializerFactory;
import app.router.core.factory.ReminderServiceFactory;
import app.factory.TargetFactory07;
import app.router.core.factory.RouterServiceImplFactory;
import app.router.core.factory.SecondaryInitServiceFactory;
import app.router.core.factory.SecondaryInitTaskFactory;
import app.router.core.factory.ServiceImplFactory;
import app.router.core.factory.ServiceInitTaskFactory;
import app.router.core.factory.ServiceInitializerFactory;
import app.router.core.factory.StartupRunnerFactory;
import app.router.core.factory.StartupServiceFactory;
import app.factory.TargetFactory10;
import app.factory.TargetFactory01;
import app.router.core.factory.StatsServiceImplFactory;
import app.router.core.factory.TrueResultDispatcherFactory;
import app.nav.core.RouteRegistry;
import app.nav.core.RouteSpec;
import app.databinding3.AppStartupModule;
import app.service.ad.AdServiceImpl;
import app.service.cache.CacheServiceImpl;
import app.service.impl.ServiceImpl;
import callback.TrueResultDispatcher;
import app.privacy.holder.LazyServiceHolder;
import app.privacy.service.AppInfoService;
import lazyservice.LazyProvider;
import app.router.service.impl.AppRouteService;
import app.service.state.StateServiceImpl;
import app.service.stats.StatsServiceImpl;
import app.ads.core.InitRegistry;
import app.startup.init.ads.AdInitTask;
import app.ads.core.init.AdsInitService;
import app.analytics.dispatch.AnalyticsInitializer;
import app.analytics.dispatch.ServiceInitializer;
import ad.interstitial.ConfigInitTask;
import app.startup.init.config.ConfigStartupTask;
import app.init.service2.AdSdkInitializer;
import app.init.service2.DefaultInitService;
import app.event.EventInitService;
import app.init.service.alt.AltInitService;
import ads.interrupt.InterruptServiceImpl;
import ads.interrupt.SecondaryInitService;
import api.retrofit.NetworkRunner;
import app.init.service.AppInitService;
import app.init.service.RegistryInitializer;
import app.router.impl.StartupTaskA;
import app.databinding5.StartupTaskB;
import app.service.startup.AppStartupTask;
import app.service.startup.StartupRunner;
import app.startup.init.service.AppInitializer;
import app.config2.ServiceInitTask;
import app.config.error.spi.Initializer;

/**
 * Extends RouteRegistry for its put method and adds only the load override, so every registration
 * it contributes is written out literally in the body below, with no lookup, loop or condition
 * deciding which entries are added.
 */
public class ServiceLoader extends RouteRegistry {

    /**
     * Adds entries to the caller's map and returns nothing. Since the body has no branch, every
     * call makes the same put calls in the same order with the same key types. Calling it twice on
     * one map repeats every put with new spec and factory objects.
     */
    @Override
    public void load(Map map) {
        // Every RouteSpec in this method is built with the same constructor argument, 6; only its
        // public fields are set after construction.
        RouteSpec spec = new RouteSpec(6);
        // targetClass names the implementation class and provider holds a new factory instance for
        // the entry; here ApiMessage is paired with ApiMessageFactory.
        spec.targetClass = ApiMessage.class;
        spec.provider = new ApiMessageFactory();
        // alias is the empty string, feature is null and priority is 0 on every entry in this
        // method, so none of these three fields tells one spec from another here.
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        // minLevel takes only two values in this method: 0 for the Identified and NamedItem runs,
        // ConsentListener, ExtraMarker, the AppStartupModule entry and both Initializer runs, and
        // 2 for every other entry, including the two Object entries at the end.
        spec.minLevel = 0;
        // The key passed to put is Identified, while the spec carries the implementation class, so
        // the key and targetClass are different types, as they are in most entries below.
        put(Identified.class, spec, map);

        // A new RouteSpec replaces the previous one in the local variable instead of the same
        // object being edited again, so the field writes for this entry never touch the spec
        // already handed to put. Every later entry follows this pattern.
        spec = new RouteSpec(6);
        spec.targetClass = PageServiceImpl.class;
        spec.provider = new PageServiceImplFactory();
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        spec.minLevel = 0;
        // Second entry under Identified: put receives the same key twice in a row, with ApiMessage
        // first and PageServiceImpl second.
        put(Identified.class, spec, map);

        // Start of the NamedItem run: five consecutive entries use NamedItem as key, for
        // ReminderService, AppNamedItemService, MenuItemPrimary, MenuItemSecondary and
        // ConfigEntry.
        spec = new RouteSpec(6);
        spec.targetClass = ReminderService.class;
        spec.provider = new ReminderServiceFactory();
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        spec.minLevel = 0;
        put(NamedItem.class, spec, map);

        spec = new RouteSpec(6);
        spec.targetClass = AppNamedItemService.class;
        // Factory names do not always match the target's name: AppNamedItemService is paired with
        // MapperItemFactory, so the provider assignment, not the class name, shows which factory
        // an entry uses.
        spec.provider = new MapperItemFactory();
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        spec.minLevel = 0;
        put(NamedItem.class, spec, map);

        spec = new RouteSpec(6);
        spec.targetClass = MenuItemPrimary.class;
        spec.provider = new MenuItemPrimaryFactory();
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        spec.minLevel = 0;
        put(NamedItem.class, spec, map);

        spec = new RouteSpec(6);
        spec.targetClass = MenuItemSecondary.class;
        // Numbered factories such as TargetFactory02 are imported from app.factory, a different
        // package from the named factories in app.router.core.factory.
        spec.provider = new TargetFactory02();
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        spec.minLevel = 0;
        put(NamedItem.class, spec, map);

        spec = new RouteSpec(6);
        spec.targetClass = ConfigEntry.class;
        spec.provider = new ConfigEntryFactory();
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        spec.minLevel = 0;
        put(NamedItem.class, spec, map);

        // From here the keys are single marker or host types, each used once in this run, and
        // minLevel switches to 2; LazyServiceHolder under RouteMarker is the first such entry.
        spec = new RouteSpec(6);
        spec.targetClass = LazyServiceHolder.class;
        spec.provider = new LazyServiceHolderFactory();
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        spec.minLevel = 2;
        put(RouteMarker.class, spec, map);

        // StateServiceImpl is keyed by ConsentState and paired with the numbered TargetFactory01.
        spec = new RouteSpec(6);
        spec.targetClass = StateServiceImpl.class;
        spec.provider = new TargetFactory01();
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        spec.minLevel = 2;
        put(ConsentState.class, spec, map);

        spec = new RouteSpec(6);
        spec.targetClass = AdServiceImpl.class;
        spec.provider = new AdServiceImplFactory();
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        spec.minLevel = 2;
        put(BindingMarkerTwo.class, spec, map);

        spec = new RouteSpec(6);
        spec.targetClass = AppInfoService.class;
        spec.provider = new TargetFactory04();
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        spec.minLevel = 2;
        put(PrivacyHost.class, spec, map);

        spec = new RouteSpec(6);
        spec.targetClass = AppRouteService.class;
        spec.provider = new TargetFactory05();
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        spec.minLevel = 2;
        put(TabMarker.class, spec, map);

        spec = new RouteSpec(6);
        spec.targetClass = LazyProvider.class;
        spec.provider = new LazyProviderFactory();
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        spec.minLevel = 2;
        put(DialogMarker.class, spec, map);

        spec = new RouteSpec(6);
        spec.targetClass = CacheServiceImpl.class;
        spec.provider = new CacheServiceImplFactory();
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        spec.minLevel = 2;
        put(BindingMarkerThree.class, spec, map);

        spec = new RouteSpec(6);
        spec.targetClass = StatsServiceImpl.class;
        spec.provider = new StatsServiceImplFactory();
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        spec.minLevel = 2;
        put(BindingMarkerOne.class, spec, map);

        spec = new RouteSpec(6);
        spec.targetClass = ServiceImpl.class;
        spec.provider = new ServiceImplFactory();
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        spec.minLevel = 2;
        put(SheetMarker.class, spec, map);

        // Breaks the minLevel 2 pattern of the surrounding marker entries: TrueResultDispatcher
        // under ConsentListener keeps 0, as does ConfirmDialogService under ExtraMarker further
        // down.
        spec = new RouteSpec(6);
        spec.targetClass = TrueResultDispatcher.class;
        spec.provider = new TrueResultDispatcherFactory();
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        spec.minLevel = 0;
        put(ConsentListener.class, spec, map);

        // DefaultTabService is registered four times in this method, under ThemeMarker,
        // ServiceMarker, its own class and Object. Each registration builds its own
        // DefaultTabServiceFactory instance, so these specs share no provider object, and
        // replacing the class means updating all four.
        spec = new RouteSpec(6);
        spec.targetClass = DefaultTabService.class;
        spec.provider = new DefaultTabServiceFactory();
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        spec.minLevel = 2;
        put(ThemeMarker.class, spec, map);

        // Second marker entry with minLevel 0; ConfirmDialogService is keyed by ExtraMarker.
        spec = new RouteSpec(6);
        spec.targetClass = ConfirmDialogService.class;
        spec.provider = new ConfirmDialogServiceFactory();
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        spec.minLevel = 0;
        put(ExtraMarker.class, spec, map);

        // PageRepository is keyed by LiveDataHost and paired with the numbered TargetFactory09,
        // back at minLevel 2.
        spec = new RouteSpec(6);
        spec.targetClass = PageRepository.class;
        spec.provider = new TargetFactory09();
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        spec.minLevel = 2;
        put(LiveDataHost.class, spec, map);

        spec = new RouteSpec(6);
        spec.targetClass = RouterServiceImpl.class;
        spec.provider = new RouterServiceImplFactory();
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        spec.minLevel = 2;
        put(HostMarker.class, spec, map);

        // FallbackTabService appears three times, under ModuleMarker, its own class and Object,
        // each time with a new TargetFactory08 instance; the three entries must be changed
        // together.
        spec = new RouteSpec(6);
        spec.targetClass = FallbackTabService.class;
        spec.provider = new TargetFactory08();
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        spec.minLevel = 2;
        put(ModuleMarker.class, spec, map);

        // Same implementation and factory class as the ThemeMarker entry, now under ServiceMarker.
        spec = new RouteSpec(6);
        spec.targetClass = DefaultTabService.class;
        spec.provider = new DefaultTabServiceFactory();
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        spec.minLevel = 2;
        put(ServiceMarker.class, spec, map);

        // Here the key is the implementation class itself, so key and targetClass are the same
        // type, which no entry above does.
        spec = new RouteSpec(6);
        spec.targetClass = FallbackTabService.class;
        spec.provider = new TargetFactory08();
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        spec.minLevel = 2;
        put(FallbackTabService.class, spec, map);

        // Mirrors the previous entry for DefaultTabService, again with key and targetClass the
        // same class.
        spec = new RouteSpec(6);
        spec.targetClass = DefaultTabService.class;
        spec.provider = new DefaultTabServiceFactory();
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        spec.minLevel = 2;
        put(DefaultTabService.class, spec, map);

        // Ends the minLevel 2 stretch; from here through the last entry of the Initializer run
        // every spec uses 0.
        spec = new RouteSpec(6);
        spec.targetClass = AppStartupModule.class;
        spec.provider = new AppStartupModuleFactory();
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        spec.minLevel = 0;
        // The key is written fully qualified because the simple name AppInitializer is already
        // imported from app.startup.init.service and used as a targetClass further down. The two
        // are different types, and without the package prefix this key would resolve to the
        // imported one.
        put(app.router.init.AppInitializer.class, spec, map);

        // Start of the InitRegistry.Initializer run: fifteen consecutive entries share this nested
        // type as key, beginning with SecondaryInitService.
        spec = new RouteSpec(6);
        spec.targetClass = SecondaryInitService.class;
        spec.provider = new SecondaryInitServiceFactory();
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        spec.minLevel = 0;
        // InitRegistry.Initializer is a member type of InitRegistry and is distinct from the
        // top-level Initializer imported from app.config.error.spi, which keys the later run;
        // moving an entry between the runs changes its key type.
        put(InitRegistry.Initializer.class, spec, map);

        spec = new RouteSpec(6);
        spec.targetClass = ServiceInitTask.class;
        spec.provider = new ServiceInitTaskFactory();
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        spec.minLevel = 0;
        put(InitRegistry.Initializer.class, spec, map);

        spec = new RouteSpec(6);
        spec.targetClass = DefaultInitService.class;
        spec.provider = new DefaultInitServiceFactory();
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        spec.minLevel = 0;
        put(InitRegistry.Initializer.class, spec, map);

        // StartupTaskA and StartupTaskB come from different packages but sit next to each other in
        // this run, paired with TargetFactory07 and TargetFactory10.
        spec = new RouteSpec(6);
        spec.targetClass = StartupTaskA.class;
        spec.provider = new TargetFactory07();
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        spec.minLevel = 0;
        put(InitRegistry.Initializer.class, spec, map);

        spec = new RouteSpec(6);
        spec.targetClass = StartupTaskB.class;
        spec.provider = new TargetFactory10();
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        spec.minLevel = 0;
        put(InitRegistry.Initializer.class, spec, map);

        spec = new RouteSpec(6);
        spec.targetClass = EventInitService.class;
        spec.provider = new TargetFactory12();
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        spec.minLevel = 0;
        put(InitRegistry.Initializer.class, spec, map);

        spec = new RouteSpec(6);
        spec.targetClass = ServiceInitializer.class;
        spec.provider = new ServiceInitializerFactory();
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        spec.minLevel = 0;
        put(InitRegistry.Initializer.class, spec, map);

        spec = new RouteSpec(6);
        spec.targetClass = StartupRunner.class;
        spec.provider = new StartupRunnerFactory();
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        spec.minLevel = 0;
        put(InitRegistry.Initializer.class, spec, map);

        // Entries in this run reach put in source order; nothing in this method sorts them, and
        // their priority field holds the same 0 throughout.
        spec = new RouteSpec(6);
        spec.targetClass = ConfigInitTask.class;
        spec.provider = new ConfigInitTaskFactory();
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        spec.minLevel = 0;
        put(InitRegistry.Initializer.class, spec, map);

        spec = new RouteSpec(6);
        spec.targetClass = NetworkRunner.class;
        spec.provider = new NetworkRunnerFactory();
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        spec.minLevel = 0;
        put(InitRegistry.Initializer.class, spec, map);

        spec = new RouteSpec(6);
        spec.targetClass = AltInitService.class;
        spec.provider = new AltInitServiceFactory();
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        spec.minLevel = 0;
        put(InitRegistry.Initializer.class, spec, map);

        spec = new RouteSpec(6);
        spec.targetClass = AdsInitService.class;
        spec.provider = new AdsInitServiceFactory();
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        spec.minLevel = 0;
        put(InitRegistry.Initializer.class, spec, map);

        spec = new RouteSpec(6);
        spec.targetClass = RegistryInitializer.class;
        spec.provider = new RegistryInitializerFactory();
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        spec.minLevel = 0;
        put(InitRegistry.Initializer.class, spec, map);

        spec = new RouteSpec(6);
        spec.targetClass = SecondaryInitTask.class;
        spec.provider = new SecondaryInitTaskFactory();
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        spec.minLevel = 0;
        put(InitRegistry.Initializer.class, spec, map);

        // Last of the fifteen InitRegistry.Initializer entries, with DeferredInitTask paired with
        // DeferredInitTaskFactory.
        spec = new RouteSpec(6);
        spec.targetClass = DeferredInitTask.class;
        spec.provider = new DeferredInitTaskFactory();
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        spec.minLevel = 0;
        put(InitRegistry.Initializer.class, spec, map);

        // Start of the run keyed by the top-level Initializer imported from app.config.error.spi:
        // nine consecutive entries, beginning with InterruptServiceImpl.
        spec = new RouteSpec(6);
        spec.targetClass = InterruptServiceImpl.class;
        spec.provider = new InterruptServiceImplFactory();
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        spec.minLevel = 0;
        put(Initializer.class, spec, map);

        // AppInitializer here is the imported class from app.startup.init.service, used as a
        // targetClass, not the app.router.init.AppInitializer used as a key before the
        // InitRegistry.Initializer run.
        spec = new RouteSpec(6);
        spec.targetClass = AppInitializer.class;
        spec.provider = new AppInitializerFactory();
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        spec.minLevel = 0;
        put(Initializer.class, spec, map);

        spec = new RouteSpec(6);
        spec.targetClass = AdSdkInitializer.class;
        spec.provider = new AdSdkInitializerFactory();
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        spec.minLevel = 0;
        put(Initializer.class, spec, map);

        spec = new RouteSpec(6);
        spec.targetClass = AnalyticsInitializer.class;
        spec.provider = new AnalyticsInitializerFactory();
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        spec.minLevel = 0;
        put(Initializer.class, spec, map);

        spec = new RouteSpec(6);
        spec.targetClass = AppStartupTask.class;
        spec.provider = new AppStartupTaskFactory();
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        spec.minLevel = 0;
        put(Initializer.class, spec, map);

        spec = new RouteSpec(6);
        spec.targetClass = ConfigStartupTask.class;
        spec.provider = new ConfigStartupTaskFactory();
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        spec.minLevel = 0;
        put(Initializer.class, spec, map);

        spec = new RouteSpec(6);
        spec.targetClass = AdInitTask.class;
        spec.provider = new AdInitTaskFactory();
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        spec.minLevel = 0;
        put(Initializer.class, spec, map);

        // AppInitService is the only entry in this run whose provider is a numbered factory,
        // TargetFactory11.
        spec = new RouteSpec(6);
        spec.targetClass = AppInitService.class;
        spec.provider = new TargetFactory11();
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        spec.minLevel = 0;
        put(Initializer.class, spec, map);

        // Last entry of the Initializer run and the last spec in this method with minLevel 0.
        spec = new RouteSpec(6);
        spec.targetClass = StartupService.class;
        spec.provider = new StartupServiceFactory();
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        spec.minLevel = 0;
        put(Initializer.class, spec, map);

        // The two closing entries use Object as key, so this key receives the two tab services
        // after they were already registered under their markers and their own classes; minLevel
        // returns to 2, matching their other registrations.
        spec = new RouteSpec(6);
        spec.targetClass = FallbackTabService.class;
        spec.provider = new TargetFactory08();
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        spec.minLevel = 2;
        put(Object.class, spec, map);

        // Final put call. DefaultTabService follows FallbackTabService under Object, keeping the
        // fallback-then-default order used for the ModuleMarker and ServiceMarker pair and the
        // own-class pair above.
        spec = new RouteSpec(6);
        spec.targetClass = DefaultTabService.class;
        spec.provider = new DefaultTabServiceFactory();
        spec.alias = "";
        spec.feature = null;
        spec.priority = 0;
        spec.minLevel = 2;
        put(Object.class, spec, map);
    }
}
