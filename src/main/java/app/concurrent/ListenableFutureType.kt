package app.concurrent

import com.google.common.util.concurrent.ListenableFuture

/** The future that ProcessCameraProvider.getInstance hands back, as CameraStarter names it. */
typealias ListenableFutureType = ListenableFuture<*>
