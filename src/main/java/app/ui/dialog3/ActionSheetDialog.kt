/*
 * Confirmation dialog for a batch of RecycledItem entries. The caller passes the items and a mode
 * string through setItems before the view is created. createBinding then inflates the layout, and
 * setupViews uses the mode to choose the empty or content panel, wires the three buttons and fills
 * the summary texts from the item count and the first item's MIME type. The commit button turns
 * each item into an action queued on TaskQueue, then calls the listener's delete and dismisses the
 * dialog. The confirm button calls onConfirm and dismisses.
 */
package app.ui.dialog3

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.cache.sync.ActionFactory
import app.core.codec.TextDecoder
import app.databinding.dialog3.ActionSheetDialogBinding
import app.recycle.model.RecycledItem
import app.task.queue.TaskQueue
import app.tracking.events.SpanUtils
import app.ui.dialog.BaseDialogFragment2
import app.ui.drawable.RoundRectDrawable
import app.binding.util.SpanHelper as HighlightUtils
import com.codec.strings.StringDecoder
import com.ralsaria.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ActionSheetDialog: BaseDialogFragment2() {
    private lateinit var binding: ActionSheetDialogBinding
    private var listener: ConfirmListener? = null
    /**
     * The dialog's own list. setItems replaces its contents instead of keeping the caller's list.
     */
    private val items = mutableListOf<RecycledItem>()
    /**
     * Compared against two decoded strings in setupViews. If it matches neither, both panels keep
     * their layout visibility.
     */
    private var mode = "";

    private fun showContent() {
        binding.contentView.visibility = View.VISIBLE
        binding.emptyView.visibility = View.GONE
    }

    private fun onCancelClicked(v: View) {
        dismiss()
    }

    private fun onConfirmClicked(v: View) {
        listener?.onConfirm()
        dismiss()
    }

    private fun showEmptyState() {
        binding.emptyView.visibility = View.VISIBLE
        binding.contentView.visibility = View.GONE
    }

    /**
     * Needs binding to be assigned and reads items only once, so setItems must be called before
     * the view is created.
     */
    private fun setupViews() {
        when (mode) {
            StringDecoder.decode(byteArrayOf(), 173) -> showEmptyState()
            TextDecoder.decode(byteArrayOf(), 240) -> showContent()
        }

        binding.apply {

            cancelButton.setOnClickListener {
                onCancelClicked(it)
            }

            commitButton.setOnClickListener {
                commitItems(it)
            }

            confirmButton.setOnClickListener {
                onConfirmClicked(it)
            }

        }

        // An empty list leaves the title and item texts unset, and it also keeps get(0) below from
        // throwing.
        if (items.isEmpty()) {
            return
        }

        val count = items.size
        // The first item's type stands for the whole batch. A null mimeType throws a
        // NullPointerException here.
        val mime = items.get(0).mimeType!!
        bindSummary(count, mime)
    }

    /**
     * Actions are built and enqueued in list order on the IO dispatcher. The code switches back to
     * Main before calling the listener and dismissing, because both touch the UI.
     */
    private fun commitItems(v: View) {
        GlobalScope.launch(Dispatchers.IO) {
            for (item in items) {
                val action = ActionFactory(item).createAction()
                TaskQueue.getInstance().enqueue(action)
            }

            withContext(Dispatchers.Main) {
                listener?.delete()
                dismiss()
            }
        }
    }

    /**
     * The two prefix checks on mime choose the unit and the title independently. For example,
     * count 3 with unit U yields "3U". That text goes into both item strings and is coloured
     * wherever it appears.
     */
    private fun bindSummary(count: Int, mime: String) {
        val unit = if (mime.startsWith(TextDecoder.decode(byteArrayOf(), 18))) {
            getString(R.string.auu)
        } else {
            getString(R.string.ui5)
        }

        val title = if (mime.startsWith(StringDecoder.decode(byteArrayOf(), 138))) {
            getString(R.string.gy4)
        } else {
            getString(R.string.fdw)
        }

        val head = String.format(getString(R.string.pxr), title)
        binding.titleText.text = head

        val subtitle = String.format(getString(R.string.dl9), title)
        binding.subtitleText.text = subtitle

        SpanUtils()

        val firstText = String.format(
            getString(R.string.d0b),
            count.toString() + unit)

        // The highlight target is the same count-plus-unit text that was inserted, so only the
        // number and unit are coloured.
        val firstSpan = HighlightUtils.applyForegrounds(
            firstText,
            arrayOf(count.toString() + unit),
            Color.parseColor(TextDecoder.decode(byteArrayOf(), 189)))

        val finalFirstText = String.format(
            getString(R.string.y7x),
            count.toString() + unit)

        val secondSpan = HighlightUtils.applyForegrounds(
            finalFirstText,
            arrayOf(count.toString() + unit),
            Color.parseColor(StringDecoder.decode(byteArrayOf(), 88)))


        binding.firstItemText.text = firstSpan

        binding.secondItemText.text = secondSpan
    }

    fun onViewDestroyed() {

    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // setupViews runs right after inflation, so every view is filled before the binding is
        // returned.
        binding = ActionSheetDialogBinding.inflate(inflater, container, false);
        setupViews()

        return binding
    }

    override fun getBackgroundDrawable(): Drawable {
        return RoundRectDrawable(context, 0)
    }

    /**
     * A null list leaves items empty. The status becomes the mode that setupViews reads.
     */
    fun setItems(items: List<RecycledItem>?, status: String) {
        mode = status
        this.items.clear()

        items?.let {
            this.items.addAll(it)
        }
    }

    fun setListener(listener: ConfirmListener) {
        this.listener = listener
    }


    /**
     * onConfirm fires from the confirm button. delete fires only after every commit action has
     * been enqueued.
     */
    interface ConfirmListener {
        fun onConfirm()

        fun delete()
    }

    companion object {
        @JvmField
        val ARG_KEY = StringDecoder.decode(byteArrayOf(), 88)
        @JvmField
        val ARG_NAME = TextDecoder.decode(byteArrayOf(), 190)

        /**
         * Returns an instance with no arguments. Items and the listener come through the setters.
         */
        fun newInstance(): ActionSheetDialog {
            return ActionSheetDialog()
        }
    }
}
