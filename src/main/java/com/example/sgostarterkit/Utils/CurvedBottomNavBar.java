/*
 * Adds nothing to BottomNavigationView; the two-argument constructor is the one layout inflation
 * calls, so the class can be named in XML.
 */
package com.example.sgostarterkit.Utils;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The bottom bar under my_bottomNavBar in activity_main_page. Nothing drives it (the main page
 * uses botNavBar), so it is a plain BottomNavigationView.
 */
public class CurvedBottomNavBar extends BottomNavigationView {

    public CurvedBottomNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
