package app.alerts.cleanup

import android.graphics.Color

import app.binding.util.SpanHelper
import app.asset.loader.PluginLoader
import app.catalog.model.FlowNotice
import app.catalog.model.FlowStep
import app.catalog.model.Section
import app.route.registry.TutorialStep
import app.storage.EventSender

import com.q.codec.StringDecoder2

import kotlinx.coroutines.delay

import app.strings.StringDecoder

class CodeSenderPlugin : TutorialStep() {

    private val cacheKey = PluginLoader.getFormattedDuration()

    override fun getGroup(): Section = Section(
        title = StringDecoder.decode(byteArrayOf(), 226),
        label = "",
        items = listOf(
            FlowStep(
                name = StringDecoder2.decode(byteArrayOf(), 130),
                action = {
                    EventSender.sendTrackedEvent(StringDecoder2.decode(byteArrayOf(), 93))
                    delay(700)
                    true
                }
            ),
            FlowStep(
                name = StringDecoder.decode(byteArrayOf(), 139),
                action = {
                    delay(700)
                    true
                }
            )
        ))

    override fun createStep(): FlowNotice = FlowNotice(
        level = 4,
        key = StringDecoder.decode(byteArrayOf(), 243),
        title = StringDecoder2.decode(byteArrayOf(), 82),
        detail = "",
        primaryText = StringDecoder2.decode(byteArrayOf(), 218),
        secondaryText = StringDecoder.decode(byteArrayOf(), 119),
        message = SpanHelper.applyForegrounds(
            "${StringDecoder2.decode(byteArrayOf(), 219)}$cacheKey\u949f",
            arrayOf("$cacheKey\u949f"),
            Color.parseColor(StringDecoder2.decode(byteArrayOf(), 38))
        ),
        icon = StringDecoder2.decode(byteArrayOf(), 204),
        note = "").apply {
        position = 14
        suffix = StringDecoder.decode(byteArrayOf(), 149)
    }

    override fun getIconRes(): Int = com.ralsaria.android.R.drawable.oqm

    override fun getBackgroundRes(): Int = com.ralsaria.android.R.drawable.ztv
}
