/*
 * Turns blend-mode choices into PorterDuff.Mode values from three kinds of input: a fixed display
 * list, an integer code, or text. Integer codes come from MGSSkyConstant.VALUE_*. Text is matched
 * by substring against the MGSSkyConstant mode names. Every lookup returns XOR when nothing
 * matches. getMode and getModeByPos use the same check order. That order matters because some
 * names contain others: DST sits inside each DST_* name, and SRC sits inside each SRC_* name.
 */
package g3.magic.sky.module.apputil

import android.graphics.PorterDuff

import g3.magic.sky.module.entities.MGSDataMode

class ConfigMode {
    /**
     * A single list reused by every getListMode call, so callers all get the same instance back.
     */
    private var listMode = ArrayList<MGSDataMode>()
    /**
     * Clears and refills the shared list on each call and returns it. A list a caller already
     * holds is rebuilt in place and always ends with these six entries in this order.
     */
    fun getListMode(): ArrayList<MGSDataMode> {
        listMode.clear()
        listMode.add(MGSDataMode("Overlay", PorterDuff.Mode.OVERLAY))
        listMode.add(MGSDataMode("Screen", PorterDuff.Mode.SCREEN))
        listMode.add(MGSDataMode("Lighten", PorterDuff.Mode.LIGHTEN))
        listMode.add(MGSDataMode("Add", PorterDuff.Mode.ADD))
        listMode.add(MGSDataMode("Multiply", PorterDuff.Mode.MULTIPLY))
        listMode.add(MGSDataMode("Darken", PorterDuff.Mode.DARKEN))
        return listMode
    }

    /**
     * Maps an integer code to a mode with a when-statement that has no else branch. Codes 1 to 5
     * (VALUE_FEATHER to VALUE_OPACITY) and any other unmatched number keep the XOR default.
     */
    fun getModeImage(mode: Int): PorterDuff.Mode {
        // Fallback for any code the when-statement does not match.
        var pMode: PorterDuff.Mode = PorterDuff.Mode.XOR
        when (mode) {
            MGSSkyConstant.VALUE_OVERLAY -> {
                pMode = PorterDuff.Mode.OVERLAY
            }
            // VALUE_MULTIPLE maps to MULTIPLY here, as do the string lookups below.
            MGSSkyConstant.VALUE_MULTIPLE -> {
                pMode = PorterDuff.Mode.MULTIPLY
            }
            MGSSkyConstant.VALUE_LIGHTEN -> {
                pMode = PorterDuff.Mode.LIGHTEN
            }
            MGSSkyConstant.VALUE_SCREEN -> {
                pMode = PorterDuff.Mode.SCREEN
            }
            MGSSkyConstant.VALUE_DARKEN -> {
                pMode = PorterDuff.Mode.DARKEN
            }
            MGSSkyConstant.VALUE_ADD -> {
                pMode = PorterDuff.Mode.ADD
            }
            // CLEAR and the DST_/SRC_ codes are reachable here even though getListMode does not
            // offer them.
            MGSSkyConstant.VALUE_CLEAR -> {
                pMode = PorterDuff.Mode.CLEAR
            }
            MGSSkyConstant.VALUE_DST -> {
                pMode = PorterDuff.Mode.DST
            }
            MGSSkyConstant.VALUE_DST_ATOP -> {
                pMode = PorterDuff.Mode.DST_ATOP
            }
            MGSSkyConstant.VALUE_DST_IN -> {
                pMode = PorterDuff.Mode.DST_IN
            }
            MGSSkyConstant.VALUE_DST_OUT -> {
                pMode = PorterDuff.Mode.DST_OUT
            }
            MGSSkyConstant.VALUE_DST_OVER -> {
                pMode = PorterDuff.Mode.DST_OVER
            }
            MGSSkyConstant.VALUE_SRC_OUT -> {
                pMode = PorterDuff.Mode.SRC_OUT
            }
            MGSSkyConstant.VALUE_SRC -> {
                pMode = PorterDuff.Mode.SRC
            }
            MGSSkyConstant.VALUE_SRC_ATOP -> {
                pMode = PorterDuff.Mode.SRC_ATOP
            }
            MGSSkyConstant.VALUE_SRC_IN -> {
                pMode = PorterDuff.Mode.SRC_IN
            }
        }
        return pMode
    }

    /**
     * Returns the first mode whose name appears anywhere in the text. The match is case-sensitive,
     * so "Overlay" fails every check and yields XOR, while "MY_SCREEN_1" yields SCREEN. If the
     * text contains several names, the earlier check wins: "ADD,DARKEN" gives ADD.
     */
    fun getMode(mode: String): PorterDuff.Mode {
        if (mode.contains(MGSSkyConstant.ADD)) {
            return PorterDuff.Mode.ADD
        }
        if (mode.contains(MGSSkyConstant.CLEAR)) {
            return PorterDuff.Mode.CLEAR
        }
        if (mode.contains(MGSSkyConstant.DARKEN)) {
            return PorterDuff.Mode.DARKEN
        }
        // The DST_* names are checked before plain DST because each of them contains "DST".
        // Otherwise "DST_IN" would stop at the DST check.
        if (mode.contains(MGSSkyConstant.DST_ATOP)) {
            return PorterDuff.Mode.DST_ATOP
        }
        if (mode.contains(MGSSkyConstant.DST_IN)) {
            return PorterDuff.Mode.DST_IN
        }
        if (mode.contains(MGSSkyConstant.DST_OUT)) {
            return PorterDuff.Mode.DST_OUT
        }
        if (mode.contains(MGSSkyConstant.DST_OVER)) {
            return PorterDuff.Mode.DST_OVER
        }
        // By this point the text contains no DST_* name, so any "DST" here is either plain DST or
        // DST inside a longer word.
        if (mode.contains(MGSSkyConstant.DST)) {
            return PorterDuff.Mode.DST
        }
        if (mode.contains(MGSSkyConstant.LIGHTEN)) {
            return PorterDuff.Mode.LIGHTEN
        }
        // A name containing MULTIPLY returns MULTIPLY.
        if (mode.contains(MGSSkyConstant.MULTIPLY)) {
            return PorterDuff.Mode.MULTIPLY
        }
        // Two identical checks in a row. If the first fails, the second fails too, and control
        // moves on to SCREEN.
        if (mode.contains(MGSSkyConstant.OVERLAY)) {
            return PorterDuff.Mode.OVERLAY
        }
        if (mode.contains(MGSSkyConstant.OVERLAY)) {
            return PorterDuff.Mode.OVERLAY
        }
        if (mode.contains(MGSSkyConstant.SCREEN)) {
            return PorterDuff.Mode.SCREEN
        }
        // The SRC_* names come before the SRC check that closes the method, for the same
        // containment reason as DST.
        if (mode.contains(MGSSkyConstant.SRC_ATOP)) {
            return PorterDuff.Mode.SRC_ATOP
        }
        if (mode.contains(MGSSkyConstant.SRC_IN)) {
            return PorterDuff.Mode.SRC_IN
        }
        if (mode.contains(MGSSkyConstant.SRC_OUT)) {
            return PorterDuff.Mode.SRC_OUT
        }
        if (mode.contains(MGSSkyConstant.SRC_OVER)) {
            return PorterDuff.Mode.SRC_OVER
        }
        // Plain SRC is the last name tried. Text that reaches here without "SRC" in it returns
        // XOR.
        return if (mode.contains(MGSSkyConstant.SRC)) {
            PorterDuff.Mode.SRC
        } else PorterDuff.Mode.XOR
    }

    /**
     * Selects one entry from a comma-separated list and resolves it by substring. pos is 1-based:
     * with "SCREEN,MULTIPLY,ADD" and pos 2, the entry is "MULTIPLY", which gives MULTIPLY.
     */
    fun getModeByPos(modeString: String, pos: Int): PorterDuff.Mode {
        var resultMode = PorterDuff.Mode.XOR
        // The split keeps spaces and empty pieces. The text " ADD" still matches ADD, and an empty
        // text gives one empty entry, which resolves to XOR.
        val basesArray = modeString.split(",".toRegex()).toTypedArray()
        // A pos of 0 or more than the number of entries indexes outside the array and throws.
        val modeValue = basesArray[pos - 1]
        // The nested checks follow the same order and substring rules as getMode.
        if (modeValue.contains(MGSSkyConstant.ADD)) {
            resultMode = PorterDuff.Mode.ADD
        } else {
            if (modeValue.contains(MGSSkyConstant.CLEAR)) {
                resultMode = PorterDuff.Mode.CLEAR
            } else {
                if (modeValue.contains(MGSSkyConstant.DARKEN)) {
                    resultMode = PorterDuff.Mode.DARKEN
                } else {
                    if (modeValue.contains(MGSSkyConstant.DST_ATOP)) {
                        resultMode = PorterDuff.Mode.DST_ATOP
                    } else {
                        if (modeValue.contains(MGSSkyConstant.DST_IN)) {
                            resultMode = PorterDuff.Mode.DST_IN
                        } else {
                            if (modeValue.contains(MGSSkyConstant.DST_OUT)) {
                                resultMode = PorterDuff.Mode.DST_OUT
                            } else {
                                if (modeValue.contains(MGSSkyConstant.DST_OVER)) {
                                    resultMode = PorterDuff.Mode.DST_OVER
                                } else {
                                    if (modeValue.contains(MGSSkyConstant.DST)) {
                                        resultMode = PorterDuff.Mode.DST
                                    } else {
                                        if (modeValue.contains(MGSSkyConstant.LIGHTEN)) {
                                            resultMode = PorterDuff.Mode.LIGHTEN
                                        } else {
                                            if (modeValue.contains(MGSSkyConstant.MULTIPLY)) {
                                                resultMode = PorterDuff.Mode.MULTIPLY
                                            } else {
                                                if (modeValue.contains(MGSSkyConstant.OVERLAY)) {
                                                    resultMode = PorterDuff.Mode.OVERLAY
                                                } else {
                                                    if (modeValue.contains(MGSSkyConstant.OVERLAY)) {
                                                        resultMode = PorterDuff.Mode.OVERLAY
                                                    } else {
                                                        if (modeValue.contains(MGSSkyConstant.SCREEN)) {
                                                            resultMode = PorterDuff.Mode.SCREEN
                                                        } else {
                                                            if (modeValue.contains(MGSSkyConstant.SRC_ATOP)) {
                                                                resultMode = PorterDuff.Mode.SRC_ATOP
                                                            } else {
                                                                if (modeValue.contains(MGSSkyConstant.SRC_IN)) {
                                                                    resultMode = PorterDuff.Mode.SRC_IN
                                                                } else {
                                                                    if (modeValue.contains(
                                                                            MGSSkyConstant.SRC_OUT)) {
                                                                        resultMode =
                                                                            PorterDuff.Mode.SRC_OUT
                                                                    } else {
                                                                        if (modeValue.contains(
                                                                                MGSSkyConstant.SRC_OVER)) {
                                                                            resultMode =
                                                                                PorterDuff.Mode.SRC_OVER
                                                                        } else {
                                                                            if (modeValue.contains(
                                                                                    MGSSkyConstant.SRC)) {
                                                                                resultMode =
                                                                                    PorterDuff.Mode.SRC
                                                                            } else {
                                                                                // Reached only when no name matched, the same as the
                                                                                // XOR fallback in getMode.
                                                                                resultMode =
                                                                                    PorterDuff.Mode.XOR
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return resultMode
    }
}
