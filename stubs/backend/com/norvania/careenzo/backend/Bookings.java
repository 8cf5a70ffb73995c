/*
 * Part of the backend stand-in (see Backend): doctors' schedules and slots, appointments and each
 * change of their status, their report images, ratings, refunds and insurance claims, video-call
 * signalling and the booking notifications, with the pushes each event sends.
 *
 * Booking status: 0 requested, 1 accepted, 2 rejected, 3 cancelled, 4 completed (prescription
 * done), 5 missed (its day passed while requested or accepted), 6 rescheduled by the doctor,
 * 7 closed after completion. Appointment type: 1 office, 2 online.
 */
package com.norvania.careenzo.backend;

import com.google.gson.JsonParser;
import com.norvania.careenzo.backend.Backend.Rec;
import com.norvania.careenzo.backend.Backend.Req;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static com.norvania.careenzo.backend.Accounts.pick;
import static com.norvania.careenzo.backend.Backend.fail;
import static com.norvania.careenzo.backend.Backend.list;
import static com.norvania.careenzo.backend.Backend.money;
import static com.norvania.careenzo.backend.Backend.num;
import static com.norvania.careenzo.backend.Backend.ok;
import static com.norvania.careenzo.backend.Backend.reply;
import static com.norvania.careenzo.backend.Backend.today;
import static com.norvania.careenzo.backend.Backend.url;

/**
 * Registers each booking endpoint as a handler in the backend's api map, keyed by the name the app
 * calls; each handler reads request fields, changes records held by Backend and answers with
 * reply, ok, fail or list. A doctor's status change passes only from the statuses MOVES lists,
 * while a patient may only accept or decline a reschedule. Each call to find runs sweep first, so
 * serving a list also marks past open bookings missed and sends that day's online reminders.
 * Wallet fees are taken at booking, and completion credits the doctor once, guarded by the
 * credited flag.
 */
class Bookings {

    private static final String[] SHIFTS = {"morning", "afternoon", "evening"};
    /** For each status a booking may be moved to, the statuses it may come from. */
    private static final Rec MOVES = new Rec("1", "0", "2", "0", "3", "0 1 6", "4", "1 4 7", "7", "1 4 7");

    private final Backend b;

    Bookings(Backend b) {
        this.b = b;
        // Schedules.
        b.api.put("addDoctorShiftTiming", this::addShifts);
        b.api.put("doctorAvailability", this::addShifts);
        b.api.put("getScheduleMonths", r -> {
            List<Rec> out = new ArrayList<>();
            for (Rec day : days(r.get("doctorId"))) {
                String month = day.s("workingDays").substring(5, 7);
                Rec group = out.isEmpty() || !out.get(out.size() - 1).is("month", month) ? null : out.get(out.size() - 1);
                if (group == null) {
                    out.add(group = new Rec("month", month));
                }
                group.list("days").add(day);
                group.put("count", String.valueOf(group.list("days").size()));
            }
            return list(out);
        });
        b.api.put("deleteSchedules", r -> b.rows("schedules").remove(b.byId("schedules", r.get("id")))
                ? reply("1", "Schedule deleted") : fail("Schedule not found"));
        b.api.put("getDoctorsAvailability", r -> {
            List<Rec> taken = new ArrayList<>();
            for (Rec bk : find(x -> x.is("doctorId", r.get("doctorId")), "0", "1", "6")) {
                taken.add(pick(bk, "date", "time"));
            }
            return list(days(r.get("doctorId"))).with("bookings", taken);
        });
        b.api.put("getUserDoctorAvailability", r -> days(r.get("doctorId")).isEmpty()
                ? fail("The doctor has no available days") : reply("1", "The doctor is available"));

        // Appointments.
        b.api.put("userBookingAppointment", this::book);
        b.api.put("userEmergencyBooking", r -> {
            Rec doctor = b.user(r.get("doctorId"));
            if (!doctor.is("userType", "1") || !doctor.is("emergencyStatus", "1")) {
                return fail("The doctor is not taking emergency calls");
            }
            double fee = num(doctor.s("emergencyFee"));
            if (fee > num(b.accounts.wallet(r.get("userId")))) {
                return fail("Insufficient wallet balance");
            }
            b.accounts.credit(r.get("userId"), -fee, "Paid");
            String time = Backend.now().substring(11);
            Rec bk = b.add("bookings", new Rec("userId", r.get("userId"), "doctorId", r.get("doctorId"), "date", today(),
                    "time", time, "type", "2", "reason", "Emergency consultation", "appointmentType", "1",
                    "payableFee", money(fee), "paymentType", "2", "status", "1"));
            b.push(bk.s("doctorId"), "newbooking", "Emergency consultation", b.user(bk.s("userId")).s("username")
                    + " needs an emergency consultation", "bookingId", bk.s("id"), "patientId", bk.s("userId"), "doctorId", bk.s("doctorId"));
            return reply("1", "Emergency consultation booked").with("bookingId", bk.s("id"));
        });
        b.api.put("uploadBookingImages", r -> {
            Rec bk = b.byId("bookings", r.get("bookingId"));
            if (bk == null || r.fileList("images[]").isEmpty()) {
                return fail(bk == null ? "Booking not found" : "No images received");
            }
            bk.list("images").addAll(names(r.fileList("images[]")));
            bk.put("imageStatus", "1");
            return reply("1", "Images uploaded");
        });
        b.api.put("getBookingImages", r -> {
            List<Rec> out = new ArrayList<>();
            Rec bk = b.byId("bookings", r.get("bookingId"));
            for (Rec image : bk == null ? new ArrayList<Rec>() : bk.list("images")) {
                out.add(image);
            }
            return list(out);
        });
        b.api.put("getUserAppointmentDetails", r -> one(r, bk -> pick(view(bk), "doctorImage", "doctorName", "doctorgender",
                "status", "oldDate", "oldTime", "rescheduleReason", "type", "reason", "date", "time")));
        b.api.put("getPatientBooking", r -> one(r, bk -> pick(view(bk), "userImage", "userAddress", "userGender", "date",
                "time", "reason", "type").with("userName", bk.s("memberId").isEmpty() ? view(bk).s("userName") : view(bk).s("mname"))));
        b.api.put("acceptRejectBookings", r -> move(r.get("bookingId"), r.get("status"), false));
        b.api.put("userAcceptRejectBookings", r -> move(r.get("bookingId"), r.get("status"), true));
        b.api.put("rescheduleAppointment", r -> {
            Rec bk = b.byId("bookings", r.get("bookingId"));
            if (bk == null || !(bk.is("status", "0") || bk.is("status", "1"))) {
                return fail(bk == null ? "Booking not found" : "This appointment can no longer be rescheduled");
            }
            String time = clock(r.get("time"));
            if (taken(bk.s("doctorId"), r.get("date"), time) != null) {
                return fail("This slot is already booked");
            }
            bk.with("oldDate", bk.s("date"), "oldTime", bk.s("time"), "date", r.get("date"), "time", time,
                    "rescheduleReason", r.get("reschedule_reason"), "status", "6");
            notify(bk, "reschedule", "Appointment rescheduled", "Your appointment has been moved to " + r.get("date") + " " + time);
            return reply("1", "Appointment rescheduled");
        });

        // Lists: the patient's (status "1" side) or the doctor's (status "2" side).
        b.api.put("getPendingAppointments", r -> side(r, r.get("status").equals("2") ? new String[]{"0"} : new String[]{"0", "6"}));
        b.api.put("userUpcomingAppointments", r -> side(r, "1"));
        b.api.put("getUserAppointmentsHistory", r -> list(views(find(x -> x.is("userId", r.get("userId"))))));
        b.api.put("getUserCancelledAppointments", r -> list(views(find(x -> x.is("userId", r.get("userId")), "3"))));
        b.api.put("getUserPastAppointments", r -> list(views(find(x -> x.is("userId", r.get("userId")), "4", "7"))));
        b.api.put("getUserMissedAppointments", r -> list(views(find(x -> x.is("userId", r.get("userId")), "5"))));
        b.api.put("getRejectAppointments", r -> list(views(find(x -> x.is("userId", r.get("userId")), "2"))));
        b.api.put("getDoctorUserPastAppointments", r -> list(views(find(doctor(r), "4", "7"))));
        b.api.put("getDoctorPatientUpcomingAppointments", r -> list(views(find(doctor(r), "1"))));
        b.api.put("getDoctorAppointmentsHistory", r -> list(views(find(doctor(r)))));
        b.api.put("getPatientAppointedDetails", r -> {
            List<Rec> out = new ArrayList<>();
            for (Rec bk : find(doctor(r), "1")) {
                Rec patient = b.user(bk.s("userId"));
                if (Backend.has(patient.s("username"), r.get("name"))) {
                    out.add(new Rec("bookingId", bk.s("id"), "userId", bk.s("userId"), "doctorId", bk.s("doctorId"),
                            "username", patient.s("username"), "image", url(patient.s("image")),
                            "address", patient.s("address"), "callerId", patient.s("callerId")));
                }
            }
            return list(out);
        });
        b.api.put("getAllCounts", r -> {
            Predicate<Rec> mine = x -> x.is("doctorId", r.get("doctorId"));
            return ok("Counts", new Rec("online", count(find(mine.and(x -> x.is("type", "2")), "1")),
                    "office", count(find(mine.and(x -> x.is("type", "1")), "1")), "alert", count(find(mine, "0"))));
        });
        b.api.put("getUserBookingId", r -> {
            List<Rec> mine = b.where("bookings", x -> x.is("userId", r.get("userId")));
            return mine.isEmpty() ? fail("No bookings found") : reply("1", mine.get(mine.size() - 1).s("id"));
        });
        b.api.put("bookingNotifications", r -> {
            List<Rec> out = new ArrayList<>();
            String key = r.get("userType").equals("1") ? "doctorId" : "userId";
            for (Rec n : b.where("notifications", n -> n.is(key, r.get("userId")))) {
                Rec v = view(b.byId("bookings", n.s("bookingId")));
                out.add(0, new Rec("id", n.s("bookingId"), "doctorName", v.s("doctorName"), "doctorImage", v.s("doctorImage"),
                        "username", v.s("userName"), "userimage", v.s("userImage"), "time", n.s("created"), "status", n.s("status")));
            }
            return list(out);
        });

        // After the visit.
        b.api.put("doctorRating", r -> {
            Rec bk = b.byId("bookings", r.get("bookingId"));
            if (bk == null || !bk.is("userId", r.get("userId")) || !Arrays.asList("4", "7").contains(bk.s("status"))) {
                return fail("Only a completed appointment of yours can be rated");
            }
            if (!bk.s("rating").isEmpty()) {
                return fail("You have already rated this appointment");
            }
            bk.with("rating", r.get("rating"), "review", r.get("review"));
            return reply("1", "Thank you for your rating");
        });
        b.api.put("getRatingStatus", r -> {
            Rec bk = b.byId("bookings", r.get("bookingId"));
            return bk == null ? fail("Booking not found")
                    : reply("1", "Rating status").with("ratingStatus", bk.s("rating").isEmpty() ? "0" : "1");
        });
        b.api.put("userRefundRequest", r -> {
            Rec bk = b.byId("bookings", r.get("bookingId"));
            if (bk == null || !bk.is("userId", r.get("userId")) || !bk.is("status", "5")) {
                return fail("Only a missed appointment of yours can be refunded");
            }
            if (bk.is("refundStatus", "1")) {
                return fail("A refund has already been requested");
            }
            bk.with("refundStatus", "1", "userReason", r.get("userReason"));
            return reply("1", "Refund requested");
        });
        b.api.put("addInsurance", r -> {
            b.add("insurance", new Rec("patientId", r.get("patientId"), "doctorId", r.get("doctorId"),
                    "bookingId", r.get("bookingId"), "icopy", r.file("icopy"), "adhar", r.file("adhar"),
                    "bookingDate", r.get("bookingDate"), "bookingTime", r.get("bookingTime"), "memberId", r.get("memberId"),
                    "type", r.get("type"), "reason", r.get("reason"), "status", "0"));
            b.push(r.get("patientId"), "insurance", "Insurance claim received", "Your claim is under review; you can pay for the visit meanwhile",
                    "patientId", r.get("patientId"), "doctorId", r.get("doctorId"), "bookingId", r.get("bookingId"));
            return new Rec("success", "1", "message", new Rec("coveredUnderInsurance", "0", "doctorId", r.get("doctorId")));
        });
        b.api.put("getInsuranceStatus", r -> b.first("insurance", x -> x.is("bookingId", r.get("bookingId"))) == null
                ? fail("No insurance claim for this booking") : reply("1", "Your insurance claim is under review"));

        // Video calls: the channel's token, and the pushes that ring and hang up.
        b.api.put("getChannelAndUserId", r -> {
            Rec channel = b.first("channels", c -> c.is("channelName", r.get("channelName")));
            if (channel == null) {
                channel = b.add("channels", new Rec("channelName", r.get("channelName"), "uid", r.get("uid"),
                        "token", Long.toHexString(b.random.nextLong()) + Long.toHexString(b.random.nextLong())));
            }
            return ok("Channel", new Rec("token", channel.s("token"), "appId", b.catalogue.s("callAppId")));
        });
        b.api.put("callUser", r -> {
            Rec callee = b.user(r.get("userId"));
            if (callee.isEmpty()) {
                return fail("User not found");
            }
            Rec bk = b.byId("bookings", r.get("bookingId"));
            String timing = r.get("sessionTiming").matches("\\d+") ? r.get("sessionTiming") : "0";
            b.push(callee.s("id"), "incomingCall", "Incoming call", b.user(r.get("myUserId")).s("username") + " is calling",
                    "sessionId", r.get("sessionId"), "bookingId", r.get("bookingId"), "myUserId", r.get("myUserId"),
                    "token", r.get("token"), "sessionTiming", timing, "patientId", bk == null ? "" : bk.s("userId"),
                    "doctorId", bk == null ? "" : bk.s("doctorId"));
            return reply("1", "Calling");
        });
        b.api.put("rejectCall", r -> {
            if (!b.accounts.known(r.get("userId"))) {
                return fail("User not found");
            }
            b.push(r.get("userId"), "rejectCall", "Call ended", "The call was declined");
            return reply("1", "Call rejected");
        });
    }

    // ---------------------------------------------------------------- schedules

    private Object addShifts(Req r) {
        List<String> dates = new ArrayList<>();
        try {
            for (com.google.gson.JsonElement e : new JsonParser().parse(r.get("availabilityList")).getAsJsonArray()) {
                dates.add(e.getAsJsonObject().get("shiftDate").getAsString());
            }
        } catch (RuntimeException e) {
            return fail("The dates could not be read");
        }
        if (!b.user(r.get("doctorId")).is("userType", "1") || dates.isEmpty()) {
            return fail(dates.isEmpty() ? "Choose at least one date" : "Doctor not found");
        }
        Rec day = new Rec("doctorId", r.get("doctorId"), "status", r.get("status"), "officeStatus", r.get("officeStatus"));
        boolean single = r.path.equals("doctorAvailability");
        for (String s : SHIFTS) {
            String type = s.equals("morning") ? "mroningShiftType" : s + "ShiftType";
            boolean on = single ? s.equals("morning") : r.get(type).equals("1");
            day.with(type, on ? "1" : "0",
                    s + "StartTime", on ? clock(r.get(single ? "startTime" : s + "StartTime")) : "",
                    s + "EndTime", on ? clock(r.get(single ? "endTime" : s + "EndTime")) : "",
                    s + "TimeSlot", on ? clock(r.get(single ? "timeSlot" : s + "TimeSlot")) : "");
        }
        for (String date : dates) {
            b.rows("schedules").removeIf(x -> x.is("doctorId", r.get("doctorId")) && x.is("workingDays", date));
            Rec copy = new Rec();
            copy.putAll(day);
            b.add("schedules", copy.with("workingDays", date));
        }
        b.rows("schedules").sort(Comparator.comparing(x -> x.s("workingDays")));
        return reply("1", "Schedule saved");
    }

    /** A doctor's schedule days from today on, by date. */
    private List<Rec> days(String doctorId) {
        return b.where("schedules", x -> x.is("doctorId", doctorId) && x.s("workingDays").compareTo(today()) >= 0);
    }

    /** "09:30" → "09:30:00" and "14:5" → "14:05:00", as a TIME column reads them; the app reads the first five characters. */
    static String clock(String time) {
        String[] hm = time.split(":");
        return time.matches("\\d{1,2}:\\d{1,2}") ? String.format("%02d:%02d:00", Integer.parseInt(hm[0]), Integer.parseInt(hm[1])) : time;
    }

    // ---------------------------------------------------------------- appointments

    private Object book(Req r) {
        Rec doctor = b.user(r.get("doctorId"));
        if (!doctor.is("userType", "1") || !b.accounts.known(r.get("userId"))) {
            return fail("Doctor or patient not found");
        }
        String date = r.get("date"), time = clock(r.get("time"));
        Rec day = b.first("schedules", x -> x.is("doctorId", doctor.s("id")) && x.is("workingDays", date));
        if (day == null || !day.is(r.get("type").equals("2") ? "status" : "officeStatus", "1")) {
            return fail("The doctor is not available for this visit on " + date);
        }
        if (taken(doctor.s("id"), date, time) != null) {
            return fail("This slot is already booked");
        }
        double fee = num(r.get("payableFee"));
        if (r.get("payment_type").equals("2")) {
            if (fee > num(b.accounts.wallet(r.get("userId")))) {
                return fail("Insufficient wallet balance");
            }
            b.accounts.credit(r.get("userId"), -fee, "Paid");
        }
        boolean member = r.get("appointment_type").equals("2") && b.byId("family", r.get("memberId")) != null;
        Rec bk = b.add("bookings", new Rec("userId", r.get("userId"), "doctorId", doctor.s("id"), "date", date, "time", time,
                "type", r.get("type"), "reason", r.get("reason"), "appointmentType", member ? "2" : "1",
                "memberId", member ? r.get("memberId") : "", "payableFee", r.get("payableFee"),
                "transactionNo", r.get("transactionNo"), "timeSlot", r.get("timeSlot"), "imageStatus", r.get("imageStatus"),
                "paymentType", r.get("payment_type"), "status", "0", "refundStatus", "0"));
        b.push(doctor.s("id"), "newbooking", "New appointment request", b.user(r.get("userId")).s("username")
                        + " asked for an appointment on " + date + " at " + time,
                "bookingId", bk.s("id"), "patientId", bk.s("userId"), "doctorId", bk.s("doctorId"));
        return ok("Appointment requested", new Rec("id", bk.s("id")));
    }

    /** The active booking of a doctor's slot, if any. */
    private Rec taken(String doctorId, String date, String time) {
        List<Rec> l = find(x -> x.is("doctorId", doctorId) && x.is("date", date) && x.is("time", time), "0", "1", "6");
        return l.isEmpty() ? null : l.get(0);
    }

    /** A status change by the doctor, or by the patient answering a reschedule. */
    private Object move(String bookingId, String status, boolean byPatient) {
        Rec bk = b.byId("bookings", bookingId);
        if (bk == null) {
            return fail("Booking not found");
        }
        sweep();
        boolean allowed = byPatient ? bk.is("status", "6") && (status.equals("1") || status.equals("2"))
                : Arrays.asList(MOVES.s(status).split(" ")).contains(bk.s("status"));
        if (!allowed) {
            return fail("This appointment can no longer be changed");
        }
        bk.put("status", status);
        if (byPatient) {
            // The app opens a doctor's appointments for "accept" and "reschedule"; "reject" is the patient's.
            b.push(bk.s("doctorId"), status.equals("1") ? "accept" : "reschedule", "Reschedule answered",
                    b.user(bk.s("userId")).s("username") + (status.equals("1") ? " accepted" : " declined") + " the new time",
                    "bookingId", bk.s("id"), "patientId", bk.s("userId"), "doctorId", bk.s("doctorId"));
            b.add("notifications", new Rec("bookingId", bk.s("id"), "userId", bk.s("userId"), "doctorId", bk.s("doctorId"), "status", status));
        } else if (status.equals("1")) {
            notify(bk, "accept", "Appointment accepted", "Your appointment on " + bk.s("date") + " is confirmed");
        } else if (status.equals("2")) {
            notify(bk, "reject", "Appointment rejected", "Your appointment on " + bk.s("date") + " was rejected");
        } else if (status.equals("4") && !bk.is("credited", "1")) {
            bk.put("credited", "1");
            b.accounts.credit(bk.s("doctorId"), num(bk.s("payableFee")), "Credited");
            notify(bk, "done", "Prescription ready", "Your prescription from the appointment on " + bk.s("date") + " is ready");
        }
        return reply("1", "Appointment updated");
    }

    /** Pushes a booking event to the patient and keeps it for the notification lists. */
    private void notify(Rec bk, String type, String title, String message) {
        b.add("notifications", new Rec("bookingId", bk.s("id"), "userId", bk.s("userId"), "doctorId", bk.s("doctorId"),
                "status", bk.s("status")));
        b.push(bk.s("userId"), type, title, message, "bookingId", bk.s("id"), "patientId", bk.s("userId"), "doctorId", bk.s("doctorId"));
    }

    /** Requested or accepted appointments whose day has passed become missed; on its day an accepted online one is reminded of. */
    private void sweep() {
        for (Rec bk : b.rows("bookings")) {
            if ((bk.is("status", "0") || bk.is("status", "1") || bk.is("status", "6")) && bk.s("date").compareTo(today()) < 0) {
                bk.put("status", "5");
            } else if (bk.is("status", "1") && bk.is("type", "2") && bk.is("date", today()) && !bk.is("reminded", "1")) {
                bk.put("reminded", "1");
                for (String id : new String[]{bk.s("userId"), bk.s("doctorId")}) {
                    b.push(id, "reminder", "Appointment today", "You have an appointment today at " + bk.s("time"),
                            "bookingId", bk.s("id"), "patientId", bk.s("userId"), "doctorId", bk.s("doctorId"));
                }
            }
        }
    }

    /** Bookings that pass the test and have one of the statuses (any when none given), by date and time. */
    List<Rec> find(Predicate<Rec> test, String... statuses) {
        sweep();
        List<Rec> out = b.where("bookings", x -> test.test(x) && (statuses.length == 0 || Arrays.asList(statuses).contains(x.s("status"))));
        out.sort(Comparator.comparing(x -> x.s("date") + " " + x.s("time")));
        return out;
    }

    private Predicate<Rec> doctor(Req r) {
        return x -> x.is("doctorId", r.get("doctorId")) && (r.get("type").isEmpty() || x.is("type", r.get("type")));
    }

    private Object side(Req r, String... statuses) {
        String key = r.get("status").equals("2") ? "doctorId" : "userId";
        return list(views(find(x -> x.is(key, r.get("userId")) && (r.get("type").isEmpty() || x.is("type", r.get("type"))), statuses)));
    }

    private Object one(Req r, java.util.function.Function<Rec, Rec> shape) {
        Rec bk = b.byId("bookings", r.get("bookingId"));
        return bk == null ? fail("Booking not found") : ok("Appointment details", shape.apply(bk));
    }

    private List<Rec> views(List<Rec> bookings) {
        List<Rec> out = new ArrayList<>();
        for (Rec bk : bookings) {
            out.add(view(bk));
        }
        return out;
    }

    /** A booking with every key the appointment replies read. */
    Rec view(Rec bk) {
        if (bk == null) {
            return new Rec();
        }
        Rec patient = b.user(bk.s("userId")), doctor = b.user(bk.s("doctorId"));
        Rec member = bk.s("memberId").isEmpty() ? new Rec() : b.byId("family", bk.s("memberId"));
        return pick(bk, "id", "userId", "doctorId", "date", "time", "type", "reason", "status", "timeSlot", "imageStatus",
                "appointmentType", "refundStatus", "oldDate", "oldTime", "rescheduleReason").with(
                "userName", patient.s("username"), "userGender", patient.s("gender"), "userImage", url(patient.s("image")),
                "userAddress", patient.s("address"), "mname", member == null ? "" : member.s("name"),
                "relation", member == null ? "" : member.s("relation"), "doctorName", doctor.s("username"),
                "doctorImage", url(doctor.s("image")), "doctorgender", doctor.s("gender"),
                "speciality", b.accounts.speciality(doctor));
    }

    /** A doctor's average rating, "0" when unrated. */
    String rating(String doctorId) {
        double sum = 0;
        int n = 0;
        for (Rec bk : b.where("bookings", x -> x.is("doctorId", doctorId) && !x.s("rating").isEmpty())) {
            sum += num(bk.s("rating"));
            n++;
        }
        return n == 0 ? "0" : String.format(java.util.Locale.ROOT, "%.1f", sum / n);
    }

    private static String count(List<Rec> l) {
        return String.valueOf(l.size());
    }

    private static List<Rec> names(List<String> files) {
        List<Rec> out = new ArrayList<>();
        for (String f : files) {
            out.add(new Rec("image", f));
        }
        return out;
    }
}
