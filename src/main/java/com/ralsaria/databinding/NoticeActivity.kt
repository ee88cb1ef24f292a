/*
 * Shows a notice screen. initData tints the system bars with the theme color. bindEvents hosts a
 * routed fragment in the container, wires the action and back buttons, then fills the content text
 * from two intent extras. The action button opens a router destination, marks the notice store as
 * read and closes the activity, while the back image only closes it. The view model comes from
 * ViewModelProvider, so it is scoped to this activity.
 */
package com.ralsaria.databinding

import android.os.Bundle
import android.text.Html
import androidx.lifecycle.ViewModelProvider
import com.guard.strings.StringDecoder
import com.strings.codec.StringDecoder as CountDecoder
import app.text.codec.bytes.table.TextDecoder as TimeDecoder
import com.ralsaria.android.R
import app.binding.viewmodel.BaseBindingActivity as BaseVmActivity
import lib.app.feature.databinding.ActivityNoticeBinding
import lib.app.feature.notice.data.NoticeStore
import lib.app.feature.notice.viewmodel.NoticeViewModel
import app.process.FragmentNavigator as FragmentHelper
import app.coroutine.StatusBarUtils as StatusBarHelper
import app.launcher.splash.setThrottledClickHandler
import app.util3.DateUtils
import app.coroutine.ThemeUtils
import app.router.Router
import lib.security.string.codec.impl.StringCipher

/**
 * 通知页：展示通知内容，可跳转到指定页面或直接返回。
 */
class NoticeActivity : BaseVmActivity<ActivityNoticeBinding, NoticeViewModel>() {

    companion object {
        @JvmField
        val EXTRA_NOTICE_COUNT: String = StringDecoder.decode(byteArrayOf(), 17)

        @JvmField
        val EXTRA_NOTICE_TIME: String = StringDecoder.decode(byteArrayOf(), 232)
    }

    override fun getLayoutResId(): Int = R.layout.activity_notice

    override fun initData(bundle: Bundle?) {
        StatusBarHelper.setBarColors(window, ThemeUtils.getThemeColor(this))
    }

    override fun bindEvents() {
        FragmentHelper.navigateToRoute(
            supportFragmentManager,
            StringCipher.decode(byteArrayOf(), 21),
            binding.container.id
        )
        // Route navigation is started first, then NoticeStore is marked read, and finish closes
        // this screen last.
        binding.actionButton.setThrottledClickHandler {
            Router.getInstance().build(StringCipher.decode(byteArrayOf(), 66)).navigation()
            NoticeStore.markRead()
            finish()
        }
        binding.backImage.setThrottledClickHandler {
            finish()
        }
        // A missing extra defaults to 0 here and to 0L below, and either default sends the screen
        // to the empty-content branch.
        val noticeType = intent.getIntExtra(CountDecoder.decode(byteArrayOf(), 255), 0)
        val noticeDate = intent.getLongExtra(
            TimeDecoder.decode(byteArrayOf(), 7),
            0L
        )
        // Both values must be positive, so type 3 with date 0 still shows the empty text.
        // Otherwise the format string gets the type and the date formatted with DATE_FORMAT joined
        // to the default formatTime output, and the result is rendered as HTML.
        if (noticeType > 0 && noticeDate > 0) {
            binding.contentText.text = Html
                .fromHtml(
                    getString(
                        R.string.notice_content_format,
                        noticeType,
                        DateUtils.formatTime(noticeDate, DateUtils.DATE_FORMAT) +
                            DateUtils.formatTime(noticeDate)
                    )
                )
        } else {
            binding.contentText.text = getString(R.string.notice_content_empty)
        }
    }

    /**
     * Nothing is cached here, so there is nothing to release.
     */
    override fun clearViewCache() {
    }

    override fun createViewModel(): NoticeViewModel =
        ViewModelProvider(this).get(NoticeViewModel::class.java)
}
