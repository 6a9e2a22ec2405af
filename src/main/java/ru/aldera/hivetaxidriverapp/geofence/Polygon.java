/*
 * Closed polygon that PolygonBuilder creates from its edge list and bounding box, with a priority
 * that GeofenceIndex sets (a lower number wins there). contains rejects points outside the box,
 * then counts how the edge start points wind around the point.
 */
package ru.aldera.hivetaxidriverapp.geofence;

import java.util.List;

public final class Polygon {
    private final Bounds bounds;
    private final List<Segment> edges;
    public int priority;

    private Polygon(List<Segment> list, Bounds bounds) {
        this.edges = list;
        this.bounds = bounds;
    }

    Polygon(List list, Bounds bounds, byte b) {
        this(list, bounds);
    }

    // Winding number test: counts quadrant transitions of the vertices around the point.
    public final boolean contains(Point point) {
        if ((point.x < this.bounds.minX || point.x > this.bounds.maxX || point.y < this.bounds.minY || point.y > this.bounds.maxY ? 0 : 1) == 0) {
            return false;
        }
        // Indexed as [y negative][x negative]: 0 is upper-right, 1 upper-left, 2 lower-left, 3
        // lower-right, so the numbers run counter-clockwise.
        int[][] quadrants = {{0, 1}, {3, 2}};
        if (this.edges.size() < 3) {
            return false;
        }
        // Seeding with the last vertex makes the first loop pass measure the closing step from the
        // last vertex back to the first.
        Segment segment = this.edges.get(this.edges.size() - 1);
        float prevX = segment.getStart().x - point.x;
        float prevY = segment.getStart().y - point.y;
        int prevQuadrant = quadrants[prevY < 0.0f ? 1 : 0][prevX < 0.0f ? 1 : 0];
        int winding = 0;
        for (Segment edge : this.edges) {
            float x = edge.getStart().x - point.x;
            float y = edge.getStart().y - point.y;
            int quadrant = quadrants[y < 0.0f ? 1 : 0][x < 0.0f ? 1 : 0];
            // A difference of -3 or 3 is a step across the positive x axis between quadrants 3 and
            // 0, e.g. 3 to 0 gives -3 and adds one turn; 2 or -2 is a diagonal jump, and the cross
            // product sign decides which way it went.
            switch (quadrant - prevQuadrant) {
                case -3:
                    winding++;
                    break;
                case -2:
                    if (prevX * y >= prevY * x) {
                        winding++;
                    }
                    break;
                case 2:
                    if (!(prevX * y >= prevY * x)) {
                        winding--;
                    }
                    break;
                case 3:
                    winding--;
                    break;
                default:
                    break;
            }
            prevX = x;
            prevY = y;
            prevQuadrant = quadrant;
        }
        // Any nonzero count means inside, whichever direction the vertices run.
        if (winding != 0) {
            return true;
        }
        return false;
    }
}
