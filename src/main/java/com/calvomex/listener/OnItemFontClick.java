/*
 * FontsManagerActivity implements it and hands itself to FontPackAdapter as the listener.
 */
package com.calvomex.listener;

import lib.mylibutils.model.FontPacks;

/**
 * A tap on a font pack of a fonts manager's list, with the pack and its position.
 */
public interface OnItemFontClick {
    void onFontItemClick(FontPacks fontPacks, int position);
}
