package lib.mylibutils.model;

/**
 * Gson model of a background list; its readers only hold it, so it has no fields of its own yet.
 */
public class ListPhotoBackground {
}
