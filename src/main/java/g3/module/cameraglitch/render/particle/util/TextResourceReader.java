/*
 * Reads a raw Android resource as text and returns it with each line ending in a newline. A
 * missing resource or a read failure is rethrown as an unchecked RuntimeException, so callers need
 * no try block.
 */
package g3.module.cameraglitch.render.particle.util;

import android.content.Context;
import android.content.res.Resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class TextResourceReader {

  public static String readTextFileFromResource(Context context, int resourceId) {

    StringBuilder body = new StringBuilder();

    try {

      InputStream inputStream =
          context.getResources().openRawResource(resourceId);
      InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
      BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

      String nextLine;

      // readLine drops each line terminator, so a '\n' is added back per line; the input "a\r\nb"
      // comes back as "a\nb\n".
      while ((nextLine = bufferedReader.readLine()) != null) {
        body.append(nextLine);
        body.append('\n');

      }
    } catch (IOException e) {
      throw new RuntimeException("Could not open resource: " + resourceId);

    } catch (Resources.NotFoundException nfe) {

      throw new RuntimeException("Resource not found: "

          + resourceId, nfe);}




        return body.toString();
  }

}
