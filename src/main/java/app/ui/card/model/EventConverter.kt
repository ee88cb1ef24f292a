/*
 * Builds a LoadRequest from the request source's name and owner, then sets depth from
 * resolveIndex() and label from summary.
 */
package app.ui.card.model

import app.http.params.RequestState
import app.stream.state.LoadRequest

object EventConverter {
    @JvmStatic
    fun convert(request: RequestState): LoadRequest {
        return LoadRequest(request.source.name, request.source.owner).apply {
            depth = request.resolveIndex()
            label = request.summary
        }
    }
}
