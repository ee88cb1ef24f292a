package ad.cpu.loader

import app.analytics.model.EventPayload
import com.google.gson.reflect.TypeToken

class PageListTypeToken : TypeToken<List<EventPayload>>()
