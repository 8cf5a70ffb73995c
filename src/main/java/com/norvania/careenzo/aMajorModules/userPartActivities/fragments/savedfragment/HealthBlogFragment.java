/*
 * Shows a list of health blog posts in one of two modes chosen by a shared singleton flag. When
 * the flow check is "1", getBlogs loads all blogs for the stored user; otherwise getFVrtBlogs
 * loads only that user's favourites. Either loader builds the adapter from the view model's result
 * and sends row clicks either to addFvrt, which toggles a favourite, or to the full-post screen. A
 * successful toggle stores the new like state in the singleton and then runs onResume, which
 * updates or removes the clicked row and clears that stored state.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.fragments.savedfragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.HealthBlogCompleteActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.AdapterHealthBlog;
import com.norvania.careenzo.pojoClasses.GEtHealthBlogPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.FavouritesVm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HealthBlogFragment extends Fragment {

    private TextView tv_response0;
    RecyclerView recyclerViewHealthbolg;
    private AdapterHealthBlog adapterHealthBlog;
    /**
     * Read once, when the fragment instance is constructed, from the app's stored profile, so a
     * profile with details must already be saved at that point.
     */
    private String userId = App.getSharedPre().getProfileModel().getDetails().getId();
    FavouritesVm favouritesVm;
    /**
     * Index of the last clicked row, written by both click handlers and read by notifyAdapter in
     * all-blogs mode to patch that single item.
     */
    private int position;

    /**
     * Replaced wholesale by each successful load and handed to the new adapter; click handlers and
     * notifyAdapter index into it by row position.
     */
    private List<GEtHealthBlogPojo.Detail> list = new ArrayList<>();

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_health_blog, container, false);
    }

    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to this fragment and must exist before getdata issues any
        // request.
        favouritesVm = ViewModelProviders.of(this).get(FavouritesVm.class);
        // Views are looked up before loading because the observers write into them.
        FindIds(view);
        getdata();
    }

    private void getdata() {

        // Only the exact flag "1", ignoring case, takes the all-blogs path; any other value loads
        // favourites.
        if (App.getSingleTonModel().getFlowCheck().equalsIgnoreCase("1")) {
            getBlogs();
            // The empty-state text is set only in this branch, so in favourites mode the label
            // keeps whatever the layout gives it.
            tv_response0.setText("No Blogs found");
        } else {
            getFVrtBlogs();
        }
    }

    private void FindIds(View view) {
        recyclerViewHealthbolg = view.findViewById(R.id.rv_healthBlog);
        tv_response0 = view.findViewById(R.id.tv_response0);
    }

    private void getBlogs() {
        // Observing with the view lifecycle owner ties the observer to the fragment's view, so it
        // is dropped when that view is destroyed.
        favouritesVm.getHealthBlogResults(getActivity(), userId).observe(getViewLifecycleOwner(), new Observer<GEtHealthBlogPojo>() {
            @Override
            public void onChanged(GEtHealthBlogPojo gEtHealthBlogPojo) {

                // Any success value other than "1" hides the list and shows the empty label
                // instead of building an adapter.
                if (gEtHealthBlogPojo.getSuccess().equalsIgnoreCase("1")) {
                    list = gEtHealthBlogPojo.getDetails();
                    adapterHealthBlog = new AdapterHealthBlog(getActivity(), list, new AdapterHealthBlog.Select() {
                        @Override
                        public void onClick(GEtHealthBlogPojo.Detail detail, int position1, int action) {
                            // The index is stored twice: the local copy drives the in-place update
                            // in all-blogs mode, and the singleton copy drives row removal in
                            // favourites mode.
                            position = position1;
                            App.getSingleTonModel().setPosition(position1);
                            // Action 1 toggles the favourite; every other action value stores the
                            // clicked post in the singleton and then opens the full-post screen.
                            switch (action) {
                                case 1:
                                    addFvrt(detail, position1);
                                    break;
                                default:
                                    App.getSingleTonModel().setDetailBlogDetails(list.get(position1));
                                    startActivity(new Intent(getActivity(), HealthBlogCompleteActivity.class));
                                    break;
                            }
                        }
                    });

                    // Each emission builds a fresh layout manager and adapter, replacing any
                    // previous ones on the RecyclerView.
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    recyclerViewHealthbolg.setLayoutManager(layoutManager);
                    recyclerViewHealthbolg.setAdapter(adapterHealthBlog);
                } else {
                    tv_response0.setVisibility(View.VISIBLE);
                    recyclerViewHealthbolg.setVisibility(View.GONE);
                }

            }
        });

    }

    private void getFVrtBlogs() {
        // Same flow as getBlogs, but against the favourites request; the empty-state text is not
        // set here.
        favouritesVm.getFvrtHBlogs(getActivity(), userId).observe(getViewLifecycleOwner(), new Observer<GEtHealthBlogPojo>() {
            @Override
            public void onChanged(GEtHealthBlogPojo gEtHealthBlogPojo) {

                if (gEtHealthBlogPojo.getSuccess().equalsIgnoreCase("1")) {

                    list = gEtHealthBlogPojo.getDetails();

                    adapterHealthBlog = new AdapterHealthBlog(getActivity(), list, new AdapterHealthBlog.Select() {
                        @Override
                        public void onClick(GEtHealthBlogPojo.Detail detail, int position1, int action) {
                            // The singleton position is written before the local one, so both hold
                            // the clicked index by the time addFvrt's response arrives.
                            App.getSingleTonModel().setPosition(position1);
                            position = position1;
                            switch (action) {
                                case 1:
                                    addFvrt(detail, position1);
                                    break;
                                default:
                                    App.getSingleTonModel().setDetailBlogDetails(list.get(position1));
                                    startActivity(new Intent(getActivity(), HealthBlogCompleteActivity.class));
                                    break;
                            }
                        }
                    });
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    recyclerViewHealthbolg.setLayoutManager(layoutManager);
                    recyclerViewHealthbolg.setAdapter(adapterHealthBlog);
                } else {

                    tv_response0.setVisibility(View.VISIBLE);
                    recyclerViewHealthbolg.setVisibility(View.GONE);
                }

            }
        });

    }

    /**
     * Sends the toggle request for the post's id; pos is used only afterwards to read that row's
     * like status as it was before the change.
     */
    private void addFvrt(GEtHealthBlogPojo.Detail detail, int pos) {
        favouritesVm.addFvrtHBog(getActivity(),
                userId, detail.getId()).observe(getViewLifecycleOwner(), new Observer<Map>() {
            @Override
            public void onChanged(Map map) {
                // Both the "success" and "message" values are read through toString, so the
                // response map must contain whichever key is reached.
                if (map.get("success").toString().equalsIgnoreCase("1")) {

                    // The stored status is the inverse of the row's current one: "1" stores "0",
                    // and any other value, including "0", stores "1".
                    if (list.get(pos).getLikeStatus().equalsIgnoreCase("1"))
                        App.getSingleTonModel().setFvrtHelthLikeStatus("0");
                    else
                        App.getSingleTonModel().setFvrtHelthLikeStatus("1");

                    // Calling onResume directly reuses its pending-status check, so the row
                    // changes as soon as the response arrives.
                    onResume();

                } else {

                    Toast.makeText(getActivity(), map.get("message").toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // An empty stored status means no toggle is pending; a status stored before the fragment
        // resumes is applied here as well.
        if (!App.getSingleTonModel().getFvrtHelthLikeStatus().equalsIgnoreCase("")) {
            notifyAdapter();
        }
    }

    private void notifyAdapter() {

        // In all-blogs mode the row stays in place and only its like status is replaced, using the
        // local position.
        if (App.getSingleTonModel().getFlowCheck().equalsIgnoreCase("1")) {
            list.get(position).setLikeStatus(App.getSingleTonModel().getFvrtHelthLikeStatus());
            adapterHealthBlog.notifyItemChanged(position);
        } else {

            // In favourites mode any status other than "1" removes the row at the singleton
            // position; for example, unliking row 1 of 3 leaves 2 rows.
            if (!App.getSingleTonModel().getFvrtHelthLikeStatus().equalsIgnoreCase("1")) {

                adapterHealthBlog.notifyItemRemoved(App.getSingleTonModel().getPosition());
                list.remove(App.getSingleTonModel().getPosition());
                // When the last row is removed, the list is hidden and the empty label is shown.
                if (list.isEmpty()) {
                    tv_response0.setVisibility(View.VISIBLE);
                    recyclerViewHealthbolg.setVisibility(View.GONE);
                }

            }
        }

        // Clearing the status makes each toggle apply once; later resumes skip notifyAdapter until
        // another toggle stores a value.
        App.getSingleTonModel().setFvrtHelthLikeStatus("");
    }
}
