// Stand-in for Play Services Maps (com.google.android.gms.maps): the camera (centre and zoom) over a view of a given size, with the Web Mercator mapping between points and screen pixels.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;

public final class Projection {

    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    final LatLng target;
    final float zoom;
    final int width;
    final int height;
    /** Width in pixels of the whole world at zoom 0. */
    final float tileSize;

    /**
     * Public here; the real Projection has no public constructor and comes from
     * GoogleMap.getProjection().
     */
    public Projection(LatLng target, float zoom, int width, int height, float tileSize) {
        this.target = target;
        this.zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
        this.width = width;
        this.height = height;
        this.tileSize = tileSize;
    }

    public Projection resize(int width, int height) {
        return new Projection(target, zoom, width, height, tileSize);
    }

    Projection moveTo(LatLng target, float zoom) {
        return new Projection(target, zoom, width, height, tileSize);
    }

    /** World x in [0, 1). */
    static double worldX(LatLng point) {
        return (point.longitude + 180.0) / 360.0;
    }

    /** World y in [0, 1], north at 0. */
    static double worldY(LatLng point) {
        double sin = Math.sin(Math.toRadians(point.latitude));
        sin = Math.max(-0.9999, Math.min(0.9999, sin));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static LatLng fromWorld(double x, double y) {
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(latitude, x * 360.0 - 180.0);
    }

    double scale() {
        return tileSize * Math.pow(2, zoom);
    }

    public Point toScreenLocation(LatLng location) {
        double scale = scale();
        double x = (worldX(location) - worldX(target)) * scale + width / 2.0;
        double y = (worldY(location) - worldY(target)) * scale + height / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        double scale = scale();
        double x = worldX(target) + (point.x - width / 2.0) / scale;
        double y = worldY(target) + (point.y - height / 2.0) / scale;
        return fromWorld(x, Math.max(0, Math.min(1, y)));
    }
}
