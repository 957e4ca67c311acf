package com.dalrenex.gis;

import android.content.Context;

import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Fetches each tile's image from the URL that getTileUrl gives. A null URL or a failed fetch gives
 * no tile at that position. The context is not needed to fetch.
 */
public abstract class BaseTileProvider implements TileProvider {

    final int width;

    final int height;

    public BaseTileProvider(Context context, int width, int height) {
        this.width = width;
        this.height = height;
    }

    public abstract String getTileUrl(int x, int y, int zoom);

    @Override
    public Tile getTile(int x, int y, int zoom) {
        String url = getTileUrl(x, y, zoom);
        if (url == null) {
            return NO_TILE;
        }
        try (InputStream stream = new URL(url).openStream()) {
            return new Tile(width, height, stream.readAllBytes());
        } catch (IOException e) {
            return NO_TILE;
        }
    }
}
