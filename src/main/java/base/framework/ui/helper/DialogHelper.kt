package base.framework.ui.helper

import androidx.fragment.app.FragmentManager
import app.agreement.dialog.AgreementDialog
import io.reactivex.rxjava3.core.Observable

/** Shows the privacy agreement (RouteActivity's dialog mode) and hands on its answer. */
class DialogHelper private constructor() {

    fun show(manager: FragmentManager): Observable<Int> =
        AgreementDialog.newInstance().show2(manager, AgreementDialog::class.java.simpleName)

    companion object {
        private val holder by lazy { DialogHelper() }

        @JvmStatic
        fun getInstance(): DialogHelper = holder
    }
}
