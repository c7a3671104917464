/*
 * Shows an about dialog with the app version and a button that flips the shared demo flag.
 * onCreateDialog inflates the binding, fills in the version text and labels the button from the
 * current flag. Each press toggles the flag, announces the new mode in a toast and relabels the
 * button.
 */
package cz.pellalin.planewalkie.components.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import cz.pellalin.planewalkie.R
import cz.pellalin.planewalkie.databinding.AboutDialogBinding
import cz.pellalin.planewalkie.util.DemoStateHolder

class AboutDialog(private val demoStateHolder: DemoStateHolder) : DialogFragment() {
    /**
     * Assigned in onCreateDialog, which must run before updateDemoButton reads it.
     */
    private lateinit var binding: AboutDialogBinding
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
        binding = AboutDialogBinding.inflate(LayoutInflater.from(context))
        builder.setTitle(R.string.ABOUT)
            .setView(binding.root)
            .setNegativeButton(R.string.CANCEL) { _: DialogInterface?, _: Int -> dismiss() }
        binding.VersionTextView.text = getString(R.string.VERSION, getVersion())
        updateDemoButton()
        // The flag lives in DemoStateHolder rather than in this dialog, so the new mode outlasts
        // the dialog.
        binding.DemoButton.setOnClickListener {
            demoStateHolder.isDemo = !demoStateHolder.isDemo
            Toast.makeText(
                requireContext(),
                if (demoStateHolder.isDemo) getString(R.string.SWITCHED_TO_DEMO) else getString(
                    R.string.SWITCHED_TO_PROD
                ), Toast.LENGTH_SHORT
            ).show()
            updateDemoButton()
        }
        return builder.create()
    }

    private fun updateDemoButton() {
        // The label names the mode a press would switch to, so it is the opposite of the current
        // state.
        binding.DemoButton.text =
            if (demoStateHolder.isDemo) getString(R.string.SWITCH_TO_PROD) else getString(R.string.SWITCH_TO_DEMO)
    }

    private fun getVersion(): String {
        val context = requireContext()
        // Flags of 0 request no extra package details; only versionName is read.
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        return packageInfo.versionName
    }
}
