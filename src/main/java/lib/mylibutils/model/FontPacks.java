package lib.mylibutils.model;

/**
 * One downloadable font pack of the font catalogue: its cover images (default and Vietnamese),
 * the zip name without ".zip", and the md5 that identifies the pack.
 */
public class FontPacks {
    private String coverDefault;
    private String coverVi;
    private String md5Code;
    private String nameZip;

    public String getCoverDefault() {
        return coverDefault;
    }

    public String getCoverVi() {
        return coverVi;
    }

    public String getMd5Code() {
        return md5Code;
    }

    public String getNameZip() {
        return nameZip;
    }
}
