/*
 * Looks up labels, icons, version names, version codes and install state, either for an installed
 * package name or for an APK file on disk, through the context's PackageManager. The ...ByPackage
 * and Own... functions fetch a PackageInfo with flags 0 and pass it to the matching ...FromInfo
 * function. The path functions first parse the archive through getArchivePackageInfo. A
 * NameNotFoundException is turned into a fallback value: an empty string, 0L, false or null.
 */
package app.binding.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager.NameNotFoundException
import android.graphics.drawable.Drawable
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES

@Suppress("unused")
object PackageInfoHelper {
    fun getVersionNameFromInfo(@Suppress("UNUSED_PARAMETER") context: Context, info: PackageInfo): String =
        info.versionName

    /**
     * On API 28 and above the long code is read; older releases only have the int versionCode,
     * which is widened, so a code of 42 comes back as 42L either way.
     */
    fun getVersionCodeFromInfo(@Suppress("UNUSED_PARAMETER") context: Context, info: PackageInfo) =
        if (VERSION.SDK_INT >= VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
    fun getLabelFromInfo(context: Context, info: PackageInfo) =
        try {
            // On NameNotFoundException the stack trace is printed and an empty string is returned
            // in place of the label.
            info.applicationInfo.loadLabel(context.packageManager)
        } catch (e: NameNotFoundException) {
            e.printStackTrace()
            ""
        }

    /**
     * A NameNotFoundException gives null instead of a drawable, with nothing logged.
     */
    fun getIconFromInfo(context: Context, info: PackageInfo): Drawable? =
        try {
            info.applicationInfo.loadIcon(context.packageManager)
        } catch (e: NameNotFoundException) {
            null
        }

    /**
     * Flags 0 fetch only the basic PackageInfo, which is enough for the label; an unknown package
     * name logs the trace and yields an empty string.
     */
    fun getLabelByPackage(context: Context, packageName: String) =
        try {
            val pkgInfo = context.packageManager.getPackageInfo(packageName, 0)
            getLabelFromInfo(context, pkgInfo)
        } catch (e: NameNotFoundException) {
            e.printStackTrace()
            ""
        }

    /**
     * Every Exception is caught, not only NameNotFoundException, so any failure reads as false,
     * the same as an installed but disabled package.
     */
    fun isPackageEnabled(context: Context, packageName: String): Boolean =
        try {
            context.packageManager.getApplicationInfo(packageName, 0).enabled
        } catch (e: Exception) {
            false
        }


    fun isPackageInstalled(context: Context, packageName: String): Boolean =
        try {
            // The ApplicationInfo is discarded: reaching the next line means the lookup succeeded.
            context.packageManager.getApplicationInfo(packageName, 0)
            true
        } catch (e: NameNotFoundException) {
            false
        }

    fun isSystemPackage(context: Context, packageName: String): Boolean =
        try {
            (context.packageManager.getApplicationInfo(packageName, 0).flags and ApplicationInfo.FLAG_SYSTEM) != 0
        } catch (e: NameNotFoundException) {
            false
        }

    /**
     * Uses the caller's own package name, so a lookup failure here also yields an empty label.
     */
    fun getOwnLabel(context: Context): CharSequence = getLabelByPackage(context, context.packageName)

    fun getVersionNameByPackage(context: Context, packageName: String) =
        try {
            val pkgInfo = context.packageManager.getPackageInfo(packageName, 0)
            getVersionNameFromInfo(context, pkgInfo)
        } catch (e: NameNotFoundException) {
            e.printStackTrace()
            ""
        }

    fun getOwnVersionName(context: Context): String {
        return getVersionNameByPackage(context, context.packageName)
    }

    /**
     * A missing package yields 0L after the stack trace is printed, so a result of 0 also stands
     * for not found.
     */
    fun getVersionCodeByPackage(context: Context, packageName: String): Long =
        try {
            val pkgInfo = context.packageManager.getPackageInfo(packageName, 0)
            getVersionCodeFromInfo(context, pkgInfo)
        } catch (e: NameNotFoundException) {
            e.printStackTrace()
            0L
        }

    fun getOwnVersionCode(context: Context) =
        getVersionCodeByPackage(context, context.packageName)

    fun getAppIcon(context: Context, packageName: String): Drawable? =
        try {
            val pkgInfo = context.packageManager.getPackageInfo(packageName, 0)
            getIconFromInfo(context, pkgInfo)
        } catch (e: NameNotFoundException) {
            null
        }

    /**
     * Returns null without asking the package manager when the path is not an existing file, and
     * also when parsing throws; the ?. call gives null if packageManager is null.
     */
    fun getArchivePackageInfo(context: Context, filePath: String): PackageInfo? =
        if (FileUtils2.isExistingFilePath(filePath)) {
            try {
                @Suppress("DEPRECATION")
                context.packageManager?.getPackageArchiveInfo(
                    filePath,
                    0
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else null

    /** An APK file's package info, its application pointed at the file so that its label and icon load. */
    private fun getArchiveInfoWithSource(context: Context, filePath: String): PackageInfo? =
        getArchivePackageInfo(context, filePath)?.also { info ->
            info.applicationInfo?.let { it.sourceDir = filePath; it.publicSourceDir = filePath }
        }

    /**
     * A file that cannot be parsed yields an empty string; otherwise the loaded CharSequence label
     * is converted to a String.
     */
    fun getLabelFromPath(context: Context, filePath: String): String =
        getArchiveInfoWithSource(context, filePath)?.let { getLabelFromInfo(context, it).toString() } ?: ""

    fun getIconFromPath(context: Context, filePath: String): Drawable? =
        getArchiveInfoWithSource(context, filePath)?.let { getIconFromInfo(context, it) }

    /**
     * Only the package name is read, so the plain archive info is used without pointing its
     * application at the file.
     */
    fun getPackageNameFromPath(context: Context, filePath: String): String =
        getArchivePackageInfo(context, filePath)?.packageName ?: ""

    /**
     * Collects matches into a new list, returned through run's receiver, from getInstalledPackages
     * with flags 0.
     */
    fun getInstalledPackages(context: Context, includeSelf: Boolean = false, includeSystem: Boolean = false): List<PackageInfo> = ArrayList<PackageInfo>().run {
        context.packageManager.getInstalledPackages(0).forEach {
            // Entries that are null or have no applicationInfo are skipped. With the defaults, the
            // caller's own package and every FLAG_SYSTEM package are left out too; includeSystem =
            // true keeps system packages but still drops the caller's own.
            if (it?.applicationInfo != null
                && (includeSelf || it.packageName != context.packageName)
                && (includeSystem || (it.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0)) {
                add(it)
            }
        }
        this
    }
}
