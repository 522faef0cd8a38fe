/*
 * Keeps one process-wide store of status text lists and MTCateOther values, with a Vietnamese and
 * a non-Vietnamese copy of each. Setters take the language as an explicit flag, while getters
 * choose the copy from ExtraUtils.isLocaleVn() at call time. Until a setter runs, both lists are
 * empty and both MTCateOther values are null.
 */
package g3.moduletextonphoto.view;

import g3.moduletextonphoto.entities.MTCateOther;
import g3.moduletextonphoto.entities.MTListStatusText;

import java.io.Serializable;
import java.util.ArrayList;

import mylibsutil.util.ExtraUtils;

public class SingletonDataStatusClass implements Serializable {
    /**
     * volatile so that a thread seeing a non-null reference in getInstance's first check also sees
     * a fully built object.
     */
    private static volatile SingletonDataStatusClass sSoleInstance;
    private ArrayList<MTListStatusText> mArrayStatusVN = new ArrayList<>();
    private ArrayList<MTListStatusText> mArrayStatusEN = new ArrayList<>();
    private MTCateOther mMTCateOther;
    private MTCateOther mMTCateOtherVn;

    //private constructor.
    private SingletonDataStatusClass(){

        //Prevent a second instance, e.g. via reflection.
        if (sSoleInstance != null){
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
    }

    public static SingletonDataStatusClass getInstance() {
        if (sSoleInstance == null) { //if there is no instance available... create new one
            synchronized (SingletonDataStatusClass.class) {
                // Checked again under the class lock because another thread may have created the
                // instance between the first check and taking the lock.
                if (sSoleInstance == null) sSoleInstance = new SingletonDataStatusClass();
            }
        }

        return sSoleInstance;
    }

    public static SingletonDataStatusClass readResolve() {
        return getInstance();
    }

    public void setListStatusText(ArrayList<MTListStatusText> arrayDataStatus, boolean isVn) {
        if (isVn) {
            // Clearing first empties the list previously stored here, so a caller still holding it
            // from getListStatusText sees it empty; the passed list is then kept by reference.
            mArrayStatusVN.clear();
            mArrayStatusVN = arrayDataStatus;
        } else {
            mArrayStatusEN.clear();
            mArrayStatusEN = arrayDataStatus;
        }
    }

    public ArrayList<MTListStatusText> getListStatusText() {
        if (ExtraUtils.isLocaleVn()) {
            return mArrayStatusVN;
        } else {
            return mArrayStatusEN;
        }
    }

    public MTCateOther getCateOther() {
        if (ExtraUtils.isLocaleVn()) {
            return mMTCateOtherVn;
        } else {
            return mMTCateOther;
        }
    }

    public void setCateOther(MTCateOther cateOther, boolean isVn) {
        if (isVn) {
            mMTCateOtherVn = cateOther;
        } else {
            mMTCateOther = cateOther;
        }
    }
}
