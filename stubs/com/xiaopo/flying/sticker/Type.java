// Stands in for the app's fork of com.xiaopo.flying:sticker (Type), not served by any registry.
package com.xiaopo.flying.sticker;

public enum Type {
    TEXT, CUSTOM
}
