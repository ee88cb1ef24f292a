/*
 * Holds sync bookkeeping that Gson maps under short JSON keys, while the @Transient fields are
 * skipped by Gson serialization. The class is open so subclasses can build it through the
 * secondary constructor.
 */
package app.model2

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
@Parcelize
open class SyncState() : Parcelable {
    @SerializedName("ra")
    var retryAllowed: Boolean = false

    @SerializedName("t")
    var count: Int = 0

    @SerializedName("update")
    var updatedAt: Long = 0

    @Transient
    var loading: Boolean = false

    @SerializedName("iac")
    var autoCheck: Boolean = false

    @Transient
    var retryCount: Int = 0

    @Transient
    var versionCode: Int = 0

    /**
     * Sets every field except retryAllowed, which keeps its false default; count is the only
     * required argument.
     */
    constructor(
        count: Int,
        updatedAt: Long = 0,
        loading: Boolean = false,
        autoCheck: Boolean = false,
        retryCount: Int = 0,
        versionCode: Int = 0
    ) : this() {
        this.count = count
        this.updatedAt = updatedAt
        this.loading = loading
        this.autoCheck = autoCheck
        this.retryCount = retryCount
        this.versionCode = versionCode
    }
}
