package com.pelsaro.qr_code

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode.FORMAT_QR_CODE
import com.google.mlkit.vision.common.InputImage

class QRCodeAnalyzer(var callback: QRCodeAnalyzerEvents) : ImageAnalysis.Analyzer {
    // Scanner options and client are built once, restricted to QR codes, and serve every frame.
    private val options = BarcodeScannerOptions.Builder().setBarcodeFormats(FORMAT_QR_CODE).build()
    private val scanner = BarcodeScanning.getClient(options)

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(image: ImageProxy) {
        val img = image.image
        // A frame without a backing media image is skipped, and closed so that the next one comes.
        if (img != null) {
            val input = InputImage.fromMediaImage(img, image.imageInfo.rotationDegrees)
            val result = scanner.process(input)

            // Empty results are dropped, so the callback only ever sees at least one barcode.
            result.addOnSuccessListener {
                    barcode ->
                if (barcode.isNotEmpty()) {
                    callback.onScanSuccess(barcode)
                }

                // Closing the proxy lets the analyzer deliver the next frame; it must happen only
                // after the scan finishes, on success or failure.
                image.close()
            }.addOnFailureListener {
                image.close()
            }

        } else {
            image.close()
        }
    }
}
