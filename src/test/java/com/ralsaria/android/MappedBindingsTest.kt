package com.ralsaria.android

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.viewmodel.BaseBindingAdapter
import app.cards.ui.adapter.ToggleIconAdapter
import app.ui.adapter2.GroupAdapter
import app.ui.binding6.GroupItemBinding
import app.ui.binding6.ToggleIconItemBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Each layout of the built mappers' bindings inflates through DataBindingUtil to the binding its mapper creates. */
@RunWith(RobolectricTestRunner::class)
class MappedBindingsTest {
    private val layouts = listOf(
        R.layout.ed7 to app.sdk.ui.binding.AppSession::class.java,
        R.layout.vdj to app.sdk.ui.binding.ActivityTracker::class.java,
        R.layout.o0u to app.sdk.ui.binding.RuleException::class.java,
        R.layout.hhe to app.sdk.ui.binding.AdMetadata::class.java,
        R.layout.vgk to app.sdk.ui.binding.ApiMessage::class.java,
        R.layout.z2f to app.sdk.ui.binding.FeatureFlags::class.java,
        R.layout.dr5 to app.sdk.ui.binding.Resource::class.java,
        R.layout.d6w to app.sdk.ui.binding.Analytics::class.java,
        R.layout.z1j to app.sdk.ui.binding.RecordJsonStore::class.java,
        R.layout.znd to app.sdk.ui.binding.ExitDialog::class.java,
        R.layout.l1m to app.sdk.ui.binding.AnimationProvider::class.java,
        R.layout.rnj to app.sdk.ui.binding.ListBinding::class.java,
        R.layout.up6 to app.sdk.ui.binding.GridBinding::class.java,
        R.layout.sg0 to app.sdk.ui.binding.SheetBinding::class.java,
        R.layout.h8_ to app.sdk.ui.binding.ButtonBinding::class.java,
        R.layout.x98 to app.sdk.ui.binding.TextBinding::class.java,
        R.layout.i4b to app.sdk.ui.binding.CardBinding::class.java,
        R.layout.wpj to app.sdk.ui.binding.ChipBinding::class.java,
        R.layout.jzm to app.sdk.ui.binding.PanelBinding::class.java,
        R.layout.m2w to app.sdk.ui.binding.HeaderBinding::class.java,
        R.layout.activity_notice to lib.app.feature.databinding.ActivityNoticeBinding::class.java,
        R.layout.j51 to app.binding.generated.layout.LayoutBinder10::class.java,
        R.layout.ffj to app.binding.generated.layout.LayoutBinder11::class.java,
        R.layout.xlp to app.binding.generated.layout.LayoutBinder12::class.java,
        R.layout.ctj to app.binding.generated.layout.LayoutBinder1::class.java,
        R.layout.nlq to app.binding.generated.layout.LayoutBinder2::class.java,
        R.layout.rnf to app.binding.generated.layout.LayoutBinder3::class.java,
        R.layout.ur5 to app.binding.generated.layout.LayoutBinder4::class.java,
        R.layout.yml to app.binding.generated.layout.LayoutBinder5::class.java,
        R.layout.xxb to app.binding.generated.layout.LayoutBinder6::class.java,
        R.layout.wyl to app.binding.generated.layout.LayoutBinder7::class.java,
        R.layout.jyq to app.binding.generated.layout.LayoutBinder8::class.java,
        R.layout.lyi to app.binding.generated.layout.LayoutBinder9::class.java,
        R.layout.ze3 to app.binding.generated.mapper.databinding.LayoutFourBinding::class.java,
        R.layout.flv to app.binding.generated.mapper.databinding.LayoutOneBinding::class.java,
        R.layout.yo9 to app.binding.generated.mapper.databinding.LayoutThreeBinding::class.java,
        R.layout.n5u to app.binding.generated.mapper.databinding.LayoutTwoBinding::class.java,
        R.layout.olo to app.binding.main.databinding.LayoutBinder::class.java,
        R.layout.ait to app.binding.main.databinding.ToolbarBinder::class.java,
        R.layout.nrl to app.binding.main.view.databinding.ContentBinding::class.java,
        R.layout.zov to app.binding.main.view.databinding.DetailBinding::class.java,
        R.layout.xxz to app.binding.main.view.databinding.ItemBinding::class.java,
        R.layout.k4b to app.binding6.databinding.AdMetadata::class.java,
        R.layout.m8p to app.binding6.databinding.PrimaryBindingImpl::class.java,
        R.layout.ftk to app.binding6.databinding.SecondaryBindingImpl::class.java,
        R.layout.mfm to app.binding6.databinding.TertiaryBindingImpl::class.java,
        R.layout.j8r to app.data.repo.LayoutBinding07::class.java,
        R.layout.gp_ to app.data.repo.bindings.LayoutBinding01::class.java,
        R.layout.rga to app.data.repo.bindings.LayoutBinding02::class.java,
        R.layout.vfs to app.data.repo.bindings.LayoutBinding03::class.java,
        R.layout.ev7 to app.data.repo.bindings.LayoutBinding04::class.java,
        R.layout.w6w to app.data.repo.bindings.LayoutBinding05::class.java,
        R.layout.lvc to app.data.repo.bindings.LayoutBinding06::class.java,
        R.layout.bv7 to app.data.repo.bindings.LayoutBinding08::class.java,
        R.layout.wuj to app.data.repo.bindings.LayoutBinding09::class.java,
        R.layout.t61 to app.data.repo.bindings.LayoutBinding10::class.java,
        R.layout.l08 to app.data.repo.bindings.LayoutBinding11::class.java,
        R.layout.n69 to app.data.repo.bindings.LayoutBinding12::class.java,
        R.layout.akg to app.data.repo.bindings.LayoutBinding13::class.java,
        R.layout.xv7 to app.data.repo.bindings.LayoutBinding14::class.java,
        R.layout.oby to app.data.repo.bindings.LayoutBinding15::class.java,
        R.layout.uik to app.data.repo.bindings.LayoutBinding16::class.java,
        R.layout.al_ to app.data.repo.bindings.LayoutBinding17::class.java,
        R.layout.t8x to app.data.repo.bindings.LayoutBinding18::class.java,
        R.layout.w5_ to app.data.repo.bindings.LayoutBinding19::class.java,
        R.layout.hej to app.databinding.layouts.ConstraintCameraBinding::class.java,
        R.layout.sm3 to app.databinding.layouts.LinearButtonBinding::class.java,
        R.layout.dne to app.databinding.layouts.LinearTextBinding::class.java,
        R.layout.k8b to app.databinding.layouts.SingleFrameBinding::class.java,
        R.layout.ww6 to app.feature.main.core.databinding.ActivityTracker::class.java,
        R.layout.p2_ to app.feature.main.core.databinding.ButtonItemBinding::class.java,
        R.layout.kad to app.main.feature.databinding.layout.ActivityTracker::class.java,
        R.layout.krf to app.main.feature.databinding.layout.KrfLayoutBinding::class.java,
        R.layout.qoo to app.main.ui.databinding.LayoutFiveBinding::class.java,
        R.layout.z8f to app.main.ui.databinding.LayoutFourBinding::class.java,
        R.layout.tqx to app.main.ui.databinding.LayoutOneBinding::class.java,
        R.layout.f3i to app.main.ui.databinding.LayoutThreeBinding::class.java,
        R.layout.mqm to app.main.ui.databinding.LayoutTwoBinding::class.java,
        R.layout.f2v to app.ui.binding.ButtonLabelItemBinding::class.java,
        R.layout.oc3 to app.ui.binding.IconLabelItemBinding::class.java,
        R.layout.qlu to app.ui.binding.IconListItemBinding::class.java,
        R.layout.pjk to app.ui.binding.RecyclerItemBinding::class.java,
        R.layout.xbf to app.ui.binding2.CheckableItemBinding::class.java,
        R.layout.cj_ to app.ui.binding2.ListPanelBinding::class.java,
        R.layout.cwe to app.ui.binding2.RecyclerItemBinding::class.java,
        R.layout.t4r to app.ui.binding2.TextItemBinding::class.java,
        R.layout.nus to app.ui.core.databinding.layout.AnimationProvider::class.java,
        R.layout.azb to app.ui.core.databinding.layout.ApiMessage::class.java,
        R.layout.lq4 to app.ui.core.databinding.layout.ButtonBinding::class.java,
        R.layout.uqz to app.ui.core.databinding.layout.CardBinding::class.java,
        R.layout.nk to app.ui.core.databinding.layout.DialogBinding::class.java,
        R.layout.k5p to app.ui.core.databinding.layout.ExitDialog::class.java,
        R.layout.rd5 to app.ui.core.databinding.layout.ListItemBinding::class.java,
        R.layout.ptt to app.ui.core.databinding.layout.Resource::class.java,
        R.layout.c6w to app.ui.core.databinding.layout.RuleException::class.java,
        R.layout.g__ to app.ui.core.databinding.layout.SplashBinding::class.java,
        R.layout.jeg to app.ui.core.databinding.layout.TextCardBinding::class.java,
        R.layout.fr3 to app.ui.core.databinding.layout.TitleBarBinding::class.java,
        R.layout.m8r to app.ui.core.databinding.layout.ToolbarBinding::class.java,
        R.layout.z to app.ui.databinding.layout.FontScaleTextBindingImpl::class.java,
        R.layout.a2v to app.ui.databinding.layout.ProgressOverlayBindingImpl::class.java,
        R.layout.qln to app.ui.databinding.layout.RunningBorderBindingImpl::class.java,
        R.layout.mk to app.ui.databinding.layout.SwipeRecyclerBindingImpl::class.java,
        R.layout.wmy to app.ui.databinding.layout.WebPageBindingImpl::class.java,
        R.layout.cxc to app.ui.home.binding.CxcLayoutBinder::class.java,
        R.layout.xh4 to app.ui.home.binding.HomeBinding::class.java,
        R.layout.q4 to app.ui.home.binding.Q4LayoutBinder::class.java,
        R.layout.qv_ to app.ui.home.binding.QvLayoutBinder::class.java,
        R.layout.ltk to app.ui.widget.core.module.databinding.CardItemBinding::class.java,
        R.layout.e1m to app.ui.widget.core.module.databinding.CellItemBinding::class.java,
        R.layout.mxw to app.ui.widget.core.module.databinding.EntryItemBinding::class.java,
        R.layout.nfd to app.ui.widget.core.module.databinding.ListRowBinding::class.java,
        R.layout.xgp to app.ui.widget.core.module.databinding.RowItemBinding::class.java,
        // bindings whose root is the layout's root view
        R.layout.fsd to app.databinding.layout2.LayoutBindingImpl::class.java,
        R.layout.sp to app.databinding.layout2.ImageTextBindingAlt::class.java,
        R.layout.ka1 to app.databinding.generated.layout.FrameLayoutBinding::class.java
    )

    @Test
    fun eachLayoutInflatesToItsBinding() {
        // the app theme, as an Activity gives it: material views (TabLayout) need a MaterialComponents theme
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val wrong = layouts.mapNotNull { (layout, expected) ->
            val result = runCatching { DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false) }
            val binding = result.getOrNull()
            val got = binding?.javaClass
            if (got == expected && DataBindingUtil.getBinding<ViewDataBinding>(binding!!.root) === binding) null
            else "${inflater.context.resources.getResourceEntryName(layout)}: ${got?.name ?: result.exceptionOrNull()}"
        }
        assertEquals(emptyList<String>(), wrong)
    }

    /**
     * A list row's tag names another layout too, so DataBindingUtil.bind cannot find its binding: the
     * adapters inflate their rows by layout id, and each row's holder carries its binding (the junk
     * clean's toggle rows; the account book's groups, whose convert reads the holder's binding).
     */
    @Test
    fun listRowsCarryTheirBindings() {
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val toggle = ToggleIconAdapter().onCreateViewHolder(LayoutInflater.from(parent.context), parent)
        assertTrue((toggle as BaseBindingAdapter.BindingViewHolder<*, *>).binding is ToggleIconItemBinding)
        val group = GroupAdapter().onCreateViewHolder(parent, 0)
        assertTrue((group as BaseDataBindingHolder<*>).dataBinding is GroupItemBinding)
    }
}
