/*
 * Holds a RecyclerView row and looks up its text view once, so binding code can set the text
 * without searching the row each time.
 */
package com.dalrenex.gis;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class TextItemViewHolder extends RecyclerView.ViewHolder {

    private final TextView textViewItem;

    public TextItemViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // If the row layout lacks R.id.textViewItem this gives null, which the check on the next
        // line turns into an exception.
        View view = itemView.findViewById(R.id.textViewItem);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        this.textViewItem = (TextView) view;
    }

    public final TextView getTextViewItem() {
        return this.textViewItem;
    }
}
