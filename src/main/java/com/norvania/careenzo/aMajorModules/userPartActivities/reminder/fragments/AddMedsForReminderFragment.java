/*
 * Inflates the add-medicines reminder layout and hands it back as this fragment's view, then runs
 * the finids and setups helpers in that order. The fragment is its own click-listener type, and
 * onClick only reads the clicked view's id.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.reminder.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.norvania.careenzo.R;

public class AddMedsForReminderFragment extends Fragment implements View.OnClickListener
{
    private View view;

    private Button btn_next;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_meds_for_reminder, container, false);
        finids();
        setups();
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    private void finids() {

    }

    private void setups() {

    }
}
