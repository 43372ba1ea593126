/*
 * Holds fragments for a pager, one page each, in the order they were added.
 */
package app.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public final class FragmentPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
   private final ArrayList<Fragment> fragments;

   public FragmentPagerAdapter(FragmentManager fm) {
      super(fm);
      this.fragments = new ArrayList();
   }

   @Override
   public int getCount() {
      return this.fragments.size();
   }

   @Override
   public Fragment getItem(int position) {
      Fragment fragment = this.fragments.get(position);
      return fragment;
   }

   public final void addFragment(Fragment fragment) {
      // No change notification is sent, so fragments added after the pager has read the count need
      // a notifyDataSetChanged call.
      this.fragments.add(fragment);
   }
}
