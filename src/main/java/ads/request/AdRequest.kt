package ads.request

import app.download.model.Callback
import app.stream.state.LoadRequest

/**
 * The ad frame's request settings (OptionsFragment hands it to AdLoader.loadInstream): it names no
 * setting of its own, so the request keeps the loader's defaults.
 */
class AdRequest : Callback<LoadRequest> {
    override fun accept(value: LoadRequest) = Unit
}
