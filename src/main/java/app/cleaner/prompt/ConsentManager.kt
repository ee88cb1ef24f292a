package app.cleaner.prompt

import android.content.Context
import app.cache.clean.feature.prompt.ui.AdHostBinding
import app.cache.clean.ui.CacheCleanCard
import app.cache.clean.ui.CacheCleanPrompt
import app.cache.clean.ui.ConsentPrompt
import app.cache.clean.ui.FiveSpec
import app.cache.clean.ui.FragmentPrompt
import app.cache.clean.ui.InterstitialAdScreen
import app.cache.clean.ui.IntroConfig
import app.cache.clean.ui.JunkScanTask
import app.cache.clean.ui.NavigationPrompt
import app.cache.clean.ui.PromoPage
import app.cache.clean.ui.PromoScreen
import app.cache.clean.ui.PromoSection
import app.cache.clean.ui.PromoSlide
import app.cache.clean.ui.ScanPromptSheet
import app.cache.clean.ui.SettingsEntry
import app.cache.clean.ui.SignInPrompt
import app.cache.clean.ui.SplashAdTask
import app.cache.clean.ui.ThirteenSpec
import app.cache.clean.ui.ShopBannerOverlay
import app.cache.clean.ui.PrivacyConsentStep
import app.cache.clean.ui.ActionSlide
import app.cache.clean.ui.PrivacyPolicyStep
import app.cache.clean.ui.PromoBannerOverlay
import app.cache.clean.ui.EventBannerOverlay
import app.cache.clean.ui.Resource
import app.module.theme.PromoBanner
import app.module.theme.ThemeModuleA
import app.module.theme.ThemeModuleB
import app.module.theme.ThemeModuleC
import app.module.theme.ThemeModuleD

/**
 * The cleaner functions by id (each a StoragePrompt) and the switches they read. Audit mode
 * (isAccepted, isPremium) makes a function report a plain text in place of a figure made up when
 * nothing was found; no code of the tree switches it on. Both result-page headers are allowed
 * (isPrimaryEnabled, isSecondaryEnabled): DetailFragment picks one of them.
 */
class ConsentManager {

    private val promptMap by lazy(MapFactory)

    init {
        promptMap.putAll(createPrompts())
    }

    fun getPrimary(): ConsentManager = this

    fun getKind(): PromptCategory = PromptCategory.DEFAULT

    fun getPrompts(): Map<Int, StoragePrompt> = promptMap

    fun findPrompt(id: Int): StoragePrompt? = promptMap[id]

    /** Starts the function with the given id, as its tile does. */
    fun show(context: Context, id: Int) {
        findPrompt(id)?.showWithCallback(context)
    }

    fun showPrompt(context: Context, id: Int) = show(context, id)

    fun isAccepted(): Boolean = false

    fun isPremium(): Boolean = false

    fun isPromptEnabled(): Boolean = isAccepted()

    fun isPrimaryEnabled(): Boolean = true

    fun isSecondaryEnabled(): Boolean = true

    fun isSecondaryBackupEnabled(): Boolean = false

    // By id, as each function's config names it (a config is read only when the function is used:
    // several colour their texts with hidden strings).
    private fun createPrompts(): Map<Int, StoragePrompt> = linkedMapOf(
        1 to AdHostBinding(), 2 to CacheCleanPrompt(), 3 to CacheCleanCard(), 5 to FiveSpec(), 6 to IntroConfig(), 7 to JunkScanTask(),
        8 to ScanPromptSheet(), 10 to FragmentPrompt(), 16 to PromoPage(),
        13 to ThirteenSpec(), 17 to SettingsEntry(), 18 to ConsentPrompt(), 20 to NavigationPrompt(), 21 to SplashAdTask(),
        22 to PromoSlide(), 24 to InterstitialAdScreen(), 26 to PromoSection(), 4 to PromoScreen(),
        SignInPrompt.MENU_ID_SIGN_IN to SignInPrompt(), 34 to ThemeModuleA(), 36 to ThemeModuleB(), 37 to ThemeModuleD(),
        38 to ThemeModuleC(), 9 to ShopBannerOverlay(), 12 to PrivacyConsentStep(), 28 to ActionSlide(), 29 to PrivacyPolicyStep(),
        11 to PromoBannerOverlay(), 14 to Resource(), 15 to EventBannerOverlay(), 30 to PromoBanner(),
    )

    companion object {
        private val holder by lazy(InstanceFactory)

        @JvmStatic
        fun getInstance(): ConsentManager = holder
    }
}
