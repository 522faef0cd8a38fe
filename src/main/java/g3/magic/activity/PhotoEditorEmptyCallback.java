/*
 * A Function0 callback for PhotoEditorActivity that does nothing and returns null.
 */
package g3.magic.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class PhotoEditorEmptyCallback implements Function0<Unit> {
    final PhotoEditorActivity editor;

    PhotoEditorEmptyCallback(PhotoEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public Unit invoke() {
        return null;
    }
}
