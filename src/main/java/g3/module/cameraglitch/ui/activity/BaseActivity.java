/*
 * Gives activities a short generic $ lookup that finds a view by id, cast to the type of the
 * variable it is assigned to.
 */
package g3.module.cameraglitch.ui.activity;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    public <T extends View> T $(int id) {
        return (T) this.findViewById(id);
    }

    public <T extends View> T $(View view, int id) {
        return view.findViewById(id);
    }
}
