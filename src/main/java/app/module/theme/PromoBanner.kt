/*
 * Supplies a storage prompt's icon, card data and the fragments it places into a host container.
 * attachTo and showFragmentByType each put a fragment into the container whose id is group.id, and
 * displayIn does nothing. createConfig builds the DownloadItem that describes the card, with the
 * anchor state, an unpaused flag and a styled error span.
 */
package app.module.theme

import android.graphics.Color
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.text.decode.StringDecoder
import com.ralsaria.android.R
import app.binding.util.SpanHelper
import app.download.model.Callback
import app.model2.CardType
import app.model2.DownloadItem
import app.model2.ClickEvent as PermissionFragment
import app.cleaner.prompt.StoragePrompt
import app.onboarding.step.TextOnlyFragment as GuideFragment
import app.dialog.content.ContentDialog as ResultFragment
import app.process.FragmentNavigator
import app.security.strings.codec.impl.StringCipher

class PromoBanner : StoragePrompt() {

  override fun hasExtraAction() = true

  /**
   * The callback is never invoked on this path, so a caller waiting on it gets no result from
   * here.
   */
  override fun displayIn(activity: FragmentActivity, group: ViewGroup, callback: Callback<Boolean>) {
    // No-op
  }

  override fun attachTo(activity: FragmentActivity, group: ViewGroup, callback: Callback<Boolean>) {
    // The callback is passed to the fragment's create method rather than called here, so the
    // result is reported from inside ResultFragment.
    FragmentNavigator.showFragment(activity.supportFragmentManager,
      ResultFragment.create(callback),
      group.id)
  }

  override fun showFragmentByType(
    activity: FragmentActivity, group: ViewGroup,
    permission: PermissionFragment) {
    // The permission argument is not read: every type shows a new GuideFragment in the same
    // container.
    FragmentNavigator.showFragment(
      activity.supportFragmentManager,
      GuideFragment(), group.id
    )
  }

  override fun getIconRes() = R.drawable.t3e

  override fun createConfig(): DownloadItem {
    // The error field is a span built by applyColorAndSize, and its colour comes from
    // Color.parseColor, which throws IllegalArgumentException if the decoded text is not a valid
    // colour string.
    return DownloadItem(
      30,
      StringDecoder.decode(byteArrayOf(), 88),
      StringCipher.decode(byteArrayOf(), 255),
      StringDecoder.decode(byteArrayOf(), 35),
      "",
      StringDecoder.decode(byteArrayOf(), 43),
      "", "", "",
      state = CardType.anchor,
      error = SpanHelper.applyColorAndSize(
        StringCipher.decode(byteArrayOf(), 112),
        StringCipher.decode(byteArrayOf(), 183),
        30,
        Color.parseColor(StringDecoder.decode(byteArrayOf(), 18)), true
      ),
      paused = false
    )
  }
}
