/*
 * Lets a provider move an existing booking to a new date and time. The booking's id and the
 * patient's details come in as intent extras. There are two modes. In schedule mode
 * (rescheduleType "1") the doctor's working days are fetched through AppointmentVm, and tapping a
 * day fills the morning, afternoon and evening shift buttons and a grid of slot times. In any-date
 * mode (rescheduleType "2") a CalendarPickerView gives the date and a TimePicker dialog gives the
 * time. On submit, the reason, the date text and the time text are read back from the views and
 * checked in order, then sent through DoctorVm. Success returns to PatientRequestActivity.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.AdapterAppointmentsDates;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.AdapterTimeSlot;
import com.norvania.careenzo.pojoClasses.DoctorAvailabiltyUserPojo;
import com.norvania.careenzo.pojoClasses.GetSlotsPojo;
import com.norvania.careenzo.pojoClasses.RescheduleAppointmentPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.AppointmentVm;
import com.norvania.careenzo.viewModel.DoctorVm;
import com.squareup.timessquare.CalendarPickerView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

public class ReScheduleAppointmentActivity extends AppCompatActivity implements View.OnClickListener {
    private Activity activity;
    private ImageView backArrow, userImage;
    private TextView heading;
    private TextView fromMyscheduleTxt, anyDAteTxt, patientName, address, reasontv, appointmentType, slotTimeDummy;
    private CalendarPickerView calendar;
    private Button reschdeule;
    private CardView anyDateCard, scheduleCard;
    private TextView selfApponFamily, newTimeTv, newDate,chnageTime;
    private EditText newReason;
    private RecyclerView timeSlotsRecyclerView, recyclerViewDates;
    private Button morningBtn, eveningBtn, afterBtn;

    /**
     * Evaluated when the activity object is constructed, before onCreate, so the stored profile
     * must already hold details with an id; it is the doctor id sent when fetching slots.
     */
    private String doctirId = App.getSharedPre().getProfileModel().getDetails().getId();
    private List<DoctorAvailabiltyUserPojo.Detail> list = new ArrayList<>();
    private List<String> hourList;
    /**
     * Holds the chosen time between taps, but on submit it is overwritten with the text of
     * newTimeTv, so that text view is what gets validated and sent.
     */
    private String bookingTime = "0";
    private String bookingDate = "";
    /**
     * status holds the id of the tapped working-day row and is passed to the slot builder;
     * morningSlot, afterSlot and eveningSlot hold each shift's slot length as "HH:mm".
     */
    private String newTime, starttime, endtime, bookingId, status, morningSlot, eveningSlot, afterSlot;
    /**
     * rescheduleType stays empty until a mode link is tapped; validate uses it only to choose the
     * wording of the missing-time message.
     */
    private String reason = "", bookingType = "",rescheduleType="";
    private AdapterTimeSlot adapterTimeSlot;
    /**
     * Set to 1 after the first slot fetch so that repeated taps on the schedule link reuse the
     * loaded list; switching to any-date mode resets it, forcing a fresh fetch on return.
     */
    private int slotsLoaded=0;
    private List<GetSlotsPojo.Detail> list2 = new ArrayList<>();
    private String morStartStr="", morEndStr="", afterStartStr="", afterEndStr="", eveningStartStr="", eveningEndStr="";
    /**
     * These mark which shifts the currently tapped day offers; the shift buttons only rebuild
     * slots when their flag is true and otherwise show a toast.
     */
    private Boolean morShift = false, afterShift = false, eveningShift = false;
    DateFormat dateFormat;
    String formatedDate,newReasonStr,name,addressStr,reasonStr,type,imagePath,selfOrfamilyStr;
    AlertDialog dailogbox;
    /**
     * The list is created once here and then cleared and refilled in place by displayTimeSlotsNew
     * for every shift shown.
     */
    public ReScheduleAppointmentActivity() {
        hourList = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_schedule_appointment);
        activity=this;
        // Every extra is read before findIds and setValue run, because setValue writes these
        // strings straight into the views.
        bookingId = getIntent().getStringExtra("bookingId");
        name=getIntent().getStringExtra("patientName");
        addressStr=getIntent().getStringExtra("patAddress");
        reasonStr=getIntent().getStringExtra("reason");
        type=getIntent().getStringExtra("type");
        imagePath=getIntent().getStringExtra("path");
        selfOrfamilyStr=getIntent().getStringExtra("selfOrFamily");

        // findIds must run first, since setValue and the listener below use the views it looks up.
        findIds();
        setValue();

        calendar.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                // The picked date is shown as yyyy-MM-dd in newDate, and that text is what submit
                // sends as the new date in any-date mode.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                formatedDate = formatter.format(calendar.getSelectedDate());
                newDate.setText(formatedDate);
            }

            @Override
            public void onDateUnselected(Date date) {
            }
        });

        // A three-column grid is set once here; displayTimeSlotsNew only swaps adapters and relies
        // on this layout manager.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        timeSlotsRecyclerView.setLayoutManager(layoutManager);

    }

    private void setValue() {
        patientName.setText(name);
        selfApponFamily.setText(selfOrfamilyStr);
        // The address and path extras must be non-null, because equalsIgnoreCase is called on
        // them; an empty address is shown as N/A.
        if (!addressStr.equalsIgnoreCase("")){
            address.setText(addressStr);

        } else {
            address.setText("N/A");
        }
        reasontv.setText(reasonStr);
        appointmentType.setText(type);
        // An empty path leaves the image view with its layout default; otherwise Glide loads the
        // path or URL into it.
        if (!imagePath.equalsIgnoreCase("")){
            Glide.with(activity).load(imagePath).into(userImage);
        }
    }

    private void findIds() {
        backArrow = findViewById(R.id.iv_tb__doc_backarrow);
        backArrow.setVisibility(View.VISIBLE);
        backArrow.setOnClickListener(this);
        userImage= findViewById(R.id.iv_userImage);

        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setText("Reschedule");

        fromMyscheduleTxt = findViewById(R.id.tv_chooseFromSchedule);
        fromMyscheduleTxt.setOnClickListener(this);

        anyDAteTxt = findViewById(R.id.tv_anyDate);
        anyDAteTxt.setOnClickListener(this);

        anyDateCard = findViewById(R.id.anyDateCArd);
        scheduleCard = findViewById(R.id.mySCheduleCard);
        reschdeule = findViewById(R.id.btn_reSchedule);
        reschdeule.setOnClickListener(this);

        slotTimeDummy = findViewById(R.id.tv_slotDummy);
        timeSlotsRecyclerView = findViewById(R.id.rv_slotsAvailable);
        recyclerViewDates = findViewById(R.id.rv_datesAvailable);

        newReason = findViewById(R.id.et_reason_apt);
        newTimeTv = findViewById(R.id.tv_newTime);
        chnageTime=findViewById(R.id.tv_changeTime);
        chnageTime.setOnClickListener(this);
        chnageTime.setVisibility(View.GONE);

        patientName = findViewById(R.id.tv_patientName);
        address = findViewById(R.id.tv_patientAddress);
        reasontv = findViewById(R.id.tv_reason);
        appointmentType = findViewById(R.id.tv_appointmentType);
        newDate = findViewById(R.id.tv_dateNew);

        calendar = (CalendarPickerView) findViewById(R.id.calendar_view);

        slotTimeDummy.setText("Select date to show time slots");

        selfApponFamily = findViewById(R.id.tv_selfOrfamily);


        morningBtn = findViewById(R.id.btn_morning);
        afterBtn = findViewById(R.id.btn_afternoon);
        eveningBtn = findViewById(R.id.btn_evening);

        morningBtn.setOnClickListener(this);
        afterBtn.setOnClickListener(this);
        eveningBtn.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_afternoon:
                // Each shift button clears bookingTime, but newTimeTv keeps its text, and that
                // text is what submit reads.
                bookingTime="";
                if(afterShift) {
                    setBackGround(afterBtn, morningBtn, eveningBtn);
                    displayTimeSlotsNew(status, afterStartStr, afterEndStr, afterSlot);
                } else {
                    Toast.makeText(activity,"No Slots available in Afternoon",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_evening:
                bookingTime="";
                if(eveningShift) {
                    setBackGround(eveningBtn, afterBtn, morningBtn);
                    displayTimeSlotsNew(status, eveningStartStr, eveningEndStr, eveningSlot);
                }else {
                    Toast.makeText(activity,"No Slots available in evening",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_morning:
                bookingTime="";
                if (morShift) {
                    displayTimeSlotsNew(status, morStartStr, morEndStr, morningSlot);
                    setBackGround(morningBtn, afterBtn, eveningBtn);
                } else {
                    Toast.makeText(activity,"No Slots available in morning",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_reSchedule:
                // The reason, time and date are re-read from the views at submit time, so
                // whichever mode filled them last decides what is sent.
                newReasonStr = newReason.getText().toString().trim();
                bookingTime = newTimeTv.getText().toString();
                formatedDate=newDate.getText().toString();
                validate();
                break;
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;
            case R.id.tv_anyDate:
                // Switching to any-date mode re-inits the calendar, clears any previously chosen
                // date and time, and shows the change-time link that opens the TimePicker dialog.
                slotsLoaded=0;
                rescheduleType="2";
                calenderValues();
                bookingTime="";
                newTimeTv.setText("");
                formatedDate="";
                newDate.setText("");
                chnageTime.setVisibility(View.VISIBLE);

                chnageTime.setVisibility(View.VISIBLE);
                anyDateCard.setVisibility(View.VISIBLE);
                scheduleCard.setVisibility(View.GONE);
                break;
            case R.id.tv_chooseFromSchedule:
                // Slots are fetched only on the first visit, or after any-date mode has reset the
                // flag; the chosen date and time are cleared on every visit, so values from the
                // other mode cannot carry over.
                if(slotsLoaded==0) {
                    doctorSlotsNewDetails();
                    slotsLoaded=1;
                }
                rescheduleType="1";
                bookingTime="";
                newTimeTv.setText("");
                formatedDate="";
                newDate.setText("");
                chnageTime.setVisibility(View.GONE);
                anyDateCard.setVisibility(View.GONE);
                scheduleCard.setVisibility(View.VISIBLE);
                chnageTime.setVisibility(View.GONE);
                break;
            case R.id.tv_changeTime:
                timePick();
                break;

        }

    }

    private void validate() {
        // The checks run in a fixed order (reason, then date, then time), and only the first
        // failure is reported. An empty reason also focuses the field and asks for the soft
        // keyboard.
        if (newReasonStr.equalsIgnoreCase("")){
            Toast.makeText(activity,"Please give reason for Reschedule",Toast.LENGTH_SHORT).show();
            newReason.requestFocus();
            InputMethodManager imgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imgr.showSoftInput(newReason, InputMethodManager.SHOW_IMPLICIT);
        }else {
            if (formatedDate.equalsIgnoreCase("")){
                Toast.makeText(activity,"Please choose new date",Toast.LENGTH_SHORT).show();
            }else {
                if (bookingTime.equalsIgnoreCase("")) {
                    if (rescheduleType.equalsIgnoreCase("1")){
                        Toast.makeText(activity, "Please choose time slot", Toast.LENGTH_SHORT).show();

                    }else {
                        Toast.makeText(activity, "Please enter new time", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    rescheduleAppointment();
                }
            }
        }
    }

    private void doctorSlotsNewDetails() {
        AppointmentVm appointmentVm= ViewModelProviders.of(ReScheduleAppointmentActivity.this).get(AppointmentVm.class);
        appointmentVm.getSlotsResults(activity,doctirId).observe(this, new Observer<GetSlotsPojo>() {
            @Override
            public void onChanged(GetSlotsPojo getSlotsPojo) {
                // Only a success value of "1" builds the list; any other value shows the server's
                // message and leaves the date list unchanged.
                if(getSlotsPojo.getSuccess().equalsIgnoreCase("1")) {
                    list2 = getSlotsPojo.getDetails();

                    // The bookings returned with the slots are kept in the app-wide singleton,
                    // alongside the booking date stored when a day is tapped.
                    App.getSingleTonDoctorUserModel().setListBooking(getSlotsPojo.getBookings());
                    // Tapping a day stores its id and working-days value, clears the chosen time,
                    // shows that value as the new date, and reveals the shift buttons.
                    AdapterAppointmentsDates adapterAppointmentsDates = new AdapterAppointmentsDates(activity, list2, new AdapterAppointmentsDates.MyOnClickListener3() {
                        @Override
                        public void onClick(GetSlotsPojo.Detail model) {
                            status = model.getId();
                            bookingDate = model.getWorkingDays();
                            bookingTime = "";
                            newTimeTv.setText("");
                            newDate.setText(bookingDate);
                            App.getSingleTonDoctorUserModel().setBookingDate(bookingDate);
                            findViewById(R.id.ll_buttons).setVisibility(View.VISIBLE);
                            // Only the first enabled shift, checked in the order morning,
                            // afternoon, evening, is highlighted and has its slots built right
                            // away. For example, a day with only the afternoon and evening flags
                            // set to "1" opens on the afternoon slots.
                            if (model.getMroningShiftType().equalsIgnoreCase("1")) {
                                morShift = true;
                                // substring(0, 5) keeps the "HH:mm" part of a longer time such as
                                // "09:30:00"; each time string must have at least five characters.
                                morStartStr = model.getMorningStartTime().substring(0, 5);
                                morEndStr = model.getMorningEndTime().substring(0, 5);
                                morningSlot = model.getMorningTimeSlot().substring(0, 5);
                                setBackGround(morningBtn, eveningBtn, afterBtn);
                                displayTimeSlotsNew(status, morStartStr, morEndStr, morningSlot);

                            } else if (model.getAfternoonShiftType().equalsIgnoreCase("1")) {
                                afterShift = true;
                                afterStartStr = model.getAfternoonStartTime().substring(0, 5);
                                afterEndStr = model.getAfternoonEndTime().substring(0, 5);
                                afterSlot = model.getAfternoonTimeSlot().substring(0, 5);
                                setBackGround(afterBtn, morningBtn, eveningBtn);

                                displayTimeSlotsNew(status, afterStartStr, afterEndStr, afterSlot);
                            } else if (model.getEveningShiftType().equalsIgnoreCase("1")) {
                                eveningShift = true;
                                eveningStartStr = model.getEveningStartTime().substring(0, 5);
                                eveningEndStr = model.getEveningEndTime().substring(0, 5);
                                eveningSlot = model.getEveningTimeSlot().substring(0, 5);
                                setBackGround(eveningBtn, afterBtn, morningBtn);
                                displayTimeSlotsNew(status, eveningStartStr, eveningEndStr, eveningSlot);
                            }
                            // These checks set all three flags for the tapped day, turning off any
                            // left true by a previously tapped day, so the shift buttons only
                            // offer this day's shifts.
                            if (model.getMroningShiftType().equalsIgnoreCase("1")) {
                                morShift = true;
                                morStartStr = model.getMorningStartTime().substring(0, 5);
                                morEndStr = model.getMorningEndTime().substring(0, 5);
                                morningSlot = model.getMorningTimeSlot().substring(0, 5);

                            } else {
                                morShift = false;
                            }
                            if (model.getAfternoonShiftType().equalsIgnoreCase("1")) {
                                afterShift = true;
                                afterStartStr = model.getAfternoonStartTime().substring(0, 5);
                                afterEndStr = model.getAfternoonEndTime().substring(0, 5);
                                afterSlot = model.getAfternoonTimeSlot().substring(0, 5);

                            } else {
                                afterShift = false;

                            }
                            if (model.getEveningShiftType().equalsIgnoreCase("1")) {
                                eveningShift = true;
                                eveningStartStr = model.getEveningStartTime().substring(0, 5);
                                eveningEndStr = model.getEveningEndTime().substring(0, 5);
                                eveningSlot = model.getEveningTimeSlot().substring(0, 5);

                            } else {
                                eveningShift = false;

                            }
                            // The placeholder text is hidden only once a day has been tapped;
                            // until then the slot grid stays hidden.
                            timeSlotsRecyclerView.setVisibility(View.VISIBLE);
                            slotTimeDummy.setVisibility(View.GONE);
                        }
                    });
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                    recyclerViewDates.setLayoutManager(linearLayoutManager);
                    recyclerViewDates.setAdapter(adapterAppointmentsDates);
                }else {
                    Toast.makeText(activity,getSlotsPojo.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Builds a slot list into a fresh local list and sets its own grid layout manager. Unlike
     * displayTimeSlotsNew, the slot length here is taken from the minutes field of slots alone, so
     * "00:15" gives 15-minute steps.
     */
    private void displayTimeSlots(String type, String startTime, String endTime, String slots) {
        List<String> timeSlotlisto = new ArrayList<>();
        Date currentDate = new Date();
        String currentDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(currentDate);
        System.out.println("Today Date " + currentDateTime);
        App.getSingleTonDoctorUserModel().setCurrentdate(currentDateTime);
        // Only the date part before "T" is used, as a fixed day on which start and end clock times
        // are compared. The time part and the current date computed above play no role in the
        // slots.
        String time = "2015-10-28T18:37:04.899+05:30";
        StringTokenizer tk = new StringTokenizer(time, "T");
        String currentDate1 = tk.nextElement().toString();
        String currentTime = tk.nextElement().toString();
        StringTokenizer startTokens = new StringTokenizer(startTime, ":");
        StringTokenizer slotTokens = new StringTokenizer(slots, ":");
        StringTokenizer endTokens = new StringTokenizer(endTime, ":");
        String start1 = startTokens.nextElement().toString();
        String start2 = startTokens.nextElement().toString();
        String slot1 = slotTokens.nextElement().toString();
        String slot2 = slotTokens.nextElement().toString();
        String end1 = endTokens.nextElement().toString();
        String end2 = endTokens.nextElement().toString();
        // parseInt drops a leading zero, so "09" becomes "9". The "HH:mm" parser still accepts the
        // resulting "9:00".
        String start1_4hour = String.valueOf(Integer.parseInt(start1));
        String end1_8hr = String.valueOf(Integer.parseInt(end1));
        String strDate = start1_4hour + ":" + start2;
        String strEndDate = end1_8hr + ":" + end2;
        // Minutes are turned into seconds here, for example 15 becomes 900, and the interval below
        // turns that into milliseconds.
        int slot2_10mins_millsec = (Integer.parseInt(slot2) * 60);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            // slot length in milliseconds
            long interval = (slot2_10mins_millsec * 1000) * 1;
            Date startDate = simpleDateFormat.parse(currentDate1 + " " + strDate);
            // The end time is placed on the same literal day as the start, so a shift ending past
            // midnight would give an end before the start and an empty list.
            Date endDate = simpleDateFormat.parse("2015-10-28" + " " + strEndDate);
            Log.d("TAG", "Date Start: " + startDate);
            Log.d("TAG", "Date End: " + endDate);
            long curTime = startDate.getTime();

            // The start time is recorded before the step is added, so the first slot is the shift
            // start. A slot is listed only while its start is before the end.
            while (curTime < endDate.getTime()) {
                Date add10_minute = new Date(curTime);
                curTime += interval;
                SimpleDateFormat formatter2 = new SimpleDateFormat("HH:mm");
                SimpleDateFormat formatter3 = new SimpleDateFormat("hh:mm a, dd/MM/yy");
                Log.d("TAG", "New Hour slot = " + formatter2.format(add10_minute));
                timeSlotlisto.add(formatter2.format(add10_minute));
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A tapped slot becomes bookingTime and is shown in newTimeTv, from where submit reads it.
        AdapterTimeSlot adapterTimeSlot = new AdapterTimeSlot(activity, timeSlotlisto, new AdapterTimeSlot.MyOnClickListener4() {
            @Override
            public void onClick(String time) {
                bookingTime = time;
                newTimeTv.setText(bookingTime);

            }
        });

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        timeSlotsRecyclerView.setLayoutManager(layoutManager);
        timeSlotsRecyclerView.setAdapter(adapterTimeSlot);
    }

    /**
     * Rebuilds the shared hourList and a fresh adapter over it for one shift. Start and end are
     * read as "H:mm" and both placed on the same fixed day, so only their clock times matter. The
     * slot length comes from the hours and minutes fields of slots. Example: start "09:00", end
     * "10:00", slots "00:20" gives 09:00, 09:20, 09:40; the end time itself is never listed.
     */
    private void displayTimeSlotsNew(String type, String startTime, String endTime, String slots) {
        // The list is cleared in place so that it holds only the slots of the shift being shown; a
        // ParseException below therefore leaves an empty grid.
        hourList.clear();
        Date currentDate = new Date();
        // The current moment, formatted as yyyy-MM-dd HH:mm:ss, is stored in the app-wide
        // singleton; it does not affect the slots built here.
        String currentDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(currentDate);
        System.out.println("Today Date " + currentDateTime);
        App.getSingleTonDoctorUserModel().setCurrentdate(currentDateTime);
        String time = "2015-10-28T18:37:04.899+05:30";
        StringTokenizer tk = new StringTokenizer(time, "T");
        String currentDate1 = tk.nextElement().toString();
        String currentTime = tk.nextElement().toString();
        // Each of startTime, endTime and slots must contain a colon, because two tokens are taken
        // from each.
        StringTokenizer startTokens = new StringTokenizer(startTime, ":");
        StringTokenizer slotTokens = new StringTokenizer(slots, ":");
        StringTokenizer endTokens = new StringTokenizer(endTime, ":");
        String start1 = startTokens.nextElement().toString();
        String start2 = startTokens.nextElement().toString();
        String slot1 = slotTokens.nextElement().toString();
        String slot2 = slotTokens.nextElement().toString();
        String end1 = endTokens.nextElement().toString();
        String end2 = endTokens.nextElement().toString();
        String start1_4hour = String.valueOf(Integer.parseInt(start1));
        String end1_8hr = String.valueOf(Integer.parseInt(end1));
        String strDate = start1_4hour + ":" + start2;
        String strEndDate = end1_8hr + ":" + end2;
        // Hours and minutes to seconds, e.g. "00:15" gives 900; the next step turns this into 900 000 ms.
        int slot2_10mins_millsec = ((Integer.parseInt(slot1) * 60 + Integer.parseInt(slot2)) * 60);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            // slot length in milliseconds
            long interval = (slot2_10mins_millsec * 1000) * 1;
            // Both ends are parsed on the same fixed day, so an end earlier than or equal to the
            // start gives no slots at all.
            Date startDate = simpleDateFormat.parse(currentDate1 + " " + strDate);
            Date endDate = simpleDateFormat.parse("2015-10-28" + " " + strEndDate);
            long curTime = startDate.getTime();

            // The last slot may run past the end. For example, start "09:00", end "10:00" and
            // slots "00:25" give 09:00, 09:25 and 09:50, since 09:50 is still before 10:00.
            while (curTime < endDate.getTime()) {
                Date add10_minute = new Date(curTime);
                curTime += interval;
                SimpleDateFormat formatter2 = new SimpleDateFormat("HH:mm");
                SimpleDateFormat formatter3 = new SimpleDateFormat("hh:mm a, dd/MM/yy");
                hourList.add(formatter2.format(add10_minute));
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A new adapter is made over the shared hourList on every call; a slot tap sets both
        // bookingTime and the visible time text.
        adapterTimeSlot = new AdapterTimeSlot(activity, hourList, new AdapterTimeSlot.MyOnClickListener4() {
            @Override
            public void onClick(String time) {
                bookingTime = time;
                newTimeTv.setText(bookingTime);
            }
        });

        timeSlotsRecyclerView.setAdapter(adapterTimeSlot);
        adapterTimeSlot.notifyDataSetChanged();
    }

    private void calenderValues() {
        Calendar nextYear = Calendar.getInstance();
        // The selectable range runs from the current moment to five months later, whatever the
        // variable names suggest; adding zero years leaves nextMonth at today.
        nextYear.add(Calendar.MONTH, +5);
        Calendar nextMonth = Calendar.getInstance();
        nextMonth.add(Calendar.YEAR, +0);
        dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        // Single-selection mode with today preselected; newDate is filled only through the date
        // listener set in onCreate.
        calendar.init(nextMonth.getTime(), nextYear.getTime())
                .inMode(CalendarPickerView.SelectionMode.SINGLE)
                .withSelectedDate(new Date());
    }

    private void rescheduleAppointment() {
        DoctorVm viewModel= ViewModelProviders.of(this).get(DoctorVm.class);

        // Sends the booking id, the fixed value "6", and the validated date, time and reason; the
        // response is handled as it arrives through LiveData.
        viewModel.rescheduleResults(activity,bookingId,"6",formatedDate,bookingTime,newReasonStr).observe(this, new Observer<RescheduleAppointmentPojo>() {
            @Override
            public void onChanged(RescheduleAppointmentPojo rescheduleAppointmentPojo) {
                if (rescheduleAppointmentPojo.getSuccess().equalsIgnoreCase("1")){
                    Toast.makeText(activity,rescheduleAppointmentPojo.getMessage(),Toast.LENGTH_SHORT).show();
                    // Before navigating away, a flag of "1" is left in the app-wide singleton for
                    // other screens to read.
                    App.getSingleTonModel().setRemoveAppStatus("1");
                    startActivity(new Intent(activity,PatientRequestActivity.class));
                    // finishAffinity closes this activity and the ones below it in the same task,
                    // so PatientRequestActivity is left as the screen shown after a successful
                    // reschedule.
                    finishAffinity();
                }else {
                    // On failure the screen stays open with every entry kept, so the user can
                    // change a value and submit again.
                    Toast.makeText(activity,rescheduleAppointmentPojo.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
    private void timePick(){
        LayoutInflater inflater = LayoutInflater.from(ReScheduleAppointmentActivity.this);
        View subView = inflater.inflate(R.layout.pick_time, null);
        dailogbox = new AlertDialog.Builder(ReScheduleAppointmentActivity.this).create();
        // The window background is made transparent so that the layout's own background shows, and
        // touches outside do not dismiss the dialog.
        dailogbox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dailogbox.setView(subView);
        dailogbox.setCanceledOnTouchOutside(false);
        TimePicker timePicker1 = (TimePicker) subView.findViewById(R.id.simpleTimePicker);
        timePicker1.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                // The time is built without zero padding, so 9:05 becomes "9:5". If the picker is
                // never moved, bookingTime keeps its earlier value, which is empty right after
                // switching to any-date mode.
                bookingTime = hourOfDay + ":" + minute;
            }
        });
        subView.findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done copies bookingTime into newTimeTv, and that text is what validate checks
                // and submit sends.
                newTimeTv.setText(bookingTime);
                dailogbox.dismiss();
            }
        });
        dailogbox.show();
    }

    /**
     * Marks the first button as the active shift with a filled background and white text, and
     * resets the other two to the outlined style with blue text.
     */
    private void setBackGround(Button btn1, Button btn2, Button btn3) {
        btn1.setBackgroundResource(R.drawable.squareblue_filled);
        btn1.setTextColor(getResources().getColor(R.color.white));
        btn2.setBackgroundResource(R.drawable.squareblue_stroke);
        btn2.setTextColor(getResources().getColor(R.color.blue));
        btn3.setBackgroundResource(R.drawable.squareblue_stroke);
        btn3.setTextColor(getResources().getColor(R.color.blue));
    }
}
