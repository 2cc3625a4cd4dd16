/*
 * Builds Handlers that post asynchronous messages, which are not held back by sync barriers, and
 * falls back to a plain Handler. A wrapper around a main-looper handler is created once, when the
 * companion is initialized.
 */
package handlers

import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

sealed class HandlerFactory{
    companion object{

        @SuppressLint("SoonBlockedPrivateApi")
        fun createHandler(looper: Looper): Handler {
            // From API 28, the static createAsync is looked up by name and invoked with a null
            // receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            }
            try {
                // Below API 28, the hidden constructor's final true flag makes the handler's
                // messages asynchronous.
                return Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                ).newInstance(looper, null, true)
            } catch (ignored: NoSuchMethodException) {
                // Hidden constructor absent. Fall back to non-async constructor.
            }

            return Handler(looper)
        }


        @Volatile
        private var choreographer: Choreographer? = null

        /**
         * If creating the handler or the wrapper fails, this is left null instead of breaking
         * companion initialization.
         */
        private val mainHandlerWrapper = runCatching {
            HandlerWrapper(
                createHandler(Looper.getMainLooper())
            )
        }.getOrNull()


    }
}
