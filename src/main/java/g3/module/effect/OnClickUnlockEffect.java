/*
 * Callback that receives the filter preview a user asks to unlock.
 */
package g3.module.effect;

public interface OnClickUnlockEffect {
    void onUnlockClick(LayoutEffects layoutEffects);
}
