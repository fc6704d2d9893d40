/*
 * Loads an image into a SimpleDraweeView through Fresco and, once the final image arrives, resizes
 * the view so that its width is the target width and its height keeps the image's aspect ratio.
 */
package unnamed

import android.graphics.drawable.Animatable
import android.net.Uri
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo

object FrescoImageLoader {

    fun loadImageScaled(
        simpleDraweeView: SimpleDraweeView,
        url: String?, targetWidth: Int
    ) {
        val layoutParams = simpleDraweeView.layoutParams
        // Only the final image resizes the view, so intermediate images do not cause extra layout
        // passes.
        val controllerListener = object : BaseControllerListener<ImageInfo>() {
            override fun onFinalImageSet(
                id: String, imageInfo: ImageInfo?, anim: Animatable?
            ) {
                if (imageInfo == null) {
                    return
                }
                val height = imageInfo.height
                val width = imageInfo.width
                layoutParams.width = targetWidth
                // Scales the height by the image's aspect ratio; for example, a target width of
                // 1080 and an 800x600 image give 1080 * 600 / 800 = 810.
                layoutParams.height = (targetWidth * height / width.toFloat()).toInt()
                // Reassigning the changed params is what makes the view lay itself out again.
                simpleDraweeView.layoutParams = layoutParams
            }

            override fun onIntermediateImageSet(id: String, imageInfo: ImageInfo?) {
            }

            override fun onFailure(id: String, throwable: Throwable) {
                throwable.printStackTrace()
            }
        }

        val controller = Fresco.newDraweeControllerBuilder()
            .setControllerListener(controllerListener)
            .setUri(url?.let { Uri.parse(it) })
            .setAutoPlayAnimations(true)
            .build()
        simpleDraweeView.controller = controller
    }
}
