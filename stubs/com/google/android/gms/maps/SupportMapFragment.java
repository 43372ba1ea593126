// Stand-in for the Maps SDK's com.google.android.gms.maps.SupportMapFragment (not served here).
// An AndroidX Fragment (inflatable from a layout's <fragment>/FragmentContainerView) whose view is
// a plain panel naming where the camera points; getMapAsync(callback) posts
// callback.onMapReady(map) to the main thread with this fragment's one GoogleMap.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.CameraPosition;

public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();
    private TextView panel;

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        panel = new TextView(inflater.getContext());
        panel.setBackgroundColor(Color.rgb(0xE5, 0xE3, 0xDF));
        panel.setTextColor(Color.DKGRAY);
        panel.setGravity(Gravity.CENTER);
        map.setOnChange(this::showCamera);
        showCamera();
        return panel;
    }

    @Override
    public void onDestroyView() {
        map.setOnChange(null);
        panel = null;
        super.onDestroyView();
    }

    private void showCamera() {
        if (panel != null) {
            CameraPosition p = map.getCameraPosition();
            panel.setText(String.format(java.util.Locale.US, "Map %.5f, %.5f (zoom %.0f)",
                    p.target.latitude, p.target.longitude, p.zoom));
        }
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        if (callback == null) {
            throw new NullPointerException("callback");
        }
        // This posts from any thread, even before the view exists, while the real fragment demands
        // the main thread and waits for its map.
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
