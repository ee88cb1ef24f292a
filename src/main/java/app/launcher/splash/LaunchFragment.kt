/*
 * Builds the launch screen in code, then runs the view model's steps in order. The fragment passes
 * itself in as the host of those steps, and its SheetHost callbacks give the steps their answers.
 * runStep calls itself once per step, moving to the next index only after a step posts to its
 * ValueCallback. After the last step, openMain opens the main route and finishes the activity.
 */
package app.launcher.splash

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.agreement.dialog.AgreementDialog
import app.base.framework.ViewCacheFragment
import app.core.runtime.AppRuntime
import app.lifecycle.model.Trigger
import app.lifecycle.model.ValueCallback
import app.main.ui.agreement.dialog.ExitDialog
import app.menu.viewmodel.ActionListViewModel
import app.menu.viewmodel.SheetHost
import app.router.Router
import app.util.TextDecoder

/**
 * The launch screen (NavigationActivity's routed fragment): the app's icon and name while
 * ActionListViewModel's launch steps run one after the other. Each step starts after its delay and
 * the next waits for its answer. The privacy agreement is the dismiss step (AgreementDialog, and
 * ExitDialog when it is declined; declining that too closes the app). When the steps are done the
 * main screen opens (the home route) and the launcher closes.
 */
class LaunchFragment : ViewCacheFragment(), SheetHost {

    /**
     * Scoped to this fragment and created on first use, which happens in initViews.
     */
    private val viewModel by lazy { ViewModelProvider(this)[ActionListViewModel::class.java] }
    /**
     * Empty until initViews fills it; runStep reads it by index.
     */
    private var steps: List<Trigger> = emptyList()

    /**
     * The screen comes from createView below, not from a layout resource.
     */
    override fun getLayoutId(): Int = 0

    /**
     * The icon and label come from the app's own applicationInfo. The column holding them is
     * centred in a full frame.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val context = inflater.context
        val info = context.applicationInfo
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            addView(ImageView(context).apply { setImageDrawable(info.loadIcon(context.packageManager)) })
            addView(TextView(context).apply { text = info.loadLabel(context.packageManager) })
        }
        return FrameLayout(context).apply {
            addView(column, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }

    override fun initViews() {
        // The fragment is passed as both arguments, because it is the SheetHost that the steps
        // call back into.
        steps = viewModel.buildItems(this, this)
        runStep(0)
    }

    /**
     * Each call handles one index and returns quietly once the view is gone. Example with three
     * steps where step 1 has autoEnable false: step 0 runs after its delay, and its answer calls
     * runStep(1). Step 1 is skipped at once, so runStep(2) follows. Step 2 runs after its delay,
     * and its answer calls runStep(3). Since 3 >= size, openMain runs.
     */
    private fun runStep(index: Int) {
        val root = view ?: return
        if (index >= steps.size) {
            openMain()
            return
        }
        val step = steps[index]
        // A disabled step is skipped with no delay and no answer awaited.
        if (!step.autoEnable) {
            runStep(index + 1)
            return
        }
        root.postDelayed({
            // The view may have been destroyed while the delay ran, so it is checked again before
            // the step starts.
            if (view == null) return@postDelayed
            val answer = ValueCallback<Boolean>()
            // The observer is attached before condition.accept, so an answer posted while the step
            // runs is still delivered. The answer's value is ignored: true and false both move on
            // to the next step.
            answer.observe(viewLifecycleOwner) {
                // The observer is removed first, so a second post from the same step cannot start
                // the next step twice.
                answer.removeObservers(viewLifecycleOwner)
                runStep(index + 1)
            }
            step.condition.accept(answer)
        }, step.delayMs)
    }

    private fun openMain() {
        // Without an activity there is nothing to navigate from or finish, so nothing happens.
        val activity = activity ?: return
        Router.getInstance().build(TextDecoder.decode(byteArrayOf(), 211)).navigation(activity)
        // The launcher is finished only after navigation has been requested.
        activity.finish()
    }

    /**
     * Returns the manifest's dangerous permissions, as found by PermissionRequester.
     */
    override fun getPermissions(): Array<String> = PermissionRequester.appPermissions(requireContext())

    override fun onProgress(target: Long, current: Long) {}

    override fun onDismissed(callback: (Boolean) -> Unit) {
        // Once the policy has been accepted, this step answers true at once and shows no dialog.
        if (AppRuntime.isPolicyAccepted()) {
            callback(true)
            return
        }
        // A result of RESULT_OK counts as agreement; any other result moves on to the second
        // dialog.
        AgreementDialog.newInstance().show2(childFragmentManager, AgreementDialog::class.java.simpleName)
            .subscribe { code -> if (code == Activity.RESULT_OK) onAgreed(callback) else askAgain(callback) }
    }

    /** The second chance: ExitDialog; declining it closes the app. */
    private fun askAgain(callback: (Boolean) -> Unit) {
        ExitDialog.newInstance().show2(childFragmentManager, ExitDialog::class.java.simpleName)
            .subscribe { code -> if (code == Activity.RESULT_OK) onAgreed(callback) else activity?.finish() }
    }

    private fun onAgreed(callback: (Boolean) -> Unit) {
        // The login-state flag is set before the step answers, so anything observing it sees true
        // before the next step runs.
        AppRuntime.getConfig().observeLoginState().value = true
        callback(true)
    }

    /**
     * These three host steps answer true at once.
     */
    override fun onSelected(callback: (Boolean) -> Unit) = callback(true)

    override fun postCount(callback: (Boolean) -> Unit) = callback(true)

    override fun onCancelled(callback: (Boolean) -> Unit) = callback(true)
}
