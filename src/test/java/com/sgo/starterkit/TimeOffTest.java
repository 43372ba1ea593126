package com.sgo.starterkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.session.AppConstants;
import app.session.BundleKeys;
import app.timeoff.RequestTimeOffFragment;

import backend.BackendServer;

import com.example.sgostarterkit.Activity.DetailApprovalActivity;
import com.example.sgostarterkit.Activity.DetailMenuActivity;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Leave balance and list, request time off, approvals, calendar and the pickers (issue 6). */
@RunWith(RobolectricTestRunner.class)
public class TimeOffTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
        AppHost.nextStarted(LoginsActivityTest.login("budi@example.com", "Budi#2024"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** DetailMenuActivity started as the home tiles start it. */
    private static DetailMenuActivity menu(String type) {
        return menuController(type).get();
    }

    private static ActivityController<DetailMenuActivity> menuController(String type) {
        Bundle b = new Bundle();
        b.putString(BundleKeys.INSTANCE.getTypeKey(), type);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DetailMenuActivity.class)
                .putExtra(BundleKeys.INSTANCE.getBundleKey(), b);
        return Robolectric.buildActivity(DetailMenuActivity.class, i).setup();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The list's rows once it holds n of them. */
    private static RecyclerView rows(View root, int listId, int n) {
        RecyclerView list = root.findViewById(listId);
        AppHost.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == n);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    private static View dialogView(FragmentActivity a, String tag) {
        AppHost.await(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
        AppHost.await(() -> d.getDialog() != null && d.getDialog().isShowing());
        return d.getDialog().getWindow().getDecorView();
    }

    /** Confirms today's date in the Material picker the date dialogs open. */
    private static void pickToday(FragmentActivity a) {
        dialogView(a, "Open Date Picker").findViewById(com.google.android.material.R.id.confirm_button).performClick();
        AppHost.await(() -> true);
    }

    /** Taps row i of ChoosingDialog's list. */
    private static void choose(FragmentActivity a, int n, int i) {
        RecyclerView list = rows(dialogView(a, "PopUpChoosing"), R.id.rv_popUpChoosing, n);
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
        AppHost.await(() -> a.getSupportFragmentManager().findFragmentByTag("PopUpChoosing") == null);
    }

    private static String today() {
        return new SimpleDateFormat("dd MMM yyyy").format(new Date());
    }

    @Test
    public void leaveBalanceListWithStatusFilterAndRequestButton() {
        DetailMenuActivity a = menu(AppConstants.INSTANCE.getRequestTimeOffMenu());
        AppHost.await(() -> text(a.getWindow().getDecorView(), R.id.sisatime_off).startsWith("10d"));
        View row = rows(a.getWindow().getDecorView(), R.id.rv_allTimeOffPager, 1).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Annual Leave", text(row, R.id.tv_tipeCuti));
        assertEquals("Approved", text(row, R.id.tv_statusTimeOff));
        a.findViewById(R.id.tv_filterTimeOffPager).performClick();
        choose(a, 5, 1); // Pending
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_noAnyTimeOff).getVisibility());
        a.findViewById(R.id.tv_filterTimeOffPager).performClick();
        choose(a, 5, 2); // Approved
        rows(a.getWindow().getDecorView(), R.id.rv_allTimeOffPager, 1);

        View button = a.findViewById(R.id.btn_reqTimeOff);
        assertTrue(button.isEnabled());
        button.performClick();
        AppHost.await(() -> a.getSupportFragmentManager().findFragmentByTag("Request Time Off") instanceof RequestTimeOffFragment);

        server.find("leave_balances", "user_id", "101").addProperty("leave_left", "0");
        DetailMenuActivity zero = menu(AppConstants.INSTANCE.getRequestTimeOffMenu());
        AppHost.await(() -> !zero.findViewById(R.id.btn_reqTimeOff).isEnabled());
    }

    @Test
    public void requestTimeOffValidatesThenSendsAndBalanceAndListFollow() {
        DetailMenuActivity a = menu(AppConstants.INSTANCE.getRequestTimeOffMenu());
        a.findViewById(R.id.btn_reqTimeOff).performClick();
        AppHost.await(() -> a.findViewById(R.id.tv_requestTimeOff) != null);
        View request = a.findViewById(R.id.tv_requestTimeOff);
        request.performClick();
        assertEquals("Please Choose Type Cuti !", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.radiobtn_cutipenuh).performClick();
        request.performClick();
        assertEquals("Please Choose Date !", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.tv_chooseDateTimeOff).performClick();
        pickToday(a);
        assertEquals(today(), text(a.getWindow().getDecorView(), R.id.tv_chooseDateTimeOff));
        request.performClick();
        assertEquals("Please Select Time Off Type", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.tv_timeOffType).performClick();
        choose(a, 2, 1); // the session's leave types: Annual Leave, Sick Leave
        assertEquals("Sick Leave", text(a.getWindow().getDecorView(), R.id.tv_timeOffType));

        // Half day clears both fields and offers its own picker and type list.
        a.findViewById(R.id.radiobtn_cutisetengahhari).performClick();
        assertEquals("", text(a.getWindow().getDecorView(), R.id.tv_timeOffType));
        a.findViewById(R.id.tv_chooseDateTimeOff).performClick();
        pickToday(a);
        a.findViewById(R.id.tv_timeOffType).performClick();
        choose(a, 1, 0);
        assertEquals("Cuti Tahunan", text(a.getWindow().getDecorView(), R.id.tv_timeOffType));
        ((EditText) a.findViewById(R.id.tv_descriptionCuti)).setText("Doctor visit");
        request.performClick();
        AppHost.await(a::isFinishing);
        assertEquals("Request Cuti Success", ShadowToast.getTextOfLatestToast());

        JsonObject sent = server.list("leaves").get(server.list("leaves").size() - 1).getAsJsonObject();
        assertEquals("WA", sent.get("status").getAsString());
        assertEquals("HD", sent.get("type_code").getAsString());
        assertEquals("Doctor visit", sent.get("reason").getAsString());
        DetailMenuActivity again = menu(AppConstants.INSTANCE.getRequestTimeOffMenu());
        AppHost.await(() -> text(again.getWindow().getDecorView(), R.id.sisatime_off).startsWith("9.5d"));
        RecyclerView list = rows(again.getWindow().getDecorView(), R.id.rv_allTimeOffPager, 2);
        assertEquals("Waiting For Approval", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.tv_statusTimeOff));
    }

    @Test
    public void approvalsSearchOpenApproveAndReject() {
        ActivityController<DetailMenuActivity> controller = menuController(AppConstants.INSTANCE.getTimeOffApprovalMenu());
        DetailMenuActivity a = controller.get();
        View root = a.getWindow().getDecorView();
        rows(root, R.id.rv_timeoff_approval, 1);
        EditText search = a.findViewById(R.id.et_searchKaryawan);
        search.setText("budi");
        rows(root, R.id.rv_timeoff_approval, 0);
        search.setText("SARI");
        RecyclerView list = rows(root, R.id.rv_timeoff_approval, 1);
        assertEquals("Waiting For Approval", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.step_status));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = AppHost.nextStarted(a);
        assertEquals(DetailApprovalActivity.class.getName(), open.getComponent().getClassName());

        DetailApprovalActivity detail = Robolectric.buildActivity(DetailApprovalActivity.class, open).setup().get();
        assertEquals("Sari Wulandari", text(detail.getWindow().getDecorView(), R.id.requester));
        assertEquals("Sick Leave", text(detail.getWindow().getDecorView(), R.id.tv_sickleave));
        detail.findViewById(R.id.btn_approved).performClick();
        AppHost.await(detail::isFinishing);
        JsonObject leave = server.find("leaves", "id", "502");
        assertEquals("AL", leave.get("status").getAsString());
        // Back on the list (onResume reloads): the approved request is gone even with the search still typed.
        controller.pause().resume();
        rows(root, R.id.rv_timeoff_approval, 0);

        leave.addProperty("status", "WA");
        DetailApprovalActivity again = Robolectric.buildActivity(DetailApprovalActivity.class, open).setup().get();
        again.findViewById(R.id.tv_rejected_approval).performClick();
        AppHost.await(again::isFinishing);
        assertEquals("RJ", leave.get("status").getAsString());
        assertEquals("1", server.find("leave_balances", "user_id", "102").get("leave_left").getAsString());
    }

    @Test
    public void calendarShowsBalanceAndTheChosenMonthsTabs() {
        DetailMenuActivity a = menu(AppConstants.INSTANCE.getCalendarMenu());
        View root = a.getWindow().getDecorView();
        AppHost.await(() -> text(root, R.id.tv_calendarDesxription).startsWith("10d"));
        a.findViewById(R.id.ll_chosingmonth).performClick();
        View picker = dialogView(a, "Open Month Picker");
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (; year > 2025; year--) picker.findViewById(R.id.btn_previousYear).performClick();
        for (; year < 2025; year++) picker.findViewById(R.id.btn_nextYear).performClick();
        rows(picker, R.id.rv_month, 12).findViewHolderForAdapterPosition(3).itemView.performClick(); // Apr
        picker.findViewById(R.id.tv_showResult).performClick();
        assertEquals("April 2025", text(root, R.id.tv_dateCalendar));

        Fragment calendar = a.getSupportFragmentManager().findFragmentByTag("Calendar");
        String[] expected = {"Sari Wulandari", "Budi Santoso", "Company Outing"};
        for (int page = 0; page < 3; page++) {
            View pageView = calendar.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + page).getView();
            RecyclerView list = rows(pageView, R.id.rv_birthday, 1);
            assertEquals(expected[page], text(list.findViewHolderForAdapterPosition(0).itemView, R.id.reqEventlist));
        }
    }

    @Test
    public void transportPickersHandTheirResultsToRequestFragment() {
        DetailMenuActivity a = menu(AppConstants.INSTANCE.getRequestTransportMenu());
        a.findViewById(R.id.tv_dateJasa).performClick();
        pickToday(a);
        assertEquals(today(), text(a.getWindow().getDecorView(), R.id.tv_dateJasa));
        a.findViewById(R.id.tv_chooseCategoryJasa).performClick();
        choose(a, 4, 0);
        assertEquals("Mobil", text(a.getWindow().getDecorView(), R.id.tv_chooseCategoryJasa));
        assertFalse(a.isFinishing());
    }
}
