/*
 * Directed edge between two points that works out its line's slope and y-intercept when created;
 * Polygon reads only its start point.
 */
package ru.aldera.hivetaxidriverapp.geofence;

public final class Segment {
    private final Point end;
    private float intercept;
    private float slope;
    private final Point start;
    private boolean vertical;

    public Segment(Point start, Point end) {
        this.slope = Float.NaN;
        this.intercept = Float.NaN;
        this.vertical = false;
        this.start = start;
        this.end = end;
        // A zero x difference marks the segment vertical and leaves slope and intercept NaN; e.g.
        // (0,0)-(2,4) gives slope 2 and intercept 0.
        if (this.end.x - this.start.x != 0.0f) {
            this.slope = (this.end.y - this.start.y) / (this.end.x - this.start.x);
            this.intercept = this.start.y - (this.slope * this.start.x);
            return;
        }
        this.vertical = true;
    }

    public final Point getStart() {
        return this.start;
    }

    @Override
    public final String toString() {
        return String.format("%s-%s", new Object[]{this.start.toString(), this.end.toString()});
    }
}
