// Stand-in for ML Kit's InputImage (com.google.mlkit:vision-common), whose real library runs
// native code that a JVM can't load. Only what the app calls: an image made from a camera frame,
// kept as its luminance (Y) plane for the barcode stand-in to decode.
package com.google.mlkit.vision.common

import android.media.Image

class InputImage private constructor(
    val luminance: ByteArray,
    val width: Int,
    val height: Int,
    val rotationDegrees: Int
) {
    companion object {
        @JvmStatic
        fun fromMediaImage(image: Image, rotationDegrees: Int): InputImage {
            val plane = image.planes[0]
            val buffer = plane.buffer
            val data = ByteArray(image.width * image.height)
            for (y in 0 until image.height) {
                for (x in 0 until image.width) {
                    data[y * image.width + x] = buffer.get(y * plane.rowStride + x * plane.pixelStride)
                }
            }
            return InputImage(data, image.width, image.height, rotationDegrees)
        }
    }
}
