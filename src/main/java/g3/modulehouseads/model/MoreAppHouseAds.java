/*
 * Plain data holder for one promoted app. It holds names, descriptions and button labels in
 * Vietnamese and English, icon and cover image URLs, an update URL, the package name and an event
 * key. Every field is a String with a matching getter and setter and no checks, so any field stays
 * null until it is set.
 */
package g3.modulehouseads.model;

public class MoreAppHouseAds {
    /**
     * MoreAppAdapter shows name_vi when the default language is vi and name_en otherwise.
     */
    private String name_vi;
    private String name_en;
    /**
     * Icon address that MoreAppAdapter hands to Glide for each row.
     */
    private String url_icon;
    private String url_update_app;
    /**
     * Used twice in the adapter: entries whose package is installed are filtered out, and a tap on
     * a row opens this package's detail.
     */
    private String package_name;
    private String small_cover;
    private String lager_cover;
    private String full_cover;
    private String description_en;
    private String description_vi;
    private String key_send_event_firebase;

    /**
     * Button label pair, split by language in the same way as the name fields.
     */
    private String txt_on_button_action_vi;
    private String txt_on_button_action_en;

    public String getTxt_on_button_action_vi() {
        return txt_on_button_action_vi;
    }

    public void setTxt_on_button_action_vi(String txt_on_button_action_vi) {
        this.txt_on_button_action_vi = txt_on_button_action_vi;
    }

    public String getTxt_on_button_action_en() {
        return txt_on_button_action_en;
    }

    public void setTxt_on_button_action_en(String txt_on_button_action_en) {
        this.txt_on_button_action_en = txt_on_button_action_en;
    }

    public String getKey_send_event_firebase() {
        return key_send_event_firebase;
    }

    public void setKey_send_event_firebase(String key_send_event_firebase) {
        this.key_send_event_firebase = key_send_event_firebase;
    }

    public String getDescription_en() {
        return description_en;
    }

    public void setDescription_en(String description_en) {
        this.description_en = description_en;
    }

    public String getDescription_vi() {
        return description_vi;
    }

    public void setDescription_vi(String description_vi) {
        this.description_vi = description_vi;
    }

    public String getSmall_cover() {
        return small_cover;
    }

    public void setSmall_cover(String small_cover) {
        this.small_cover = small_cover;
    }

    public String getLager_cover() {
        return lager_cover;
    }

    public void setLager_cover(String lager_cover) {
        this.lager_cover = lager_cover;
    }

    public String getFull_cover() {
        return full_cover;
    }

    public void setFull_cover(String full_cover) {
        this.full_cover = full_cover;
    }

    public String getName_vi() {
        return name_vi;
    }

    public void setName_vi(String name_vi) {
        this.name_vi = name_vi;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public String getUrl_icon() {
        return url_icon;
    }

    public void setUrl_icon(String url_icon) {
        this.url_icon = url_icon;
    }


    public String getUrl_update_app() {
        return url_update_app;
    }

    public void setUrl_update_app(String url_update_app) {
        this.url_update_app = url_update_app;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }
}
