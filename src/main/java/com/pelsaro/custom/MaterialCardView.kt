package com.pelsaro.custom

import android.content.Context
import android.util.AttributeSet

/** The cards of the main screen: a Material card. */
class MaterialCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.google.android.material.card.MaterialCardView(context, attrs)
