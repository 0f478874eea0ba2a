/*
 * Supplies the station pager's fragments and their tab titles, with page count and titles taken
 * from the activity's pageTitles array. Positions 0 and 1 build new fragments on each call and
 * store them on the activity so it holds the current ones, while positions 2 to 4 return fragments
 * the activity already keeps.
 */
package com.norlator.thaidradio;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.norlator.thaidradio.list.AllStationsFragment;
import com.norlator.thaidradio.list.ChannelListFragment;
import com.norlator.thaidradio.list.FavoritesFragment;

class StationPagerAdapter extends FragmentStatePagerAdapter {
    final ThaiDRadioActivity activity;

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                activity.allStationsFragment = new AllStationsFragment();
                return activity.allStationsFragment;
            case 1:
                activity.favoritesFragment = FavoritesFragment.newInstance("Favorite", 0);
                return activity.favoritesFragment;
            case 2:
                return activity.popularFragment;
            case 3:
                return activity.thailandFragment;
            case 4:
                return activity.overseaFragment;
        }
        // Any position outside 0 to 4 gets a fresh default list fragment.
        return ChannelListFragment.newInstance("default", 2);
    }

    @Override
    public int getCount() {
        return ThaiDRadioActivity.pageTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo keeps the index inside the array: with n titles, position n maps back to
        // title 0.
        return ThaiDRadioActivity.pageTitles[position % ThaiDRadioActivity.pageTitles.length].toUpperCase();
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are always recreated.
        return POSITION_NONE;
    }

    public StationPagerAdapter(ThaiDRadioActivity a, FragmentManager fragmentManager){
        super(fragmentManager);
        activity = a;
    }
}
