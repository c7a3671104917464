/*
 * Lets the user create or edit a flight plan in a dialog and reports the outcome through two
 * events. Callers get an instance from the companion factories, register save or delete listeners,
 * then show it. Save requires a non-blank name and broadcasts a plan that keeps the original id.
 * Delete is offered only when editing and asks for confirmation first.
 */
package cz.pellalin.planewalkie.components.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import cz.pellalin.planewalkie.R
import cz.pellalin.planewalkie.models.FlightPlan
import cz.pellalin.planewalkie.util.Event

import java.util.UUID
import java.util.function.Consumer

import kotlin.jvm.JvmStatic

class FlightPlanDialog(private val isNew: Boolean, flightPlan: FlightPlan) :
    DialogFragment() {
    private val onSaved = Event<FlightPlan>()
    private val onDeleted = Event<FlightPlan>()
    /**
     * Values captured at construction. The delete path rebuilds the plan from these fields, not
     * from the edited text, while save reads the edit fields.
     */
    private var id: UUID = flightPlan.id
    private var name: String = flightPlan.name
    private var description: String = flightPlan.description

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        val inflater = requireActivity().layoutInflater
        val view = inflater.inflate(R.layout.flight_plan_dialog, null)
        // The positive button gets a null listener here and has its click listener replaced once
        // the dialog is shown, so a press no longer closes the dialog and trySubmit decides when
        // to dismiss.
        builder.setTitle(if (isNew) R.string.CREATE_NEW_FLIGHT_PLAN else R.string.EDIT_FLIGHT_PLAN)
            .setView(view)
            .setPositiveButton(R.string.SAVE, null)
            .setNeutralButton(
                R.string.CANCEL
            ) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            .setCancelable(false)
        // A new plan has nothing to delete, so the delete button exists only in edit mode.
        if (!isNew) {
            // Confirmation runs as a separate dialog fragment. Only when it is confirmed is the
            // delete event broadcast and this dialog dismissed.
            builder.setNegativeButton(R.string.DELETE) { d: DialogInterface, _: Int ->
                DeletePlaceConfirmDialog.createDeleteConfirmDialog {
                    onDeleted.broadcast(FlightPlan(id, name, description))
                    d.dismiss()
                }.show(requireActivity().supportFragmentManager, "deleteConfirmDialog")
            }
        }
        val nameEdit = view.findViewById<EditText>(R.id.flight_plan_name)
        nameEdit.setText(name)
        val descriptionEdit = view.findViewById<EditText>(R.id.flight_plan_description)
        descriptionEdit.setText(description)
        val dialog = builder.create()
        // Dialog buttons exist only after the dialog is shown, which is why they are wired here
        // rather than on the builder.
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener { trySubmit(view) }
            // Colours the delete button red. In create mode there is no negative button.
            val color = ContextCompat.getColor(requireContext(), R.color.red_700)
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(color)
        }
        return dialog
    }

    private fun trySubmit(view: View) {
        val nameEdit = view.findViewById<EditText>(R.id.flight_plan_name)
        val name = nameEdit.text
        // An empty or whitespace-only name is rejected and the dialog stays open.
        if (name.isBlank()) {
            Toast.makeText(context, R.string.FLIGHT_PLAN_NAME_REQUIRED, Toast.LENGTH_SHORT).show()
            return
        }
        val descriptionEdit = view.findViewById<EditText>(R.id.flight_plan_description)
        val newFlightPlan =
            FlightPlan(id, nameEdit.text.toString(), descriptionEdit.text.toString())
        onSaved.broadcast(newFlightPlan)
        dismiss()
    }

    fun setOnSaveListener(listener: Consumer<FlightPlan>) {
        onSaved.addListener(listener)
    }

    fun setOnDeletedListener(listener: Consumer<FlightPlan>) {
        onDeleted.addListener(listener)
    }

    companion object {
        @JvmStatic
        fun newCreateInstance(): FlightPlanDialog = FlightPlanDialog(true, FlightPlan(""))

        @JvmStatic
        fun newEditInstance(flightPlan: FlightPlan): FlightPlanDialog =
            FlightPlanDialog(false, flightPlan)
    }
}
