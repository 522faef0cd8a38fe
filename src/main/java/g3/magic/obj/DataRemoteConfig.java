/*
 * A plain holder for two settings, a String and an int switch, each reached only through its
 * getter and setter. The int is 0 and the String is null until they are set.
 */
package g3.magic.obj;

public class DataRemoteConfig {
    private String type_ads_native_menu;

    public String getType_ads_native_menu() {
        return type_ads_native_menu;
    }

    public void setType_ads_native_menu(String type_ads_native_menu) {
        this.type_ads_native_menu = type_ads_native_menu;
    }

    private int switch_type_main_menu;

    public int getSwitch_type_main_menu() {
        return switch_type_main_menu;
    }

    public void setSwitch_type_main_menu(int switch_type_main_menu) {
        this.switch_type_main_menu = switch_type_main_menu;
    }
}
