/*
 * Shows the PIN layout and closes the screen as soon as the PinView's event listener fires; the
 * pin and fromUser values are ignored, so nothing is checked or returned.
 */
package com.example.sgostarterkit.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.pinview.PinView;

import com.sgo.starterkit.R;

import java.util.Objects;

public final class PinViewActivity extends AppCompatActivity {
   private PinView pinView;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_pinview);
      this.pinView = this.findViewById(R.id.pinView);
      Objects.requireNonNull(this.pinView);
      this.pinView.setPinViewEventListener((pin, fromUser) -> this.finish());
   }
}
