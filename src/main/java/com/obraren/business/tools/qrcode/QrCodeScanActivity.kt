/*
 * Shows a camera barcode scanner with a custom viewfinder and a back button that finishes the
 * activity, and can recolour the frame or swap the scan-line image from intent extras. onCreate
 * binds the views and applies those extras, then builds a CaptureManager over the
 * DecoratedBarcodeView and starts decoding. The later lifecycle callbacks forward to that manager,
 * so scanning follows the activity's pause, resume and destroy.
 */
package com.obraren.business.tools.qrcode

import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import android.widget.LinearLayout

import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.tools.base.activity.BaseTransparentActivity
import com.obraren.app.TextCodec
import com.obraren.business.R
import com.obraren.business.view.scan.CustomQrCodeScanView

import unnamed.StatusBarUtil

/**
 * @Description: 扫一扫界面
 */
class QrCodeScanActivity : BaseTransparentActivity() {

    /**
     * DecoratedBarcodeView与ViewfinderView之间常见交互的事件处理管理器
     */
    private var captureManager: CaptureManager? = null

    /** 二维码扫一扫View */
    private lateinit var mCustomQrCodeScanView: CustomQrCodeScanView
    /** 通用返回键 */
    private lateinit var mBack: LinearLayout
    /** 二维码条形码扫描视图并处理其生命周期 */
    private lateinit var mDecoratedBarcodeView: DecoratedBarcodeView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_code_scan)

        // The !! makes a layout that lacks any of these three ids fail here, at startup.
        mCustomQrCodeScanView = findViewById(R.id.zxing_viewfinder_view)!!
        mBack = findViewById(R.id.ll_back)!!
        mDecoratedBarcodeView = findViewById(R.id.decoratedBarcodeView)!!

        StatusBarUtil.addStatusBarPadding(mBack)

        val extras = intent?.extras

        // Each extra is optional, but when present it must be an Int; any other type makes the as
        // Int cast throw ClassCastException.
        val frameColorExtra = extras?.get(TextCodec.decodeLabel(""))
        if (frameColorExtra != null) {
            val frameColor = frameColorExtra as Int
            mCustomQrCodeScanView.setFrameColor(this, frameColor)
        }

        val scanLineExtra = extras?.get(TextCodec.decodeLabel(""))
        if (scanLineExtra != null) {
            val scanLineRes = scanLineExtra as Int
            mCustomQrCodeScanView.setScanLineBitmap(scanLineRes)
        }

        // Built only after the viewfinder is configured. initializeFromIntent reads scan options
        // from the same intent and any saved state, and decode() then starts decoding.
        captureManager = CaptureManager(this, mDecoratedBarcodeView)
        captureManager?.initializeFromIntent(intent, savedInstanceState)
        captureManager?.decode()

        mBack.setOnClickListener(View.OnClickListener {
            finish()
        })
    }


    override fun onDestroy() {
        super.onDestroy()
        captureManager?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        captureManager?.onPause()
    }

    override fun onResume() {
        super.onResume()
        captureManager?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        // Lets the manager write its state into outState, which onCreate later hands back through
        // initializeFromIntent.
        captureManager?.onSaveInstanceState(outState)
    }
}
