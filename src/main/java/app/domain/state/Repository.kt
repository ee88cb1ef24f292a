package app.domain.state

import app.domain.repository.Downloader as DownloadSource
import app.network.scan.IpScanner as Downloader
import app.guide.state.CountHolder
import app.guide.state.GuideStateHolder as ProgressRepository
import com.q.bdo.StringDecoder

class Repository {

    companion object Factory{
        @JvmField
        val tag = StringDecoder.decode(byteArrayOf(), 122)
    }

    val repository: DownloadSource
        get() = delegate
    val config: CountHolder?
        get() = ProgressRepository.instance.statusState.value
    private val delegate by lazy {
        Downloader()
    }


}
