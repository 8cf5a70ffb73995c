/*
 * Lets a doctor publish availability: a date range picked on a calendar, whether consultations are
 * online, in-office or both, and up to three shifts (morning, afternoon, evening), each with a
 * start time, an end time and a slot length. Each choice is kept in activity fields, mostly
 * strings where "1" means on and "0" means off. Tapping a time label opens a list dialog of
 * allowed times, and the tapped entry is written to both the label and its field. On submit, the
 * selected days are turned into a JSON array and the checks are run in order. All the fields are
 * then passed to the doctor view model, and the screen closes when the server reply reports
 * success.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor.AdapterStartEndTime;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.DoctorVm;
import com.squareup.timessquare.CalendarPickerView;
import com.suke.widget.SwitchButton;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyScheduleActivity extends AppCompatActivity
        implements View.OnClickListener, SwitchButton.OnCheckedChangeListener {
    private TextView heading, afterTimeFrom, afterToimeToo,
            eveningFrom, eveningToo, fromTime, toTime;
    private Button btnSubmit, done, doneTo, onlineConsult, offlineConsult, onlineBlue, offLineBlue;
    private ImageView backArrow, schedule;
    private CalendarPickerView calendar;
    DateFormat dateFormat;
    private LinearLayout morningFeild, eveningFields, afterNoonFields;
    private SwitchButton sb_morningShift, sb_afterShift, sb_eveningShift;
// timeslots___________________

    private Spinner timeSlotSpinner, afetrSpinner, eveningSpinner;
    /**
     * Twelve entries, shared by the morning, afternoon and evening spinners; a position in it
     * indexes the same position in timeActual.
     */
    private ArrayAdapter<String> slotsArrayAdapter;// Spinner class shared by all shift timeslots_________

//  Tmwpickers____________________

    AlertDialog dailogbox, dailogboxTo;
    /**
     * Held so that listeners and dialogs created inside anonymous classes can use the activity as
     * their Context.
     */
    private Activity activity;
    private int startHour;
    String formatedDate;
    private List<String> dateList  = new ArrayList<>();

    /**
     * Selected days formatted as yyyy-MM-dd; refilled from the calendar on every submit and
     * cleared after a successful save.
     */
    List<String> list = new ArrayList<>();

    /**
     * Defaults match the ends of the pick lists below: a morning of 07:00–13:00 is morStartList's
     * first entry to morEndList's last, and afternoon and evening follow the same pattern. Slot
     * strings start empty and are filled only by the spinner listeners.
     */
    private String fromTimeStr = "07:00", toTimeStr = "13:00", eveningFromStr = "18:00",
            eveningTooStr = "23:30", afterFromStr = "14:00", afterTooStr = "17:00",
            onlineStatus = "0", officeStatus = "0", slotTimeStr = "", eveningSLotTime = "", afterNoonSlotTime = "";

    /**
     * Index-aligned with the spinner entries, e.g. position 2 ("15 Min") gives "00:15" and
     * position 11 ("60 Min") gives "01:00"; an entry added to one list needs a matching entry in
     * the other.
     */
    private String[] timeActual = {"00:05", "00:10", "00:15", "00:20", "00:25", "00:30", "00:35"
            , "00:40", "00:45", "00:50", "00:55", "01:00"};
    /**
     * "1" when the shift's switch is on, set only in onCheckedChanged; submit needs at least one
     * of the three to be "1".
     */
    private String mormingStatus = "0", afaterStatus = "0", eveningStatus = "0", availabiltyDates;
    private JSONArray jsonArray;
    /**
     * Which label opened the pick dialog: 1/2 morning start/end, 3/4 afternoon start/end, 5/6
     * evening start/end. The click handler in slotsRecycler uses it to choose the label and field
     * to write.
     */
    int checkClick;
    DoctorVm doctorVm;
    private String doctorID,selectedTimeStr;
    /**
     * Picks the shift that the TimePicker dialogs write to: 1 morning, 2 afternoon, 3 evening.
     */
    private int checkTimeDailog = 0;
    AdapterStartEndTime adapterStartEndTime;
    /*_______________________________________________TIME SLOTs START AND END_____________________________*/
    String[] morStartList = {"07:00", "08:00", "09:00"};
    String[] morEndList = {"10:00", "11:00", "12:00", "13:00"};

    String[] afterStartList = {"14:00", "15:00"};
    String[] afterEndList = {"16:00", "17:00"};

    String[] evenStartList = {"18:00", "19:00", "20:00"};
    String[] evenEndList = {"21:00", "22:00", "23:00", "23:30"};
    /**
     * Points at one of the six arrays above; onClick sets it just before slotsRecycler, which both
     * shows it and reads the tapped entry from it.
     */
    String[] listFinal;

    /*________________________________________________END_______________________________________________*/


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_availability);
        // The view model issues the save request; the LiveData it returns is observed in
        // newAvailabilty.
        doctorVm = ViewModelProviders.of(this).get(DoctorVm.class);
        // The doctor's id comes from the profile stored in shared preferences and is sent with
        // every save.
        doctorID = App.getSharedPre().getProfileModel().getDetails().getId();
        activity = this;
        // Selectable range: today up to five months ahead
        Calendar maxDate = Calendar.getInstance();
        maxDate.add(Calendar.MONTH, 5);
        Calendar minDate = Calendar.getInstance();
        // Adding zero years leaves minDate at the current moment, so the calendar offers no past
        // days.
        minDate.add(Calendar.YEAR, 0);
        // Must run before setSpinner and the setText calls below, because they use the views it
        // looks up.
        findIds();
        dateFormat = new SimpleDateFormat("yyyy/MM/dd");

        calendar = findViewById(R.id.calendar_view);
        // RANGE mode lets two taps mark a span, and getSelectedDates in submit then returns each
        // day in it; only today is selected at first.
        calendar.init(minDate.getTime(), maxDate.getTime())
                .inMode(CalendarPickerView.SelectionMode.RANGE)
                .withSelectedDate(new Date());

        // Runs after activity is assigned, because the adapter uses it as its Context.
        setSpinner();
        // Show the default times so the labels match the fields sent if the user never opens a
        // picker.
        fromTime.setText(fromTimeStr);
        afterTimeFrom.setText(afterFromStr);
        eveningFrom.setText(eveningFromStr);
        toTime.setText(toTimeStr);
        afterToimeToo.setText(afterTooStr);
        eveningToo.setText(eveningTooStr);
    }

    private void setSpinner() {
        // Entries are added in ascending order; their positions must stay aligned with timeActual.
        slotsArrayAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1);
        slotsArrayAdapter.add("5 Min");
        slotsArrayAdapter.add("10 Min");
        slotsArrayAdapter.add("15 Min");
        slotsArrayAdapter.add("20 Min");
        slotsArrayAdapter.add("25 Min");
        slotsArrayAdapter.add("30 Min");
        slotsArrayAdapter.add("35 Min");
        slotsArrayAdapter.add("40 Min");
        slotsArrayAdapter.add("45 Min");
        slotsArrayAdapter.add("50 Min");
        slotsArrayAdapter.add("55 Min");
        slotsArrayAdapter.add("60 Min");


        timeSlotSpinner.setAdapter(slotsArrayAdapter);
        afetrSpinner.setAdapter(slotsArrayAdapter);
        eveningSpinner.setAdapter(slotsArrayAdapter);
        // Position 2 is "15 Min", so each shift starts with a 15-minute slot.
        timeSlotSpinner.setSelection(2);
        afetrSpinner.setSelection(2);
        eveningSpinner.setSelection(2);
        timeSlotSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The stored form is the timeActual string, e.g. position 0 becomes "00:05", not
                // the "5 Min" label.
                slotTimeStr = timeActual[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        afetrSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                afterNoonSlotTime = timeActual[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        eveningSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                eveningSLotTime = timeActual[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Binds the views and routes their clicks to onClick and the three shift switches to
     * onCheckedChanged.
     */
    private void findIds() {
        btnSubmit = findViewById(R.id.btn_submitAvailability);
        btnSubmit.setOnClickListener(this);
        onlineConsult = findViewById(R.id.btn_onlineConsult);
        onlineConsult.setOnClickListener(this);
        offlineConsult = findViewById(R.id.btn_offlineConsult);
        offlineConsult.setOnClickListener(this);
        onlineBlue = findViewById(R.id.btn_onlineConsultBlue);
        onlineBlue.setOnClickListener(this);
        offLineBlue = findViewById(R.id.btn_offlineConsultBlue);
        offLineBlue.setOnClickListener(this);
        backArrow = findViewById(R.id.iv_tb__doc_backarrow);
        backArrow.setOnClickListener(this);
        // The back arrow and heading belong to a shared top bar, so they are made visible here.
        backArrow.setVisibility(View.VISIBLE);
        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setVisibility(View.VISIBLE);

        timeSlotSpinner = findViewById(R.id.spinnerTimeSlot);
        afetrSpinner = findViewById(R.id.afterTimeSlot);
        eveningSpinner = findViewById(R.id.spinnerTimeSlotEvening);
        fromTime = findViewById(R.id.tv_timepickerFrom);
        toTime = findViewById(R.id.tv_timepickerTo);

        afterTimeFrom = findViewById(R.id.tv_afternoon);
        afterToimeToo = findViewById(R.id.tv_afterpickerTo);

        eveningFrom = findViewById(R.id.tv_eveningpickerFrom);
        eveningToo = findViewById(R.id.tv_eveningpickerTo);

        // Tapping the schedule icon opens MyScheduleDetailsActivity (see the iv_schedule case in
        // onClick).
        schedule = findViewById(R.id.iv_schedule);
        fromTime.setOnClickListener(this);
        toTime.setOnClickListener(this);
        afterTimeFrom.setOnClickListener(this);
        afterToimeToo.setOnClickListener(this);
        eveningFrom.setOnClickListener(this);
        eveningToo.setOnClickListener(this);
        schedule.setOnClickListener(this);
        schedule.setVisibility(View.VISIBLE);
        heading.setText(R.string.myAvailabitly12);

        // ___________ _SHIFT TImings______________________________________-____

        morningFeild = findViewById(R.id.ll_morning);
        eveningFields = findViewById(R.id.ll_evening);
        afterNoonFields = findViewById(R.id.ll_after);
        sb_morningShift = findViewById(R.id.sb_morningShift);
        sb_afterShift = findViewById(R.id.sb_afterShift);
        sb_eveningShift = findViewById(R.id.sb_eveningShift);
        // Each switch only toggles its shift's status and field group; the times are chosen
        // separately.
        sb_morningShift.setOnCheckedChangeListener(this);
        sb_afterShift.setOnCheckedChangeListener(this);
        sb_eveningShift.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View view) {
        // Every click on this screen goes through here, including the Done buttons of the dialogs
        // built by timePick and timePickTo.
        switch (view.getId()) {
            case R.id.tv_afternoon:
                // Each label case sets the code and the list before opening the dialog, because
                // the dialog's click handler reads both.
                checkClick = 3;
                listFinal = afterStartList;
                slotsRecycler("Select afternoon start time");
                break;
            case R.id.tv_afterpickerTo:
                checkClick = 4;
                listFinal = afterEndList;
                slotsRecycler("Select afternoon end time");
                break;
            case R.id.tv_eveningpickerFrom:
                checkClick = 5;
                listFinal = evenStartList;
                slotsRecycler("Select evening start time");
                break;
            case R.id.tv_eveningpickerTo:
                checkClick = 6;
                listFinal = evenEndList;
                slotsRecycler("Select evening end time");
                break;
            case R.id.tv_timepickerFrom:
                checkClick = 1;
                listFinal = morStartList;
                slotsRecycler("Select morning start time");
                break;
            case R.id.tv_timepickerTo:
                checkClick = 2;
                listFinal = morEndList;
                slotsRecycler("Select morning end time");
                break;
            case R.id.btn_submitAvailability:
                submit();
                break;
            // The Done button from timePick: it copies the shift's start string, chosen by
            // checkTimeDailog, onto its label, then closes the dialog held in the field.
            case R.id.btn_done:
                if (checkTimeDailog == 1) {
                    fromTime.setText(fromTimeStr);
                } else if (checkTimeDailog == 2) {
                    afterTimeFrom.setText(afterFromStr);
                } else if (checkTimeDailog == 3) {
                    eveningFrom.setText(eveningFromStr);
                }
                dailogbox.dismiss();
                break;

            // The same for timePickTo, writing the end-time string of the chosen shift.
            case R.id.btn_doneTo:
                if (checkTimeDailog == 1) {
                    toTime.setText(toTimeStr);
                } else if (checkTimeDailog == 2) {
                    afterToimeToo.setText(afterTooStr);
                } else if (checkTimeDailog == 3) {
                    eveningToo.setText(eveningTooStr);
                }
                dailogboxTo.dismiss();
                break;
            case R.id.btn_onlineConsult:
                // Each consultation mode uses two buttons, and only one is visible at a time; the
                // visible button shows the current state and tapping it switches to the other.
                onlineStatus = "1";
                onlineConsult.setVisibility(View.GONE);
                onlineBlue.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_onlineConsultBlue:
                onlineStatus = "0";
                onlineConsult.setVisibility(View.VISIBLE);
                onlineBlue.setVisibility(View.GONE);
                break;
            case R.id.btn_offlineConsult:
                officeStatus = "1";
                offlineConsult.setVisibility(View.GONE);
                offLineBlue.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_offlineConsultBlue:
                officeStatus = "0";
                offlineConsult.setVisibility(View.VISIBLE);
                offLineBlue.setVisibility(View.GONE);
                break;
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;
            // Opens MyScheduleDetailsActivity.
            case R.id.iv_schedule:
                Intent a = new Intent(activity, MyScheduleDetailsActivity.class);
                startActivity(a);
                break;
        }
    }

    /**
     * Shows a TimePicker dialog for a start time and stores it in dailogbox so the btn_done case
     * can close it.
     */
    private void timePick() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View add_menu_layout = inflater.inflate(R.layout.pick_time, null);
        dailogbox = new AlertDialog.Builder(this).create();
        dailogbox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dailogbox.setView(add_menu_layout);
        TimePicker simpleTimePicker = (TimePicker)add_menu_layout.findViewById(R.id.simpleTimePicker);
        simpleTimePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker timePicker, int hour, int min) {
                if(checkTimeDailog==1){
                    startHour = hour + min;
                    // Hour and minute are joined without zero padding, so 9:05 is stored as "9:5",
                    // not in the "HH:mm" form of the pick lists.
                    fromTimeStr = hour + ":" + min;
                }else if(checkTimeDailog==2){
                    afterFromStr = hour + ":" + min;
                }else if(checkTimeDailog==3){
                    eveningFromStr = hour + ":" + min;
                }
            }
        });
        // The Done click goes to onClick, which updates the label; the field is written on every
        // wheel change, before Done.
        done = add_menu_layout.findViewById(R.id.btn_done);
        done.setOnClickListener(this);

        dailogbox.show();

    }

    /**
     * The end-time counterpart of timePick, with its dialog kept in dailogboxTo.
     */
    private void timePickTo() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View add_menu_layout = inflater.inflate(R.layout.pick_time_to, null);

        dailogboxTo = new AlertDialog.Builder(this).create();
        dailogboxTo.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dailogboxTo.setView(add_menu_layout);
        TimePicker simpleTimePicker = (TimePicker)add_menu_layout.findViewById(R.id.simpleTimePicker);
        simpleTimePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker timePicker, int hour, int min) {
                if(checkTimeDailog==1){
                    toTimeStr = hour + ":" + min;
                }else if(checkTimeDailog==2){
                    afterTooStr = hour + ":" + min;
                }else if(checkTimeDailog==3){
                    eveningTooStr = hour + ":" + min;
                }
            }
        });
        doneTo = add_menu_layout.findViewById(R.id.btn_doneTo);
        doneTo.setOnClickListener(this);

        dailogboxTo.show();
    }


    /**
     * Wraps each date string in its own object, e.g. a list with two days gives
     * [{"shiftDate":day1},{"shiftDate":day2}].
     */
    private JSONArray convertListIntoJson(List<String> dateTable) {
        JSONArray jsonArray = new JSONArray();
        for (String temp : dateTable) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("shiftDate", temp);
            } catch (JSONException e) {
                // If put fails, the empty object is still added, so the array keeps one entry per
                // date.
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);
        }
        return jsonArray;
    }
    /**
     * Rebuilds the date list from the calendar, then checks dates, then consultation mode, then
     * shifts; it stops with a toast at the first failure and saves only if all pass.
     */
    private void submit(){
        list.clear();
        dateList = new ArrayList<>();
        // In RANGE mode this holds every day in the chosen span, e.g. three entries for a span of
        // three days.
        List<Date> D  = calendar.getSelectedDates();
        for(int i = 0;i<D.size();i++){
            // Dates are sent as yyyy-MM-dd.
            formatedDate = new SimpleDateFormat("yyyy-MM-dd").format(D.get(i));
            list.add(formatedDate);
            // The array is rebuilt on each pass from the whole list, so after the loop it holds
            // every selected day. With no dates it is left unchanged, but the size check below
            // then stops the save.
            jsonArray = convertListIntoJson(list);
        }
        // Only whether the times and slots exist is checked here; their values are sent as they
        // stand.
        if(list.size()>0){
            if(onlineStatus.equalsIgnoreCase("1")||(officeStatus.equalsIgnoreCase("1"))) {
                if (mormingStatus.equalsIgnoreCase("1") || afaterStatus.equalsIgnoreCase("1") ||
                        eveningStatus.equalsIgnoreCase("1")) {
                    newAvailabilty();
                }else{
                    Toast.makeText(activity, "Please select atleast one shift", Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(activity, "Please select Consultation", Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(activity, "Please select dates", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clinic type "3" hides the in-office button, so only online consultation can be turned
        // on; this runs on every resume, after findIds has bound the button.
        if (App.getSharedPre().getProfileModel().getDetails().getClinicType().equalsIgnoreCase("3")) {
            offlineConsult.setVisibility(View.GONE);
        }

    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // A shift's times and spinner stay hidden until its switch is on, and turning it off hides
        // them again. The stored times remain and are still sent.
        switch (view.getId()) {

            case R.id.sb_morningShift:
                if (isChecked) {
                    mormingStatus = "1";
                    morningFeild.setVisibility(View.VISIBLE);
                } else {
                    mormingStatus = "0";
                    morningFeild.setVisibility(View.GONE);
                }
                break;

            case R.id.sb_afterShift:
                if (isChecked) {
                    afaterStatus = "1";
                    afterNoonFields.setVisibility(View.VISIBLE);
                } else {
                    afaterStatus = "0";
                    afterNoonFields.setVisibility(View.GONE);
                }
                break;

            case R.id.sb_eveningShift:
                if (isChecked) {
                    eveningStatus = "1";
                    eveningFields.setVisibility(View.VISIBLE);
                } else {
                    eveningStatus = "0";
                    eveningFields.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Checks in this order: dates, consultation mode, shift, start and end times, morning slot. It
     * shows a toast at the first failure and saves only when all pass.
     */
    private void validate() {
        if (list.size() > 0) {
           if(onlineStatus.equalsIgnoreCase("1")||(officeStatus.equalsIgnoreCase("1"))) {
                if (mormingStatus.equalsIgnoreCase("1") || afaterStatus.equalsIgnoreCase("1") ||
                        eveningStatus.equalsIgnoreCase("1")) {
                    // "0" is the value that counts as no time chosen; the defaults and list
                    // entries are never "0".
                    if (!fromTimeStr.equalsIgnoreCase("0") && !toTimeStr.equalsIgnoreCase("0")) {
                        if (!slotTimeStr.equalsIgnoreCase("")) {
                            newAvailabilty();
                        } else {
                            Toast.makeText(activity, "Please select slot time", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(activity, "Please select Time", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(activity, "Please select Consultation", Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(activity, "Please select atleast one shift", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "Please select dates", Toast.LENGTH_SHORT).show();
        }

    }

    private void newAvailabilty() {
        // The arguments run morning, afternoon, evening: status, from, to and slot for each, then
        // the dates array and the two consultation flags, all as they stand in the fields.
        doctorVm.addAvailabiltyResults(activity, doctorID, mormingStatus, fromTimeStr, toTimeStr,
                slotTimeStr, afaterStatus, afterFromStr, afterTooStr, afterNoonSlotTime,
                eveningStatus, eveningFromStr, eveningTooStr, eveningSLotTime, jsonArray,
                onlineStatus, officeStatus)
                .observe(this, new Observer<Map>() {
                    @Override
                    public void onChanged(Map map) {
                        // The reply map carries "success" ("1" on success) and "message", which is
                        // shown to the user.
                        if (map.get("success").toString().equalsIgnoreCase("1")) {
                            Toast.makeText(activity, map.get("message").toString(), Toast.LENGTH_SHORT).show();
                            // The date list is cleared and the screen closed, so another submit
                            // starts from a fresh selection.
                            list.clear();
                            onBackPressed();
                        } else {
                            Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * Shows a list dialog of the times in listFinal with the given title; a tap writes the time to
     * the label and field chosen by checkClick, then closes the dialog.
     */
    private void slotsRecycler(String Purpos) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View views = inflater.inflate(R.layout.propt_slots, null);
        // This local dialog hides the field of the same name, so the btn_done case never dismisses
        // it; the click handler below closes it.
        android.app.AlertDialog dailogbox = new android.app.AlertDialog.Builder(activity).create();
        dailogbox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dailogbox.setView(views);
        // Touching outside does not close it, so the dialog ends by picking a time (or by the back
        // key).
        dailogbox.setCanceledOnTouchOutside(false);

        TextView tv_photo = views.findViewById(R.id.tv_text);
        tv_photo.setText(Purpos);
        RecyclerView recyclerView = views.findViewById(R.id.rv_slotsTimw);

        adapterStartEndTime= new AdapterStartEndTime(activity, listFinal, new AdapterStartEndTime.Click() {
            @Override
            public void onClick(int position) {
                // The entry is read from listFinal, the array that was shown, so position and
                // value always match.
                selectedTimeStr = listFinal[position];

                if(checkClick ==1){
                    fromTime.setText(selectedTimeStr);
                    fromTimeStr = selectedTimeStr;
                }else if(checkClick ==2){
                    toTime.setText(selectedTimeStr);
                    toTimeStr = selectedTimeStr;
                }else if(checkClick ==3){
                    afterTimeFrom.setText(selectedTimeStr);
                    afterFromStr = selectedTimeStr;
                }else if(checkClick ==4){
                    afterToimeToo.setText(selectedTimeStr);
                    afterTooStr = selectedTimeStr;
                }else if(checkClick ==5){
                    eveningFrom.setText(selectedTimeStr);
                    eveningFromStr = selectedTimeStr;
                }else if(checkClick ==6){
                    eveningToo.setText(selectedTimeStr);
                    eveningTooStr = selectedTimeStr;
                }
                // Closing the dialog here returns the user to the form after one pick.
                dailogbox.dismiss();
            }
        });
        recyclerView.setAdapter(adapterStartEndTime);

        dailogbox.show();
    }



}
