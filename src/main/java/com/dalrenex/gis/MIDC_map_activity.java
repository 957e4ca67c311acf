/*
 * Shows a two-column grid of map entries. onCreate inflates the layout, finds the RecyclerView,
 * fills parallel title and drawable lists, and hands both to a PlaceGridAdapter. The two lists are
 * paired by index, so each title must be added together with its image. The getters throw
 * UninitializedPropertyAccessException if they are read before onCreate assigns the fields.
 */
package com.dalrenex.gis;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import databinding.ActivityMidcMapBinding;
import kotlin.jvm.internal.Intrinsics;

public final class MIDC_map_activity extends AppCompatActivity {
    public RecyclerView dataList;
    public ArrayList<String> titles;
    private ArrayList<Integer> images;
    private PlaceGridAdapter adapter;
    private ActivityMidcMapBinding binding;

    public final RecyclerView getDataList() {
        RecyclerView dataList = this.dataList;
        if (dataList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataList");
        }

        return dataList;
    }

    public final void setDataList(RecyclerView dataList) {
        Intrinsics.checkNotNullParameter(dataList, "<set-?>");
        this.dataList = dataList;
    }

    public final ArrayList<String> getTitles() {
        ArrayList titles = this.titles;
        if (titles == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titles");
        }

        return titles;
    }

    public final void setTitles(ArrayList<String> titles) {
        Intrinsics.checkNotNullParameter(titles, "<set-?>");
        this.titles = titles;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMidcMapBinding inflated = ActivityMidcMapBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        // The content view must be set before findViewById below; otherwise the lookup returns
        // null and the check after it throws NullPointerException.
        this.setContentView(inflated.getRoot());
        View listView = this.findViewById(R.id.data_List_midc);
        Intrinsics.checkNotNullExpressionValue(listView, "findViewById(...)");
        this.setDataList((RecyclerView) listView);
        // Entries are added title first, then image: MIDC_PUNE_1 with ahmednagar_it_part at index
        // 0, and MIDC_THANE_1 with icon_dombivali at index 1.
        this.setTitles(new ArrayList<String>());
        this.images = new ArrayList<Integer>();
        ((ArrayList) this.getTitles()).add(AppConstants.Companion.getMIDC_PUNE_1());
        ArrayList images = this.images;
        if (images == null) {
            Intrinsics.throwUninitializedPropertyAccessException("images");
        }

        ((ArrayList) images).add(R.drawable.ahmednagar_it_part);
        ((ArrayList) this.getTitles()).add(AppConstants.Companion.getMIDC_THANE_1());
        images = this.images;
        if (images == null) {
            Intrinsics.throwUninitializedPropertyAccessException("images");
        }

        ((ArrayList) images).add(R.drawable.icon_dombivali);
        ArrayList titles = this.getTitles();
        images = this.images;
        if (images == null) {
            Intrinsics.throwUninitializedPropertyAccessException("images");
        }

        this.adapter = new PlaceGridAdapter(this, titles, images);
        // A span count of 2 places the two entries side by side in a single row.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        this.getDataList().setLayoutManager(manager);
        RecyclerView recyclerView = this.getDataList();
        PlaceGridAdapter gridAdapter = this.adapter;
        if (gridAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        recyclerView.setAdapter(gridAdapter);
    }
}
