/*
 * Builds a unit sphere as a triangle list with texture coordinates. A 50 by 50 grid of longitude
 * and latitude cells is walked, and each cell's four corners from buildVector are emitted as two
 * triangles flattened into x, y, z floats. The floats are regrouped into Float3 points, and each
 * point becomes a Vertex with the shared center value and a spherical u, v mapping. The result has
 * 2500 cells times 6, so 15000 vertices, all built in the constructor.
 */
package app.graphics.orbit;

import app.country3.Float2;
import app.country3.Float3;
import app.country3.Float4;
import app.graphics.orbit.VertexLists;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SphereMesh extends DotRenderer {

    public final int segments = 50;
    public final Float4 center;
    public final float invTau;
    public final float invPi;
    public final float step;
    public final ArrayList<Vertex> vertices;

    public SphereMesh(int unused) {
        super(true);
        this.center = Float4.Companion.getONE();
        this.invTau = 0.15915494f;
        this.invPi = 0.31830987f;
        // One longitude cell: 2π / 50 ≈ 0.1257 radians.
        this.step = (float) (6.283185307179586d / ((double) segments));
        ArrayList vectors = new ArrayList();
        for (int i = 0; i < this.segments; i++) {
            for (int i2 = 0; i2 < this.segments; i2++) {
                float f = this.step;
                // Longitude runs from -π up to π - step, so the 50 columns close the circle.
                float f2 = (float) (((double) (i * f)) - 3.141592653589793d);
                // Latitude moves in half steps, so the 50 rows span 0 to π, pole to pole.
                float f3 = ((float) i2) * 0.5f * f;
                Float3 buildVector = buildVector(f2, f3);
                Float3 buildVector2 = buildVector(f + f2, f3);
                float f4 = this.step;
                Float3 buildVector3 = buildVector(f2 + f4, (f4 / 2) + f3);
                Float3 buildVector4 = buildVector(f2, f3 + (this.step / 2));
                // two triangles per grid cell, flattened to x, y, z triples
                List list = CollectionsKt.createListBuilder();
                VertexLists.appendVector(buildVector, list);
                VertexLists.appendVector(buildVector2, list);
                VertexLists.appendVector(buildVector4, list);
                VertexLists.appendVector(buildVector4, list);
                VertexLists.appendVector(buildVector2, list);
                VertexLists.appendVector(buildVector3, list);
                vectors.addAll(CollectionsKt.build(list));
            }
        }
        // Every corner added exactly three floats, so each chunk of three is one point.
        Iterable<List> chunks = CollectionsKt.chunked(vectors, 3);
        Collection arrayList = new ArrayList();
        for (List list : chunks) {
            Number number = (Number) list.get(0);
            Number number2 = (Number) list.get(1);
            Number number3 = (Number) list.get(2);
            arrayList.add(new Float3(number.floatValue(), number2.floatValue(), number3.floatValue()));
        }
        Iterable<Float3> iterable = arrayList;
        Collection arrayList2 = new ArrayList();
        for (Float3 vector3 : iterable) {
            // atan2 gives -π..π, and scaling by 1/(2π) then adding 0.5 maps it to 0..1.
            float u = ((((float) Math.atan2(vector3.getZ(), vector3.getX())) * this.invTau) + 0.5f);
            // v is flipped, so the top pole (y = 1, asin = π/2) gets v = 0 and the bottom pole
            // gets v = 1.
            arrayList2.add(new Vertex(vector3, center, new Float2(u, 1.0f - ((((float) Math.asin((double) vector3.getY())) * this.invPi) + 0.5f))));
        }
        this.vertices = (ArrayList<Vertex>) arrayList2;
    }

    public SphereMesh() {
        this(0);
    }

    /**
     * Unit vector with phi measured from the +y axis; for example, theta 0 and phi π/2 give (1, 0,
     * -0).
     */
    public static Float3 buildVector(float theta, float phi) {
        float sinPhi = (float) Math.sin((double) phi);
        return new Float3(((float) Math.cos((double) theta)) * sinPhi, (float) Math.cos((double) phi), -((float) Math.sin((double) theta)) * sinPhi);
    }

    @Override
    public final List<Vertex> getPoints() {
        return this.vertices;
    }
}
