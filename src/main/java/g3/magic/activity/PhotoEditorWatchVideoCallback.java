/*
 * Callback that logs a WATCH_VIDEO_COMPLETE event through MyFirebase, then unlocks stickers on the
 * editor's stickerViewV2, returning null as its Unit.
 */
package g3.magic.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import lib.myfirebase.MyFirebase;

class PhotoEditorWatchVideoCallback implements Function0<Unit> {
    final PhotoEditorActivity editor;

    PhotoEditorWatchVideoCallback(PhotoEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public Unit invoke() {
        MyFirebase.sendEvent(editor, "WATCH_VIDEO_COMPLETE");
        editor.stickerViewV2.unLockSticker();
        return null;
    }
}
