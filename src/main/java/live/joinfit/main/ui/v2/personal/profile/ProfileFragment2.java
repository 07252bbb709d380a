/*
 * Single-choice step that the activity uses twice. It lists options passed in its arguments,
 * preselects the one saved under a storage key, and reports the chosen one as a 1-based position
 * under the request key. The Key enum picks both which stored value to read and which request
 * field to fill, and Option is the parcelable item carried through the argument bundle. getProfile
 * returns null when nothing is chosen, and the activity then keeps the user on this step.
 */
package live.joinfit.main.ui.v2.personal.profile;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.util.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import live.joinfit.main.R;
import live.joinfit.main.adapter.v2.personal.ProfileOptionAdapter;
import live.joinfit.main.base.BaseFragment;
import live.joinfit.main.util.ConvertUtils;
import live.joinfit.main.util.StorageUtils;

public class ProfileFragment2 extends BaseFragment<IMVPPresenter> implements ProfileActivity.IProfileListener {
    private static final String KEY_OPTIONS = "OPTIONS";

    private static final String KEY = "KEY";

    /**
     * Options travel as a parcelable list and the key as a serializable enum, so both survive the
     * fragment being recreated from its arguments.
     */
    public static ProfileFragment2 newInstance(ArrayList<Option> options, Key key) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(KEY_OPTIONS, options);
        bundle.putSerializable(KEY,key);
        ProfileFragment2 fragment = new ProfileFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override protected int getLayoutRes() {
        return R.layout.fragment_sport_profile_2_3;
    }

    @Override protected IMVPPresenter getPresenter() {
        return null;
    }

    @BindView(R.id.rv_profile_option) RecyclerView mRvProfileOption;

    private ProfileOptionAdapter mProfileOptionAdapter;

    private Key mKey;

    @Override protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        mKey = (Key) bundle.getSerializable(KEY);
    }

    @Override protected void initView() {
        mProfileOptionAdapter = new ProfileOptionAdapter();

        ArrayList<Option> options = getArguments().getParcelableArrayList(KEY_OPTIONS);
        mProfileOptionAdapter.setNewData(options);

        mRvProfileOption.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvProfileOption.setAdapter(mProfileOptionAdapter);

        // Every item gets 30dp above it, and the last item also gets 30dp below, so the list ends
        // with the same gap it starts with.
        final int space = DisplayUtils.dp2px(30);
        mRvProfileOption.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if(parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1){
                    outRect.bottom = space;
                }

                outRect.top = space;
            }
        });

        String profileValue;
        // Storage keys are upper-case names, unlike the request keys in Key. Any key other than
        // TARGET_TYPE, including null, reads TRAIN_STATUS.
        if(mKey == Key.TARGET_TYPE){
            profileValue = StorageUtils.getString("TARGET_TYPE","-1");
        }else{
            profileValue = StorageUtils.getString("TRAIN_STATUS","-1");
        }

        // Saved values are 1-based positions: "2" selects the item at index 1, while the default
        // "-1" or "0" selects nothing.
        int positionInt = ConvertUtils.parseInt(profileValue,-1);
        if(positionInt >= 1){
            mProfileOptionAdapter.doSelected(positionInt - 1);
        }
    }

    @Override public Map<String, String> getProfile() {
        Option option = mProfileOptionAdapter.getSelectedItem();
        if(option == null){
            return null;
        }

        Map<String,String> profile = new HashMap<>();
        // indexOf finds the selected item in the adapter's list, and +1 restores the 1-based form
        // read at startup, so the third option is sent as "3".
        profile.put(mKey.getValue(), String.valueOf(mProfileOptionAdapter.getData().indexOf(option) + 1));
        return profile;
    }

    enum Key{
        TARGET_TYPE("targetType"),
        TRAIN_STATUS("trainStatus")
        ;

        /**
         * The field name sent in the request, e.g. targetType.
         */
        private String mValue;

        Key(String value) {
            mValue = value;
        }

        public String getValue() {
            return mValue == null?"":mValue;
        }
    }

    public static class Option implements Parcelable {
        private final String mOption;
        private final String mDescription;

        /**
         * Reads the fields in the order writeToParcel writes them; changing one order without the
         * other swaps option and description.
         */
        protected Option(Parcel in) {
            mOption = in.readString();
            mDescription = in.readString();
        }

        public Option(String option, String description) {
            mOption = option;
            mDescription = description;
        }

        public static final Creator<Option> CREATOR = new Creator<Option>() {
            @Override public Option createFromParcel(Parcel in) {
                return new Option(in);
            }

            @Override public Option[] newArray(int size) {
                return new Option[size];
            }
        };

        @Override public int describeContents() {
            return 0;
        }

        @Override public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mOption);
            dest.writeString(mDescription);
        }

        /**
         * Both getters return an empty string in place of null.
         */
        public String getOption() {
            return mOption == null?"":mOption;
        }

        public String getDescription() {
            return mDescription == null?"":mDescription;
        }
    }

}
