package com.valvonex.germanverblearn;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A progress tabs class for displaying progress tabs for the main analytics screen.
 */
public class ProgressTabsFragment extends Fragment {

    //Create pieces of the progress tabs
    private TabLayout tabLayout;
    private ProgressPagerAdapter pagerAdapter;
    private ViewPager viewPager;

    /**
     * A class for implementing a pager adapter that will keep up with tabs for different fragments.
     */
    public class ProgressPagerAdapter extends FragmentPagerAdapter {

        /**
         * Positions 0 and 1 are the only pages. getPageTitle, getCount and getItem must stay in
         * step.
         */
        public ProgressPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch(position) {
                case 0:
                    return getText(R.string.chart);
                case 1:
                    return getText(R.string.lesson);
                // This is unreachable while getCount returns 2.
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            // Adding a page means adding a case to both switches as well.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            switch(position) {
                case 0:
                    // A new fragment is built each call, and the chart loads its scores in its own
                    // onCreateView.
                    return new ProgressChartFragment();
                case 1:
                    return new ProgressFragment();
                default:
                    return null;
            }
        }
    }

    /**
     * The adapter uses the child fragment manager because its pages are nested inside this
     * fragment. The tab strip belongs to the activity layout, not this view, so it is found
     * through getActivity().
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Get layout for main view
        View view = inflater.inflate(R.layout.activity_progress_tabs, container, false);

        //Create the pager adapter using the child fragment manager
        pagerAdapter = new ProgressPagerAdapter(getChildFragmentManager());

        //Create a pager object to display multiple different screens at the click of a button
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        //This requires an adapter to control which layout resources to use
        viewPager.setAdapter(pagerAdapter);

        //Create a layout for a tab sheet from the main activity
        tabLayout = (TabLayout) getActivity().findViewById(R.id.sliding_tabs);
        //Tell the layout to use a different pager for each tab
        tabLayout.setupWithViewPager(viewPager);

        //Return the created view.
        return view;
    }

    /**
     * This relies on onCreateView having set tabLayout first.
     */
    @Override
    public void onResume() {
        //Ensure that the tabs are visible
        tabLayout.setVisibility(View.VISIBLE);
        super.onResume();
    }

    /**
     * The tab strip is the activity's, so it is hidden here to keep it off whatever screen comes
     * next.
     */
    @Override
    public void onStop() {
        //Hide tabs.
        tabLayout.setVisibility(View.GONE);
        super.onStop();
    }
}
