/*
 * Shows the medicine schedule as a list, with a text view that opens a day-picker dialog and a
 * save button. onCreateView inflates the layout and calls findIds, which wires the picker text and
 * save button to this fragment's onClick. It then attaches the schedule adapter. Tapping the
 * picker text runs schedule(), which builds the dialog and points the fourteen weekday fields at
 * its views. onClick then toggles each day by swapping which of its two views is visible.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.reminder.fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.reminder.adapter.AdapterMedicineTakingSchedule;

public class WeeklyScheduleFragment extends Fragment implements View.OnClickListener
{
    private TextView scheduletxt;
    private RecyclerView recyclerViewSchedule;

    /**
     * Each weekday has a Grey view for the unselected state and a Blue view for the selected one.
     * onClick shows exactly one of the pair. These fields are null until schedule() first runs and
     * afterwards refer to the most recently opened dialog.
     */
    private TextView sunGrey,sunBlue,monGrey,monBlue,tueGrey,tueBlue,
                    wedGrey,wedBlue,thuGrey,thuBlue,friGrey,friBlue,
            satGrey,satBlue;

    private Button btn_save;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view =inflater.inflate(R.layout.fragment_weekly_schedule, container, false);
        // Runs before the adapter setup because it assigns recyclerViewSchedule.
        findIds(view);

        AdapterMedicineTakingSchedule adapterMedicineTakingSchedule=new AdapterMedicineTakingSchedule();
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        recyclerViewSchedule.setLayoutManager(linearLayoutManager);
        recyclerViewSchedule.setAdapter(adapterMedicineTakingSchedule);

        return view;
    }

    /**
     * Finds the schedule list, the select-schedule text and the save button. It registers the last
     * two with this fragment, so their clicks reach onClick's tv_selectSchedule and btn_save
     * cases.
     */
    private void findIds(View view)
    {
        recyclerViewSchedule=(RecyclerView)view.findViewById(R.id.rv_medicineTakingSchedule);

        scheduletxt=(TextView)view.findViewById(R.id.tv_selectSchedule);

        btn_save=(Button)view.findViewById(R.id.btn_save);

        scheduletxt.setOnClickListener(this);
        btn_save.setOnClickListener(this);


    }

    /**
     * Builds a new dialog on every call. Day visibilities therefore start from the layout's
     * defaults each time, and earlier choices are not carried over.
     */
    private void schedule()
    {
        View view=LayoutInflater.from(getContext()).inflate(R.layout.select_schedule_days_dailogbox,null);

        AlertDialog dailogbox=new AlertDialog.Builder(getContext()).create();
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame; create() is called first so the window exists.
        dailogbox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dailogbox.setView(view);

            // Both views of every day pair use this fragment as their listener, so the toggle
            // logic lives in the shared onClick switch.
            sunGrey=(TextView)view.findViewById(R.id.tv_sunUnSel);
            sunGrey.setOnClickListener(this);
            sunBlue=(TextView)view.findViewById(R.id.tv_sunSel);
            sunBlue.setOnClickListener(this);

            monGrey=(TextView)view.findViewById(R.id.tv_monUnsel);
            monGrey.setOnClickListener(this);
            monBlue=(TextView)view.findViewById(R.id.tv_monsel);
            monBlue.setOnClickListener(this);

            tueGrey=(TextView)view.findViewById(R.id.tv_tueUnsel);
            tueGrey.setOnClickListener(this);
            tueBlue=(TextView)view.findViewById(R.id.tv_tuesel);
            tueBlue.setOnClickListener(this);

            wedGrey=(TextView)view.findViewById(R.id.tv_wedUnsel);
            wedGrey.setOnClickListener(this);
            wedBlue=(TextView)view.findViewById(R.id.tv_wedsel);
            wedBlue.setOnClickListener(this);

            thuGrey=(TextView)view.findViewById(R.id.tv_thuUnsel);
            thuGrey.setOnClickListener(this);
            thuBlue=(TextView)view.findViewById(R.id.tv_thusel);
            thuBlue.setOnClickListener(this);

            friGrey=(TextView)view.findViewById(R.id.tv_friUnsel);
            friGrey.setOnClickListener(this);
            friBlue=(TextView)view.findViewById(R.id.tv_frisel);
            friBlue.setOnClickListener(this);

            satGrey=(TextView)view.findViewById(R.id.tv_satUnsel);
            satGrey.setOnClickListener(this);
            satBlue=(TextView)view.findViewById(R.id.tv_satsel);
            satBlue.setOnClickListener(this);


            // Done only closes the dialog; the chosen days stay only as the visibility of these
            // views.
            view.findViewById(R.id.tv_done).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dailogbox.dismiss();
                }
            });

        dailogbox.show();
    }

    @Override
    public void onClick(View v)
    {
        int id=v.getId();
        // Clicks from the fragment layout and from the dialog are handled here, told apart by view
        // id.
        switch (id)
        {
            case R.id.tv_selectSchedule:
                schedule();
                break;

            // Tapping a visible Blue (selected) view hides it and shows its Grey twin. The cases
            // from tv_sunUnSel down do the reverse. For example, Monday goes tv_monsel → monGrey
            // shown, then tv_monUnsel → monBlue shown again.
            case R.id.tv_sunSel:
                    sunBlue.setVisibility(View.GONE);
                    sunGrey.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_monsel:
                    monBlue.setVisibility(View.GONE);
                    monGrey.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_tuesel:
                    tueBlue.setVisibility(View.GONE);
                    tueGrey.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_wedsel:
                    wedBlue.setVisibility(View.GONE);
                    wedGrey.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_thusel:
                    thuBlue.setVisibility(View.GONE);
                    thuGrey.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_frisel:
                    friBlue.setVisibility(View.GONE);
                    friGrey.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_satsel:
                    satBlue.setVisibility(View.GONE);
                    satGrey.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_sunUnSel:
                sunBlue.setVisibility(View.VISIBLE);
                sunGrey.setVisibility(View.GONE);
                break;
            case R.id.tv_monUnsel:
                monBlue.setVisibility(View.VISIBLE);
                monGrey.setVisibility(View.GONE);
                break;
            case R.id.tv_tueUnsel:
                tueBlue.setVisibility(View.VISIBLE);
                tueGrey.setVisibility(View.GONE);
                break;
            case R.id.tv_wedUnsel:
                wedGrey.setVisibility(View.GONE);
                wedBlue.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_thuUnsel:
                thuGrey.setVisibility(View.GONE);
                thuBlue.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_friUnsel:
                friGrey.setVisibility(View.GONE);
                friBlue.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_satUnsel:
                satGrey.setVisibility(View.GONE);
                satBlue.setVisibility(View.VISIBLE);
                break;
            // Save does not persist anything; it only shows a short toast.
            case R.id.btn_save:
                Toast.makeText(getContext(), "Coming Soon", Toast.LENGTH_SHORT).show();
                break;

        }
    }
}
