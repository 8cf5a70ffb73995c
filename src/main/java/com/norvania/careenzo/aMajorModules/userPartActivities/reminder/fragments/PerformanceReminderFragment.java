/*
 * Shows medicine-taking performance as a list and lets the user pick one of four period buttons: 7
 * days, 30 days, 1 year or a custom range. onCreateView inflates the layout and calls findIds,
 * which stores the views and registers this fragment as their click listener. It then attaches the
 * list adapter. Each click goes through onClick to a period method that highlights the chosen
 * button, outlines the other three and shows or hides the range row.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.reminder.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.reminder.adapter.AdapterMedsTakingDetails;

public class PerformanceReminderFragment extends Fragment implements View.OnClickListener
{
    private RecyclerView recyclerViewmedsTakingDeatils;

    /**
     * The four period buttons; only one is drawn filled at a time, and the period methods keep it
     * that way.
     */
    private Button days7btn,days30btn,year1btn,rangeBtn;

    /**
     * Row that shows range controls; it is visible only after the range button is pressed and
     * hidden by the other three.
     */
    private LinearLayout rangeSelect;

    Button toChange,unChange;


    private TextView[] unchangedText;
    /**
     * Holds the three buttons to outline for the latest click; each period method rebuilds it
     * before painting.
     */
    private Button[] unchangedbutton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_performance_reminder, container, false);
        // Must run before the adapter setup below, because it assigns the RecyclerView field used
        // there.
        findIds(view);



        AdapterMedsTakingDetails adapterMedsTakingDetails=new AdapterMedsTakingDetails();
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        recyclerViewmedsTakingDeatils.setLayoutManager(linearLayoutManager);
        recyclerViewmedsTakingDeatils.setAdapter(adapterMedsTakingDetails);

        return view;

    }



    /**
     * Looks up the list, the four period buttons and the range row in the inflated view, and sends
     * all four button clicks to this fragment's onClick.
     */
    private void findIds(View v)
    {



        recyclerViewmedsTakingDeatils =(RecyclerView)v.findViewById(R.id.rv_takenOrSkip);
        days7btn =(Button)v.findViewById(R.id.btn_7Days);
        days30btn =(Button)v.findViewById(R.id.btn_30Days);
        year1btn =(Button)v.findViewById(R.id.btn_1Yaer);

        rangeBtn=(Button)v.findViewById(R.id.btn_range);

        days7btn.setOnClickListener(this);
        days30btn.setOnClickListener(this);
        year1btn.setOnClickListener(this);
        rangeBtn.setOnClickListener(this);

        rangeSelect=(LinearLayout) v.findViewById(R.id.ll_range);

    }

    /**
     * Routes each period button to its method by view id; ids of other views fall through the
     * switch and do nothing.
     */
    @Override
    public void onClick(View v)
    {
        int id =v.getId();
        switch (id)
        {
            case R.id.btn_7Days :

                days7();
                break;

            case R.id.btn_30Days :
                days30();
                break;

            case R.id.btn_1Yaer:
                year1();
                break;

            case R.id.btn_range :
                range();
                break;
        }
    }

    /**
     * Highlights the range button, outlines the three fixed periods and reveals the range row so a
     * custom period can be entered.
     */
    private void range() {

        unchangedbutton = new Button[]{days7btn, days30btn,year1btn};
        changeButtonBackground(rangeBtn,unchangedbutton);
        rangeSelect.setVisibility(View.VISIBLE);

    }

    private void year1() {

        unchangedbutton = new Button[]{rangeBtn,days7btn, days30btn};
        changeButtonBackground(year1btn,unchangedbutton);
        rangeSelect.setVisibility(View.GONE);

    }

    /**
     * For example, pressing 30 days passes days30btn plus {year1btn, rangeBtn, days7btn}:
     * days30btn turns filled blue with white text, the other three get the blue outline, and the
     * range row is hidden.
     */
    private void days30() {

        unchangedbutton = new Button[]{year1btn,rangeBtn, days7btn};
        changeButtonBackground(days30btn,unchangedbutton);
        rangeSelect.setVisibility(View.GONE);

    }

    private void days7() {

        unchangedbutton = new Button[]{days30btn,year1btn, rangeBtn};
        changeButtonBackground(days7btn,unchangedbutton);
        rangeSelect.setVisibility(View.GONE);

    }

    /**
     * Paints the selected button with the filled blue drawable and white text, then gives every
     * button in unChange the stroke drawable and the app blue text colour.
     */
    private void changeButtonBackground(Button change, Button[] unChange) {

        change.setBackgroundResource(R.drawable.rectangle_blue);
        change.setTextColor(getResources().getColor(R.color.white));

        if(unChange != null || unchangedText != null)
        {
            for (int i =0; i<unChange.length; i++)
            {
                unChange[i].setBackgroundResource(R.drawable.rectangleblue_stroke);
                unChange[i].setTextColor(getResources().getColor(R.color.blueappcolor));
            }
        }
    }


    private void unChangeButtonBackground(CardView[] unChangeBg, TextView[] unChangeTxt) {

        for (int i =0; i<unChangeBg.length; i++)
        {
            unChangeBg[i].setBackgroundResource(R.drawable.rectangleblue_stroke);
            unChangeTxt[i].setTextColor(getResources().getColor(R.color.blueappcolor));
        }
    }
}
