package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView

/**
 * Stand-in for XPopup (com.lxj.xpopup, served only by JitPack): the builder calls that the app makes.
 */
object XPopup {
    class Builder(@Suppress("UNUSED_PARAMETER") context: Context) {
        private var dismissOnTouchOutside = true

        fun dismissOnTouchOutside(dismiss: Boolean) = apply { dismissOnTouchOutside = dismiss }

        /**
         * Only dismissOnTouchOutside reaches the popup; XPopup's builder passes on all its
         * options.
         */
        fun <T : CenterPopupView> asCustom(popup: T): T = popup.also {
            it.dismissOnTouchOutside = dismissOnTouchOutside
        }
    }
}
