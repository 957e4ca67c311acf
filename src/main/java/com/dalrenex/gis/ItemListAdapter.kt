/*
 * Binds a list of settings titles to text rows and turns a row click into an action chosen by the
 * title: opening a web page, a video, a mail composer or the disclaimer dialog.
 */
package com.dalrenex.gis

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Settings list: each row shows its title, and a click does what the title says.
 */
class ItemListAdapter(private val context: Context, private val items: List<String>) :
    RecyclerView.Adapter<TextItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextItemViewHolder =
        TextItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_text, parent, false))

    /**
     * Holders are reused, so the click listener is set again on every bind and captures this
     * position's title. A listener left from an earlier bind would run the previous row's action.
     */
    override fun onBindViewHolder(holder: TextItemViewHolder, position: Int) {
        val item = items[position]
        holder.textViewItem.text = item
        holder.itemView.setOnClickListener { onItemClick(item) }
    }

    override fun getItemCount(): Int = items.size

    private fun onItemClick(item: String) {
        // A title that equals none of the five constants falls through, and its click does
        // nothing.
        when (item) {
            AppConstants.MANAGE_SUBSCRIPTION -> openUrl(AppConstants.MANAGE_SUBSCRIPTION_URL)
            AppConstants.VIDEO_GUIDE -> context.openHowToVideo(AppConstants.VIDEO_GUIDE_URL)
            // ACTION_SENDTO with a mailto: URI limits the chooser to mail apps.
            AppConstants.EMAIL_DEVELOPER ->
                context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + AppConstants.DEVELOPER_EMAIL)))
            AppConstants.PRIVACY_POLICY -> openUrl(AppConstants.PRIVACY_POLICY_URL)
            AppConstants.DISCLAIMER -> AlertDialog.Builder(context).setTitle("Disclaimer")
                .setMessage(AppConstants.DISCLAIMER_TEXT).setPositiveButton("OK", null).show()
        }
    }

    private fun openUrl(url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
