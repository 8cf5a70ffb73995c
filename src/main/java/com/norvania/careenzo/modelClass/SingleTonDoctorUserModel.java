/*
 * Holds one doctor-booking selection as plain mutable fields: a type, a user id, booking date and
 * time, the current date, an availability list and a slot list. Every field starts null. The
 * setters keep the caller's list object itself, so later edits to that list show through the
 * getters.
 */
package com.norvania.careenzo.modelClass;

import com.norvania.careenzo.pojoClasses.DoctorAvailabiltyUserPojo;
import com.norvania.careenzo.pojoClasses.GetSlotsPojo;

import java.util.List;

public class SingleTonDoctorUserModel
{
    String type;
    String userId;
    /**
     * Availability entries; the slot entries live separately in listBooking, which has a different
     * element type.
     */
    List<DoctorAvailabiltyUserPojo.Booking> list;
    String bookingDate;
    /**
     * Date and time are kept as strings, and nothing here parses or checks their format.
     */
    String bookingtime;
    String currentdate;
    List<GetSlotsPojo.Booking>listBooking;

    public List<GetSlotsPojo.Booking> getListBooking() {
        return listBooking;
    }

    public void setListBooking(List<GetSlotsPojo.Booking> listBooking) {
        this.listBooking = listBooking;
    }

    public List<DoctorAvailabiltyUserPojo.Booking> getList() {
        return list;
    }

    public String getCurrentdate() {
        return currentdate;
    }

    public void setCurrentdate(String currentdate) {
        this.currentdate = currentdate;
    }

    public void setList(List<DoctorAvailabiltyUserPojo.Booking> list) {
        this.list = list;
    }

    public String getType() {
        return type;
    }

    public String getBookingtime() {
        return bookingtime;

    }

    public void setBookingtime(String bookingtime) {
        this.bookingtime = bookingtime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }
}
