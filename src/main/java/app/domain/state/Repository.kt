package app.domain.state

import app.core.feature.domain.source.DownloadSource
import app.domain.repository.Downloader
import app.guide.state.CountHolder
import app.guide.state.ProgressRepository
import com.q.bdo.StringDecoder

class Repository {

    companion object Factory{
        @JvmField
        val tag = StringDecoder.decode(byteArrayOf(), 122)
    }

    val repository: DownloadSource
        get() = delegate
    val config: CountHolder
        get() = ProgressRepository.instance.getInstanceLazy().value
    private val delegate by lazy {
        Downloader()
    }


}
