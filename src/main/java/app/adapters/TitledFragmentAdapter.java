/*
 * Pairs each pager fragment with a tab title, kept in two lists that share indexes.
 */
package app.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TitledFragmentAdapter extends FragmentPagerAdapter {
   private final List<Fragment> fragments;
   private final List<String> titles = new ArrayList<>();

   public TitledFragmentAdapter(FragmentManager fm) {
      super(fm);
      List<Fragment> list = new ArrayList<>();
      this.fragments = list;
   }

   @Override
   public int getCount() {
      return this.fragments.size();
   }

   @Override
   public CharSequence getPageTitle(int position) {
      // The index must be below getCount; addFragment is the only writer, so both lists always
      // stay the same length.
      return this.titles.get(position);
   }

   @Override
   public Fragment getItem(int position) {
      return this.fragments.get(position);
   }

   public void addFragment(Fragment fragment, String title) {
      // Nothing notifies the pager here, so fragments should be added before the pager reads the
      // count.
      this.fragments.add(fragment);
      this.titles.add(title);
   }
}
