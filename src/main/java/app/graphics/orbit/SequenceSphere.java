/*
 * Builds a sphere's points once: the constructor sets 100 segments and radius 1, then passes
 * itself to CircleSequence.vertices, and getPoints returns that same list on each call.
 */
package app.graphics.orbit;

import java.util.List;

import kotlin.sequences.SequencesKt;

public final class SequenceSphere extends DotRenderer {

    public final int segments;
    public final float radius;
    public final List<Vertex> vertices;

    public SequenceSphere(int unused) {
        super(true);
        this.segments = 100;
        this.radius = 1.0F;
        this.vertices = CircleSequence.vertices(this);
    }

    public SequenceSphere() {
        this(0);
    }

    @Override
    public final List<Vertex> getPoints() { return this.vertices; }

}
