package app.base.framework

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * Base of the app's dialog-style pages (BaseDialogActivity and the storage-folder grant page): on
 * create the content is set up first, then the views, the start data and the page's data; on
 * destroy the page cleans up.
 */
abstract class AdHostBinding : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupContent()
        initView()
        onInit(savedInstanceState)
        initData()
    }

    open fun setupContent() {}

    open fun initView() {}

    open fun onInit(savedInstanceState: Bundle?) {}

    open fun initData() {}

    open fun onCleanup() {}

    /** The page's coroutines, ended with the page. */
    fun activityScope(): CoroutineScope = lifecycleScope

    fun finishPage() = finish()

    override fun onDestroy() {
        onCleanup()
        super.onDestroy()
    }
}
