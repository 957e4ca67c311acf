/*
 * Fills a RecyclerView grid of place tiles from two parallel lists, one of titles and one of image
 * resources. It can also open a map screen at given coordinates, either directly or from a dialog
 * where the user types a latitude and longitude. A single Intent field is reused for every launch,
 * and its extras are overwritten each time.
 */
package com.dalrenex.gis

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng

/**
 * The titles and images lists are read by position and must be index-aligned, with images at least
 * as long as titles.
 */
class PlaceGridAdapter(ctx: Context?, titles: ArrayList<String>, images: ArrayList<Int>) :
    RecyclerView.Adapter<PlaceViewHolder>() {
    var titles: ArrayList<String>
    var images: ArrayList<Int>
    var inflater: LayoutInflater
    var ctx: Context?

    var openMap = Intent(ctx, viewMapOnlyWithGPS::class.java)
    var hm = ToastHelper(ctx)

    init {
        this.ctx = ctx
        this.titles = titles
        this.images = images
        inflater = LayoutInflater.from(ctx)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceViewHolder {
        val view = inflater.inflate(R.layout.custom_grid_layout, parent, false)
        return PlaceViewHolder(this, view)
    }

    override fun onBindViewHolder(holder: PlaceViewHolder, position: Int) {
        holder.title.setText(titles[position])
        holder.gridIcon.setImageResource(images[position])
    }

    override fun getItemCount(): Int {
        // The item count comes only from titles, so a shorter images list throws an index
        // exception when a position is bound.
        return titles.size
    }

    /**
     * Puts the coordinates, the place label and the caller marker into the shared Intent and
     * starts the map screen.
     */
    fun openPlaceDirect(latLng: LatLng, place: String) {
        openMap.putExtra("PosLat", latLng.latitude)
        openMap.putExtra("PosLon", latLng.longitude)
        openMap.putExtra("place", place)
        openMap.putExtra(AppConstants.FROM, AppConstants.MAIN_ACTIVITY)
        // The new-task flag allows the launch from a context that is not an Activity; ctx!! throws
        // if the adapter was built with a null context.
        openMap.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        ctx!!.startActivity(openMap)
    }

    /**
     * The dialog is not cancelable, so only OK (with valid input) or Cancel closes it; a null
     * activity throws at once.
     */
    fun showCoordinateInputDialog(activity: Activity?) {
        val dialog = Dialog(
            activity!!
        )
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.coordinatesinput)

        // Find the input fields and buttons
        val latitudeInput =
            dialog.findViewById<EditText>(R.id.edittext_latitude)
        val longitudeInput =
            dialog.findViewById<EditText>(R.id.edittext_longitude)
        val okButton = dialog.findViewById<Button>(R.id.button_ok)
        okButton.setOnClickListener { v: View? ->
            // Process the input coordinates here
            if (latitudeInput.text.toString() != "" && longitudeInput.text.toString() != "") {
                // Unparsable input becomes NaN, which fails the range checks below
                val latitude = latitudeInput.text.toString().toDoubleOrNull() ?: Double.NaN
                val longitude = longitudeInput.text.toString().toDoubleOrNull() ?: Double.NaN
                // The bounds are exclusive, so exactly 90 or -180 is rejected. For example,
                // latitude "45.5" and longitude "180" fails the longitude check and shows the
                // toast.
                if (longitude > -180 && longitude < 180) {
                    if (latitude > -90 && latitude < 90) {
                        if (latitudeInput.text.toString() != "" && longitudeInput.text.toString() != "") {
                            openPlaceDirect(
                                LatLng(
                                    latitude, longitude
                                ), "Pointer"
                            )
                            dialog.dismiss()
                            return@setOnClickListener
                        }
                    }
                }
            }
            // Reached on any failure: empty fields, unparsable text or values out of range. The
            // dialog stays open.
            hm.make_toast("Please enter valid co-ordinates")
        }
        val cancelButton = dialog.findViewById<Button>(R.id.button_cancel)
        cancelButton.setOnClickListener { v -> dismissDialogOnClick(dialog, v) }

        // Show the dialog
        dialog.show()

        // Set dialog size
        val window = dialog.window
        window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    companion object {
        private fun dismissDialogOnClick(dialog: Dialog, v: View) {
            dialog.dismiss()
        }
    }
}
