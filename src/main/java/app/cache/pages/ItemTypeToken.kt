package app.cache.pages

import app.json.reflect.token.JavaType
import app.renrimex.RemoteConfig2
import app.network.model.ApiResponse

// Keeps the generic type of the cached response for deserialization.
class ItemTypeToken : JavaType<ApiResponse<RemoteConfig2>>()
