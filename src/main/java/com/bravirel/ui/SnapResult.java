package com.bravirel.ui;

/**
 * A snap found by {@link DragTracker}: the shift of the dragged windows and
 * its kind (0: x shift, 1: y shift, 2: corner).
 */
class SnapResult {
    final int kind;
    final int dx;
    final int dy;

    SnapResult(int kind, int dx, int dy) {
        this.kind = kind;
        this.dx = dx;
        this.dy = dy;
    }
}
