package com.pelsaro.fragments

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.mlkit.vision.barcode.common.Barcode
import com.pelsaro.App
import com.pelsaro.R
import com.pelsaro.databinding.FragmentQrCodeScannerBinding
import com.pelsaro.dialogs.CameraPermissionBlockedDialog
import com.pelsaro.dialogs.CameraPermissionDialog
import com.pelsaro.dialogs.LoadingDialog
import com.pelsaro.qr_code.BarcodeBoxView
import com.pelsaro.qr_code.QRCodeAnalyzer
import com.pelsaro.qr_code.QRCodeAnalyzerEvents
import com.pelsaro.services.RetrofitClient
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Scans the QR code that the desktop program shows: its text is the desktop's GUID, which is then
 * linked with this device's token.
 */
class QRCodeScannerFragment : Fragment() {
    val TAG = "QRCodeScannerFragment"
    lateinit var callback: QRCodeScannerFragmentEvents
    lateinit var binding: FragmentQrCodeScannerBinding
    private lateinit var barcodeBoxView: BarcodeBoxView
    private var cameraExecutor: ExecutorService? = null

    /** Set once a code is taken, so the frames that follow do not link again. */
    private var codeFound = false

    val qrCodeAnalyzer = QRCodeAnalyzer(object : QRCodeAnalyzerEvents {
        override fun onScanSuccess(barcodes: List<Barcode>) {
            val barcode = barcodes.first()
            barcode.boundingBox?.let { barcodeBoxView.setRect(RectF(it)) }
            if (!codeFound) {
                codeFound = true
                linkGuid(barcode.rawValue)
            }
        }
    })

    private lateinit var requestCameraPermission: ActivityResultLauncher<String>

    /** Registered on each visit: SetupActivity adds this same instance again, and a removal ends the last registration. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestCameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            when {
                granted -> startCamera()
                shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> showCameraPermissionDialog()
                else -> showCameraPermissionBlockedDialog()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentQrCodeScannerBinding.inflate(inflater)
        barcodeBoxView = BarcodeBoxView(requireContext())
        (binding.previewView.parent as ViewGroup).addView(barcodeBoxView)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        codeFound = false

        binding.btnBack.setOnClickListener { callback.onBackClick() }
        binding.btnLinkManually.setOnClickListener { callback.onScanManuallyClick() }

        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else {
            showCameraPermissionDialog()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cameraExecutor?.shutdown()
        cameraExecutor = null
    }

    private fun showCameraPermissionDialog() {
        CameraPermissionDialog.show(requireContext(), object : CameraPermissionDialog.CameraPermissionDialogEvents {
            override fun onAllowPressed() {
                requestCameraPermission.launch(Manifest.permission.CAMERA)
            }

            override fun onLinkManuallyPressed() {
                callback.onScanManuallyClick()
            }

            override fun onExitPressed() {
                callback.onBackClick()
            }
        })
    }

    private fun showCameraPermissionBlockedDialog() {
        CameraPermissionBlockedDialog.show(requireContext(), object : CameraPermissionBlockedDialog.CameraPermissionDeniedDialogEvents {
            override fun onSettingsPressed() {
                startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null))
                )
            }

            override fun onLinkManuallyPressed() {
                callback.onScanManuallyClick()
            }

            override fun onExitPressed() {
                callback.onBackClick()
            }
        })
    }

    /** Binds the preview and the QR analysis to the back camera; a device without one keeps the step usable. */
    private fun startCamera() {
        val executor = Executors.newSingleThreadExecutor().also { cameraExecutor = it }
        val providerFuture = ProcessCameraProvider.getInstance(requireContext())
        providerFuture.addListener({
            try {
                val provider = providerFuture.get()
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(binding.previewView.surfaceProvider)
                val analysis = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()
                analysis.setAnalyzer(executor, qrCodeAnalyzer)
                provider.unbindAll()
                provider.bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
            } catch (e: Exception) {
                Log.e(TAG, "No camera to scan with", e)
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun linkGuid(code: String?) {
        val guid = try {
            if (code?.length == 36) UUID.fromString(code).toString() else null
        } catch (e: IllegalArgumentException) {
            null
        }
        val fcmToken = App.fcmToken
        if (guid == null || fcmToken == null) {
            callback.onQRCodeScanError(getString(if (guid == null) R.string.error_invalid_guid else R.string.error_notification_token))
            return
        }

        val loadingDialog = LoadingDialog.show(requireContext(), getString(R.string.linking_your_device))
        RetrofitClient.getInstance().linkUserWithGUID(guid, fcmToken).enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                loadingDialog.dismiss()
                // a step that the user has left (its screen recreated) has no screen to go on from
                if (!isAdded) return
                if (response.isSuccessful) {
                    App.guid = guid
                    callback.onQRCodeScanSuccess()
                } else {
                    callback.onQRCodeScanError(getString(R.string.error_invalid_guid))
                }
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                Log.d(TAG, "Link failure. ${t.message}")
                loadingDialog.dismiss()
                if (!isAdded) return
                callback.onQRCodeScanError(getString(R.string.error_network))
            }
        })
    }

    interface QRCodeScannerFragmentEvents {
        fun onQRCodeScanSuccess()
        fun onQRCodeScanError(error: String)
        fun onBackClick()
        fun onScanManuallyClick()
    }

    companion object {
        @JvmStatic
        fun newInstance(callback: QRCodeScannerFragmentEvents) =
            QRCodeScannerFragment().apply {
                this.callback = callback
            }
    }
}
