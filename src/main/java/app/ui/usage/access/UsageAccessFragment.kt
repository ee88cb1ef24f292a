/*
 * Shows per-app traffic usage once the user has granted usage access. initData prepares
 * TrafficUsage and refreshes its app list, then either starts monitoring right away or sends the
 * user to the usage access settings screen. When that screen returns, handleSettingsResult checks
 * access again and either starts monitoring or shows a toast. observeViewModel links the view
 * model's status, app list and speed LiveData to the summary text, the list adapter and the two
 * time labels.
 */
package app.ui.usage.access

import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.text.decode.StringDecoder
import com.ralsaria.android.R
import app.binding.viewmodel.BaseBindingFragment
import app.fragment.router.showToast
import app.main.feature.databinding.UsageAccessBinding
import app.ui.adapter2.SummaryAdapter
import app.util3.TrafficUsage
import app.main.feature.tools.usage.stats.page.ui.model.ItemListBinder
import app.core.ui.settings.live.SpeedViewModel
import app.security.strings.codec.impl.StringCipher

/**
 * Lint requires callers to create this fragment only on API 23 or higher.
 */
@RequiresApi(Build.VERSION_CODES.M)
class UsageAccessFragment : BaseBindingFragment<UsageAccessBinding, SpeedViewModel>() {

  private val adapterLazy by lazy { SummaryAdapter() }

  override fun getLayoutId2() = R.layout.v0w

  /**
   * Created as a property initializer because the Activity Result API requires registration before
   * the fragment reaches STARTED, and initData launches it later.
   */
  private val settingsLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
      handleSettingsResult(result)
    }

  /**
   * Returns the lazy SummaryAdapter, which is first created when bindEvents assigns it to the
   * RecyclerView.
   */
  private val usageAdapter get() = adapterLazy

  override fun bindEvents() {
    binding.titleBar.apply {
      setTitle(StringDecoder.decode(byteArrayOf(), 139), R.color.tg5)
      setBackColor(R.color.tg5)
      setContainerColor(R.color.du0)
      setClickListeners(leftClick = { requireActivity().finish() })
    }
    binding.recyclerView.apply {
      layoutManager = LinearLayoutManager(this@UsageAccessFragment.context)
      adapter = usageAdapter
    }
  }

  override fun initData() {
    TrafficUsage.prepare()
    TrafficUsage.refreshAppList()
    // Monitoring starts here only if access is already granted; otherwise it waits until the
    // settings screen returns.
    if (TrafficUsage.hasUsageAccess(requireContext())) {
      viewModel.startMonitoring()
    } else {
      val intent = TrafficUsage.createUsageAccessIntent()
      settingsLauncher.launch(intent)
    }
  }

  /**
   * The result's code and data are not read; access is checked again directly.
   */
  private fun handleSettingsResult(result: ActivityResult) {
    if (TrafficUsage.hasUsageAccess(requireContext())) {
      viewModel.startMonitoring()
    } else {
      showToast(StringCipher.decode(byteArrayOf(), 196))
    }
  }

  override fun observeViewModel() {
    super.observeViewModel()
    val binding = binding
    viewModel.statusData.observe(this) { binding.summaryText.text = it }
    viewModel.appListData.observe(this) { usageAdapter.setList(it) }
    // Index 0 goes to the primary label and index 1 to the secondary one, so a list with fewer
    // than two entries throws IndexOutOfBoundsException.
    viewModel.speedData.observe(this) { times ->
      val currentText = times[1]
      binding.secondaryTimeText.text = TrafficUsage.formatBytes(currentText)
      binding.primaryTimeText.text = TrafficUsage.formatBytes(times[0])
    }
  }

  override fun clearViewCache() {
    // Nothing to release
  }

  companion object {
    private val TAG = StringCipher.decode(byteArrayOf(), 71)
  }

  override fun createViewModel(): SpeedViewModel {
    // Uses this fragment as the store owner and ItemListBinder as the factory, so the same
    // SpeedViewModel is returned until the fragment is destroyed for good.
    return ViewModelProvider(this, ItemListBinder())[SpeedViewModel::class.java]
  }
}
