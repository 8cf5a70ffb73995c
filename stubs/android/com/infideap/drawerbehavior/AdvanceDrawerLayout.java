/*
 * Stand-in for drawer-behavior's AdvanceDrawerLayout (a small working replacement on AndroidX's
 * DrawerLayout). While a drawer slides open, the content view shrinks towards the set scale and
 * takes on the set corner radius and elevation (both in pixels), in proportion to the slide.
 */
package com.infideap.drawerbehavior;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Settings are kept per side, with the gravity resolved to left or right for the current layout
 * direction, and start at scale 1 with no radius or elevation. A slide changes only children with
 * no gravity, and only when that drawer's side has settings.
 */
public class AdvanceDrawerLayout extends DrawerLayout {

    /** Per absolute drawer gravity: {scale, radius, elevation}. */
    private final SparseArray<float[]> effects = new SparseArray<>();

    public AdvanceDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addDrawerListener(new SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                slide(drawerView, slideOffset);
            }
        });
    }

    public void setViewScale(int gravity, float percentage) {
        effect(gravity)[0] = percentage;
    }

    public void setRadius(int gravity, float radius) {
        effect(gravity)[1] = radius;
    }

    public void setViewElevation(int gravity, float elevation) {
        effect(gravity)[2] = elevation;
    }

    private float[] effect(int gravity) {
        int absolute = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        float[] effect = effects.get(absolute);
        if (effect == null) {
            effect = new float[]{1f, 0f, 0f};
            effects.put(absolute, effect);
        }
        return effect;
    }

    private void slide(View drawerView, float offset) {
        float[] effect = effects.get(Gravity.getAbsoluteGravity(((LayoutParams) drawerView.getLayoutParams()).gravity,
                getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK);
        if (effect == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View content = getChildAt(i);
            if (((LayoutParams) content.getLayoutParams()).gravity != Gravity.NO_GRAVITY) {
                continue;
            }
            float scale = 1f - (1f - effect[0]) * offset;
            content.setScaleX(scale);
            content.setScaleY(scale);
            content.setElevation(effect[2] * offset);
            final float radius = effect[1] * offset;
            content.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            });
            content.setClipToOutline(radius > 0f);
        }
    }
}
