/*
 * Exercises two tabs of the patient home under Robolectric: opening, saving and listing a health
 * blog, and the four pages of the My PHR tab. Setup resets the test backend, sets up Picasso's
 * provider, signs a patient up through a plain host activity, saves that profile and builds
 * MainActivity. Tests click bottom-bar items, drain the main looper with idle, and poll with
 * waitUntil, which fails with "timed out" when TestBackend.idleUntil returns false.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.norvania.careenzo.R;
import com.norvania.careenzo.TestBackend;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.HealthBlogCompleteActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.MainActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.savedfragment.HealthBlogFragment;
import com.norvania.careenzo.aMajorModules.userPartActivities.reminder.fragments.AddMedsForReminderFragment;
import com.norvania.careenzo.aMajorModules.userPartActivities.reminder.fragments.PerformanceReminderFragment;
import com.norvania.careenzo.aMajorModules.userPartActivities.reminder.fragments.TakeOrSkipMedsFragments;
import com.norvania.careenzo.aMajorModules.userPartActivities.reminder.fragments.WeeklyScheduleFragment;
import com.norvania.careenzo.utils.App;
import com.squareup.picasso.PicassoProvider;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Health blog tab with its saved blogs, and the My PHR tab's four pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HealthBlogTest {

    private MainActivity main;

    @Before
    public void patientHome() throws Exception {
        // Called before anything talks to the backend in this test.
        TestBackend.fresh();
        // Set up before any screen is built, since those screens load images with Picasso.
        Robolectric.setupContentProvider(PicassoProvider.class);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Saving the new patient's profile before building MainActivity makes the home open as
        // that patient.
        App.getSharedPre().setProfileData(TestBackend.signUp(host, "Pat Ient", "pat@mail.example", "1", ""));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    @Test
    public void blogOpensInFullIsSavedAndListedUnderSaved() throws Exception {
        main.findViewById(R.id.ll_bnb_healthblog_gray).performClick();
        idle();
        RecyclerView blogs = main.findViewById(R.id.rv_healthBlog);
        // Waits for all three blogs in the adapter and at least one laid-out row to click.
        waitUntil(() -> blogs.getAdapter() != null && blogs.getAdapter().getItemCount() == 3 && blogs.getChildCount() > 0);
        blogs.getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        HealthBlogCompleteActivity blog = Robolectric.buildActivity(HealthBlogCompleteActivity.class, next).setup().get();
        assertEquals("Five habits for a healthy heart", ((TextView) blog.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) blog.findViewById(R.id.tv_qoute)).getText().toString().startsWith("Walk every day"));
        TextView save = blog.findViewById(R.id.tv_addSave);
        assertEquals("Save", save.getText().toString());
        save.performClick();
        // Polls until the label changes, since saving completes asynchronously.
        waitUntil(() -> "Saved".contentEquals(save.getText()));

        main.findViewById(R.id.ll_bnb_saved_gray).performClick();
        idle();
        ((TabLayout) main.findViewById(R.id.tl_tablayout)).getTabAt(1).select();
        idle();
        ViewPager pages = main.findViewById(R.id.vp_viewpager_under_savedfragment);
        // Asks the adapter for page 1's fragment, matching the tab selected above.
        HealthBlogFragment saved = (HealthBlogFragment) pages.getAdapter().instantiateItem(pages, 1);
        RecyclerView savedBlogs = saved.getView().findViewById(R.id.rv_healthBlog);
        // Exactly one saved blog is expected, both in the adapter and on screen.
        waitUntil(() -> savedBlogs.getAdapter() != null && savedBlogs.getAdapter().getItemCount() == 1 && savedBlogs.getChildCount() == 1);
        assertEquals("Five habits for a healthy heart", ((TextView) savedBlogs.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void myPhrTabShowsItsFourPages() {
        main.findViewById(R.id.ll_bnb_myphr_gray).performClick();
        idle();
        TabLayout tabs = main.findViewById(R.id.tab_reminder);
        ViewPager pager = main.findViewById(R.id.viewPagerReminder);
        Class<?>[] pages = {AddMedsForReminderFragment.class, WeeklyScheduleFragment.class, TakeOrSkipMedsFragments.class,
                PerformanceReminderFragment.class};
        // The tab count must match the list, so an added or removed page fails here.
        assertEquals(pages.length, tabs.getTabCount());
        for (int i = 0; i < pages.length; i++) {
            tabs.getTabAt(i).select();
            idle();
            Fragment shown = (Fragment) pager.getAdapter().instantiateItem(pager, i);
            // Each selected tab's fragment must be the expected class and visible; the class name
            // is the failure message.
            assertTrue(pages[i].getSimpleName(), pages[i].isInstance(shown) && shown.isVisible());
        }
    }

    /**
     * Runs the tasks already posted to the main looper without advancing the clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Duration.ZERO is passed to idleUntil as it stands; a false result fails the test with
        // "timed out".
        assertTrue("timed out", TestBackend.idleUntil(condition, Duration.ZERO));
    }
}
