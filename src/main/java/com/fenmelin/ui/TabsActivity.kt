package com.fenmelin.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.binding.ui.model.ConfigLoader
import app.binding.ui.model.Constants
import app.binding.api.NamedItem
import app.binding.app.DebugLog
import app.binding.nav.data.ConsentState
import app.binding.nav.data.Point2
import app.tab.cache.SessionState
import app.tab.cache.TabCache
import app.tab.cache.TabController
import app.tab.host.TabView as HostTabItem
import app.tab.host.TabContainer
import app.databinding.model.ScaleSpec
import app.databinding.model.TabItem
import app.databinding.model.TabListResponse
import app.pager.util.PageServiceHolder
import app.resources.ResourceUtils
import ui.tab.view.TabView
import app.ui.base.BaseBindingActivity
import app.viewmodel.DefaultViewModel
import app.base.framework.AdContainerHolder
import app.main.databinding.tabs.TabsBinding
import app.nav.route.RouteBuilder
import app.strings.builder.helper.StringAppender
import app.strings.codec.core.decode.ModuleRegistry
import com.google.android.material.tabs.TabLayout
import com.google.gson.GsonBuilder
import com.q.bdo.StringDecoder
import com.qq.e.base.IBase
import com.ralsaria.android.R

class TabsActivity :BaseBindingActivity<TabsBinding, DefaultViewModel>(R.layout.m8p),TabContainer,
    IBase,AdContainerHolder{

  companion object{
    @JvmField
    val TAG = StringDecoder.decode(byteArrayOf(),124)
  }

  private val presenter by lazy { TabController(this) }

  private fun onDataChanged(it: Point2){
    // 数据变更
    DebugLog.logI(ModuleRegistry.decode(byteArrayOf(),211)+(it.x==1)+
        StringDecoder.decode(byteArrayOf(),48)+it+StringDecoder.decode(byteArrayOf(),239))
    presenter.updateTabs()
  }

  private fun setupTabs(tag:String = ""){
    val ApiService = RouteBuilder.create(ConsentState::class.java)
    if (tag.isNotEmpty()) {
      ApiService.instance.tag = tag
    }
    val updateApi = ApiService.resolve()
    val stateDate = updateApi?.state
    // 打印数据
    DebugLog.logI(StringDecoder.decode(byteArrayOf(), 195) + stateDate)

    val presenter = this.presenter
    val jsonStr = ModuleRegistry.decode(byteArrayOf(),70)
    val bool = stateDate == null
    // 缓存为空时加载全部条目，过滤掉配置中排除的类型
    val initList = if(TabCache.tabsById.isEmpty()){
      val initList = RouteBuilder.create(NamedItem::class.java).getAll()
      val thirdList  = ConfigLoader.getValue(Constants.KEY_TERTIARY) as List<Int>? ?: emptyList()

      val iterator = (initList as ArrayList<NamedItem>).iterator()
      while(iterator.hasNext()){
        val it = iterator.next()
        val tabId = it.type
        val tabName = it.name
        val tabLevel = it.level
        val tabOrder   = it.order
        val builder = StringBuilder()
        StringAppender.appendWithInt(byteArrayOf(), 58, builder, tabId)
        StringAppender.appendWithString(byteArrayOf(), 138, builder, tabName)
        ResourceUtils.saveTagged(TabCache.instance,
          builder.append(StringDecoder.decode(byteArrayOf(), 202))
            .append(ResourceUtils.getEntryName(tabLevel))
            .append(StringDecoder.decode(byteArrayOf(), 248))
            .append(ResourceUtils.getEntryName(tabOrder)).toString()
        )
        if(thirdList.contains(tabId)){
          iterator.remove()
          val builder1 = StringBuilder()
          StringAppender.appendPrefixedInt(byteArrayOf(), 146, builder1, tabId)
          StringAppender.appendWithString(byteArrayOf(), 179, builder1, tabName)
          ResourceUtils.saveTagged(TabCache.instance,
            builder1.append(ModuleRegistry.decode(byteArrayOf(), 103))
              .append(ResourceUtils.getEntryName(tabLevel))
              .append(StringDecoder.decode(byteArrayOf(), 75))
              .append(ResourceUtils.getEntryName(tabOrder)).toString()
          )
          continue
        }
        TabCache.tabsById.put(it.type, TabItem(tabId,tabLevel,tabOrder,tabName,it.tag,it.title))
      }
      initList
    }else{
      TabCache.pending
    }
    TabCache.pending = initList
    try {
      SessionState.current = GsonBuilder().create().fromJson(jsonStr, TabListResponse::class.java)
    } catch (e: Exception) {
      e.printStackTrace()
      SessionState.current = null
    }

    if (bool) presenter.updateTabs()
    updateApi?.let{ it.stateLiveData?.observe(this, Observer { data -> onDataChanged(data) })
    }
  }

  override val hostFragmentManager: FragmentManager
    get() = supportFragmentManager

  override val viewPager: ViewPager2
    get() = binding.viewPager.apply {
      offscreenPageLimit = 5
    }

  override val tabLayout: TabLayout
     get() = binding.tabLayout

  override val tabs: List<TabItem>
    get() = emptyList()

  override val hostLifecycle: Lifecycle
    get() = lifecycle

  override val extras: Bundle?
    get() = null

  override fun initView(savedInstanceState: Bundle?) {
    setupTabs()
  }

  override fun createViewModel(): DefaultViewModel {
    return ViewModelProvider(this).get(DefaultViewModel::class.java)
  }

  override fun createTab(context: Context, item: TabItem, index: Int): HostTabItem{
    return TabView(this, null).apply {
      setTabConfig(ScaleSpec(12f,0, R.color.co8))
    }
  }

  override fun refresh(){
    presenter.apply {
      val pageService = pagerAdapter.items
      val hasMultiple = pageService.size > 1
      tabLayout.visibility = if (hasMultiple) View.VISIBLE else View.GONE
      if (!hasMultiple) {
        viewPager.isUserInputEnabled = false
      } else {
        val debug = ConfigLoader.getValue(Constants.KEY_PRIMARY) as Boolean? ?: true
        ResourceUtils.saveTagged(PageServiceHolder,StringDecoder.decode(byteArrayOf(),68) + debug)
        viewPager.isUserInputEnabled = debug
      }
      ResourceUtils.saveTagged(presenter, ModuleRegistry.decode(byteArrayOf(),125) + hasMultiple + ModuleRegistry.decode(byteArrayOf(),35) + viewPager.isUserInputEnabled)
    }
  }



}
