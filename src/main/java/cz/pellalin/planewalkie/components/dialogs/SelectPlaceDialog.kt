/*
 * Shows places in a dialog list and reports the one tapped. Each place becomes a "name -
 * frequency" row, so row positions match the places list and a tap at position which maps back to
 * places[which]. That place is passed to the onPicked event, which is also where setOnPickListener
 * registers callers, and then the dialog closes. Cancel only dismisses, and its text is recoloured
 * once the dialog shows.
 */
package cz.pellalin.planewalkie.components.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import cz.pellalin.planewalkie.R
import cz.pellalin.planewalkie.models.Place
import cz.pellalin.planewalkie.util.Event
import java.util.function.Consumer

class SelectPlaceDialog(val places: List<Place>) : DialogFragment() {
    private val onPicked = Event<Place>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        val arrayAdapter = ArrayAdapter<String>(
            requireContext(),
            R.layout.select_place_dialog_item,
            R.id.place_name
        )

        // Rows are added in list order, so a row index equals an index into places; reordering
        // either side breaks the lookup at places[which].
        for (place in places) {
            arrayAdapter.add(place.name + " - " + place.frequency)
        }

        builder.setTitle(R.string.PICK_PLACE)
            .setNegativeButton(R.string.CANCEL) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
            .setCancelable(true)
            .setAdapter(
                arrayAdapter
            ) { dialog: DialogInterface, which: Int ->
                val place = places[which]
                onPicked.broadcast(place)
                dialog.dismiss()
            }

        val alert = builder.create()
        // Dialog buttons exist only once the dialog is shown, so the negative button is fetched
        // and tinted here rather than right after create.
        alert.setOnShowListener { dialogInterface: DialogInterface? ->
            val color =
                ContextCompat.getColor(requireContext(), R.color.red_700)
            val negativeButton = alert.getButton(DialogInterface.BUTTON_NEGATIVE)
            negativeButton.setTextColor(color)
        }

        return alert
    }

    fun setOnPickListener(listener: Consumer<Place>) {
        onPicked.addListener(listener)
    }
}
