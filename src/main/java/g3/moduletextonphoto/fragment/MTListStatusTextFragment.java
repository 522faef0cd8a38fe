/*
 * Shows a one-column grid of status texts from an MTListStatusText and passes the tapped item to
 * an MTOnStatusClickListener. newInstance sets the data, and setListener attaches the callback in
 * a chain. After recreation, onCreate reads the data back from the "status" bundle entry and takes
 * the listener from the host activity if that activity implements the interface. When there is no
 * data, an error image is shown instead of grid content.
 */
package g3.moduletextonphoto.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import g3.moduletextonphoto.R;
import g3.moduletextonphoto.R2;
import g3.moduletextonphoto.adapter.MTStatusTextAdapter;
import g3.moduletextonphoto.entities.MTCateOther;
import g3.moduletextonphoto.entities.MTListStatusText;
import g3.moduletextonphoto.interfaces.MTOnStatusClickListener;
import g3.moduletextonphoto.utils.MTAppConst;

public class MTListStatusTextFragment extends MTBaseFragment implements AdapterView.OnItemClickListener {
    private View mRootView;
    @BindView(R2.id.grid_status)
    GridView mGridStatus;
    @BindView(R2.id.image_load_error)
    ImageView imageLoadError;
    @BindView(R2.id.layoutAds)
    LinearLayout mLayoutAdmob;
    private MTListStatusText mStatus;
    private MTOnStatusClickListener mListener;
    private MTCateOther cateOther;

    /**
     * Use this factory method to create a new instance of MTListStatusTextFragment
     *
     * @return A new instance of fragment MTListStatusTextFragment.
     */
    public static MTListStatusTextFragment newInstance(MTListStatusText status, MTCateOther cateOther) {
        // The fields are assigned directly, so after recreation only mStatus returns, through the
        // saved-state bundle; cateOther is not written there.
        MTListStatusTextFragment fragment = new MTListStatusTextFragment();
        fragment.mStatus = status;
        fragment.cateOther = cateOther;
        return fragment;
    }

    /**
     * Returns this so the call can be chained after newInstance; a listener set here does not
     * outlive recreation.
     */
    public MTListStatusTextFragment setListener(MTOnStatusClickListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on recreation. The earlier listener is gone, so it is taken from the host
        // activity when that activity implements MTOnStatusClickListener; otherwise it stays null
        // and taps do nothing.
        if (savedInstanceState != null) {
            mStatus = (MTListStatusText) savedInstanceState.getSerializable("status");
            if (getActivity() instanceof MTOnStatusClickListener) mListener = (MTOnStatusClickListener) getActivity();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same "status" key that onCreate reads back and casts to MTListStatusText.
        outState.putSerializable("status", mStatus);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.mt_fragment_list_status, container, false);
        // Binding has to happen before the next lines, which use the bound grid and error image.
        ButterKnife.bind(this, mRootView);
        mGridStatus.setOnItemClickListener(this);
        mGridStatus.setNumColumns(MTAppConst.COLUMNS_TEXT_STATUS);
        // The error image is hidden first, and fillGridViewStatus shows it again only when mStatus
        // is null.
        showLoadError(false);
        fillGridViewStatus();
        return mRootView;
    }

    private void fillGridViewStatus() {
        // With null data no adapter is set, so the grid stays empty and only the error image is
        // visible.
        if(mStatus != null) {
            MTStatusTextAdapter statusTextAdapter = new MTStatusTextAdapter(getActivity(), mStatus);
            mGridStatus.setAdapter(statusTextAdapter);
        }else{
            showLoadError(true);
        }
    }

    private void showLoadError(boolean isShow) {
        imageLoadError.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter is read back from the grid, so it is the one fillGridViewStatus set there,
        // and position indexes into that same data.
        MTStatusTextAdapter statusTextAdapter = (MTStatusTextAdapter) parent.getAdapter();
        if(mListener != null){
            mListener.onClickText(statusTextAdapter.getItem(position));
        }
    }
}
