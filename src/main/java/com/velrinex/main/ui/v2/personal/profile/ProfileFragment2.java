/*
 * A single-choice step reused for both the fitness-goal and the exercise-status pages. newInstance
 * packs an option list and a Key into the arguments, initArguments reads the Key back, and
 * initView fills a vertical list from the options. A choice previously stored under the Key's
 * storage name is preselected. getProfile reports the selection as a 1-based position under the
 * Key's value, or null when nothing is chosen. Option is the parcelable row type carried in the
 * arguments.
 */
package com.velrinex.main.ui.v2.personal.profile;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.velrinex.main.R;
import com.velrinex.main.adapter.v2.personal.ProfileOptionAdapter;
import com.velrinex.main.base.BaseFragment;
import com.velrinex.main.util.ConvertUtils;
import com.velrinex.main.util.StorageUtils;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.util.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ProfileFragment2 extends BaseFragment implements ProfileActivity.IProfileListener {
    private static final String          KEY_OPTIONS = "OPTIONS";
    private static final String          KEY         = "KEY";
    @BindView(R.id.rv_profile_option)
    RecyclerView                         mRvProfileOption;
    private              ProfileOptionAdapter mProfileOptionAdapter;
    /**
     * Decides both the storage name read in initView and the map key written in getProfile.
     */
    private              Key             mKey;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_sport_profile_2_3;
    }

    public static ProfileFragment2 newInstance(ArrayList<Option> options, Key key) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(KEY_OPTIONS, options);
        bundle.putSerializable(KEY, key);
        ProfileFragment2 fragment = new ProfileFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        mKey = (Key) bundle.getSerializable(KEY);
    }

    @Override
    protected void initView() {
        mProfileOptionAdapter = new ProfileOptionAdapter();
        ArrayList<Option> data = getArguments().getParcelableArrayList(KEY_OPTIONS);
        mProfileOptionAdapter.setNewData(data);
        mRvProfileOption.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvProfileOption.setAdapter(mProfileOptionAdapter);
        // 30 dp is converted to pixels once and captured by the decoration below.
        final int space = DisplayUtils.dp2px(30);
        mRvProfileOption.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every row gets top spacing and only the last row also gets bottom spacing, so
                // four rows show five 30 dp gaps.
                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.bottom = space;
                }
                outRect.top = space;
            }
        });
        // Any Key other than TARGET_TYPE reads the TRAIN_STATUS entry.
        String key = mKey == Key.TARGET_TYPE ? "TARGET_TYPE" : "TRAIN_STATUS";
        // A missing or unparseable value becomes -1, which, like 0, leaves nothing selected; a
        // stored "3" selects row index 2.
        String string = StorageUtils.getString(key, "-1");
        int option = ConvertUtils.parseInt(string, -1);
        if (option >= 1) {
            mProfileOptionAdapter.doSelected(option - 1);
        }
    }

    @Override
    public Map<String, String> getProfile() {
        Option selectedItem = mProfileOptionAdapter.getSelectedItem();
        if (selectedItem == null) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        // The position is 1-based to match the stored form read in initView: choosing the second
        // row yields, for example, {"targetType": "2"}.
        map.put(mKey.getValue(), String.valueOf(mProfileOptionAdapter.getData().indexOf(selectedItem) + 1));
        return map;
    }


    /**
     * One selectable row holding an option label and a description; both getters return an empty
     * string in place of null.
     */
    public static class Option implements Parcelable {
        private final String mOption;
        private final String mDescription;

        public Option(String option, String description) {
            mOption = option;
            mDescription = description;
        }

        public String getOption() {
            return mOption == null ? "" : mOption;
        }

        public String getDescription() {
            return mDescription == null ? "" : mDescription;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the read order in the Parcel constructor below: option
            // first, then description.
            dest.writeString(this.mOption);
            dest.writeString(this.mDescription);
        }

        protected Option(Parcel in) {
            this.mOption = in.readString();
            this.mDescription = in.readString();
        }

        public static final Parcelable.Creator<Option> CREATOR = new Parcelable.Creator<Option>() {
            @Override
            public Option createFromParcel(Parcel source) {
                return new Option(source);
            }

            @Override
            public Option[] newArray(int size) {
                return new Option[size];
            }
        };
    }


    @Override
    protected IMVPPresenter getPresenter() {
        return null;
    }

    /**
     * Each constant's value becomes the key of this step's entry in the submitted profile map.
     */
    enum Key {
        TARGET_TYPE("targetType"), TRAIN_STATUS("trainStatus");
        private String mValue;

        Key(String value) {
            this.mValue = value;
        }

        public String getValue() {
            return mValue == null ? "" : mValue;
        }
    }

}
