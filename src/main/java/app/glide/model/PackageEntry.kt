/*
 * Holds an app's name, ApplicationInfo or label. Each factory in the companion sets exactly one
 * field and leaves the others empty or null. equals and hashCode compare all three fields, so an
 * entry made with of is not equal to one made with ofName for the same package.
 * GlideModuleDelegate registers a loader that maps these entries to drawables.
 */
package app.glide.model

import android.content.pm.ApplicationInfo
import app.strings.build.BuilderCipher
import app.strings.decode.StringCipher
import com.q.bdo.StringDecoder

class PackageEntry private constructor() {

    @Transient
    var name: String = ""

    @Transient
    var applicationInfo: ApplicationInfo? = null

    @Transient
    var label: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PackageEntry

        if (name != other.name) return false
        if (applicationInfo != other.applicationInfo) return false
        if (label != other.label) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // A null applicationInfo adds 0, which matches equals, where two nulls count as equal.
        result = 31 * result + (applicationInfo?.hashCode() ?: 0)
        result = 31 * result + label.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringCipher.decode(byteArrayOf(), 74)).append(name)
            .append(StringCipher.decode(byteArrayOf(), 48))
            .append(applicationInfo?.packageName)
            .append(StringDecoder.decode(byteArrayOf(), 45)).append(label)
        // The text joins the name, the package name and the label, with separators from the cipher
        // helpers. The package name appears as "null" when applicationInfo is null.
        return BuilderCipher.appendAndToString(byteArrayOf(), 144, builder)
    }

    companion object {
        @JvmStatic
        fun of(applicationInfo: ApplicationInfo) = PackageEntry().apply {
            this.applicationInfo = applicationInfo
        }

        @JvmStatic
        fun ofName(name: String) = PackageEntry().apply {
            this.name = name
        }

        @JvmStatic
        fun ofLabel(label: String) = PackageEntry().apply {
            this.label = label
        }
    }


}
