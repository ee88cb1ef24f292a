package app.main.ui.onboarding.clean.data

import android.content.pm.PackageInfo
import androidx.lifecycle.ViewModel
import app.process.ProcessManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The memory boost's list: the installed user apps, read off the main thread. */
class InstalledPackagesLoader : ViewModel() {
    suspend fun loadInstalledPackages(): List<PackageInfo> =
        withContext(Dispatchers.IO) { ProcessManager.getInstalledUserApps() }
}
