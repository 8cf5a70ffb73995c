/*
 * Lets the signed-in user pick a date and time slot for one doctor, choose who the visit is for
 * and how to pay, and then books it. onCreate requests the doctor's working days and the wallet
 * balance. Tapping a date fills the shift buttons and the slot grid. Tapping online or office
 * consultation sets the fee and calls validate, which opens a confirmation dialog leading to a
 * Razorpay checkout or a wallet payment. A recorded "Success" transaction makes addTransactions
 * call getAppointment, which books the visit and, if cropped images were attached, calls addImages
 * before the thank-you screen opens. Fields such as bookingDate, bookingTime, bookingType,
 * tempPrice, payment_type and relativeId are filled by these callbacks and read when the booking
 * is sent.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.AdapterAdditonalBookingImages;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.AdapterAppointmentsDates;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.AdapterTimeSlot;
import com.norvania.careenzo.pojoClasses.BookingAppoinmentPojo;
import com.norvania.careenzo.pojoClasses.DoctorAvailabiltyUserPojo;
import com.norvania.careenzo.pojoClasses.GetFamilyMembersPojo;
import com.norvania.careenzo.pojoClasses.GetRazorKeyPojo;
import com.norvania.careenzo.pojoClasses.GetSlotsPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.AppointmentVm;
import com.norvania.careenzo.viewModel.RegisterVm;
import com.norvania.careenzo.viewModel.UserSettingVm;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Registered as the click listener for every clickable view bound in initIds, and receives
 * Razorpay's checkout results through PaymentResultListener.
 */
public class BookAppointmentsActivity extends AppCompatActivity implements View.OnClickListener,PaymentResultListener{
    private List<DoctorAvailabiltyUserPojo.Detail> list=new ArrayList<>();
    /**
     * Working days from the slots response; the list is replaced, not merged, when that response
     * succeeds.
     */
    private List<GetSlotsPojo.Detail> list2=new ArrayList<>();
    private Button gobackBtn , btn_addMember,afterBtn;
    private Button morningBtn,eveningBtn;
    private RecyclerView recyclerViewDates,timeSlotsRecyclerView;
    private LinearLayout response0;
    private Button onlineConsultBtn,officeConsultBtn;
    private LinearLayout mainLinearLayout,spinnerLinearLayout;
    private String userId;
    private String doctorId;
    /**
     * An empty value means nothing is chosen yet, and validate blocks on it. bookingTime is reset
     * to "" whenever a date or shift is picked, so a slot from an earlier grid is not carried into
     * a new booking.
     */
    private String bookingTime="",bookingDate="";
    private AdapterAppointmentsDates adapterAppointmentsDates;
    private TextView tvMonthYear,tvDate,startTimeTxt,endTimeTxt,slotTimeDummy;
    private EditText reasonEt;
    /**
     * bookingType is "2" for online and "1" for office consultation, set by the two consultation
     * buttons.
     */
    private String reason="",bookingType="";
    private AdapterTimeSlot adapterTimeSlot;
    private String familySelfType="1";//1 selfbooking 2 relative
    private RadioButton selfRadio;
    private RadioButton memberradio ;
    private RadioButton rb_onlinePayButton;
    private RadioButton rb_walletButton;
    private Spinner familySpinner;
    /**
     * Stays "" when booking for self or when the spinner sits on its prompt row.
     */
    private String relativeId="";
    private ArrayAdapter<String> adapterFamilySpinners;
    AppointmentVm appointmentVm;
    /**
     * Id of the working day last tapped, passed to displayTimeSlots with each shift.
     */
    private String status;
    private ImageView backarrow;
    private TextView heading;
    private CardView hours,minutes;

    private Activity activity;
    /**
     * The fee multiplied by 100, that is, in currency subunits.
     */
    private Double amount;
    /**
     * Fee string taken from the "onlineFee" or "offlineFee" intent extra. It is only overwritten
     * when the extra is non-empty, so an empty extra keeps the fee from an earlier tap.
     */
    String tempPrice="";
    private String endtime;
    private String starttime;
    /**
     * Rounded subunit amount sent to checkout. For example, a fee of "499.5" becomes 49950.0 and
     * then "49950".
     */
    private String payableAmt;
    /**
     * Slot length ("HH:mm") of the shift whose grid is shown, sent with the booking.
     */
    private String slotTimeStr;
    private RecyclerView rv_additionalImages;
    private AdapterAdditonalBookingImages adapterAdditonalBookingImages;
    /**
     * "1" when at least one image is attached, "0" otherwise.
     */
    String imageStatus="0";
    private UserSettingVm userSettingVm;
    /**
     * Set to 1 while images upload after a booking. onBackPressed refuses to leave the screen
     * while it is set.
     */
    private int backCheck=0;
    /**
     * Shift bounds cut to "HH:mm" from the working-day record last tapped.
     */
    private String morStartStr="",morEndStr="",afterStartStr="",afterEndStr="",eveningStartStr="",eveningEndStr="";
    /**
     * "1" for online checkout and "2" for wallet, set by the payment radio buttons.
     */
    private String payment_type="1";
    /**
     * Whether the tapped day has each shift. While a flag is false, that shift's button shows a
     * toast instead of slots.
     */
    private Boolean morShift=false,afterShift=false,eveningShift=false;
    private String afterSlot,eveningSlot1,morningSlot1;
    /**
     * File paths of cropped images. The list is shared with the images adapter, so every change
     * here is followed by a notify call on that adapter.
     */
    private List<String> getImagePath = new ArrayList<>();
    /**
     * Slot start labels. The list is cleared and refilled by each displayTimeSlots call, and the
     * slot adapter receives this same list.
     */
    List<String> hourList = new ArrayList<>();
    /**
     * Wallet balance in rupees. It is set only after a wallet balance response succeeds, and it is
     * compared against the fee.
     */
    private Double doubleAbmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_appointments);
        appointmentVm= ViewModelProviders.of(this).get(AppointmentVm.class);
        userSettingVm= ViewModelProviders.of(this).get(UserSettingVm.class);
        // The booking is made for the user stored in the saved profile.
        userId= App.getSharedPre().getProfileModel().getDetails().getId();
        // The launching intent must carry the doctor's id under "docId".
        doctorId=getIntent().getExtras().getString("docId");
        activity=this;
        // Views must be bound before the adapter and listeners below use them.
        initIds();
        // Removing an image drops its path from the shared list, tells the adapter which row went
        // away, and recomputes imageStatus from what is left.
        adapterAdditonalBookingImages = new AdapterAdditonalBookingImages(activity, getImagePath, new AdapterAdditonalBookingImages.Select() {
            @Override
            public void onClick(int position) {
                getImagePath.remove(position);
                adapterAdditonalBookingImages.notifyItemRemoved(position);
                if (getImagePath.size()>0) {
                    imageStatus="1";
                }else{
                    imageStatus="0";
                }
            }
        });

        rv_additionalImages.setAdapter(adapterAdditonalBookingImages);
        backarrow.setVisibility(View.VISIBLE);
        backarrow.setOnClickListener(this);
        heading.setVisibility(View.VISIBLE);
        heading.setText("Book Appointment");
        // Starts the working-days request. The date list appears only when that response arrives.
        doctorSlotsNewDetails();
        radioButtonClick();

        // Time slots are laid out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,3);
        timeSlotsRecyclerView.setLayoutManager(gridLayoutManager);
        // The first balance fetch decides whether the wallet option is enabled.
        getWalletBalance();
    }

    /**
     * Each listener acts only when its button becomes checked, so the unchecked callback of the
     * other button in a pair does nothing.
     */
    private void radioButtonClick() {
        //Relative Family member popup radiobuttons
        selfRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    // Switching back to self hides the member picker and the add-member button.
                    familySelfType="1";
                    btn_addMember.setVisibility(View.GONE);
                    spinnerLinearLayout.setVisibility(View.GONE);
                }
            }
        });
        memberradio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    // Member mode fetches the family list each time it is selected.
                    familySelfType="2";
                    getFamilyMembers();
                }
            }
        });

        //paymentModes radio on click
        rb_walletButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    // Wallet payment is marked by payment_type "2", which the confirm dialogs
                    // branch on.
                    payment_type="2";
                }
            }
        });
        rb_onlinePayButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    payment_type="1";

                }
            }
        });


    }

    /**
     * Binds the views and registers this activity as the click listener for the toolbar, shift,
     * consultation, add-member and add-image views.
     */
    private void initIds() {
        rv_additionalImages=findViewById(R.id.rv_additionalImages);
        slotTimeDummy=findViewById(R.id.tv_slotDummy);
        recyclerViewDates=findViewById(R.id.rv_datesAvailable);
        timeSlotsRecyclerView=findViewById(R.id.rv_slotsAvailable);
        backarrow=findViewById(R.id.iv_tb_backarrow);
        backarrow.setOnClickListener(this);
        heading=findViewById(R.id.tv_tb_topbarHeading);
        hours=findViewById(R.id.card_hour);
        hours.setOnClickListener(this);
        minutes=findViewById(R.id.card_minute);
        minutes.setOnClickListener(this);
        startTimeTxt=findViewById(R.id.tv_hour);
        endTimeTxt=findViewById(R.id.end_time);
        onlineConsultBtn = findViewById(R.id.btn_onlineConsult);
        onlineConsultBtn.setOnClickListener(this);
        officeConsultBtn = findViewById(R.id.btn_offlineConsult);
        officeConsultBtn.setOnClickListener(this);
        reasonEt = findViewById(R.id.et_reason_apt);
        response0 = findViewById(R.id.tv_response0);
        mainLinearLayout = findViewById(R.id.ll_main);
        gobackBtn = findViewById(R.id.btn_goBack);
        gobackBtn.setOnClickListener(this);
        btn_addMember = findViewById(R.id.btn_addMember);
        btn_addMember.setOnClickListener(this);
        selfRadio = findViewById(R.id.rb_selfButton);
        // Checked here before radioButtonClick attaches its listener, so no callback fires.
        // familySelfType already starts as "1", which matches this default.
        selfRadio.setChecked(true);
        memberradio = findViewById(R.id.rb_familyMember);
        spinnerLinearLayout = findViewById(R.id.ll_spinnerlayout);
        rb_onlinePayButton = findViewById(R.id.rb_onlinePayButton);
        rb_walletButton = findViewById(R.id.rb_walletButton);
        familySpinner = findViewById(R.id.spinner_familyMembers);
        findViewById(R.id.cardAddImage).setOnClickListener(this);
        findViewById(R.id.card_add).setOnClickListener(this);
        morningBtn=findViewById(R.id.btn_morning);
        afterBtn=findViewById(R.id.btn_afternoon);
        eveningBtn=findViewById(R.id.btn_evening);
        morningBtn.setOnClickListener(this);
        afterBtn.setOnClickListener(this);
        eveningBtn.setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {
        // Shift buttons rebuild the slot grid, the consultation buttons start the payment flow,
        // and the add cards open the cropper.
        switch (view.getId()){
            case R.id.btn_addMember:
                startActivity(new Intent(activity, AddFamilyMemberActivity.class).putExtra("check","1"));
                break;
            case R.id.btn_morning:
                // Clears the chosen slot because the grid is about to be rebuilt.
                bookingTime = "";

                // morShift becomes true only after a date with a morning shift is tapped. Before
                // any date is tapped every shift flag is false, so all three shift buttons only
                // toast.
                if(morShift){
                    startTimeTxt.setText(morStartStr);
                    endTimeTxt.setText(morEndStr);
                    displayTimeSlots(status,morStartStr,morEndStr,morningSlot1);
                    setBackGround(morningBtn, afterBtn, eveningBtn);
                    // The booking reports the slot length of the shift whose grid is shown.
                    slotTimeStr=morningSlot1;
                }else{
                    Toast.makeText(
                            activity,
                            "No Slot available in morning", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.btn_afternoon:
                bookingTime = "";

                if(afterShift){
                    setBackGround(afterBtn, morningBtn, eveningBtn);
                    startTimeTxt.setText(afterStartStr);
                    endTimeTxt.setText(afterEndStr);
                    displayTimeSlots(status, afterStartStr, afterEndStr,afterSlot);
                    slotTimeStr=afterSlot;
                }
                else {

                    Toast.makeText(
                            activity,
                            "No Slot available in Afternoon", Toast.LENGTH_SHORT).show();
                }



                break;
            case R.id.btn_evening:
                bookingTime = "";

                if(eveningShift){
                    setBackGround(eveningBtn, afterBtn, morningBtn);
                    startTimeTxt.setText(eveningStartStr);
                    endTimeTxt.setText(eveningEndStr);
                    displayTimeSlots(status,eveningStartStr,eveningEndStr,eveningSlot1);
                    slotTimeStr=eveningSlot1;
                }
                else {
                    Toast.makeText(
                            activity,
                            "No Slot available in evening" , Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.iv_tb_backarrow:
            case R.id.btn_goBack:
                onBackPressed();
                break;
            case R.id.btn_onlineConsult:
                // Online consultation: it highlights this button, outlines the office one, and
                // then prices the visit with the online fee.
                bookingType="2";
                onlineConsultBtn.setBackgroundResource(R.drawable.buttonshapeblue);
                onlineConsultBtn.setTextColor(getResources().getColor(R.color.white));
                officeConsultBtn.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
                officeConsultBtn.setTextColor(getResources().getColor(R.color.place_autocomplete_prediction_primary_text_highlight));
                if (!getIntent().getStringExtra("onlineFee").equalsIgnoreCase(""))
                    tempPrice=getIntent().getStringExtra("onlineFee");
                // Both the extra and any earlier fee are empty, so there is nothing to charge and
                // the flow stops here.
                if (tempPrice.equalsIgnoreCase("")) {
                    Toast.makeText(activity, "Consultation fee not available", Toast.LENGTH_SHORT).show();
                    break;
                }

                // For example, "500" gives 50000.0, and payableAmt becomes "50000".
                amount=(Double.parseDouble(tempPrice))*100;
                payableAmt=String.valueOf(Math.round(amount));
                // With wallet chosen, the fee in rupees is compared with the loaded balance before
                // validating. With online payment, validation runs directly.
                if(rb_walletButton.isChecked()){
                    if(Double.parseDouble(tempPrice)<=doubleAbmount){
                        validate();

                    }
                    else
                    {
                        Toast.makeText(activity, "Amount should be greater than "+ tempPrice, Toast.LENGTH_SHORT).show();

                    }
                }
                else {
                    validate();
                }

                break;
            case R.id.btn_offlineConsult:
                // Office consultation mirrors the online case, but uses the "offlineFee" extra and
                // bookingType "1".
                bookingType="1";
                onlineConsultBtn.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
                onlineConsultBtn.setTextColor(getResources().getColor(R.color.place_autocomplete_prediction_primary_text_highlight));
                officeConsultBtn.setBackgroundResource(R.drawable.buttonshapeblue);
                officeConsultBtn.setTextColor(getResources().getColor(R.color.white));
                if (!getIntent().getStringExtra("offlineFee").equalsIgnoreCase(""))
                    tempPrice=getIntent().getStringExtra("offlineFee");
                if (tempPrice.equalsIgnoreCase("")) {
                    Toast.makeText(activity, "Consultation fee not available", Toast.LENGTH_SHORT).show();
                    break;
                }

                amount=(Double.parseDouble(tempPrice))*100;
                payableAmt=String.valueOf(Math.round(amount));
                if(rb_walletButton.isChecked()){
                    if(Double.parseDouble(tempPrice)<=doubleAbmount){
                        validate();

                    }
                    else
                    {
                        Toast.makeText(activity, "Amount should be greater than "+ tempPrice, Toast.LENGTH_SHORT).show();

                    }
                }
                else {
                    validate();
                }
                break;
            case R.id.card_add:
            case R.id.cardAddImage:
                // Opens the cropper with guidelines shown. The cropped file comes back through
                // onActivityResult.
                CropImage.activity().setGuidelines(CropImageView.Guidelines.ON).start(this);
                break;
        }
    }

    /**
     * Requests the doctor's working days and, on success, lists them. Tapping a day sets the
     * booking date, the shift state, the consultation buttons and the first slot grid.
     */
    private void doctorSlotsNewDetails() {
        appointmentVm.getSlotsResults(activity,doctorId).observe(this, new Observer<GetSlotsPojo>() {
            @Override
            public void onChanged(GetSlotsPojo getSlotsPojo) {
                if (getSlotsPojo.getSuccess().equalsIgnoreCase("1")){
                    list2 = getSlotsPojo.getDetails();
                    // The returned bookings and, below, the tapped date are stored in the app-wide
                    // doctor model.
                    App.getSingleTonDoctorUserModel().setListBooking(getSlotsPojo.getBookings());



                    adapterAppointmentsDates = new AdapterAppointmentsDates(activity,list2, new AdapterAppointmentsDates.MyOnClickListener3() {
                        @Override
                        public void onClick(GetSlotsPojo.Detail detail) {


                            // The day's id goes into status, and its working-days value becomes
                            // the booking date.
                            status=detail.getId();
                            bookingDate=detail.getWorkingDays();
                            bookingTime="";
                            App.getSingleTonDoctorUserModel().setBookingDate(bookingDate);
                            // The shift buttons appear only once a day has been tapped.
                            findViewById(R.id.ll_buttons).setVisibility(View.VISIBLE);
                            // Only the first enabled shift, in the order morning, afternoon,
                            // evening, is highlighted and has its grid shown. substring(0,5) keeps
                            // "HH:mm", for example "09:30:00" becomes "09:30".
                            if(detail.getMroningShiftType().equalsIgnoreCase("1")){
                                morShift=true;
                                morStartStr =detail.getMorningStartTime().substring(0,5);
                                morEndStr = detail.getMorningEndTime().substring(0,5);
                                morningSlot1 =detail.getMorningTimeSlot().substring(0,5);
                                startTimeTxt.setText(morStartStr);
                                endTimeTxt.setText(morEndStr);
                                setBackGround(morningBtn, eveningBtn, afterBtn);
                                slotTimeStr=morningSlot1;
                                displayTimeSlots(status,morStartStr,morEndStr, morningSlot1);

                            }
                            else if (detail.getAfternoonShiftType().equalsIgnoreCase("1")){
                                afterShift=true;
                                afterStartStr =detail.getAfternoonStartTime().substring(0,5);
                                afterEndStr = detail.getAfternoonEndTime().substring(0,5);
                                afterSlot = detail.getAfternoonTimeSlot().substring(0,5);
                                startTimeTxt.setText(afterStartStr);
                                endTimeTxt.setText(afterEndStr);
                                setBackGround(afterBtn, morningBtn, eveningBtn);
                                slotTimeStr=afterSlot;
                                displayTimeSlots(status,afterStartStr,afterEndStr,afterSlot);
                            }
                            else if(detail.getEveningShiftType().equalsIgnoreCase("1")) {
                                eveningShift=true;
                                eveningStartStr =detail.getEveningStartTime().substring(0,5);
                                eveningEndStr = detail.getEveningEndTime().substring(0,5);
                                eveningSlot1 =detail.getEveningTimeSlot().substring(0,5);
                                startTimeTxt.setText(eveningStartStr);
                                endTimeTxt.setText(eveningEndStr);
                                setBackGround(eveningBtn, afterBtn, morningBtn);
                                slotTimeStr=eveningSlot1;
                                displayTimeSlots(status,eveningStartStr, eveningEndStr,eveningSlot1);
                            }
                            // The first pass sets a flag only for the shift it shows and never
                            // clears one. This second pass sets or clears every flag on its own,
                            // so shifts left over from a previously tapped day are switched off.
                            if (detail.getMroningShiftType().equalsIgnoreCase("1")){
                                morShift=true;
                                morStartStr =detail.getMorningStartTime().substring(0,5);
                                morEndStr = detail.getMorningEndTime().substring(0,5);
                                morningSlot1 =detail.getMorningTimeSlot().substring(0,5);
                            }
                            else{
                                morShift=false;
                            }
                            if (detail.getAfternoonShiftType().equalsIgnoreCase("1")){
                                afterShift=true;
                                afterStartStr =detail.getAfternoonStartTime().substring(0,5);
                                afterEndStr = detail.getAfternoonEndTime().substring(0,5);
                                afterSlot = detail.getAfternoonTimeSlot().substring(0,5);
                            }
                            else {
                                afterShift=false;

                            }
                            if (detail.getEveningShiftType().equalsIgnoreCase("1")){
                                eveningShift=true;
                                eveningStartStr =detail.getEveningStartTime().substring(0,5);
                                eveningEndStr = detail.getEveningEndTime().substring(0,5);
                                eveningSlot1 =detail.getEveningTimeSlot().substring(0,5);
                            }
                            else{
                                eveningShift=false;

                            }
                            // A status of "1" enables online consultation for this day, and
                            // getOfficeStatus "1" enables office consultation. Otherwise the
                            // button is greyed out and disabled.
                            if (detail.getStatus().equalsIgnoreCase("1")){
                                onlineConsultBtn.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
                                onlineConsultBtn.setTextColor(getResources().getColor(R.color.blueappcolor));
                                onlineConsultBtn.setEnabled(true);
                            }else {
                                onlineConsultBtn.setBackgroundResource(R.drawable.whitewithgreystrokebutton);
                                onlineConsultBtn.setTextColor(getResources().getColor(R.color.grey));
                                onlineConsultBtn.setEnabled(false);
                            }if (detail.getOfficeStatus().equalsIgnoreCase("1")){
                                officeConsultBtn.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
                                officeConsultBtn.setTextColor(getResources().getColor(R.color.blueappcolor));
                                officeConsultBtn.setEnabled(true);
                            }else {
                                officeConsultBtn.setBackgroundResource(R.drawable.whitewithgreystrokebutton);
                                officeConsultBtn.setTextColor(getResources().getColor(R.color.grey));
                                officeConsultBtn.setEnabled(false);
                            }


                            // Replaces the placeholder text with the slot grid.
                            timeSlotsRecyclerView.setVisibility(View.VISIBLE);
                            slotTimeDummy.setVisibility(View.GONE);
                        }
                    });
                    // Dates are listed vertically.
                    LinearLayoutManager llm = new LinearLayoutManager(activity);

                    recyclerViewDates.setLayoutManager(llm);
                    recyclerViewDates.setAdapter(adapterAppointmentsDates);
                } else {
                    // Any success value other than "1" hides the booking form and shows the
                    // empty-response view.
                    mainLinearLayout.setVisibility(View.GONE);
                    response0.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Builds the start labels of fixed-length slots from StartTimeStr up to, but not including,
     * EndTimeStr, and shows them in a new slot adapter. All three time strings must be "HH:mm".
     * With fewer than two ':'-separated parts, the tokenizer throws NoSuchElementException.
     */
    private void displayTimeSlots(String status, String StartTimeStr, String EndTimeStr,String slotTime) {
        hourList.clear();


        // The current moment, formatted as yyyy-MM-dd HH:mm:ss, is stored in the app-wide doctor
        // model.
        Date d = new Date();

            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
            String currentDate = dateFormat.format(d);
            System.out.println("Today Date "+currentDate);
        App.getSingleTonDoctorUserModel().setCurrentdate(currentDate);
        // The date part before "T" of this fixed timestamp serves as the day on which both bounds
        // are parsed. The same calendar day is used for both, so only the times matter.
        String strDate="2015-10-28T18:37:04.899+05:30";
        StringTokenizer stDate = new StringTokenizer(strDate, "T");
        String dateS =  stDate.nextElement().toString();
        String timeS =  stDate.nextElement().toString();


        StringTokenizer stST = new StringTokenizer(StartTimeStr, ":");
        StringTokenizer stST1 = new StringTokenizer(slotTime, ":");

        StringTokenizer stET = new StringTokenizer(EndTimeStr, ":");
        String hourST =  stST.nextElement().toString();
        String minsST =  stST.nextElement().toString();
        String hourST2 =  stST1.nextElement().toString();
        String minsST3 =  stST1.nextElement().toString();
        String hourET =  stET.nextElement().toString();
        String minsET =  stET.nextElement().toString();

        // Parsing the hour as an int drops a leading zero, so "09" and "30" become "9:30", which
        // the HH pattern still parses.
        int HSTI = Integer.parseInt(hourST);
        int HETI = Integer.parseInt(hourET);
        String startTime = String.valueOf(HSTI) + ":" + minsST;
        String endTime = String.valueOf(HETI) + ":" + minsET;
        SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        // slot length in seconds, from the "HH:mm" slot duration
        int m=(Integer.parseInt(hourST2)*60+Integer.parseInt(minsST3))*60;
        try {
            // 900 seconds becomes 900000 ms, the step added per slot.
            int ms=m*1000;
            Date sDate =  parseFormat.parse(dateS+" "+startTime);
            Date eDate =  parseFormat.parse("2015-10-28"+" "+endTime);
            long startDateTime = sDate.getTime();
            long endDateTime = eDate.getTime();

            // The ms>0 check stops the loop from spinning when the slot length is "00:00". For
            // start 09:00, end 10:00 and step 15 minutes, the labels are 09:00, 09:15, 09:30 and
            // 09:45. 10:00 is left out because the comparison is strict. If the end is not after
            // the start, the list stays empty.
            while(ms>0 && startDateTime<endDateTime){
                Date d23=new Date(startDateTime);
                startDateTime=startDateTime+ms;
                // The labels are formatted in the same default time zone used for parsing, so they
                // show the input times.
                SimpleDateFormat df3 = new SimpleDateFormat("HH:mm");
                hourList.add(df3.format(d23));


            }
        } catch (ParseException e) {
            // On a parse failure the list keeps whatever was added so far, which is none, and an
            // empty grid is shown.
            e.printStackTrace();
        }

        // A fresh adapter is made on each call. Tapping a slot stores its label as bookingTime.
        adapterTimeSlot = new AdapterTimeSlot(activity, hourList, new AdapterTimeSlot.MyOnClickListener4() {
            @Override
            public void onClick(String time) {
                bookingTime=time;
            }
        });

        timeSlotsRecyclerView.setAdapter(adapterTimeSlot);
        adapterTimeSlot.notifyDataSetChanged();
    }

    /**
     * Checks that a date, a time and, in member mode, a relative are chosen. If not, it shows the
     * matching toast. If so, it disables both consultation buttons and continues to the wallet or
     * the online payment path.
     */
    private void validate() {
        reason = reasonEt.getText().toString().trim();
        if ( bookingDate.equalsIgnoreCase("") || bookingTime.equalsIgnoreCase("") || familySelfType.equalsIgnoreCase("") || (familySelfType.equalsIgnoreCase("2") && relativeId.equalsIgnoreCase(""))){
            // When the date is missing, only "select date" shows. The "select time" toast needs a
            // date to be set first. The member toast below is checked separately.
            if (!bookingDate.equalsIgnoreCase(""))
                if (bookingTime.equalsIgnoreCase(""))
                    Toast.makeText(activity, "Please select time", Toast.LENGTH_SHORT).show();
                else{}
            else
                Toast.makeText(activity, "Please select date", Toast.LENGTH_SHORT).show();

            if (familySelfType.equalsIgnoreCase("2") && relativeId.equalsIgnoreCase("")){
                Toast.makeText(activity, "Please select family member", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Both buttons stay disabled while a payment is in flight, so repeated taps cannot
            // start a second one. Cancelling, failing or finishing re-enables them.
            onlineConsultBtn.setEnabled(false);
            officeConsultBtn.setEnabled(false);

            // The wallet path re-reads the balance before confirming, and the online path fetches
            // the checkout key first.
            if(rb_walletButton.isChecked()){
                getWalletBalance2();


            }else{
                getRazorKey();
            }
        }
    }

    /**
     * Filled by getRazorKey and read by startPayment, so checkout can only open after the key has
     * arrived.
     */
    private String razorKey = "";
    /**
     * Fetches the Razorpay key and, on success, shows the confirm-or-edit dialog. Tapping outside
     * the dialog does not dismiss it.
     */
    private void getRazorKey() {
        appointmentVm.getRazorResults(activity).observe(this, new Observer<GetRazorKeyPojo>() {
            @Override
            public void onChanged(GetRazorKeyPojo getRazorKeyPojo) {
                if (getRazorKeyPojo.getSuccess().equalsIgnoreCase("1")){
                    razorKey = getRazorKeyPojo.getDetails().getRazorpayKey();

                    View v = LayoutInflater.from(activity).inflate(R.layout.propt_confirm_booking, null);
                    final AlertDialog dailogbox = new AlertDialog.Builder(activity).create();
                    dailogbox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dailogbox.setView(v);
                    dailogbox.setCanceledOnTouchOutside(false);
                    v.findViewById(R.id.confirmBooking).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Confirming branches on payment_type. Online opens checkout; wallet
                            // records a transaction id made of "wallet_" and the current epoch
                            // milliseconds.
                            if(payment_type.equalsIgnoreCase("1"))
                                startPayment();
                            else
                            {
                                String walletTnxNo = String.valueOf("wallet_" + new Date().getTime());
                                addTransactions("Success", walletTnxNo);
                            }


                            dailogbox.dismiss();
                        }
                    });
                    v.findViewById(R.id.btn_editBooking).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Editing re-enables the consultation buttons so the user can change
                            // choices and try again.
                            onlineConsultBtn.setEnabled(true);
                            officeConsultBtn.setEnabled(true);
                            dailogbox.dismiss();
                        }
                    });
                    dailogbox.show();

                }else{
                    Toast.makeText(activity, "Can't initialize payment method", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Opens Razorpay Checkout in INR for payableAmt subunits, prefilling email and phone only when
     * they are non-empty. The outcome arrives in onPaymentSuccess or onPaymentError.
     */
    public void startPayment() {

        final Activity activity = this;
        final Checkout co = new Checkout();
        co.setKeyID(razorKey);
        co.setImage(R.drawable.appicon_logo);
        try {
            JSONObject options = new JSONObject();
            options.put("name", getString(R.string.app_name));
            options.put("description", "Doctor Appointment Booking");
            options.put("currency", "INR");
            // The email is also sent as a plain option, whether or not it is empty.
            options.put("email", App.getSharedPre().getProfileModel().getDetails().getEmail());
            if (!App.getSharedPre().getProfileModel().getDetails().getEmail().equalsIgnoreCase(""))
                options.put("prefill.email", App.getSharedPre().getProfileModel().getDetails().getEmail());
            if (!App.getSharedPre().getProfileModel().getDetails().getPhone().equalsIgnoreCase(""))
                options.put("prefill.contact", App.getSharedPre().getProfileModel().getDetails().getPhone());
            options.put("amount", payableAmt);//pass amount in currency sub
            co.open((Activity) activity, options);
        } catch (Exception e) {
            Log.e("TAG", "Error in starting Razorpay Checkout", e);
            onlineConsultBtn.setEnabled(true);
            officeConsultBtn.setEnabled(true);
        }
    }

    /**
     * Loads the user's relatives into the spinner. Row 0 is the prompt, rows 1 to n are the
     * members in response order, and the last row is "other". The local list mirrors the adapter
     * rows, so a selected index can be matched back to a member.
     */
    private void getFamilyMembers() {
        userSettingVm.getFamilyMembersReults(activity, userId).observe(this, new Observer<GetFamilyMembersPojo>() {
            @Override
            public void onChanged(GetFamilyMembersPojo getFamilyMembersPojo) {
                if (getFamilyMembersPojo.getSuccess().equalsIgnoreCase("1")) {

                    btn_addMember.setVisibility(View.GONE);
                    spinnerLinearLayout.setVisibility(View.VISIBLE);

                    adapterFamilySpinners = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item);
                    adapterFamilySpinners.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    adapterFamilySpinners.add(getString(R.string.selectRelative));
                    familySpinner.setAdapter(adapterFamilySpinners);

                    final List<String> list = new ArrayList<>();
                    list.clear();
                    list.add(getString(R.string.selectRelative));
                    // Each row reads as name followed by the relation in brackets.
                    for (int pos = 0; pos < getFamilyMembersPojo.getDetails().size(); pos++){
                        list.add(getFamilyMembersPojo.getDetails().get(pos).getName()+" ("+getFamilyMembersPojo.getDetails().get(pos).getRelation()+")");
                        adapterFamilySpinners.add(getFamilyMembersPojo.getDetails().get(pos).getName()+" ("+getFamilyMembersPojo.getDetails().get(pos).getRelation()+")");
                    }
                    list.add(getString(R.string.other1));
                    adapterFamilySpinners.add(getString(R.string.other1));

                    // Just after a member was added, this flag is "1". Selection jumps to
                    // list.size()-2, the last member row before "other". For example, with 3
                    // members the size is 5 and row 3 is selected. The flag is cleared so this
                    // happens once.
                    if (App.getSingleTonModel().getFamilyBackCheck().equalsIgnoreCase("1")){
                        App.getSingleTonModel().setFamilyBackCheck("");
                        familySpinner.setSelection(list.size()-2);
                    }
                    familySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // Row i maps to member i-1 because row 0 is the prompt. Picking the
                            // prompt clears relativeId.
                            if (i!=0){
                                // "other" opens the add-member screen, and onResume reloads the
                                // list when the user comes back.
                                if (list.get(i).equalsIgnoreCase(getString(R.string.other1))){
                                    startActivity(new Intent(activity, AddFamilyMemberActivity.class).putExtra("check","1"));
                                }
                                else {
                                    relativeId = getFamilyMembersPojo.getDetails().get(i - 1).getId();
                                }
                            } else{
                                relativeId = "";
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                } else {
                    // When there are no members, or the request fails, the add-member button is
                    // shown instead.
                    btn_addMember.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching in member mode makes a member added on another screen appear here.
        if (familySelfType.equalsIgnoreCase("2"))
            getFamilyMembers();
    }

    @Override
    public void onPaymentSuccess(String s) {
        // Razorpay's payment id is used as the transaction number. If it is missing, "pay_" plus
        // the current epoch milliseconds is used.
        String tnxNo = (s != null && !s.isEmpty()) ? s : String.valueOf("pay_"+new Date().getTime());
        addTransactions("Success", tnxNo);
    }

    @Override
    public void onPaymentError(int i, String s) {
        // A failed checkout is still recorded, but addTransactions books nothing for a "Failed"
        // status.
        Toast.makeText(activity, "Payment Failed", Toast.LENGTH_SHORT).show();
        String tnxNo = String.valueOf("pay_"+new Date().getTime());
        addTransactions("Failed", tnxNo);
        onlineConsultBtn.setEnabled(true);
        officeConsultBtn.setEnabled(true);
    }

    /**
     * Records the payment of tempPrice for this user and doctor. Once the response arrives, it
     * books the appointment only when the status equalsIgnoreCase "Success", so the wallet
     * dialog's lowercase "success" books too. The response map itself is not examined.
     */
    private void addTransactions(final String status, final String tnxNo) {

        appointmentVm.addTransactionResults(activity, userId, doctorId, status, tempPrice, tnxNo, "Doctor Appointment Booking","1").observe(this, new Observer<Map>() {
            @Override
            public void onChanged(Map map) {
                if (status.equalsIgnoreCase("Success")){
                    getAppointment(tnxNo);
                }
            }
        });
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only cropper results are handled. A successful crop appends its file path and marks
        // images as attached.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                String path = resultUri.getPath();

                getImagePath.add(path);
                imageStatus="1";
                adapterAdditonalBookingImages.notifyDataSetChanged();

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                Toast.makeText(activity, "Image could not be cropped", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Uploads every attached image as one "images[]" multipart part, together with the appointment
     * id as plain text. Once any response arrives, it opens the thank-you screen and clears
     * backCheck. It adds a toast when success is not "1".
     */
    private void addImages(String appId, final String date, final String time){
        MultipartBody.Part[] fileToUpload = new MultipartBody.Part[getImagePath.size()];
        for (int i=0;i<getImagePath.size();i++){
            File file = new File(getImagePath.get(i));
            RequestBody filePart = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            fileToUpload[i] = MultipartBody.Part.createFormData("images[]", file.getName(), filePart);
        }
        RequestBody appointmentId = RequestBody.create(MediaType.parse("text/plain"), appId);

        appointmentVm.addAppointmnentImagesResults(activity,appointmentId, fileToUpload).observe(this, new Observer<Map>() {
            @Override
            public void onChanged(Map map) {
                Intent proceed = new Intent(activity, PaymentThankYouBookingActivity.class);
                proceed.putExtra("date",date);
                proceed.putExtra("time",time);
                startActivity(proceed);
                backCheck=0;
                if (!map.get("success").toString().equalsIgnoreCase("1"))
                    Toast.makeText(activity, "Images could not be uploaded", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Creates the appointment from all the selections gathered on this screen and the given
     * transaction number. It then either opens the thank-you screen or uploads the attached images
     * first.
     */
    private void getAppointment(final String tnxNo) {
        // imageStatus is recomputed from the list just before sending.
        if (getImagePath.size()>0) {
            imageStatus="1";
        }else{
            imageStatus="0";
        }
        // With no relative chosen, the booking is sent as a self booking.
        if (relativeId.equalsIgnoreCase("")) {
            familySelfType = "1";
        }
        appointmentVm.appointmentResults(activity, userId, doctorId, bookingDate, bookingTime, bookingType, reason, familySelfType, relativeId,tempPrice,tnxNo,slotTimeStr,imageStatus,payment_type).observe(this, new Observer<BookingAppoinmentPojo>() {
            @Override
            public void onChanged(BookingAppoinmentPojo bookingAppoinmentPojo) {
                if (bookingAppoinmentPojo.getSuccess().equalsIgnoreCase("1")) {
                    // Without images it goes straight to the thank-you screen. With images,
                    // backCheck blocks the back key until addImages gets its response.
                    if (!imageStatus.equalsIgnoreCase("1")&& getImagePath.size()<=0){
                        Intent proceed = new Intent(activity, PaymentThankYouBookingActivity.class);
                        proceed.putExtra("date",bookingDate);
                        proceed.putExtra("time",bookingTime);
                        startActivity(proceed);
                    }
                    else {
                        backCheck=1;
                        addImages(bookingAppoinmentPojo.getDetails().getId(),bookingDate,bookingTime);
                    }

                    // The consultation buttons are re-enabled whether the booking succeeds or
                    // fails, and a failure shows the server's message.
                    onlineConsultBtn.setEnabled(true);
                    officeConsultBtn.setEnabled(true);

                } else {
                    onlineConsultBtn.setEnabled(true);
                    officeConsultBtn.setEnabled(true);
                    Toast.makeText(activity, bookingAppoinmentPojo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The back key is blocked only during the post-booking image upload.
        if (backCheck==0) {
            super.onBackPressed();
        }else{
            Toast.makeText(activity, "Please wait", Toast.LENGTH_SHORT).show();
        }
    }

    //time slots button background set
    private void setBackGround(Button a, Button b, Button c) {
        // The first argument gets the filled style and the other two get the outline style, so
        // callers pass the selected shift's button first.
        a.setBackgroundResource(R.drawable.squareblue_filled);
        a.setTextColor(getResources().getColor(R.color.white));
        b.setBackgroundResource(R.drawable.squareblue_stroke);
        b.setTextColor(getResources().getColor(R.color.blue));
        c.setBackgroundResource(R.drawable.squareblue_stroke);
        c.setTextColor(getResources().getColor(R.color.blue));
    }

    /**
     * Loads the wallet balance shown on the wallet radio. On success it enables the radio, shows
     * the amount and stores it in doubleAbmount. On failure it disables wallet payment.
     */
    private void getWalletBalance() {
        RegisterVm registerViewModel = ViewModelProviders.of(BookAppointmentsActivity.this).get(RegisterVm.class);
        registerViewModel.walletBalResults(activity, userId,"user").observe(this, new Observer<Map>() {


            @Override
            public void onChanged(Map map) {
                if (map.get("success").toString().equalsIgnoreCase("1"))
                {
                    rb_walletButton.setEnabled(true);

                    rb_walletButton.setText("Wallet Balance INR:"+map.get("walletAmount").toString());
                    doubleAbmount = Double.parseDouble(map.get("walletAmount").toString());

                }
                else
                {
                    rb_walletButton.setEnabled(false);

                }
            }
        });
    }

    /**
     * Re-reads the wallet balance when the user confirms a wallet payment. If the fee fits the
     * balance, it shows the wallet confirm dialog. Otherwise, or on failure, it re-enables the
     * buttons, and on failure it also disables the wallet option.
     */
    private void getWalletBalance2() {
        RegisterVm registerViewModel = ViewModelProviders.of(this).get(RegisterVm.class);
        registerViewModel.walletBalResults(activity, userId,"user").observe(this, new Observer<Map>() {


            @Override
            public void onChanged(Map map) {
                if (map.get("success").toString().equalsIgnoreCase("1"))
                {
                    rb_walletButton.setEnabled(true);

                    rb_walletButton.setText("Wallet Balance INR:"+map.get("walletAmount").toString());
                    doubleAbmount = Double.parseDouble(map.get("walletAmount").toString());
                    // The fee and the balance are both in rupees, and a fee equal to the balance
                    // is allowed.
                    if(Double.parseDouble(tempPrice)<=doubleAbmount){
                        walletDailog();

                    }
                    else
                    {
                        onlineConsultBtn.setEnabled(true);
                        officeConsultBtn.setEnabled(true);
                        Toast.makeText(activity, "Amount should be greater than "+ tempPrice, Toast.LENGTH_SHORT).show();

                    }

                }
                else
                {
                    onlineConsultBtn.setEnabled(true);
                    officeConsultBtn.setEnabled(true);
                    rb_walletButton.setEnabled(false);

                }
            }
        });
    }

    /**
     * Shows the same confirm-or-edit layout that getRazorKey uses, but without fetching a key.
     * Confirming branches on payment_type, and editing re-enables the consultation buttons.
     */
    private void walletDailog() {


        View v = LayoutInflater.from(activity).inflate(R.layout.propt_confirm_booking, null);
        final AlertDialog dailogbox = new AlertDialog.Builder(activity).create();
        dailogbox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dailogbox.setView(v);
        dailogbox.setCanceledOnTouchOutside(false);
        v.findViewById(R.id.confirmBooking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(payment_type.equalsIgnoreCase("1"))
                    startPayment();
                else
                {
                    String walletTnxNo = String.valueOf("wallet_" + new Date().getTime());
                    // The wallet payment is recorded with a "wallet_" plus epoch-milliseconds id.
                    // addTransactions compares status case-insensitively, so this lowercase value
                    // still triggers the booking.
                    addTransactions("success", walletTnxNo);
                }

                dailogbox.dismiss();

            }
        });
        v.findViewById(R.id.btn_editBooking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onlineConsultBtn.setEnabled(true);
                officeConsultBtn.setEnabled(true);
                dailogbox.dismiss();
            }
        });
        dailogbox.show();
    }
}
