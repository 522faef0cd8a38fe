package com.calvomex;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the fonts manager screens (FontsManagerActivity, FontsManagerReskinActivity): an
 * AppCompat activity, so their AlertDialogs and dialog styles work.
 */
public abstract class BaseActivityLibFontPacks extends AppCompatActivity {
}
