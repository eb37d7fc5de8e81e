// Stand-in for Play Services Maps (com.google.android.gms.maps): makes camera changes.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate() {
            @Override
            public Projection applyTo(Projection camera) {
                return camera.moveTo(latLng, camera.zoom);
            }
        };
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate() {
            @Override
            public Projection applyTo(Projection camera) {
                return camera.moveTo(latLng, zoom);
            }
        };
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            @Override
            public Projection applyTo(Projection camera) {
                return camera.moveTo(camera.target, zoom);
            }
        };
    }

    public static CameraUpdate zoomIn() {
        return new CameraUpdate() {
            @Override
            public Projection applyTo(Projection camera) {
                return camera.moveTo(camera.target, camera.zoom + 1);
            }
        };
    }

    /** Centres the bounds and takes the largest zoom at which they fit inside the view less the padding. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            @Override
            public Projection applyTo(Projection camera) {
                double west = Projection.worldX(bounds.southwest);
                double east = Projection.worldX(bounds.northeast);
                double north = Projection.worldY(bounds.northeast);
                double south = Projection.worldY(bounds.southwest);
                LatLng centre = Projection.fromWorld((west + east) / 2, (north + south) / 2);
                double freeWidth = camera.width - 2.0 * padding;
                double freeHeight = camera.height - 2.0 * padding;
                // A view with no room left, including one of size 0 before layout, is only
                // recentred here; the Maps API throws IllegalStateException when the map's size is
                // 0.
                if (freeWidth <= 0 || freeHeight <= 0) {
                    return camera.moveTo(centre, camera.zoom);
                }
                double fit = Math.min(freeWidth / Math.max((east - west) * camera.tileSize, 1e-9),
                        freeHeight / Math.max((south - north) * camera.tileSize, 1e-9));
                float zoom = (float) Math.min(Projection.MAX_ZOOM, Math.log(fit) / Math.log(2));
                return camera.moveTo(centre, zoom);
            }
        };
    }
}
