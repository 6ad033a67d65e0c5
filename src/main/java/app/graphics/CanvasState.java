/*
 * Exposes a brush object of type q_2 and a readable, writable long size.
 */
package app.graphics;

import u1.q_2;

public interface CanvasState {
    q_2 getBrush();
    long getSize();
    void setSize(long size);
}
