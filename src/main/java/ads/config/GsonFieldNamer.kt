/*
 * Lets Gson name fields by their ConfigKey annotation as mapped by KeyResolver, falling back to
 * the field's own name.
 */
package ads.config

import app.renrimex.KeyResolver
import com.google.gson.FieldNamingStrategy
import java.lang.reflect.Field

class GsonFieldNamer : FieldNamingStrategy {
    override fun translateName(field: Field): String {
        for (annotation in field.declaredAnnotations) {
            if (annotation is ConfigKey) {
                // The first ConfigKey that resolves to non-null wins.
                KeyResolver.resolve(annotation.value)?.let { return it }
            }
        }
        return field.name
    }
}
