/*
 * Joins an ad item's titleA and titleB with a colon, as "A:B".
 */
package app.assets.ui

import ads.config.AdConfig

object PairLabelFormatterA : (AdConfig.AdItem) -> CharSequence {
    override fun invoke(item: AdConfig.AdItem): CharSequence {
        return item.titleA + ":" + item.titleB
    }
}
