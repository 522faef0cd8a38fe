/*
 * Serves as a common base for the app's activities: on creation it drops the title bar, makes the
 * window fullscreen and initialises SCREEN with this activity. Every fragment helper funnels into
 * operatorTransaction, which tags each fragment with its class's simple name from generateTag. The
 * same tag is used for finding the fragment, naming its back-stack entry and popping back to it.
 * On destruction the activity is handed to ViewUtils.clearActivity before the framework's own
 * teardown runs.
 */
package g3.magic.activity;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Locale;

import mylibsutil.util.ExtraUtils;
import mylibsutil.util.SCREEN;
import mylibsutil.util.ViewUtils;

public class BaseActivity extends AppCompatActivity {
    private static final String TAG = "BaseActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before any content view is set, so subclasses have to call
        // setContentView only after super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        SCREEN.init(BaseActivity.this);
    }


    /**
     * A tag rejected by ExtraUtils.isBlank never counts as changed. Any other tag that differs
     * from curTag does, including when curTag is null, since equals(null) is false.
     */
    private boolean isAdsChanged(String tag, String curTag) {
        return !ExtraUtils.isBlank(tag) && !tag.equals(curTag);
    }

    public String getLocale() {
        return Locale.getDefault().getLanguage();
    }


    public enum BackStack {
        NONE, ADD_TO_BACK_STACK, POP_BACK_STACK
    }

    public enum Transaction {
        NONE, ADD, REPLACE, REMOVE
    }

    /**
     * The 0 layout id is never used, because the pop branch returns before a transaction is built.
     */
    public void popFragment(Fragment fragment) {
        operatorTransaction(0, fragment, BaseActivity.Transaction.NONE, BaseActivity.BackStack.POP_BACK_STACK);
    }

    public void removeFragment(Fragment fragment) {
        operatorTransaction(0, fragment, BaseActivity.Transaction.REMOVE, BackStack.NONE);
    }

    public void addFragmentToRootContent(Fragment fragment, BaseActivity.BackStack backStack) {
        // Despite the method name, addFragment performs a REPLACE, so whatever is already in the
        // root content view is removed.
        addFragment(android.R.id.content, fragment, backStack);
    }


    public void addFragment(int layoutId, Fragment fragment, BaseActivity.BackStack backStack) {
        operatorTransaction(layoutId, fragment, Transaction.REPLACE, backStack);
    }

    public void showDialog(DialogFragment dialog) {
        if (dialog == null) return;
        try {
            // The tag here is the canonical name, not generateTag's simple name, so
            // getFragment(generateTag(cls)) will not find a dialog shown this way.
            dialog.show(getSupportFragmentManager(), dialog.getClass().getCanonicalName());
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

    }

    public Fragment getFragment(String name) {
        return getSupportFragmentManager().findFragmentByTag(name);
    }

    public String generateTag(@NonNull Class<? extends Fragment> cls) {
        return cls.getSimpleName();
    }

    public void operatorTransaction(int layoutId, Fragment fragment, BaseActivity.Transaction type, BaseActivity.BackStack backStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        String name = generateTag(fragment.getClass());
        if (backStack == BaseActivity.BackStack.POP_BACK_STACK) {
            // Flag 0 pops entries above the one named by the class tag but keeps that entry
            // itself. executePendingTransactions makes the pop finish before this method returns.
            fragmentManager.popBackStack(name, 0);
            fragmentManager.executePendingTransactions();
            return;
        }

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Transaction.NONE matches no case and leaves the transaction empty. With
        // ADD_TO_BACK_STACK it still commits, pushing an entry that changes nothing.
        switch (type) {
            case ADD:
                fragmentTransaction.add(layoutId, fragment, name);
                break;
            case REPLACE:

                fragmentTransaction.replace(layoutId, fragment, name);
                break;
            case REMOVE:
                fragmentTransaction.remove(fragment);
                break;
        }
        if (backStack == BaseActivity.BackStack.ADD_TO_BACK_STACK) {
            fragmentTransaction.addToBackStack(name);
        }
        // Allowing state loss lets this commit run after the state has been saved without
        // throwing, but the change can then vanish when the activity is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        ViewUtils.clearActivity(this);
        super.onDestroy();
    }

}
