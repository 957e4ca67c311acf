/*
 * Turns a tap on a place grid cell into navigation. The holder binds the cell's title and icon
 * views and attaches a click listener. onItemClick matches the adapter's title at the tapped
 * position against AppConstants names. Depending on the match, it starts the MIDC map screen,
 * offers a choice between current location and typed coordinates, lists sub-locations through
 * showListPopup, or opens a single point with the adapter's openPlaceDirect. The static handlers
 * and the popup all read or change state held on the adapter (its context, titles and the shared
 * openMap intent), so that state must be ready before any tap.
 */
package com.dalrenex.gis

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.model.LatLng

/**
 * The adapter reference lets the static handlers and showListPopup reach its context and
 * navigation helpers; the holder keeps no place data of its own.
 */
class PlaceViewHolder(private val adapter: PlaceGridAdapter, itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once in init; the cast throws ClassCastException if the view with that id in
         * the layout is not a TextView.
         */
        var title: TextView
        var gridIcon: ImageView
        init {
            title = itemView.findViewById<View>(R.id.textView2) as TextView
            gridIcon = itemView.findViewById<View>(R.id.imageView) as ImageView
            // Attached once per holder, not per bind, so whatever handles the click has to look up
            // the current item at click time, as onItemClick does through holder.adapterPosition.
            itemView.setOnClickListener(ButtonClickListener(0, adapter, this))
        }

        companion object {@JvmStatic
        fun onItemClick(adapter: PlaceGridAdapter, holder: PlaceViewHolder, view: View?) {
            // Branches compare the title by equality in a fixed order, and the first match wins;
            // moving a branch changes nothing unless two constants share a value.
            if (adapter.titles[holder.adapterPosition] == AppConstants.MIDC_Map) {
                val intent=Intent(adapter.ctx,MIDC_map_activity::class.java)
                adapter.ctx!!.startActivity(intent)
            }
            else if(adapter.titles[holder.adapterPosition]== AppConstants.GO_TO_LOCATION){
                // The order of this array sets the index the dialog reports: 0 is current location
                // and 1 is manual input, matching the cases in onDialogClick.
                val options= arrayOf("Use GPS/ Current Location","Input Coordinates Manually")
                // The cast requires ctx to be an Activity; any other Context type throws
                // ClassCastException.
                val builder = AlertDialog.Builder(adapter.ctx as Activity)
                builder.setTitle("Please Choose")
                builder.setItems(options, DialogClickListener(adapter, 0))
                builder.create().show()
            }
            else if(adapter.titles[holder.adapterPosition]== AppConstants.NAVIMUMBAI){
                // Names and coordinates are parallel arrays: entry i of one labels entry i of the
                // other, so both must keep the same length and order when places are added or
                // removed.
                val names= arrayOf("Airoli","Belapur","Ghansoli","Koparkhairane","Nerul","Sanpada","Vashi", "Kharghar")
                val coordinates= arrayOf(LatLng(19.158220135154530,72.996097339901580), LatLng(19.018068,73.03639), LatLng(19.125236,72.997895), LatLng(19.102405,73.005826), LatLng(19.024859,73.013137), LatLng(19.055386,73.009940), LatLng(19.076753,72.999518), LatLng(19.044407,73.0718974));
                holder.showListPopup(names, coordinates)
            }
            else if(adapter.titles[holder.adapterPosition]== AppConstants.PUNE){
                val names= arrayOf("Pune","Baramati (Inner)")
                val coordinates= arrayOf(LatLng(18.509872,73.832764), LatLng(18.152659,74.575760));
                holder.showListPopup(names, coordinates)
            }
            else if(adapter.titles[holder.adapterPosition]== AppConstants.THANE){
                val names= arrayOf("Thane","Dombivali (part)","Kalyan- Atali and Ambivali","Bhivandi-Nizampur","Ulhas Nagar")
                val coordinates= arrayOf(LatLng(19.176479,73.042353), LatLng(19.181525,73.092808), LatLng(19.267504,73.184410), LatLng(19.285719,73.053733), LatLng(19.221416624977447,73.16284639261553))
                holder.showListPopup(names, coordinates)
            }
            else if(adapter.titles[holder.adapterPosition]== AppConstants.SOLAPUR){
                val names= arrayOf("Solapur","Pandharpur","Akkalkot","Mangalwedha","Sangola","Tembhurni","Kurduwadi","Malshiras","Velapur","Akluj","Modnimb","Mandrup","Barshi", "Karmala", "Vairag")
                val coordinates= arrayOf(
                    LatLng(17.6667, 75.909175), LatLng(17.677191, 75.320363),
                    LatLng(17.521859, 76.200529), LatLng(17.515152, 75.448364),
                    LatLng(17.436332, 75.191996), LatLng(18.028920, 75.194467),
                    LatLng(18.093056, 75.418400), LatLng(17.861849, 74.903678),
                    LatLng(17.794608, 75.055143), LatLng(17.889067, 75.014607),
                    LatLng(17.914266, 75.400552), LatLng(17.494094, 75.821328),
                    LatLng(18.236277, 75.69211), LatLng(18.405992, 75.196266),
                    LatLng(18.060789, 75.799717))
                holder.showListPopup(names, coordinates)
            }
            else if(adapter.titles[holder.adapterPosition]==AppConstants.SATARA){
                // Areas with a single point skip the popup and open the map at once with a fixed
                // coordinate and label.
                adapter.openPlaceDirect(LatLng(17.678787,74.012253), "Satara")
            }
            else if(adapter.titles[holder.adapterPosition]==AppConstants.NASHIK){
                adapter.openPlaceDirect(LatLng(19.993952,73.787102), "Nashik")
            }
            else if(adapter.titles[holder.adapterPosition]==AppConstants.DHULE){
                adapter.openPlaceDirect(LatLng(20.904325,74.768495), "Dhule")
            }
            else if(adapter.titles[holder.adapterPosition]==AppConstants.SANGLI_MIRAJ){
                val names= arrayOf("Sangli","Miraj","Kupwad")
                val coordinates= arrayOf(LatLng(16.850336,74.572083), LatLng(16.829471,74.646076), LatLng(16.861959,74.614107))
                holder.showListPopup(names, coordinates)
            }
            else if(adapter.titles[holder.adapterPosition]==AppConstants.AURANGABAD){
                val names= arrayOf("Aurangabad (outer)","Paithan")
                val coordinates= arrayOf(LatLng(19.868439495288220,75.392271403801460), LatLng(19.477680,75.387317))
                holder.showListPopup(names, coordinates)
            }
            else if(adapter.titles[holder.adapterPosition]==AppConstants.OSMANABAD){
                adapter.openPlaceDirect(LatLng(18.186921, 76.041564), "Osmanabad")
            }
            else if(adapter.titles[holder.adapterPosition]==AppConstants.LATUR){
                adapter.openPlaceDirect(LatLng(18.405602,76.562333), "Latur")
            }
            else if(adapter.titles[holder.adapterPosition]==AppConstants.VASAIVIRAR){
                adapter.openPlaceDirect(LatLng(19.390799317317917,72.836586899042090), "Vasai-Virar/ Nala Sopara")
            }
            else if(adapter.titles[holder.adapterPosition]==AppConstants.MIRABHAYANDAR){
                adapter.openPlaceDirect(LatLng(19.290875077838090,72.850465210685160), "Mira - Bhayandar")
            }
            else if(adapter.titles[holder.adapterPosition]==AppConstants.KOLHAPUR){
                adapter.openPlaceDirect(LatLng(16.697778405918860,74.242472244885760), "Kolhapur City")
            }
            else if(adapter.titles[holder.adapterPosition]==AppConstants.NAGPUR){
                adapter.openPlaceDirect(LatLng(21.199481584848222,79.000752192038120), "Nagpur Metropolitan")
            }
            else if(adapter.titles[holder.adapterPosition]==AppConstants.AHMEDNAGAR){
                adapter.openPlaceDirect(LatLng(19.104794232074040,74.740954578256800), "Ahmednagar City (part)")
            }
            else if(adapter.titles[holder.adapterPosition]==AppConstants.PMRDA){
                val names= arrayOf("Alandi", "Chakan", "Hinjewadi", "Kedgaon", "Loni Kalbhor", "Khadakwasla", "Pirangut", "Ranjangaon","Saswad","Rajgurunagar","Shikrapur","Shivapur","Talegaon","Uruli Kanchan","Wagholi", "Yavat")
                val coordinates= arrayOf(
                    LatLng(18.675699, 73.893954), LatLng(18.760164, 73.861893), LatLng(18.591698226844702, 73.739107314723260)
                    , LatLng(18.456585, 74.378863), LatLng(18.513321, 74.003670), LatLng(18.437781, 73.779140)
                    , LatLng(18.509330, 73.703740), LatLng(18.780800, 74.311685), LatLng(18.394980, 74.036100)
                    , LatLng(18.852151, 73.883285), LatLng(18.691028, 74.129450), LatLng(18.352270, 73.859560)
                    , LatLng(18.750960, 73.575380), LatLng(18.507110, 74.090550), LatLng(18.581348, 73.978533)
                    , LatLng(18.478030, 74.267120)
                )
                holder.showListPopup(names, coordinates)
            }
            else if(adapter.titles[holder.adapterPosition]==AppConstants.MIDC_PUNE_1){
                val names= arrayOf("Ahmednagar I.T. Park","Baramati MIDC", "Pandhare Industrial Estate","Pimpri Chinchwad MIDC","Ranjangaon MIDC","Talegaon MIDC")
                val coordinates= arrayOf(LatLng(19.1666801,74.6949405), LatLng(18.220607,74.60312), LatLng(18.139534484130238,74.454824077141100), LatLng(18.626087991828253,73.829943055541420), LatLng(18.788785,74.285592), LatLng(18.780912,73.692121))
                holder.showListPopup(names, coordinates)
            }
            else if(adapter.titles[holder.adapterPosition]==AppConstants.MIDC_THANE_1){
                val names= arrayOf("Dombivli MIDC","Marol MIDC","Panchpakhadi MIDC","Tarapur MIDC", "Mira MIDC")
                val coordinates= arrayOf(LatLng(19.20797419986171,73.106583903345440), LatLng(19.122901052726196,72.873562686145300), LatLng(19.200587187684500,72.956979980208260), LatLng(19.792877937326786,72.720035077111830), LatLng(19.270483774056210,72.876998083323000))
                holder.showListPopup(names, coordinates)
            }
            else{
                // A title that matches none of the branches above is shown back to the user as a
                // toast through adapter.hm.
                if(adapter.titles[holder.adapterPosition]==(adapter.titles[holder.adapterPosition]))
                    adapter.hm.make_toast(adapter.titles[holder.adapterPosition])
            }
        }

            // Handling the click listener for the dialog items
            @JvmStatic
            fun onDialogClick(adapter: PlaceGridAdapter, dialog: DialogInterface?, which: Int) {
                // Values other than 0 and 1 do nothing.
                when (which) {
                    0 -> {
                        // setFlags replaces every flag already on openMap rather than adding to
                        // them; FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that
                        // is not an Activity.
                        adapter.openMap.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        adapter.openMap.putExtra(AppConstants.FROM,  AppConstants.MAIN_ACTIVITY)
                        // openMap is one Intent kept on the adapter and reused, so a PosLat extra
                        // left by an earlier use would otherwise be sent again with this launch.
                        adapter.openMap.removeExtra("PosLat")
                        adapter.ctx!!.startActivity(adapter.openMap)
                    }
                    1 -> {
                        // The cast means ctx must be an Activity here, as in the GO_TO_LOCATION
                        // branch.
                        adapter.showCoordinateInputDialog(adapter.ctx as Activity)
                    }
                }
            }

        }
        /**
         * Shows place as a tappable list and opens the chosen entry; the tapped row index picks
         * both the label and the coordinate. For the Sangli group, tapping Miraj gives which = 1,
         * so openPlaceDirect receives LatLng(16.829471, 74.646076) and "Miraj". coordinates needs
         * at least as many entries as place, or a tap on a row past its end throws
         * ArrayIndexOutOfBoundsException.
         */
        fun showListPopup(place: Array<String>, coordinates: Array<LatLng>) {
            // ctx!! throws NullPointerException if the adapter has no context when the popup is
            // built.
            val builder = AlertDialog.Builder(adapter.ctx!!)
            builder.setTitle("Choose Location")
            builder.setItems(place) { _, which ->
                adapter.openPlaceDirect(coordinates[which], place[which])
            }
            builder.create().show()
        }
}
