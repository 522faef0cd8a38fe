package lib.mylibutils.model;

/**
 * Gson model of one sticker category in MTData.listStickers; its readers only carry the list, so
 * it has no fields of its own yet.
 */
public class ListSticker {
}
