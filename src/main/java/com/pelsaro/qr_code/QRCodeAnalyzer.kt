package com.pelsaro.qr_code

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode.FORMAT_QR_CODE
import com.google.mlkit.vision.common.InputImage

class QRCodeAnalyzer(var callback: QRCodeAnalyzerEvents) : ImageAnalysis.Analyzer {

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(image: ImageProxy) {
        val img = image.image
        // A frame without a backing media image is skipped; it is never closed here.
        if (img != null) {
            val input = InputImage.fromMediaImage(img, image.imageInfo.rotationDegrees)
            // Scanner options and client are rebuilt for every frame, restricted to QR codes.
            val options = BarcodeScannerOptions.Builder().setBarcodeFormats(FORMAT_QR_CODE).build()
            val scanner = BarcodeScanning.getClient(options)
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

        }
    }
}
