/*
 * Gives tile URLs for a layer by filling a format string with the tile's x, y and zoom, but only
 * for tiles that the manager's checkTileExists accepts for this provider's zoom range.
 */
package com.dalrenex.gis;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class FormattedTileProvider
        extends BaseTileProvider {

    final TileOverlayManager manager;

    final int maxZoom;

    final int minZoom;

    final String link;

    public FormattedTileProvider(
            TileOverlayManager manager,
            int maxZoom,
            int minZoom,
            String link,
            Context context) {
        super(context, 256, 256);
        this.manager = manager;
        this.maxZoom = maxZoom;
        this.minZoom = minZoom;
        this.link = link;
    }

    @Override
    public String getTileUrl(int x, int y, int zoom) {
        // Returning null reports that no URL exists for the tile. Otherwise x, y and zoom fill the
        // format in that order, so tiles/%d/%d/%d.png with 3, 5, 4 gives tiles/3/5/4.png.
        if (!this.manager.checkTileExists(x, y, zoom, this.maxZoom, this.minZoom)) {
            return null;
        } else {
            String s =
                    String.format(this.link, Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(zoom));
            Intrinsics.checkNotNullExpressionValue(s, "format(format, *args)");
            return s;
        }
    }
}
