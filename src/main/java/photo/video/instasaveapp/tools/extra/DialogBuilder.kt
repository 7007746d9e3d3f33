/*
 * Wraps a Material alert dialog around one inflated progress-text layout: the setters write
 * straight into that layout and return the same builder for chaining, and build attaches the
 * layout as the dialog's view and creates the dialog.
 */
package photo.video.instasaveapp.tools.extra

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.binding.ProgressTextBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class DialogBuilder(context: Context) {
    private var builder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(context)
    private var binding: ProgressTextBinding = ProgressTextBinding.inflate(LayoutInflater.from(context))

    fun build(): AlertDialog {
        // The layout is attached only here, but each setter writes directly into the binding, so
        // text set before or after build appears in the same views.
        builder.setView(binding.root)
        return builder.create()
    }

    fun setMessage(msg: String): DialogBuilder {
        binding.titleText.text = msg
        return this
    }

    fun setTitle(title: String): DialogBuilder {
        binding.tvTitle.apply {
            visibility = View.VISIBLE
            binding.tvTitle.text = title
        }
        return this
    }
}
