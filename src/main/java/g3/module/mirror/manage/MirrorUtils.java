/*
 * Fills a MirrorEffect's frame count and type number from its id, with one table for mirror
 * effects and one for shape effects. Each method reads getId once and then runs a chain of
 * independent if blocks. Because every block tests a different id, at most one block matches and
 * sets both fields. The mirror type number set here is the value MirrorManagerLayout compares with
 * MirrorType ids, so the two classes must agree on which types have which frame count.
 */
package g3.module.mirror.manage;

import g3.module.mirror.bean.MirrorEffect;
import g3.module.mirror.enums.MirrorType;
import g3.module.mirror.enums.ShapeType;

public class MirrorUtils {
    /**
     * Mirror table: id 0 gives one frame and M_0; ids 1 to 4 and 9 to 12 give two frames; ids 5 to
     * 8 and 13 to 15 give four. Each id gets the MirrorType with the same number. A null effect,
     * or an id outside 0 to 15, leaves the effect unchanged, keeping any earlier frame count and
     * type.
     */
    public static void genTypeAndNumberForMirrorEffect(MirrorEffect e) {

        if (e == null)
            return;
        int id = e.getId();
        if (id == 0) {
            e.setNumberFrame(1);
            e.setTypeNumer(MirrorType.M_0.id());
        }

        if (id == 1) {
            e.setNumberFrame(2);
            e.setTypeNumer(MirrorType.M_1.id());

        }
        if (id == 2) {
            e.setNumberFrame(2);
            e.setTypeNumer(MirrorType.M_2.id());

        }
        if (id == 3) {
            e.setNumberFrame(2);
            e.setTypeNumer(MirrorType.M_3.id());

        }
        if (id == 4) {
            e.setNumberFrame(2);
            e.setTypeNumer(MirrorType.M_4.id());

        }
        // Example: id 5 matches none of the blocks above, sets four frames and M_5's id here, and
        // matches no later block.
        if (id == 5) {
            e.setNumberFrame(4);
            e.setTypeNumer(MirrorType.M_5.id());

        }
        if (id == 6) {
            e.setNumberFrame(4);
            e.setTypeNumer(MirrorType.M_6.id());

        }
        if (id == 7) {
            e.setNumberFrame(4);
            e.setTypeNumer(MirrorType.M_7.id());

        }
        if (id == 8) {
            e.setNumberFrame(4);
            e.setTypeNumer(MirrorType.M_8.id());

        }
        // The count falls back to two for ids 9 to 12, so frame count does not grow with the id.
        if (id == 9) {
            e.setNumberFrame(2);
            e.setTypeNumer(MirrorType.M_9.id());

        }
        if (id == 10) {
            e.setNumberFrame(2);
            e.setTypeNumer(MirrorType.M_10.id());

        }
        if (id == 11) {
            e.setNumberFrame(2);
            e.setTypeNumer(MirrorType.M_11.id());

        }
        if (id == 12) {
            e.setNumberFrame(2);
            e.setTypeNumer(MirrorType.M_12.id());

        }
        if (id == 13) {
            e.setNumberFrame(4);
            e.setTypeNumer(MirrorType.M_13.id());

        }
        if (id == 14) {
            e.setNumberFrame(4);
            e.setTypeNumer(MirrorType.M_14.id());

        }
        if (id == 15) {
            e.setNumberFrame(4);
            e.setTypeNumer(MirrorType.M_15.id());

        }
    }

    /**
     * Shape table: id 0 gives one frame and SHAPE_0, ids 1 to 18 give two frames, and ids 19 to 26
     * give four. Each id gets the ShapeType with the same number, so the type comes from ShapeType
     * rather than MirrorType. A null effect, or an id outside 0 to 26, leaves the effect
     * unchanged.
     */
    public static void genTypeAndNumberForShapeEffect(MirrorEffect e) {

        if (e == null)
            return;
        int id = e.getId();
        if (id == 0) {
            e.setNumberFrame(1);
            e.setTypeNumer(ShapeType.SHAPE_0.id());
        }

        if (id == 1) {
            e.setNumberFrame(2);
            e.setTypeNumer(ShapeType.SHAPE_1.id());

        }
        if (id == 2) {
            e.setNumberFrame(2);
            e.setTypeNumer(ShapeType.SHAPE_2.id());

        }
        if (id == 3) {
            e.setNumberFrame(2);
            e.setTypeNumer(ShapeType.SHAPE_3.id());

        }
        if (id == 4) {
            e.setNumberFrame(2);
            e.setTypeNumer(ShapeType.SHAPE_4.id());

        }
        if (id == 5) {
            e.setNumberFrame(2);
            e.setTypeNumer(ShapeType.SHAPE_5.id());

        }
        if (id == 6) {
            e.setNumberFrame(2);
            e.setTypeNumer(ShapeType.SHAPE_6.id());

        }
        if (id == 7) {
            e.setNumberFrame(2);
            e.setTypeNumer(ShapeType.SHAPE_7.id());

        }
        if (id == 8) {
            e.setNumberFrame(2);
            e.setTypeNumer(ShapeType.SHAPE_8.id());

        }
        if (id == 9) {
            e.setNumberFrame(2);
            e.setTypeNumer(ShapeType.SHAPE_9.id());

        }
        if (id == 10) {
            e.setNumberFrame(2);
            e.setTypeNumer(ShapeType.SHAPE_10.id());

        }
        if (id == 11) {
            e.setNumberFrame(2);
            e.setTypeNumer(ShapeType.SHAPE_11.id());

        }
        if (id == 12) {
            e.setNumberFrame(2);
            e.setTypeNumer(ShapeType.SHAPE_12.id());

        }
        if (id == 13) {
            e.setNumberFrame(2);
            e.setTypeNumer(ShapeType.SHAPE_13.id());

        }
        if (id == 14) {
            e.setNumberFrame(2);
            e.setTypeNumer(ShapeType.SHAPE_14.id());

        }
        if (id == 15) {
            e.setNumberFrame(2);
            e.setTypeNumer(ShapeType.SHAPE_15.id());

        }
        if (id ==16){
            e.setNumberFrame(2);
            e.setTypeNumer(ShapeType.SHAPE_16.id());
        }
        if (id ==17){
            e.setNumberFrame(2);
            e.setTypeNumer(ShapeType.SHAPE_17.id());
        }
        if (id ==18){
            e.setNumberFrame(2);
            e.setTypeNumer(ShapeType.SHAPE_18.id());
        }
        // Example: id 19 is the first shape id with four frames, while id 18 just above still gets
        // two.
        if (id ==19){
            e.setNumberFrame(4);
            e.setTypeNumer(ShapeType.SHAPE_19.id());
        }
        if (id ==20){
            e.setNumberFrame(4);
            e.setTypeNumer(ShapeType.SHAPE_20.id());
        }
        if (id ==21){
            e.setNumberFrame(4);
            e.setTypeNumer(ShapeType.SHAPE_21.id());
        }
        if (id ==22){
            e.setNumberFrame(4);
            e.setTypeNumer(ShapeType.SHAPE_22.id());
        }
        if (id ==23){
            e.setNumberFrame(4);
            e.setTypeNumer(ShapeType.SHAPE_23.id());
        }
        if (id ==24){
            e.setNumberFrame(4);
            e.setTypeNumer(ShapeType.SHAPE_24.id());
        }
        if (id ==25){
            e.setNumberFrame(4);
            e.setTypeNumer(ShapeType.SHAPE_25.id());
        }
        // 26 is the last id handled; id 27 reaches the end of the method without changing
        // anything.
        if (id ==26){
            e.setNumberFrame(4);
            e.setTypeNumer(ShapeType.SHAPE_26.id());
        }
    }
}
