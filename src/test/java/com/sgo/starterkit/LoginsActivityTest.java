package com.sgo.starterkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.example.sgostarterkit.Activity.LoginsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginsActivityTest {

    @Test
    public void startsWithLoginForm() {
        LoginsActivity a = Robolectric.buildActivity(LoginsActivity.class).setup().get();
        EditText email = a.findViewById(R.id.et_emailLogin);
        EditText password = a.findViewById(R.id.et_passLogin);
        assertTrue(email.isShown());
        assertTrue(password.isShown());
        assertEquals(View.VISIBLE, a.findViewById(R.id.button_login).getVisibility());
    }
}
