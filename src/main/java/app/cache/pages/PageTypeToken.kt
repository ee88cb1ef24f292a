package app.cache.pages

import app.json.reflect.token.JavaType
import app.renrimex.RuleConfig
import app.network.model.ApiResponse

// Keeps the generic type of the cached response for deserialization.
class PageTypeToken : JavaType<ApiResponse<RuleConfig>>()
