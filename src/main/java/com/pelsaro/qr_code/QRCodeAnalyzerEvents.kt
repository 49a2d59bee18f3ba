package com.pelsaro.qr_code

import com.google.mlkit.vision.barcode.common.Barcode

/**
 * Help to get the barcode inside the QRCode
 */

interface QRCodeAnalyzerEvents {
    /**
     * Receives a non-empty list of QR barcodes found in a single camera frame.
     */
    fun onScanSuccess(barcodes: List<Barcode>)
}
