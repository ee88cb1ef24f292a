package app.http.params

/**
 * The native ad material that a request carries (RequestBuilder.config): the adapters' native data,
 * which AdContainerPresenter keeps there and its holders bind, is the [ActionItem] (its `priority` the
 * template type, its `view` the ad's own view).
 */
typealias ApiMessage = ActionItem
