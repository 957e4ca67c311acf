/*
 * Settings screen that lists five entries in a RecyclerView. onCreate inflates the binding and
 * sets its root as the content view. It then gives the binding's settings list an ItemListAdapter
 * with the entry titles and a LinearLayoutManager.
 */
package com.dalrenex.gis;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import databinding.ActivitySettingsBinding;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class Settings extends AppCompatActivity {
    private ActivitySettingsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySettingsBinding inflated = ActivitySettingsBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        this.setContentView(inflated.getRoot());
        // The array order is the display order from top to bottom: MANAGE_SUBSCRIPTION at position
        // 0, then VIDEO_GUIDE, EMAIL_DEVELOPER, PRIVACY_POLICY, and DISCLAIMER at position 4.
        ItemListAdapter listAdapter = new ItemListAdapter(this, CollectionsKt.listOf(new String[]{AppConstants.Companion.getMANAGE_SUBSCRIPTION(), AppConstants.Companion.getVIDEO_GUIDE(), AppConstants.Companion.getEMAIL_DEVELOPER(), AppConstants.Companion.getPRIVACY_POLICY(), AppConstants.Companion.getDISCLAIMER()}));
        ActivitySettingsBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        currentBinding.settings.setAdapter(listAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // A LinearLayoutManager built with only a context lays items out vertically, one entry per
        // row.
        currentBinding.settings.setLayoutManager(layoutManager);
    }
}
