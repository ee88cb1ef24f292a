package app.coroutine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import com.fenvemex.dye.AgreementActivity
import com.q.bdo.StringDecoder

/**
 * The Android/data folder grant (Android 11 and later, where that folder is reached only through the
 * storage access framework): requestPermission opens the grant guide (AgreementActivity), whose
 * button opens the system folder picker at Android/data; the picked tree is kept with a persisted
 * permission and handed to the scanners (StorageSearcher), and the waiting caller gets the answer.
 */
object SafStorageHelper {

    const val REQUEST_CODE = 0x5AF
    private const val PREFS = "saf_storage"
    private const val KEY_TREE = "tree_uri"
    private const val STORAGE_AUTHORITY = "com.android.externalstorage.documents"
    private const val DATA_FOLDER = "primary:Android/data"

    private var pending: ((Boolean) -> Unit)? = null

    fun isAtLeastR(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    /** The app reaches Android/data through the grant, not through file paths. */
    fun isSafMode(): Boolean = isAtLeastR()

    fun getSavedUri(): Uri? = prefs(AppHolder.context).getString(KEY_TREE, null)?.let(Uri::parse)

    fun hasStoredUri(context: Context): Boolean =
        prefs(context).getString(KEY_TREE, null) != null && hasPersistedPermission(context)

    /** Whether the stored tree still holds its read and write grant. */
    fun hasPersistedPermission(context: Context): Boolean {
        val tree = prefs(context).getString(KEY_TREE, null)?.let(Uri::parse) ?: return false
        return context.contentResolver.persistedUriPermissions.any {
            it.uri == tree && it.isReadPermission && it.isWritePermission
        }
    }

    /** Opens the grant guide; [callback] gets whether the folder was granted. */
    fun requestPermission(context: Context, rootUri: String, callback: (Boolean) -> Unit) {
        pending = callback
        val intent = Intent(context, AgreementActivity::class.java)
            .putExtra(StringDecoder.decode(byteArrayOf(), 116), rootUri)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** The system folder picker, opened at Android/data. */
    fun launchTreePicker(activity: Activity) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
            .putExtra(DocumentsContract.EXTRA_INITIAL_URI, DocumentsContract.buildDocumentUri(STORAGE_AUTHORITY, DATA_FOLDER))
            .addFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
            )
        activity.startActivityForResult(intent, REQUEST_CODE)
    }

    /** The picker's answer: a granted tree is kept with its persisted permission; the caller is told. */
    fun handleTreeResult(activity: Activity, data: Intent?, granted: Boolean) {
        val tree = data?.data
        var result = false
        if (granted && tree != null) {
            activity.contentResolver.takePersistableUriPermission(
                tree, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            prefs(activity).edit().putString(KEY_TREE, tree.toString()).apply()
            result = true
        }
        pending?.invoke(result)
        pending = null
    }

    private fun prefs(context: Context) = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
}
