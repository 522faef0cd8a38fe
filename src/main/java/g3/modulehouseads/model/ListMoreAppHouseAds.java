/*
 * Gson fills list_app by its field name; the getter returns null when the JSON has no list_app
 * key.
 */
package g3.modulehouseads.model;

import java.util.ArrayList;

/** The more-apps list JSON ({"list_app":[...]}) as Gson reads it. */
public class ListMoreAppHouseAds {
    private ArrayList<MoreAppHouseAds> list_app;

    public ArrayList<MoreAppHouseAds> getList_app() {
        return list_app;
    }
}
