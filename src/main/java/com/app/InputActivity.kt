/*
 * An activity with a text field whose text is either saved for the home-screen widget or resolved
 * to a config URL and opened in a web view. initData fills the field from an intent extra, logs
 * it, puts the cursor at the end and shows the keyboard after a delay. The confirm button saves
 * the text, refreshes the widgets and closes the screen. The search action on the keyboard and the
 * submit button both call submitInput. They close the activity only when a URL was resolved;
 * otherwise a toast appears and the activity stays open.
 */
package com.app

import android.os.Bundle
import android.os.Handler
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.common.text.codec.impl.TextDecoder
import app.util2.StringHelper
import app.session.SessionTokenStore
import app.core.base.manager.ActivityTracker
import app.base2.SimpleActivity
import app.ui.binding.base.BaseBindingActivity
import app.coroutine.KeyboardUtils as ItemListBinder
import app.coroutine.StatusBarUtils
import app.solvevik.init.SolveVikInitializer
import app.core.page.input.databinding.InputBinding
import app.widget.manager.AppWidgetUpdater
import com.quarevel.webview.WebViewActivity
import com.dye.WidgetUpdateProvider
import com.q.codec.StringDecoder
import com.codec.strings.StringDecoder as WidgetStringDecoder
import com.qq.e.base.IBase
import com.ralsaria.android.R

class InputActivity:BaseBindingActivity<InputBinding, SimpleActivity>(),
    IBase {

    companion object {

        @JvmField
        val tag = TextDecoder.decode(byteArrayOf(),41)

    }

    /**
     * A no-argument Handler uses the looper of the thread that creates it, here the main thread
     * during construction.
     */
    private val handler = Handler()

    override fun createViewModel(): SimpleActivity {
        return ViewModelProvider(this).get(SimpleActivity::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.fr3
    }
    override fun initViews() {

        // The text is saved before finish, whether or not it is empty.
        binding.confirmButton.setOnClickListener {
            saveAndClose()
            finish()
        }

        // Returning true consumes the search action even when submission fails; any other action
        // returns false and is left to default handling.
        binding.inputEdit.setOnEditorActionListener({ v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if(submitInput()){
                    finish()
                }
                true
            } else{
                false
            }
        })

        binding.submitButton.setOnClickListener {
            if(submitInput()){
                finish()
            }
        }
    }

    private fun submitInput() : Boolean {
        val text = binding.inputEdit.text.toString()
        val configUrl = SolveVikInitializer.resolveConfig(text)
        // A null or empty result means the text did not resolve to a config.
        if(configUrl.isNullOrEmpty()){
            Toast.makeText(this, TextDecoder.decode(byteArrayOf(),139), Toast.LENGTH_SHORT).show()
            return false
        }else{
            // The web view receives both the raw text and the resolved URL.
            WebViewActivity.start(this,text,configUrl,2)
            return true
        }
    }

    override fun bindListeners() {

    }

    override fun initData(bundle: Bundle?) {
        ActivityTracker.getInstance().addActivity(this)
        // The 500 ms delay makes the keyboard request run after the activity's views have been set
        // up.
        handler.postDelayed({
            ItemListBinder.showKeyboard(binding.inputEdit)
        },500)
        // Both the framework and support action bars are hidden, so whichever one is present goes
        // away.
        actionBar?.hide()
        supportActionBar?.hide()
        window.let { window ->
            StatusBarUtils.setStatusBarTransparent(window)
        }
        // A missing intent or extra gives an empty string, so the field starts empty.
        val oldText = intent?.getStringExtra(WidgetStringDecoder.decode(byteArrayOf(),159)) ?: ""
        SessionTokenStore.info(StringDecoder.decode(byteArrayOf(),22),
            StringHelper.appendDecoded(byteArrayOf(),167, StringBuilder(), oldText))
        binding.inputEdit.setText(oldText)
        // A selection at the text length puts the cursor after the last character, e.g. index 5
        // for "hello".
        var length = binding.inputEdit.text?.length ?: 0
        binding.inputEdit.setSelection(length)
    }

    private fun saveAndClose() {
        val text = binding.inputEdit.text.toString()
        WidgetUpdateProvider.saveText(text)
        AppWidgetUpdater.refreshWidgets()
    }



}
