/*
 * Base activity that runs a fixed creation sequence and makes sure the release callback fires only
 * once. onCreate calls onPrepare and then checkRequirements. If that check fails,
 * onRequirementsFailed runs, finishing the activity by default, and initContent is skipped.
 */
package app.base.framework

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.qq.e.base.IBase
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

abstract class BaseActivity: AppCompatActivity(), IBase {

    private var released = false
    /**
     * Holds the result of checkRequirements from onCreate and is true before onCreate runs.
     */
    var initOk = true
        private set

    abstract fun initContent()

    fun scope(): CoroutineScope = lifecycleScope

    open fun checkRequirements(): Boolean {
        return true
    }

    open fun getPageName(): String = ""

    open fun onPrepare(savedInstanceState: Bundle?) {
    }


    open fun onRequirementsFailed() {
        finish()
    }

    open fun onRelease() {

    }

    open fun onExit() {
        finish()
    }

    /**
     * onRelease runs at most once: in onPause when the activity is finishing, which comes before
     * onDestroy, or otherwise in onDestroy.
     */
    private fun releaseOnce() {
        if(!released) {
            released = true
            onRelease()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPrepare(savedInstanceState)
        initOk = checkRequirements()
        if(!initOk) {
            onRequirementsFailed()
        } else {
            initContent()
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        releaseOnce()
    }

    public override fun onPause() {
        super.onPause()
        if(this.isFinishing) {
            releaseOnce()
        }
    }

    var reference = AtomicReference<Any>()



}
