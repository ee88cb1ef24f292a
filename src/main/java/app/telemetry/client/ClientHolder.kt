/*
 * Holds one replaceable TelemetryConfig whose default, built at construction, has a decoded source
 * and a single decoded tag.
 */
package app.telemetry.client

import app.telemetry.config.TelemetryConfig

class ClientHolder {
    private var config: TelemetryConfig = TelemetryConfig.Builder()
        .withSource(app.common.util.text.codec.StringCodec.decode(byteArrayOf(), 238))
        .withTags(listOf(app.common.util.text.codec.StringCodec.decode(byteArrayOf(), 145)))
        .build()

    fun getConfig(): TelemetryConfig = config
    fun setConfig(config: TelemetryConfig) { this.config = config }
}
