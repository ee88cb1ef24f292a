package app.cleaner.prompt

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.dialog.content.ContentDialog
import app.download.model.Callback
import app.model2.IntPair
import app.model2.LayerConfig
import app.model2.ParcelItem
import app.onboarding.data.OnboardingStep
import app.process.FragmentNavigator
import app.ui.animation.fragment.AnimationFragment
import com.app.screens.AdActivity as LaunchActivity
import com.ralsaria.android.R

class FragmentStepHelper : Launcher {

    override fun prepare(context: Context, extra: ParcelItem) {
        LaunchActivity.start(context, extra)
    }

    override fun getPrimary(): LayerConfig {
        return LayerConfig("", R.raw.wac, IntPair(0, 51), IntPair(0, 51), IntPair(0, 51))
    }

    override fun getSecondary(): LayerConfig {
        return LayerConfig("", R.raw.ohq, IntPair(0, 125), IntPair(63, 125), IntPair(0, 62))
    }

    override fun getTertiary(): LayerConfig? {
        return LayerConfig("", R.raw.va7, IntPair(0, 66), IntPair(0, 66), IntPair(0, 66))
    }

    override fun showFirst(activity: FragmentActivity, container: ViewGroup, callback: Callback<Boolean>) {
        FragmentNavigator.replaceFragment(activity.supportFragmentManager, AnimationFragment.newInstance(callback), container.id)
    }

    override fun showSecond(activity: FragmentActivity, container: ViewGroup, callback: Callback<Boolean>) {
        FragmentNavigator.replaceFragment(activity.supportFragmentManager, ContentDialog.create(callback), container.id)
    }

    override fun showThird(activity: FragmentActivity, container: ViewGroup, callback: Callback<Boolean>) {
        FragmentNavigator.replaceFragment(activity.supportFragmentManager, OnboardingStep.create(callback), container.id)
    }
}
