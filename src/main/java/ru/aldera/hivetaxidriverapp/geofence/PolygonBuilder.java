/*
 * Collects points into a polygon. Each addPoint widens the bounding box and joins the new point to
 * the previous one with an edge. build then adds the closing edge from the last point back to the
 * first and hands the edges and bounds to Polygon.
 */
package ru.aldera.hivetaxidriverapp.geofence;

import java.util.ArrayList;
import java.util.List;

public final class PolygonBuilder {
    private Bounds bounds;
    private List<Segment> edges;
    private boolean first;
    private boolean closed;
    private List<Point> points;

    public PolygonBuilder() {
        this.points = new ArrayList();
        this.edges = new ArrayList();
        this.bounds = null;
        // first tells addPoint that the next point seeds the bounds instead of widening them.
        this.first = true;
        this.closed = false;
    }

    public final PolygonBuilder addPoint(Point point) {
        if (this.closed) {
            this.points = new ArrayList();
            this.closed = false;
        }
        if (this.first) {
            this.bounds = new Bounds((byte) 0);
            this.bounds.maxX = point.x;
            this.bounds.minX = point.x;
            this.bounds.maxY = point.y;
            this.bounds.minY = point.y;
            this.first = false;
        } else {
            // else-if is enough once seeded, because min never exceeds max, so a point cannot be
            // both above max and below min.
            if (point.x > this.bounds.maxX) {
                this.bounds.maxX = point.x;
            } else if (point.x < this.bounds.minX) {
                this.bounds.minX = point.x;
            }
            if (point.y > this.bounds.maxY) {
                this.bounds.maxY = point.y;
            } else if (point.y < this.bounds.minY) {
                this.bounds.minY = point.y;
            }
        }
        this.points.add(point);
        if (this.points.size() > 1) {
            this.edges.add(new Segment(this.points.get(this.points.size() - 2), point));
        }
        return this;
    }

    public final Polygon build() {
        // e.g. a builder holding two points throws here instead of building a polygon.
        if (this.points.size() < 3) {
            throw new RuntimeException("Polygon must have at least 3 points");
        }
        if (!this.closed) {
            this.edges.add(new Segment(this.points.get(this.points.size() - 1), this.points.get(0)));
        }
        // The Polygon keeps the builder's own edge list and Bounds object, so adding points after
        // build changes that polygon.
        return new Polygon(this.edges, this.bounds, (byte) 0);
    }
}
