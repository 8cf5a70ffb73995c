/*
 * Shows three intensity buttons (light, medium and heavy) that act as a single-choice group:
 * tapping one gives it the blue drawable and resets the other two to grey. Light starts
 * highlighted, while medium and heavy keep their layout backgrounds until the first tap.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.telemetry.fragments_telemetry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norvania.careenzo.R;

public class Running extends Fragment {
    /**
     * Holds the inflated root; inside each listener, the onClick parameter also named v shadows
     * it.
     */
    View v;
    Button light, medium, heavy;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_running, container, false);

        light = v.findViewById(R.id.running_light);
        medium = v.findViewById(R.id.running_med);
        heavy = v.findViewById(R.id.running_heavy);

        // Only the default selection is set here. No chosen level is stored, so the choice exists
        // only as button backgrounds and is lost with the view.
        light.setBackgroundResource(R.drawable.curved_all_blue);

        light.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                light.setBackgroundResource(R.drawable.curved_all_blue);
                medium.setBackgroundResource(R.drawable.curved_grey);
                heavy.setBackgroundResource(R.drawable.curved_grey);

            }
        });

        medium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                light.setBackgroundResource(R.drawable.curved_grey);
                medium.setBackgroundResource(R.drawable.curved_all_blue);
                heavy.setBackgroundResource(R.drawable.curved_grey);


            }
        });
        heavy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                light.setBackgroundResource(R.drawable.curved_grey);
                medium.setBackgroundResource(R.drawable.curved_grey);
                heavy.setBackgroundResource(R.drawable.curved_all_blue);
            }
        });
        return v;
    }
}
