/*
 * Inflates list_profile_tests rows, and the holder looks up four text views. getItemCount returns
 * zero, so RecyclerView creates and binds no rows, and bind itself writes no data.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;

public class AdapterProfileTests extends RecyclerView.Adapter<AdapterProfileTests.ProfileTests> {

    @Override
    public ProfileTests onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_profile_tests, parent, false);
        return new ProfileTests(view);
    }

    @Override
    public void onBindViewHolder(ProfileTests holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Zero items means onCreateViewHolder and onBindViewHolder are not called for this
        // adapter.
        return 0;
    }


    public class ProfileTests extends RecyclerView.ViewHolder {
        /**
         * Found by id when the holder is built; nothing in this adapter writes to them.
         */
        TextView name1, results1, range1, date1;

        public ProfileTests(View itemView) {
            super(itemView);
            name1 = (TextView) itemView.findViewById(R.id.tv_testName);
            results1 = (TextView) itemView.findViewById(R.id.tv_testResult);
            range1 = (TextView) itemView.findViewById(R.id.tv_testRange);
            date1 = (TextView) itemView.findViewById(R.id.tv_testDate);
        }
    }
}
