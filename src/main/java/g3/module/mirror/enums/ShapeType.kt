/*
 * Twenty-seven shape options, SHAPE_0 to SHAPE_26, each hold an integer id that starts equal to
 * its ordinal; setValue overwrites it, and enum constants are single shared instances, so every
 * user sees the change.
 */
package g3.module.mirror.enums

enum class ShapeType(private var mValue: Int) {
    SHAPE_0(0),
    SHAPE_1(1),
    SHAPE_2(2),
    SHAPE_3(3),
    SHAPE_4(4),
    SHAPE_5(5),
    SHAPE_6(6),
    SHAPE_7(7),
    SHAPE_8(8),
    SHAPE_9(9),
    SHAPE_10(10),
    SHAPE_11(11),
    SHAPE_12(12),
    SHAPE_13(13),
    SHAPE_14(14),
    SHAPE_15(15),
    SHAPE_16(16),
    SHAPE_17(17),
    SHAPE_18(18),
    SHAPE_19(19),
    SHAPE_20(20),
    SHAPE_21(21),
    SHAPE_22(22),
    SHAPE_23(23),
    SHAPE_24(24),
    SHAPE_25(25),
    SHAPE_26(26);

    fun id() = mValue

    fun setValue(mValue: Int) {
        this.mValue = mValue
    }
}
