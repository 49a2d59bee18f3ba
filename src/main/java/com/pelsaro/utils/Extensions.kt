package com.pelsaro.utils

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import android.content.res.ColorStateList

/** Tints the image with a colour resource. */
fun ImageView.setTint(@ColorRes colorRes: Int) {
    // The colour is resolved once and used for every view state.
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, colorRes)))
}

/** getPackageInfo with the flags type that each Android version takes. */
fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // From API 33 the flags go inside PackageInfoFlags, widened to a long.
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        // Before API 33 only the int overload exists.
        @Suppress("DEPRECATION") getPackageInfo(packageName, flags)
    }
