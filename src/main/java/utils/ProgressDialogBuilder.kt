package utils

import android.content.Context
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

// A non-cancelable dialog with a spinner, a title and a message, shown while something is saved.
class ProgressDialogBuilder(private val context: Context) {
    private var title: String? = null
    private var message: String? = null

    fun setTitle(title: String): ProgressDialogBuilder = apply { this.title = title }

    fun setMessage(message: String): ProgressDialogBuilder = apply { this.message = message }

    fun build(): AlertDialog = MaterialAlertDialogBuilder(context)
        .setTitle(title)
        .setMessage(message)
        .setView(ProgressBar(context))
        .setCancelable(false)
        .create()

    fun create(): AlertDialog = build()
}
