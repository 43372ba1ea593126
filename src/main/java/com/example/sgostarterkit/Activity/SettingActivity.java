/*
 * Hosts PersonalInfoFragment under a custom toolbar whose back arrow finishes the activity.
 */
package com.example.sgostarterkit.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.SettingBinding;
import app.payslip.PersonalInfoFragment;
import app.session.SessionPrefs;

import com.sgo.starterkit.R;

/**
 * "Personal Info" screen opened from the Account tab: a toolbar with a back arrow over
 * PersonalInfoFragment.
 */
public final class SettingActivity extends AppCompatActivity {
   private SettingBinding binding;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.binding = SettingBinding.inflate(this.getLayoutInflater());
      this.setContentView(this.binding.getRoot());
      // SessionPrefs gets this context on every create, before the fragment below is added.
      SessionPrefs.INSTANCE.init(this);
      this.setSupportActionBar(this.binding.toolbar);
      // The action bar's own title is hidden, and toolbarTitle shows the text instead.
      this.getSupportActionBar().setDisplayShowTitleEnabled(false);
      this.binding.toolbarTitle.setText("Personal Info");
      this.binding.toolbar.setNavigationIcon(R.drawable.left_arrow);
      this.binding.toolbar.setNavigationOnClickListener(view -> this.finish());
      // First create only: after a recreate the fragment manager restores PersonalInfoFragment
      // itself, and adding it again would stack a second copy.
      if (savedInstanceState == null) {
         this.getSupportFragmentManager().beginTransaction()
                 .add(this.binding.frameLayoutSetting.getId(), new PersonalInfoFragment())
                 .commit();
      }
   }
}
