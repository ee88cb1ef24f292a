/*
 * Walks the user through wallpaper setup when the fragment first resumes. If
 * MemoryWallpaperService is already the current wallpaper, the fragment closes itself. Otherwise
 * it checks a runtime permission and, once that is held, opens a settings screen aimed at the
 * service. Closing always goes through dismissSelf, which emits -2 on the controller behind
 * showDialogForResult and then removes the fragment. A returningFromSettings flag connects opening
 * settings with the resume that follows.
 */
package app.permission.setup

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.protect.strings.StringDecoder
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.atomic.AtomicBoolean
import app.base.framework.ViewCacheFragment
import app.log2.Logger
import app.ui.dialog.DefaultDialogObservable
import app.prefs3.EventReporter
import app.core.util.WallpaperChecker
import app.security.strings.codec.AltStringDecoder

class PermissionFragment : ViewCacheFragment() {
    /**
     * Set when the settings screen is launched. onResume consumes it with compareAndSet, so only
     * the first resume after that launch dismisses the fragment.
     */
    private val returningFromSettings = AtomicBoolean(false)
    private val logger by lazy {
        Logger.getLogger(StringDecoder.decode(byteArrayOf(), 174))
    }
    private val controller by lazy { DefaultDialogObservable(this) }
    /**
     * Makes the wallpaper and permission check run once per fragment instance instead of on every
     * resume.
     */
    private var firstResume = true

    override fun initViews() {
    }

    private fun checkOverlayPermission() {
        val isOurWallpaperActive = WallpaperChecker.isCurrentWallpaper(requireContext())
        logger.log(StringDecoder.decode(byteArrayOf(), 185) + isOurWallpaperActive)

        // When our wallpaper is already active there is nothing to set up, so the fragment closes
        // itself.
        if (!isOurWallpaperActive) {
            requestPermissionIfNeeded()
        } else {
            dismissSelf()
        }
    }

    private fun requestPermissionIfNeeded() {
        val hasPermission = requireContext().checkSelfPermission(
            AltStringDecoder.decode(byteArrayOf(), 245)
        ) == PackageManager.PERMISSION_GRANTED

        logger.log(AltStringDecoder.decode(byteArrayOf(), 107) + hasPermission)

        // If the permission is already held, the runtime prompt is skipped and the settings screen
        // opens directly.
        if (hasPermission) {
            openSettingsActivity(requireContext())
        } else {
            // onRequestPermissionsResult only acts on request code 101 and ignores results with
            // any other code.
            requestPermissions(arrayOf(), 101)
        }
    }


    private fun openSettingsActivity(context: Context) {
        Intent(
            AltStringDecoder.decode(byteArrayOf(), 93)
        ).apply {
            // The extra holds a ComponentName for MemoryWallpaperService, built from the context
            // that was passed in.
            putExtra(
                AltStringDecoder.decode(byteArrayOf(), 113),
                ComponentName(context, MemoryWallpaperService::class.java) // 使用传入的 context
            )
            context.startActivity(this) // 使用传入的 context 启动 activity
            EventReporter.sendSimpleEventP()
            // Set after startActivity so that the next onResume treats the return from settings as
            // the end of the flow.
            returningFromSettings.set(true)
            logger.log(StringDecoder.decode(byteArrayOf(), 188))
        }
    }

    private fun dismissSelf() {
        // Emits -2 to the stream returned by showDialogForResult before removing this fragment.
        controller.emit(-2)
        parentFragmentManager.beginTransaction().remove(this).commit()
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode != 101) {
            return
        }
        // An empty grantResults array also counts as all granted, because none() is true when
        // there are no elements.
        val allGranted = grantResults.none { it == PackageManager.PERMISSION_DENIED }
        logger.log(AltStringDecoder.decode(byteArrayOf(), 24) + allGranted)
        if (allGranted) {
            openSettingsActivity(requireContext()) // 使用requireContext()
        } else {
            // 给用户提示
            Toast.makeText(
                requireContext(),
                AltStringDecoder.decode(byteArrayOf(), 248),
                Toast.LENGTH_SHORT
            ).show()
            dismissSelf() // 关闭Fragment
        }
    }

    /**
     * The settings-return check runs before the first-resume check. Once firstResume is cleared, a
     * later resume dismisses the fragment only if returningFromSettings was set.
     */
    override fun onResume() {
        super.onResume()

        // 检查是否是从设置页返回
        if (returningFromSettings.compareAndSet(true, false)) {
            logger.log(StringDecoder.decode(byteArrayOf(), 121))
            dismissSelf()
        }

        // 首次恢复时检查权限
        if (firstResume) {
            checkOverlayPermission()
            firstResume = false // 标记已执行过首次逻辑

        }
    }

    fun showDialogForResult(manager: FragmentManager, tarTag: String): Observable<Int> {
        // The returned Observable comes from the same controller that dismissSelf emits -2
        // through.
        return controller.add(manager, tarTag, this)
    }

    override fun clearViewCache() {
    }

    override fun getLayoutId() = 0
}
