/*
 * Lists the medical specialities from RegisterVm's specialities LiveData in a two-column grid.
 * Tapping an item opens AppointmentsViewerActivity with that speciality's id and title; the
 * find-doctor view opens it without them. Searching uses the host activity's toolbar: the search
 * icon reveals the field, and a text watcher filters the grid by title. Clearing the text hides
 * the field, restores the full list and hides the keyboard. The watcher is attached when the data
 * request starts and detached in onDestroyView, because the field belongs to the activity and
 * outlives this fragment's view.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.AppointmentsViewerActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.AdapterSpecialities;
import com.norvania.careenzo.pojoClasses.SpecialityPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.RegisterVm;

import java.util.ArrayList;
import java.util.List;

public class SpecialityFragment extends Fragment implements View.OnClickListener{

    private ImageView searchIcon,notificationIcon,menuicon;
    private TextView specialities;
    private EditText searchField;
    private RecyclerView recyclerViewspecialities;
    private Activity activity;
    /**
     * Rebuilt on each successful response. It stays null until then, which is why the search paths
     * check for null before filtering.
     */
    AdapterSpecialities adapterSpecialities;
    String onback="backFrag";
    /**
     * Holds the full, unfiltered list from the last successful response. filter builds a fresh
     * list from it, so repeated searches never narrow the source.
     */
    private List<SpecialityPojo.Detail>list=new ArrayList<>();
    /**
     * Kept from onViewCreated so onResume and the watcher can use its window token to hide the
     * keyboard.
     */
    private View view;
    /**
     * Kept as a field so onDestroyView removes exactly the instance that was added.
     */
    private TextWatcher searchWatcher;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_specialities, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view=view;
        FindIds(view);
        getSpecialities();

    }

    private void getSpecialities() {
        ViewModelProviders.of(this).get(RegisterVm.class).specialities(this.getActivity()).observe(this, new Observer<SpecialityPojo>() {
            @Override
            public void onChanged(SpecialityPojo specialityPojo) {
                // Only a success value of "1", in any case, fills the grid; any other response
                // leaves it as it was, which is empty on first load.
                if (specialityPojo.getSuccess().equalsIgnoreCase("1")){
                    list=specialityPojo.getDetails();
                    adapterSpecialities= new AdapterSpecialities(getContext(), list,new AdapterSpecialities.MyOnClickListener1() {
                        @Override
                        public void onClick(SpecialityPojo.Detail detail) {
                            // The intent carries "checkClick" as "1" together with the tapped
                            // item's id and title.
                            String id=detail.getId();
                            Intent intent =new Intent(getContext(), AppointmentsViewerActivity.class);
                            intent.putExtra("specialityId",detail.getId());
                            intent.putExtra("specialityName",detail.getTitle());
                            intent.putExtra("checkClick","1");
                            startActivity(intent);
                        }
                    });
                    // Two columns per row.
                    GridLayoutManager gridLayout=new GridLayoutManager(getActivity(),2);
                    recyclerViewspecialities.setLayoutManager(gridLayout);
                    recyclerViewspecialities.setAdapter(adapterSpecialities);
                }
            }
        });

        searchField.addTextChangedListener(searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deleting all text, for example backspacing "car" to "", resets the screen. The
                // full list returns, the field is hidden and disabled, the menu icon comes back
                // and the keyboard closes.
                if (s.toString().isEmpty()){
                    searchField.setVisibility(View.GONE);
                    searchField.setEnabled(false);
                    // The user can type before the response arrives, when there is no adapter yet
                    // to filter.
                    if (adapterSpecialities != null) adapterSpecialities.filterList(list);

                    menuicon.setVisibility(View.VISIBLE);
                    InputMethodManager imgr = (InputMethodManager) App.getInstance().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imgr.hideSoftInputFromWindow(view.getWindowToken(),
                            0);
                }else {
                    filter(s.toString());
                }
            }
        });
    }

    private void filter(String text) {
        List<SpecialityPojo.Detail>newlist=new ArrayList<>();
        for (SpecialityPojo.Detail detail:list){
            // A case-insensitive substring match on the title. Typing "CARD" lowercases to "card"
            // and matches "Cardiology"; an item whose title lacks it is dropped.
            if (detail.getTitle().toLowerCase().contains(text.toLowerCase())){
                newlist.add(detail);

            }
        }
        if (adapterSpecialities != null) adapterSpecialities.filterList(newlist);
    }

    private void FindIds(View view) {
        // These toolbar views come from the host activity's layout, so this fragment needs an
        // activity whose layout has these ids.
        specialities=getActivity().findViewById(R.id.tv_tb_specialities);
        recyclerViewspecialities=view.findViewById(R.id.rv_specialities);
        searchIcon=getActivity().findViewById(R.id.iv_tb_searchicon);
        searchIcon.setOnClickListener(this);
        searchIcon.setVisibility(View.VISIBLE);
        searchField=getActivity().findViewById(R.id.et_searchFeild);
        notificationIcon=getActivity().findViewById(R.id.iv_tb_notificationIcon);
        notificationIcon.setVisibility(View.GONE);
        menuicon=getActivity().findViewById(R.id.iv_tb_menu);

        // The find-doctor view lives in this fragment's own layout and is only needed for its
        // click, so no field keeps it.
        view.findViewById(R.id.tv_findDoctor).setOnClickListener(this);

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_tb_searchicon:
                searchField.setVisibility(View.VISIBLE);
                menuicon.setVisibility(View.GONE);
                searchField.setHint("Search Speciality");
                // The field is enabled only while search mode is shown; the empty-text branch and
                // onResume disable it again.
                searchField.setEnabled(true);
                break;
            case R.id.tv_findDoctor:
                Intent intent =new Intent(getContext(), AppointmentsViewerActivity.class);
                // Unlike a grid tap, this sends "checkClick" as "2" and no speciality id or name.
                intent.putExtra("checkClick","2");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume returns the shared toolbar to its non-search state, with the search field
        // hidden and disabled, the menu shown and the keyboard closed.
        searchIcon.setVisibility(View.VISIBLE);
        notificationIcon.setVisibility(View.GONE);
        searchField.setVisibility(View.GONE);
        searchField.setEnabled(false);
        menuicon.setVisibility(View.VISIBLE);
        InputMethodManager imgr = (InputMethodManager) App.getInstance().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imgr.hideSoftInputFromWindow(view.getWindowToken(),
                0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, every onViewCreated would add another watcher to the activity-owned field,
        // and old watchers would keep pointing at destroyed views.
        searchField.removeTextChangedListener(searchWatcher);
    }
}
