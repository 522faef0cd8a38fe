/*
 * Pairs each tab icon constant with a fixed string label that getValue returns unchanged.
 */
package g3.magic.enums;

public enum SortTabIcon {
    NONE(""),
    TATTOO("Tattoo"),
    ANIME("EyesEmotion"),
    GHOSTY("Halloween"),
    CROWN("Crown"),
    SIX_PACK("SixPack"),
    FLOWER_CROWN("FlowerCrown");

    /**
     * Set once by the constructor from the literal in each constant's declaration.
     */
    private String value;

    SortTabIcon(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
