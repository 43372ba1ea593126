/*
 * Lets the user pick a reimbursement filter and returns it to the caller. Tapping the all, pending
 * or approved label sets RESULT_OK with an Intent whose "message" extra holds that label's visible
 * text, then finishes. The close image finishes without calling setResult, so the caller receives
 * RESULT_CANCELED and no data.
 */
package com.example.sgostarterkit.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sgo.starterkit.R;

public class FilterReimburseActivity extends AppCompatActivity {
   /**
    * The views are looked up in onCreate after setContentView; findViewById would return null
    * before the layout is set.
    */
   TextView pendingFilterView;
   TextView approvedFilterView;
   ImageView closeImage;
   TextView allFilterView;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_filter_layout);
      this.closeImage = (ImageView)this.findViewById(R.id.close_image);
      this.pendingFilterView = (TextView)this.findViewById(R.id.tv_filter_pending_rembes);
      this.approvedFilterView = (TextView)this.findViewById(R.id.tv_filter_approved_rembes);
      this.allFilterView = (TextView)this.findViewById(R.id.tv_filter_all_rembes);
      this.closeImage.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            FilterReimburseActivity.this.finish();
         }
      });
      this.allFilterView.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            Intent returnIntent = new Intent();
            // The value returned is the label's displayed text, so editing the label in the layout
            // changes the string the caller receives.
            returnIntent.putExtra("message", FilterReimburseActivity.this.allFilterView.getText().toString());
            FilterReimburseActivity.this.setResult(RESULT_OK, returnIntent);
            FilterReimburseActivity.this.finish();
         }
      });
      this.pendingFilterView.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("message", FilterReimburseActivity.this.pendingFilterView.getText().toString());
            FilterReimburseActivity.this.setResult(RESULT_OK, returnIntent);
            FilterReimburseActivity.this.finish();
         }
      });
      this.approvedFilterView.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("message", FilterReimburseActivity.this.approvedFilterView.getText().toString());
            FilterReimburseActivity.this.setResult(RESULT_OK, returnIntent);
            FilterReimburseActivity.this.finish();
         }
      });
   }
}
