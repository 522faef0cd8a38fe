/*
 * Fills a Component's resource list by listing the files under its source folder, which can be in
 * assets, behind a file path prefix or a plain path, then sorts them by the number that ends each
 * name. The folder prefix is prepended to component.src in place, so each call adds it again.
 */
package g3.module.cameraglitch.util;

import android.content.Context;
import android.text.TextUtils;

import g3.module.ezfiltermagic.core.util.NumberUtil;
import g3.module.ezfiltermagic.core.util.Path;
import g3.module.ezfiltermagic.extra.sticker.model.Component;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ComponentConvert {
  public static void convert(Context context, Component component, String typeFolder) {
    component.src = typeFolder + component.src;
    String[] files = null;

    // If listing the assets throws, files stays null and the component ends up with zero
    // resources.
    if (Path.ASSETS.belongsTo(component.src)) {
      try {
        files = context.getAssets().list(Path.ASSETS.crop(component.src));
      } catch (IOException e) {
        e.printStackTrace();
      }
    } else if(Path.FILE.belongsTo(component.src)) {
      files = new File(Path.FILE.crop(component.src)).list();
    } else {
      files = new File(component.src).list();
    }

    List<String> resources = new ArrayList<>();
    if (files != null){
      for (final String file : files) {
        // Folder metadata files are skipped by a case-insensitive substring match.
        if(file.toLowerCase().contains(".DS_Store".toLowerCase()) || file.toLowerCase().contains("Thumbs.db".toLowerCase())){
          continue;
        }
        resources.add(component.src + "/" + file);
      }
    }


    // length counts the kept entries, and sorting below does not change that count.
    component.length = resources.size();

    // The sort key is the text after the last underscore, cut at its first dot, or its last two
    // characters if that is not all digits. For example, "img_03.png" gives "03", which is 3, so
    // it sorts before "img_10.png", which is 10.
    Collections.sort(resources, (lhs, rhs) -> {
      String[] splitLhr = lhs.split("_");
      String[] splitRhr = rhs.split("_");
      String lhsNumber = splitLhr[splitLhr.length -1];
      if(lhsNumber.contains(".")){
        lhsNumber = lhsNumber.substring(0,lhsNumber.indexOf("."));
      }
      if(!TextUtils.isDigitsOnly(lhsNumber)){
        lhsNumber = lhsNumber.substring(lhsNumber.length()-2);
      }

      String rhsNumber =splitRhr[splitRhr.length -1];
      if (rhsNumber.contains(".")){
        rhsNumber = rhsNumber.substring(0,rhsNumber.indexOf("."));
      }
      if(!TextUtils.isDigitsOnly(rhsNumber)){
        rhsNumber = rhsNumber.substring(rhsNumber.length()-2);
      }
      return NumberUtil.parseInt(lhsNumber) - NumberUtil.parseInt(rhsNumber);
    });


    component.resources = resources;
  }
}
