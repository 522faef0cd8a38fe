package lib.m.cutpaste;

/**
 * Brush position reports of DrawView, in its own coordinates: a stroke starts, moves, ends. The
 * point is where the brush works, the finger being distancePy below it.
 */
public interface OnUpdate {
    void OnStart(int x, int y);

    void OnMove(int x, int y);

    void OnEnd();
}
