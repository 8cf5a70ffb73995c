/*
 * Shows a blood test screen with four tab labels (kb, hct, ua, tch) above a child container. Each
 * tab click restyles all four labels so that only the clicked one is white on blue, then swaps the
 * matching child fragment into fragment_container_bt through getfragment. The kb tab starts
 * selected, in both its styling and its content. The two end tabs use rounded drawables while the
 * two middle ones use plain background colors, so the selected and unselected looks depend on
 * position. The toolbar back arrow hands control to the host activity's back handling.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.telemetry.fragments_telemetry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.norvania.careenzo.R;

public class BloodTestFragment extends Fragment {
    /**
     * kb and tch are the outer tabs and take curved drawables; hct and ua are the inner tabs and
     * take flat colors.
     */
    TextView kb, hct, ua, tch, heading;
    ImageView img_analysis, back_arrow;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_blood_test, container, false);

        kb = v.findViewById(R.id.tvkb);
        hct = v.findViewById(R.id.tvhct);
        ua = v.findViewById(R.id.tvua);
        tch = v.findViewById(R.id.tvtch);
        back_arrow = v.findViewById(R.id.back_activity);
        img_analysis = v.findViewById(R.id.analysis_img_toolbar);
        heading = v.findViewById(R.id.toolbar_text);

        img_analysis.setVisibility(View.VISIBLE);
        img_analysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delegates to the activity, so what Back does depends on the host activity and
                // its back stack.
                getActivity().onBackPressed();
            }
        });

        heading.setText("Blood Test");
        // The initial content and the styling below must agree: kb starts selected, so the KB
        // fragment is loaded and the kb label is styled as active before any click.
        getfragment(new KB());

        kb.setTextColor(getResources().getColor(R.color.white));
        kb.setBackgroundResource(R.drawable.curved_one_start_blue);

        kb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No selected index is stored, so each handler resets every tab, not just the one
                // that was selected before.
                kb.setTextColor(getResources().getColor(R.color.white));
                kb.setBackgroundResource(R.drawable.curved_one_start_blue);

                tch.setTextColor(getResources().getColor(R.color.Blackblack));
                tch.setBackgroundResource(R.drawable.curved_right_white);

                ua.setTextColor(getResources().getColor(R.color.Blackblack));
                ua.setBackgroundColor(getResources().getColor(R.color.white));

                hct.setTextColor(getResources().getColor(R.color.Blackblack));
                hct.setBackgroundColor(getResources().getColor(R.color.white));

                getfragment(new KB());
            }
        });
        hct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inner tabs are highlighted with a flat blue color rather than a drawable. When
                // another tab is chosen, kb falls back to curved_left_white, which keeps its
                // rounded left edge.
                hct.setTextColor(getResources().getColor(R.color.white));
                hct.setBackgroundColor(getResources().getColor(R.color.blue));

                kb.setTextColor(getResources().getColor(R.color.Blackblack));
                kb.setBackgroundResource(R.drawable.curved_left_white);

                tch.setTextColor(getResources().getColor(R.color.Blackblack));
                tch.setBackgroundResource(R.drawable.curved_right_white);

                ua.setTextColor(getResources().getColor(R.color.Blackblack));
                ua.setBackgroundColor(getResources().getColor(R.color.white));

                getfragment(new HCT());
            }
        });
        ua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ua.setTextColor(getResources().getColor(R.color.white));
                ua.setBackgroundColor(getResources().getColor(R.color.blue));

                kb.setTextColor(getResources().getColor(R.color.Blackblack));
                kb.setBackgroundResource(R.drawable.curved_left_white);

                tch.setTextColor(getResources().getColor(R.color.Blackblack));
                tch.setBackgroundResource(R.drawable.curved_right_white);

                hct.setTextColor(getResources().getColor(R.color.Blackblack));
                hct.setBackgroundColor(getResources().getColor(R.color.white));

                getfragment(new UA());
            }
        });
        tch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tch.setTextColor(getResources().getColor(R.color.white));
                // The right-hand outer tab uses curved_one_end_blue when selected and
                // curved_right_white otherwise, mirroring kb at the left end.
                tch.setBackgroundResource(R.drawable.curved_one_end_blue);

                kb.setTextColor(getResources().getColor(R.color.Blackblack));
                kb.setBackgroundResource(R.drawable.curved_left_white);

                hct.setTextColor(getResources().getColor(R.color.Blackblack));
                hct.setBackgroundColor(getResources().getColor(R.color.white));

                ua.setTextColor(getResources().getColor(R.color.Blackblack));
                ua.setBackgroundColor(getResources().getColor(R.color.white));
                getfragment(new TCH());
            }
        });
        return v;
    }

    /**
     * Replaces whatever is in fragment_container_bt through this fragment's child fragment manager. No
     * back-stack entry is added, so Back leaves the screen instead of stepping through tabs. A new
     * instance is made on every click, even for the tab already shown.
     */
    private void getfragment(Fragment fragment) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container_bt, fragment);
        // commit() schedules the replace on the main thread instead of running it at once, so the
        // old child stays in place until the transaction executes.
        ft.commit();
    }
}
