/*
 * Trampoline activity that reads a mode, a route and a fallback route from its intent, then runs a
 * two-step ChainExecutor inside a coroutine. The first step suspends until a mode-specific check
 * resumes it with a pass or fail result. The second step asks RouteResolver for a target. When the
 * target is non-empty, it sets a flag in KeyValueStore, finishes this activity and navigates to
 * the target. The view cache helpers stand apart from this flow.
 */
package com.ui

import android.view.View
import base.framework.common.support.result.state.model.RequestState
import base.framework.ui.helper.DialogHelper
import base.framework.ui.helper.request.RequestHelper
import base.framework.ui.window.SystemBarHelper
import app.base.framework.BaseActivity
import app.fragment.router.RouteContext
import base.page.core.app.kit.chain.ChainExecutor
import base.page.core.app.kit.chain.KeyValueStore
import base.page.core.app.routing.factory.RouterFactory
import app.router.Router
import base.page.core.res.text.values.TextRes
import base.route.biz.resolve.core.RouteMode
import base.route.biz.resolve.core.RouteResolver
import base.route.biz.toast.MessageHelper
import app.router.Router as RouteNavigator
import base.text.codec.core.decoder.StringCodec
import com.alibaba.android.arouter.facade.service.AutowiredService
import com.q.bdo.StringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 路由中转页面：依次执行检查步骤后跳转到目标路由。
 *
 */
class RouteActivity : BaseActivity() {

    companion object {
        private fun getRouter(): Router = RouterFactory.create(StringCodec.decode(byteArrayOf(), 120))
    }

    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    @JvmField
    var mode  = ""
    @JvmField
    var route = ""
    @JvmField
    var fallbackRoute = ""

    /**
     * Autowiring runs first, so the intent extras read afterwards overwrite whatever it set on
     * mode, route and fallbackRoute.
     */
    override fun initContent() {
        // 注入页面参数 //
        val service = RouteNavigator.getInstance().build("/arouter/service/autowired").navigation() as AutowiredService?
        service?.autowire(this)

        // 接收外部传递过来的参数 //
        mode = intent.getStringExtra(StringCodec.decode(byteArrayOf(), 226)) ?: ""
        // A missing extra becomes an empty string, and an empty mode falls to the default branch,
        // which passes at once.
        route = intent.getStringExtra(StringCodec.decode(byteArrayOf(), 1)) ?: ""
        fallbackRoute = intent.getStringExtra(StringCodec.decode(byteArrayOf(), 234)) ?: ""

        SystemBarHelper.setNavigationBarColor(window)

        val scope = scope()
        val checkExecutor = ChainExecutor.create()
        // 第一步：按模式执行前置检查，通过后继续 //
        checkExecutor.addStep(object : ChainExecutor.Step {
            // The step suspends until wrapped.resume is called, so the chain cannot advance while
            // the dialog or request is pending.
            override suspend fun check(): Boolean = suspendCoroutine { continuation ->
                val wrapped = ChainExecutor.ContinuationWrapper(continuation)
                when (mode) {
                    RouteMode.DIALOG.value -> {
                        DialogHelper.getInstance().show(supportFragmentManager)
                            .subscribeBy { wrapped.resume(true) }
                    }
                    RouteMode.REQUEST.value -> {
                        // REJECTED and BLOCKED show a tip, fail the step and close the page. Any
                        // other unlisted state resumes nothing here, so the step stays suspended.
                        RequestHelper.request(this@RouteActivity, StringDecoder.decode(byteArrayOf(), 140)) { state: RequestState? ->
                            when (state) {
                                RequestState.REJECTED -> {
                                    MessageHelper.show(TextRes.rejectedTip())
                                    wrapped.resume(false)
                                    finish()
                                }
                                RequestState.BLOCKED -> {
                                    MessageHelper.show(TextRes.blockedTip())
                                    wrapped.resume(false)
                                    finish()
                                }
                                // Both an accepted and a skipped request count as passing, and the
                                // chain moves on to routing.
                                RequestState.ACCEPTED, RequestState.SKIPPED -> wrapped.resume(true)
                                else -> Unit
                            }
                        }
                    }
                    else -> wrapped.resume(true)
                }
            }
        })
        // 第二步：解析目标路由并跳转，结束检查链 //
        checkExecutor.addStep(object : ChainExecutor.Step {
            // Returns false as soon as resolve is called, without waiting for its callback, so
            // navigation happens only inside that callback.
            override suspend fun check(): Boolean {
                RouteResolver.getInstance().resolve(route, fallbackRoute) { target ->
                    if (target.isNotEmpty()) {
                        KeyValueStore.getInstance().put(StringCodec.decode(byteArrayOf(), 99), true)
                        val routeContext = RouteContext(this@RouteActivity)
                        val postcard = routeContext.router.build(target)
                        // The activity is finished before navigation is triggered, with
                        // routeContext.baseContext as the navigation context.
                        this@RouteActivity.finish()
                        postcard.navigation(routeContext.baseContext)
                    }
                }
                return false
            }
        })
        scope.launch {
            checkExecutor.execute()
        }
    }


    /**
     * Looks in the cache first and falls back to findViewById. Only non-null views are stored, so
     * a missing id is searched again on every call.
     */
    fun findCachedViewById(id: Int): View? {
        val cache = viewCache
        var view = cache[id]
        if (view == null) {
            view = findViewById(id)
            if (view == null) {
                return null
            }
            cache[id] = view
        }
        return view
    }

    /**
     * Clearing forces later lookups to call findViewById again, for example after the content view
     * changes.
     */
    fun clearFindViewByIdCache() {
        viewCache.clear()
    }
}
