package app.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.m_2;
import androidx.fragment.app.r_2;

import java.util.ArrayList;

/**
 * Keeps pages in the order they were added; pages cannot be removed.
 */
public final class FragmentPagerAdapter extends r_2 {
   private final ArrayList<Fragment> fragments;

   public FragmentPagerAdapter(m_2 fm) {
      super(fm);
      this.fragments = new ArrayList();
   }

   @Override
   public int c() {
      return this.fragments.size();
   }

   /**
    * Returns the page added at that index; an index past the end throws.
    */
   @Override
   public Fragment q(int position) {
      Fragment fragment = this.fragments.get(position);
      return fragment;
   }

   public final void addFragment(Fragment fragment) {
      this.fragments.add(fragment);
   }
}
