package lib.app.feature.notice.viewmodel

import app.binding.viewmodel.BaseViewModel

/** The notice page's view model: the page reads its notice from the intent, so it holds only the base's state. */
class NoticeViewModel : BaseViewModel()
