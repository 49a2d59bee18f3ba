// Stand-in for ML Kit's barcode scanning API (com.google.mlkit:barcode-scanning), whose real
// library runs native code that a JVM can't load. It has only the members the app calls and hands
// the decoding on to ZXing (com.google.zxing:core); results come as a play-services Task, as in ML Kit.
package com.google.mlkit.vision.barcode

import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

class BarcodeScannerOptions private constructor(val formats: IntArray) {
    class Builder {
        private var formats = intArrayOf()

        fun setBarcodeFormats(format: Int, vararg moreFormats: Int) = apply { formats = intArrayOf(format, *moreFormats) }

        fun build() = BarcodeScannerOptions(formats)
    }
}

/** Finds the QR code of an image; an image without one gives an empty list. */
class BarcodeScanner internal constructor(private val options: BarcodeScannerOptions) {
    fun process(image: InputImage): Task<List<Barcode>> {
        // Only QR codes, at most one per image, unlike ML Kit; with no formats set this finds
        // nothing, where ML Kit reads all formats.
        if (Barcode.FORMAT_QR_CODE !in options.formats) return Tasks.forResult(emptyList())
        val source = PlanarYUVLuminanceSource(image.luminance, image.width, image.height, 0, 0, image.width, image.height, false)
        return try {
            val result = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source)), mapOf(DecodeHintType.TRY_HARDER to true))
            val points = result.resultPoints
            val box = Rect(
                points.minOf { it.x }.toInt(), points.minOf { it.y }.toInt(),
                points.maxOf { it.x }.toInt(), points.maxOf { it.y }.toInt()
            )
            Tasks.forResult(listOf(Barcode(result.text, box)))
        } catch (e: NotFoundException) {
            Tasks.forResult(emptyList())
        } catch (e: Exception) {
            Tasks.forException(e)
        }
    }
}

object BarcodeScanning {
    @JvmStatic
    fun getClient(options: BarcodeScannerOptions) = BarcodeScanner(options)
}
